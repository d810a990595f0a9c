// Stand-in for the cretin select-list library's SelectModel (com.cretin.tools.select, not served):
// one entry of a SelectView, its shown name plus the value handed back with it (getExtra). The
// three-argument form is a phone-code entry (name, country code, dialling code): its dialling
// code is both the extra and getCountryPhone1().
package com.cretin.tools.select.model;

import java.io.Serializable;

public class SelectModel implements Serializable {
    private final String name;
    private final String code;
    private final Object extra;
    private final String countryPhone1;

    public SelectModel(String name, Object extra) {
        this.name = name;
        this.code = null;
        this.extra = extra;
        this.countryPhone1 = null;
    }

    public SelectModel(String name, String code, Object extra) {
        this.name = name;
        this.code = code;
        this.extra = extra;
        this.countryPhone1 = extra == null ? null : String.valueOf(extra);
    }

    public String getName() {
        return name;
    }

    public Object getExtra() {
        return extra;
    }

    public String getCountryPhone1() {
        return countryPhone1;
    }

    @Override
    public String toString() {
        return name;
    }
}
