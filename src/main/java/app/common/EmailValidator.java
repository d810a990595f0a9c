/*
 * Reports true when the whole text matches either pattern, so one check serves e-mail fields and
 * IP fields alike; empty or null text is refused.
 */
package app.common;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks typed addresses: an e-mail address (sign-up, password reset) or a dotted IPv4 address
 * (device network settings: IP, mask, gateway, DNS).
 */
public class EmailValidator {

    private static final Pattern EMAIL = Pattern.compile(
            "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    private static final Pattern IPV4 = Pattern.compile(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

    public static boolean isValid(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        return EMAIL.matcher(text).matches() || IPV4.matcher(text).matches();
    }
}
