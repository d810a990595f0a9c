/*
 * Every method joins its values with "&" and hashes the text through HashUtil; only buildSignedUrl
 * adds the current time itself, so the other two give the same result for the same arguments.
 */
package app.client;

/**
 * Signed parameters for requests to the account and cloud servers. Each signature is the MD5
 * (HashUtil) of the values joined with "&", so the server can recompute it from the same values.
 */
public class UrlBuilder {

    /**
     * Query text for cloud API requests: the client key, the user, the protocol version, the app
     * key and the time in seconds, followed by their signature.
     */
    public static String buildSignedUrl(String clientKey, String user, int version, String appKey) {
        // Whole seconds, so two calls in the same second give the same signature.
        long time = System.currentTimeMillis() / 1000L;
        String text = "client_key=" + clientKey + "&user=" + user + "&ver=" + version + "&app_key=" + appKey + "&time=" + time;
        return text + "&sign=" + HashUtil.hash(text);
    }

    /** The signature of a request's extra part (Rextra.k); time is the same value as Rextra.t. */
    public static String build(String userName, String appId, String appInfo, String password, int version, String appKey,
                               String str, String time, String lang) {
        // The server must join the same nine values in this order; a null argument is joined as
        // the text "null".
        return HashUtil.hash(userName + "&" + appId + "&" + appInfo + "&" + password + "&" + version + "&" + appKey
                + "&" + str + "&" + time + "&" + lang);
    }

    /** A stable device id for a node kept in the local device list. */
    public static String buildDeviceId(String appKey, int version, String hostKey, String nodeId, String umid, int channel) {
        return HashUtil.hash(appKey + "&" + version + "&" + hostKey + "&" + nodeId + "&" + umid + "&" + channel);
    }
}
