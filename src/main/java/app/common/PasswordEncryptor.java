/*
 * Wraps CryptoUtil.encryptWithKey so that any Exception it throws becomes an empty string instead
 * of reaching the caller.
 */
package app.common;

import app.client.CryptoUtil;

/**
 * Encrypts a password with a key text before it is sent (AES, see CryptoUtil.encryptWithKey).
 */
public class PasswordEncryptor {

    /** The encrypted text, or "" when encryption fails (for example a null password). */
    public static String encrypt(String text, String key) {
        try {
            return CryptoUtil.encryptWithKey(text, key);
        } catch (Exception e) {
            return "";
        }
    }
}
