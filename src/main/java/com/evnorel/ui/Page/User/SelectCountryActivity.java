/*
 * Picker screen that returns a chosen SelectModel to its caller. initData picks the list from the
 * "isSelectPhoneCode" extra: dialing codes from CountryCodes when it is true, and countries
 * derived from the installed locales otherwise. Each list is built on a background thread and
 * handed to selectView on the UI thread with runOnUiThread. A selection is returned as RESULT_OK
 * with the model under "model" and the screen finishes. Back finishes without setting a result.
 */
package com.evnorel.ui.Page.User;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.BrilaRia.base.Ac321BackActivity;
import com.cretin.tools.select.model.SelectModel;
import com.cretin.tools.select.view.SelectView;
import com.meye.evnorel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.account.CountryCodes;

import listener.CitySelectListener;

public class SelectCountryActivity extends Ac321BackActivity {
    public SelectView selectView;

    /**
     * Sends no extra, so initData falls back to the locale country list.
     */
    public static void launch(Activity context, int requestCode) {
        context.startActivityForResult(new Intent(context, SelectCountryActivity.class), requestCode);
    }

    public static void launchForPhoneCode(Activity context, int requestCode, boolean isSelectPhoneCode) {
        Intent intent = new Intent(context, SelectCountryActivity.class);
        intent.putExtra("isSelectPhoneCode", isSelectPhoneCode);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Started from the fragment so the result is delivered to that fragment's onActivityResult.
     */
    public static void launchFromFragment(Fragment fragment, int requestCode, boolean isSelectPhoneCode) {
        Intent intent = new Intent(fragment.getContext(), SelectCountryActivity.class);
        intent.putExtra("isSelectPhoneCode", isSelectPhoneCode);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_select_country;
    }

    @Override
    public void initData() {
        super.initData();
        // The flag defaults to false when the intent carries no such extra.
        boolean isSelectPhoneCode = getIntent().getBooleanExtra("isSelectPhoneCode", false);
        if (isSelectPhoneCode) {
            loadPhoneCodes();
        } else {
            loadAllCountries();
        }
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);

        selectView = findViewById(R.id.city_view);
        selectView.setOnCitySelectListener(new CitySelectListener() {
            @Override
            public void onBack() {
                // No result is set here, so the caller receives RESULT_CANCELED.
                finish();
            }

            @Override
            public void onSelect(SelectModel model) {
                Intent intent = new Intent();
                // The key "model" must match what callers read, for example
                // getSerializableExtra("model") in the register screen.
                intent.putExtra("model", model);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    public void loadAllCountries() {
        new Thread() {
            // Runs only on the UI thread through the runOnUiThread call below, because selectView
            // may only be touched there.
            public final void showCountries(List<SelectModel> countries) {
                selectView.bindData(countries);
            }

            @Override
            public void run() {
                List<SelectModel> list = new ArrayList<>();
                Locale[] locales = Locale.getAvailableLocales();
                List<String> strArr = new ArrayList<>();
                //获取格式化后的语言对象名称 添加到list中
                for (int i = 0; i < locales.length; i++) {
                    // Language-only locales have an empty display country and are skipped.
                    if (!TextUtils.isEmpty(locales[i].getDisplayCountry())) {
                        System.out.println(locales[i].getDisplayCountry() + "," + locales[i].getCountry() + ","
                                + locales[i].getDisplayLanguage() + "," + locales[i].getDisplayName());

                        // Several locales can share a country, as en_US and es_US both do. The
                        // first one seen keeps its entry and the later ones are dropped. The check
                        // uses the untrimmed name, while the stored name is trimmed.
                        if (!strArr.contains(locales[i].getDisplayCountry())) {
                            strArr.add(locales[i].getDisplayCountry());
                            list.add(new SelectModel(locales[i].getDisplayCountry().trim(), locales[i].getCountry()));
                        }
                    }
                }
                runOnUiThread(() -> showCountries(list));
            }
        }.start();
    }

    public void loadPhoneCodes() {
        new Thread() {
            public final void showCountries(List<SelectModel> countries) {
                selectView.bindData(countries);
            }

            @Override
            public void run() {
                List<SelectModel> list = new ArrayList<>();

                // create map for storing country and code
                Map<String, String> countryMap = new HashMap<>();

                // Each entry's first element becomes the map key and its second the value. A
                // repeated key keeps the last value, and HashMap iteration leaves the list order
                // unspecified.
                for (String[] temp : CountryCodes.codes) {
                    countryMap.put(temp[0], temp[1]);
                }

                for (Map.Entry<String, String> entry : countryMap.entrySet()) {
                    String country_code = entry.getKey();
                    String countryCode = entry.getValue();
                    // A Locale with an empty language and the key as region gives that region's
                    // display name. Key "FR" with value "33" becomes "France (33)".
                    Locale loc = new Locale("", country_code);
                    String country_name = loc.getDisplayCountry() + " (" + countryCode + ")";
                    if (!TextUtils.isEmpty(country_name)) {
                        list.add(new SelectModel(country_name, country_code, countryCode));
                    }
                }

                runOnUiThread(() -> showCountries(list));
            }
        }.start();
    }
}
