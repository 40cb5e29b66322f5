package com.jk.imageSlected;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the maker's picture picker (com.jk.imageSlected): one chosen picture.
 */
public class ImagineBean implements Parcelable {
    private final String filePath;

    public ImagineBean(String filePath) {
        this.filePath = filePath;
    }

    protected ImagineBean(Parcel in) {
        filePath = in.readString();
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImagineBean> CREATOR = new Creator<ImagineBean>() {
        @Override
        public ImagineBean createFromParcel(Parcel in) {
            return new ImagineBean(in);
        }

        @Override
        public ImagineBean[] newArray(int size) {
            return new ImagineBean[size];
        }
    };
}
