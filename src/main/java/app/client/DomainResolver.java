/*
 * Sends one request text to the entry server of a domain and returns the raw reply. In overseas
 * mode it makes a single HTTPS post to the domain name. Otherwise it resolves the name through
 * resolve() and posts over HTTP to each address in the order returned, stopping at the first
 * non-empty reply.
 */
package app.client;

import android.text.TextUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;

import app.stream.AppLog;

/**
 * Finds the entry server behind the configured domain: each address the domain resolves to is
 * asked in turn, and the first non-empty reply is used.
 */
public class DomainResolver {

    public static InetAddress[] resolve(String domain) throws UnknownHostException {
        return InetAddress.getAllByName(domain);
    }

    /**
     * Posts text to "/umeye_api" on port CloudClient.serverPort of every address of domain (by
     * name when HTTPS is used, so the certificate matches) and returns the first non-empty
     * reply, or null when none answered.
     */
    public String queryServer(String domain, String text) {
        if (ServerClient.isOverseas()) {
            String reply = ServerClient.sendPost(CloudClient.HTTPS_PREFIX + domain + ":" + CloudClient.serverPort + "/umeye_api", text);
            return TextUtils.isEmpty(reply) ? null : reply;
        }
        InetAddress[] addresses;
        try {
            addresses = resolve(domain);
        } catch (UnknownHostException e) {
            AppLog.logRed("DomainResolver", "resolve failed: " + domain);
            return null;
        }
        // A null or empty reply moves on to the next address, so one dead address only costs the
        // time of its post.
        for (InetAddress address : addresses) {
            String reply = ServerClient.sendPost(CloudClient.HTTP_PREFIX + address.getHostAddress() + ":" + CloudClient.serverPort + "/umeye_api", text);
            if (!TextUtils.isEmpty(reply)) {
                return reply;
            }
        }
        return null;
    }
}
