/*
 * Simple value object whose fields are written to a Parcel and read back by CREATOR through the
 * Parcel constructor.
 */
package com.evnorel.ui.BdBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a multiple choice list: an int value, display text and whether it is ticked.
 * Parcelable so the ticked entries can be returned to the caller.
 */
public class Ac321MultipleSelectBean implements Parcelable {

    /**
     * Used by the system to rebuild entries from a Parcel and to create typed arrays of them.
     */
    public static final Parcelable.Creator<Ac321MultipleSelectBean> CREATOR = new Parcelable.Creator<Ac321MultipleSelectBean>() {

        @Override
        public Ac321MultipleSelectBean createFromParcel(Parcel source) {
            return new Ac321MultipleSelectBean(source);
        }

        @Override
        public Ac321MultipleSelectBean[] newArray(int size) {
            return new Ac321MultipleSelectBean[size];
        }
    };

    private int intValue;
    private String text;
    private boolean selected;

    /**
     * Empty entry: value 0, no text, not ticked.
     */
    public Ac321MultipleSelectBean() {
        super();
    }

    /**
     * Must read in the same order writeToParcel writes: the int, the string, then the tick as a
     * byte.
     */
    public Ac321MultipleSelectBean(Parcel in) {
        this.intValue = in.readInt();
        this.text = in.readString();
        this.selected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(intValue);
        dest.writeString(text);
        // The boolean goes as one byte, 1 when ticked and 0 otherwise; when read back, any nonzero
        // byte counts as ticked.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public int getIntValue() {
        return intValue;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
