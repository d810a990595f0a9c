/*
 * Plain holder of three strings fixed at construction; only the name has a getter, the others are
 * read as public fields.
 */
package com.BrilaRia.Xmp321play;

/**
 * A country for phone numbers: ISO code, display name and dialling code.
 */
public class CountryInfo {
    public String iso;
    public String name;
    public String phoneCode;

    public CountryInfo(String iso, String name, String phoneCode) {
        this.iso = iso;
        this.name = name;
        this.phoneCode = phoneCode;
    }

    public String getName() {
        return name;
    }
}
