/*
 * Carries an int value, a string value and a display text between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.evnorel.ui.BdBean;

import android.os.Parcel;
import android.os.Parcelable;

public class Ac321SingleSelectBean implements Parcelable {

    /**
     * Parcelable requires this static CREATOR so the framework can rebuild single instances and
     * arrays from a parcel.
     */
    public static final Parcelable.Creator<Ac321SingleSelectBean> CREATOR = new Parcelable.Creator<Ac321SingleSelectBean>() {

        @Override
        public Ac321SingleSelectBean createFromParcel(Parcel source) {

            return new Ac321SingleSelectBean(source);
        }

        @Override
        public Ac321SingleSelectBean[] newArray(int size) {

            return new Ac321SingleSelectBean[size];
        }
    };
    private int intValue;
    private String stringValue;
    private String text;

    /**
     * Reads in exactly the order writeToParcel writes: the int, then stringValue, then text.
     * Reordering either side shifts values into the wrong fields.
     */
    public Ac321SingleSelectBean(Parcel in) {
        this.intValue = in.readInt();
        this.stringValue = in.readString();
        this.text = in.readString();
    }

    public Ac321SingleSelectBean() {
        super();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public int getIntValue() {
        return intValue;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(intValue);
        dest.writeString(stringValue);
        dest.writeString(text);
    }

}
