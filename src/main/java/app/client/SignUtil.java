/*
 * Computes an HMAC-SHA256 over the UTF-8 bytes of data and writes the 32-byte result as hex.
 */
package app.client;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-SHA256 signatures for cloud-service requests, as 64 lowercase hex digits. The signing key
 * is the key name followed by the secret.
 */
public class SignUtil {

    public static String signWithKey(String keyName, String secret, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec((keyName + secret).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] digest = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // High nibble, then low nibble; the mask drops sign extension, so a byte of -1 becomes
            // "ff" and 10 becomes "0a".
            sb.append(Character.forDigit((b >> 4) & 0x0f, 16));
            sb.append(Character.forDigit(b & 0x0f, 16));
        }
        return sb.toString();
    }
}
