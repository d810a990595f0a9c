package wechat;

/**
 * Posted on the EventBus when a WeChat sign-in returns to the app, with the authorisation code it
 * brought (null when the user cancelled).
 */
public class WxLoginEvent {

    public final String code;

    public WxLoginEvent(String code) {
        this.code = code;
    }
}
