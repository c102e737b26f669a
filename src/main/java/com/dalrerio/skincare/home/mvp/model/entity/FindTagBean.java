/*
 * A tag with an id and a name that can be parcelled inside an ArticleItemBean's tag list. The
 * fields have no setters, so the creator assigns them directly.
 */
package com.dalrerio.skincare.home.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 发现页标签, 随 ArticleItemBean 的标签行一起打包传递
 */
public class FindTagBean implements Parcelable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    public static final Creator<FindTagBean> CREATOR = new Creator<FindTagBean>() {
        @Override
        public FindTagBean createFromParcel(Parcel in) {
            // Reads the id before the name, mirroring writeToParcel; reordering either side would
            // corrupt the decoded tags.
            FindTagBean bean = new FindTagBean();
            bean.id = in.readInt();
            bean.name = in.readString();
            return bean;
        }

        @Override
        public FindTagBean[] newArray(int size) {
            return new FindTagBean[size];
        }
    };
}
