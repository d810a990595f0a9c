package wechat;

/**
 * Posted on the EventBus when a WeChat sign-in returns to the app.
 */
public class WxLoginEvent {
}
