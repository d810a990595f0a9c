/*
 * Encrypts and decrypts text with AES-128 in CBC mode with PKCS5 padding, using a key derived from
 * the key text. encryptWithKey and decryptWithKey must be given the same key text, since both
 * derive the key through secretKey. The output is Base64 with no line breaks of the IV followed by
 * the cipher text.
 */
package app.client;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128/CBC/PKCS5 text encryption for the encrypted local store and for encrypted exchanges
 * with the account server. The key is the first 16 bytes of SHA-256 of the key text; the output
 * is Base64 of a random 16-byte IV followed by the cipher text. decryptWithKey throws on text that
 * was not produced this way (wrong key, plain JSON, truncated data).
 */
public class CryptoUtil {
    /** Key text of the default key shared by the client and the account server. */
    public static String defaultKey = "app.client.CryptoUtil";

    public static String encryptWithKey(String text, String key) throws Exception {
        // A fresh random IV on each call means the same text and key never give the same output
        // twice.
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decryptWithKey(String text, String key) throws Exception {
        byte[] data = Base64.decode(text.trim(), Base64.NO_WRAP);
        // Sixteen IV bytes plus at least one 16-byte block, since PKCS5 always pads. Even an empty
        // text encrypts to 32 bytes, which is 44 Base64 characters, so anything shorter cannot be
        // valid.
        if (data.length < 32) {
            throw new IllegalArgumentException("not encrypted text");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new IvParameterSpec(Arrays.copyOfRange(data, 0, 16)));
        // The first 16 bytes serve only as the IV; the cipher text starts at offset 16. A wrong
        // key usually fails here with a padding error.
        byte[] plain = cipher.doFinal(data, 16, data.length - 16);
        return new String(plain, StandardCharsets.UTF_8);
    }

    private static SecretKeySpec secretKey(String key) throws Exception {
        // The SHA-256 of the key text is 32 bytes. Only the first 16 are kept, which gives an
        // AES-128 key.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
    }
}
