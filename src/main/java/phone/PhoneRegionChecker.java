/*
 * Stateless checks built on whole-string regular expressions.
 */
package phone;

/**
 * Recognises local numbers typed without a country code.
 */
public class PhoneRegionChecker {

    /** An 11-digit mainland China mobile number (13x to 19x). */
    public static boolean isMainlandNumber(String number) {
        // matches must cover the whole string, so "13812345678" passes while "+8613812345678" and
        // a number with spaces fail.
        return number != null && number.matches("1[3-9]\\d{9}");
    }

    /** An 8-digit Hong Kong mobile number (starting 5, 6 or 9). */
    public static boolean isHongKongNumber(String number) {
        return number != null && number.matches("[569]\\d{7}");
    }
}
