package com.BrilaRia.Xmp321play;

/**
 * A country for phone numbers: ISO code, display name and dialling code (phoneCode; countryCode
 * and code hold the same value).
 */
public class CountryInfo {
    public String iso;
    public String name;
    public String phoneCode;
    public String countryCode;
    public String code;

    public CountryInfo(String iso, String name, String phoneCode) {
        this.iso = iso;
        this.name = name;
        this.phoneCode = phoneCode;
        this.countryCode = phoneCode;
        this.code = phoneCode;
    }

    public String getName() {
        return name;
    }

    public String getCountryName() {
        return name;
    }
}
