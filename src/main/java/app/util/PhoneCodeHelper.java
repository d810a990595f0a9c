/*
 * Every dial-code method first reduces the chosen code text to its digits, and isPhoneNumber
 * decides whether an account gets that code at all. getPhoneCode maps AccountManager.countryCode
 * through CountryCodes.codes. The rest read the configuration, network interfaces and string
 * resources.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.meye.evnorel.R;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import app.account.AccountManager;
import app.account.CountryCodes;

/**
 * Country dial codes for phone-number accounts, the phone's language and app type as told to the
 * server, the phone's own LAN address and the text of the first-start privacy notice.
 */
public class PhoneCodeHelper {

    /** The dial code in text such as "+86" or " 86 ": its digits only, or fallback when it has none. */
    public static String getAreaCode(Context context, String fallback, String codeText) {
        // For example, "+86" and " 86 " both give "86"; "+" alone has no digits, so fallback is
        // returned, or "" for a null fallback.
        String digits = digitsOf(codeText);
        return digits.isEmpty() ? (fallback == null ? "" : fallback) : digits;
    }

    /**
     * The dial code to put in front of a typed phone number: the digits of codeText when the input
     * is a plain number that does not already start with them, else "" (user names and e-mail
     * addresses get none).
     */
    public static String getPhonePrefix(Context context, String input, String codeText) {
        String code = digitsOf(codeText);
        // With code text "+86": "13800000000" gets "86"; "8613800000000" already starts with it
        // and gets ""; "user@x" is no plain number and gets "".
        if (code.isEmpty() || !isPhoneNumber(input) || input.startsWith(code)) {
            return "";
        }
        return code;
    }

    /** The area code sent with a login: the dial code for a phone number, "" for other accounts. */
    public static String buildLoginCredential(Context context, String account, String codeText) {
        // Unlike getPhonePrefix, the code is given even when the account already starts with it.
        return isPhoneNumber(account) ? digitsOf(codeText) : "";
    }

    /** Sign-in is by phone number, so a country code has to be chosen. */
    public static boolean isCountryCodeRequired(Context context) {
        return AccountManager.loginType == AccountManager.LOGIN_TYPE_PHONE;
    }

    /** The dial code of the country the app is set to, or "" when it is not in the list. */
    public static String getPhoneCode(Context context) {
        String country = AccountManager.countryCode;
        if (!TextUtils.isEmpty(country)) {
            for (String[] entry : CountryCodes.codes) {
                // Entries pair a country in the first element, compared ignoring case, with its
                // dial code in the second; shorter entries are skipped.
                if (entry.length > 1 && country.equalsIgnoreCase(entry[0])) {
                    return entry[1];
                }
            }
        }
        return "";
    }

    /** The phone's language code, e.g. "en". */
    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    /** 2 on a tablet, 1 on a phone. */
    public static int getAppType(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // LARGE and XLARGE size classes count as tablet; SMALL, NORMAL and UNDEFINED count as
        // phone.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 2 : 1;
    }

    /** The phone's first non-loopback IPv4 address, or null without one. */
    public static String getLocalIpAddress(Context context) {
        try {
            // Interfaces are taken in the order the system lists them, so with several up, the
            // first listed one wins.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /** The privacy notice shown before first use. */
    public static CharSequence getPrivacyText(Context context) {
        return context.getString(R.string.privacy_dialog_text);
    }

    public static boolean isPhoneNumber(String text) {
        // Digits only, 5 to 15 of them, so "+8613800000000" with its plus sign is not a phone
        // number here.
        return !TextUtils.isEmpty(text) && text.matches("\\d{5,15}");
    }

    private static String digitsOf(String text) {
        // For example, "+1 (234)" gives "1234".
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }
}
