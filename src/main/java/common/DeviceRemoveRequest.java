/*
 * Switches alarm pushes for one device off, using the same request as DeviceAddRequest.
 */
package common;

import android.app.Activity;
import android.os.Handler;

import com.BrilaRia.Xmp321play.Ac321PlayNode;

/**
 * Turns alarm pushes for one device off for this phone (the counterpart of DeviceAddRequest).
 */
public class DeviceRemoveRequest extends DeviceAddRequest {

    public DeviceRemoveRequest(Activity activity, String devId, String token, Ac321PlayNode playNode, Handler resultHandler) {
        super(activity, devId, token, playNode, resultHandler);
    }

    @Override
    public int enable() {
        return 0;
    }
}
