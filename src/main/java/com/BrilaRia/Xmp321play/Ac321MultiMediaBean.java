/*
 * Holds one album row for a multi-type list adapter, which picks the row layout from getItemType.
 * The Parcelable pair below moves it between screens. Header rows use only date; media rows use
 * path, name, mediaType and time, plus the edit-mode and selection flags.
 */
package com.BrilaRia.Xmp321play;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.File;

import utils.FileUtil;

/**
 * A row of the album: a date header (item type 2) or a saved photo or video (item type 1). File
 * names start with the yyyyMMdd date they were taken. Passed to the details screen as a
 * Parcelable list.
 */
public class Ac321MultiMediaBean implements MultiItemEntity, Parcelable {

    public int itemType;
    public String path;
    public String name;
    public int mediaType;
    public String date;
    public String time;
    public boolean editing;
    public boolean selected;

    public Ac321MultiMediaBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must be added
     * at the same place in both methods, or every later field is read shifted.
     */
    protected Ac321MultiMediaBean(Parcel in) {
        itemType = in.readInt();
        path = in.readString();
        name = in.readString();
        mediaType = in.readInt();
        date = in.readString();
        time = in.readString();
        // Booleans travel as one byte each, 1 for true, so any nonzero byte reads back as true.
        editing = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    /**
     * Parcelable requires this exact name; the system uses it to rebuild beans, and arrays of
     * them, from a parcel.
     */
    public static final Creator<Ac321MultiMediaBean> CREATOR = new Creator<Ac321MultiMediaBean>() {
        @Override
        public Ac321MultiMediaBean createFromParcel(Parcel in) {
            return new Ac321MultiMediaBean(in);
        }

        @Override
        public Ac321MultiMediaBean[] newArray(int size) {
            return new Ac321MultiMediaBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        dest.writeString(path);
        dest.writeString(name);
        dest.writeInt(mediaType);
        dest.writeString(date);
        dest.writeString(time);
        dest.writeByte((byte) (editing ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * FileUtil.MEDIA_PHOTO or FileUtil.MEDIA_VIDEO.
     */
    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * A video: it carries the video logo and its thumbnail is a frame read through the file Uri.
     */
    public boolean isVideo() {
        return mediaType == FileUtil.MEDIA_VIDEO;
    }

    /**
     * Builds a file Uri from path on each call. A null path makes new File throw
     * NullPointerException, so call this only on media rows.
     */
    public Uri getUri() {
        return Uri.fromFile(new File(path));
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The date shown by a header row; null for a photo or video row.
     */
    public String getHeader() {
        return itemType == 2 ? date : null;
    }

    /**
     * The yyyyMMdd prefix of the file name, used to sort newest first.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * In edit mode every media row shows its check box.
     */
    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public boolean isShowCheckBox() {
        return editing;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * setEditing never touches selected, so a row stays selected after edit mode ends unless
     * setSelected(false) is called.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
