/*
 * Indeterminate spinner dialog that a touch outside cannot close, with a resource-id overload for
 * its message.
 */
package dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The busy spinner shown while the app waits for a device or the server, with an optional
 * message.
 */
@SuppressWarnings("deprecation")
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setIndeterminate(true);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Resolves the string through the dialog's own context, then delegates to the inherited
     * CharSequence setMessage.
     */
    public void setMessage(int resId) {
        setMessage(getContext().getString(resId));
    }
}
