/*
 * Maps ISO country codes to dialling codes and keeps the country chosen for phone sign-in.
 * saveSelectedCountry stores a dialling code together with an ISO code picked for it.
 * getSelectedCountry reads them back into a CountryInfo. When nothing is stored, both fall back to
 * the device locale's country. Every lookup is a linear scan of codes, so list order decides which
 * country wins for a shared code.
 */
package app.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.BrilaRia.Xmp321play.CountryInfo;

import java.util.Locale;

/**
 * International dialling codes by ISO country, and the country chosen for phone-number sign-in
 * and sign-up. Until one is chosen, the phone's own country is used.
 */
public class CountryCodes {

    /**
     * SharedPreferences file name; saveSelectedCountry always writes both keys together.
     */
    private static final String PREFS = "country_codes";
    private static final String KEY_ISO = "iso";
    private static final String KEY_PHONE_CODE = "phone_code";

    /**
     * {ISO 3166 country code, dialling code without "+"}.
     */
    public static final String[][] codes = {
            {"AF", "93"},
            {"AL", "355"},
            {"DZ", "213"},
            {"AS", "1684"},
            {"AD", "376"},
            {"AO", "244"},
            {"AI", "1264"},
            {"AG", "1268"},
            {"AR", "54"},
            {"AM", "374"},
            {"AW", "297"},
            {"AU", "61"},
            {"AT", "43"},
            {"AZ", "994"},
            {"BS", "1242"},
            {"BH", "973"},
            {"BD", "880"},
            {"BB", "1246"},
            {"BY", "375"},
            {"BE", "32"},
            {"BZ", "501"},
            {"BJ", "229"},
            {"BM", "1441"},
            {"BT", "975"},
            {"BO", "591"},
            {"BA", "387"},
            {"BW", "267"},
            {"BR", "55"},
            {"BN", "673"},
            {"BG", "359"},
            {"BF", "226"},
            {"BI", "257"},
            {"KH", "855"},
            {"CM", "237"},
            {"CA", "1"},
            {"CV", "238"},
            {"KY", "1345"},
            {"CF", "236"},
            {"TD", "235"},
            {"CL", "56"},
            {"CN", "86"},
            {"CO", "57"},
            {"KM", "269"},
            {"CG", "242"},
            {"CD", "243"},
            {"CK", "682"},
            {"CR", "506"},
            {"CI", "225"},
            {"HR", "385"},
            {"CU", "53"},
            {"CW", "599"},
            {"CY", "357"},
            {"CZ", "420"},
            {"DK", "45"},
            {"DJ", "253"},
            {"DM", "1767"},
            {"DO", "1809"},
            {"EC", "593"},
            {"EG", "20"},
            {"SV", "503"},
            {"GQ", "240"},
            {"ER", "291"},
            {"EE", "372"},
            {"SZ", "268"},
            {"ET", "251"},
            {"FO", "298"},
            {"FJ", "679"},
            {"FI", "358"},
            {"FR", "33"},
            {"GF", "594"},
            {"PF", "689"},
            {"GA", "241"},
            {"GM", "220"},
            {"GE", "995"},
            {"DE", "49"},
            {"GH", "233"},
            {"GI", "350"},
            {"GR", "30"},
            {"GL", "299"},
            {"GD", "1473"},
            {"GP", "590"},
            {"GU", "1671"},
            {"GT", "502"},
            {"GN", "224"},
            {"GW", "245"},
            {"GY", "592"},
            {"HT", "509"},
            {"HN", "504"},
            {"HK", "852"},
            {"HU", "36"},
            {"IS", "354"},
            {"IN", "91"},
            {"ID", "62"},
            {"IR", "98"},
            {"IQ", "964"},
            {"IE", "353"},
            {"IL", "972"},
            {"IT", "39"},
            {"JM", "1876"},
            {"JP", "81"},
            {"JO", "962"},
            {"KZ", "7"},
            {"KE", "254"},
            {"KI", "686"},
            {"KP", "850"},
            {"KR", "82"},
            {"KW", "965"},
            {"KG", "996"},
            {"LA", "856"},
            {"LV", "371"},
            {"LB", "961"},
            {"LS", "266"},
            {"LR", "231"},
            {"LY", "218"},
            {"LI", "423"},
            {"LT", "370"},
            {"LU", "352"},
            {"MO", "853"},
            {"MG", "261"},
            {"MW", "265"},
            {"MY", "60"},
            {"MV", "960"},
            {"ML", "223"},
            {"MT", "356"},
            {"MH", "692"},
            {"MQ", "596"},
            {"MR", "222"},
            {"MU", "230"},
            {"YT", "262"},
            {"MX", "52"},
            {"FM", "691"},
            {"MD", "373"},
            {"MC", "377"},
            {"MN", "976"},
            {"ME", "382"},
            {"MS", "1664"},
            {"MA", "212"},
            {"MZ", "258"},
            {"MM", "95"},
            {"NA", "264"},
            {"NR", "674"},
            {"NP", "977"},
            {"NL", "31"},
            {"NC", "687"},
            {"NZ", "64"},
            {"NI", "505"},
            {"NE", "227"},
            {"NG", "234"},
            {"MK", "389"},
            {"MP", "1670"},
            {"NO", "47"},
            {"OM", "968"},
            {"PK", "92"},
            {"PW", "680"},
            {"PS", "970"},
            {"PA", "507"},
            {"PG", "675"},
            {"PY", "595"},
            {"PE", "51"},
            {"PH", "63"},
            {"PL", "48"},
            {"PT", "351"},
            {"PR", "1787"},
            {"QA", "974"},
            {"RE", "262"},
            {"RO", "40"},
            {"RU", "7"},
            {"RW", "250"},
            {"KN", "1869"},
            {"LC", "1758"},
            {"VC", "1784"},
            {"WS", "685"},
            {"SM", "378"},
            {"ST", "239"},
            {"SA", "966"},
            {"SN", "221"},
            {"RS", "381"},
            {"SC", "248"},
            {"SL", "232"},
            {"SG", "65"},
            {"SX", "1721"},
            {"SK", "421"},
            {"SI", "386"},
            {"SB", "677"},
            {"SO", "252"},
            {"ZA", "27"},
            {"SS", "211"},
            {"ES", "34"},
            {"LK", "94"},
            {"SD", "249"},
            {"SR", "597"},
            {"SE", "46"},
            {"CH", "41"},
            {"SY", "963"},
            {"TW", "886"},
            {"TJ", "992"},
            {"TZ", "255"},
            {"TH", "66"},
            {"TL", "670"},
            {"TG", "228"},
            {"TO", "676"},
            {"TT", "1868"},
            {"TN", "216"},
            {"TR", "90"},
            {"TM", "993"},
            {"TC", "1649"},
            {"TV", "688"},
            {"UG", "256"},
            {"UA", "380"},
            {"AE", "971"},
            {"GB", "44"},
            {"US", "1"},
            {"UY", "598"},
            {"UZ", "998"},
            {"VU", "678"},
            {"VE", "58"},
            {"VN", "84"},
            {"VG", "1284"},
            {"VI", "1340"},
            {"YE", "967"},
            {"ZM", "260"},
            {"ZW", "263"},
    };

    /**
     * The dialling code of an ISO country, or "" when it is not listed.
     */
    public static String phoneCodeOf(String iso) {
        // The match ignores case, so "us" and "US" both give "1". A null or empty iso skips the
        // scan and gives "".
        if (!TextUtils.isEmpty(iso)) {
            for (String[] entry : codes) {
                if (entry[0].equalsIgnoreCase(iso)) {
                    return entry[1];
                }
            }
        }
        return "";
    }

    /**
     * Saves the chosen country by its dialling code. Several countries share a code (1, 7, 262...):
     * the phone's own country wins when it has that code, otherwise the first listed one.
     */
    public static void saveSelectedCountry(Context context, String phoneCode) {
        if (context == null || phoneCode == null) {
            return;
        }
        // Strips every "+" and then the outer spaces, so "+44 " and " 44" both become "44".
        String code = phoneCode.replace("+", "").trim();
        String iso = null;
        String ownIso = Locale.getDefault().getCountry();
        // A locale whose country is not listed gives "", which never matches a real code, so the
        // scan below is used.
        if (code.equals(phoneCodeOf(ownIso))) {
            iso = ownIso;
        } else {
            // The first listed country with the code wins. Outside Canada and the US, "1" gives CA
            // because CA comes before US, "7" gives KZ before RU, and "262" gives YT before RE.
            for (String[] entry : codes) {
                if (entry[1].equals(code)) {
                    iso = entry[0];
                    break;
                }
            }
        }
        // apply writes in the background. iso stays null when no listed country has the code.
        prefs(context).edit().putString(KEY_PHONE_CODE, code).putString(KEY_ISO, iso).apply();
    }

    /**
     * The chosen country, or the phone's own country when none was chosen.
     */
    public static CountryInfo getSelectedCountry(Context context) {
        // A null context skips storage and falls straight back to the locale.
        SharedPreferences prefs = context != null ? prefs(context) : null;
        String iso = prefs != null ? prefs.getString(KEY_ISO, null) : null;
        String code = prefs != null ? prefs.getString(KEY_PHONE_CODE, null) : null;
        // Only the stored code decides the fallback. A stored code with no stored iso keeps iso
        // null, and the name then becomes "".
        if (TextUtils.isEmpty(code)) {
            iso = Locale.getDefault().getCountry();
            code = phoneCodeOf(iso);
        }
        // The country name is in the default locale's language: "DE" reads "Germany" under an
        // English locale.
        String name = TextUtils.isEmpty(iso) ? "" : new Locale("", iso).getDisplayCountry();
        return new CountryInfo(iso, name, code);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
