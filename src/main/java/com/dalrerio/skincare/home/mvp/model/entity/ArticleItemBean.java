/*
 * An article row that can be passed between screens as a Parcelable. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, so the two must change together. Tag rows
 * reuse this same type and carry their tags in tagBeanList.
 */
package com.dalrerio.skincare.home.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 发现页文章条目, 以 "article_detail" 传给 ArticleDetailActivity (getParcelable 读取).
 * type: 0 标签行(本地插入), 1 文章; islike: 1 未点赞, 2 已点赞; like 为字符串形式的点赞数
 */
public class ArticleItemBean implements Parcelable {

    private String id;
    private String title;
    private int share;
    private int view;
    /**
     * The count is text, so updating it means parsing it; for example "12" becomes "13".
     */
    private String like;
    private int islike;
    private List<String> thumbnail;
    private String webUrlH5;
    private int type;
    private int position;
    private List<FindTagBean> tagBeanList;

    public ArticleItemBean() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getShare() {
        return share;
    }

    public int getView() {
        return view;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public int getIslike() {
        return islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public List<String> getThumbnail() {
        return thumbnail;
    }

    public String getWebUrlH5() {
        return webUrlH5;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<FindTagBean> getTagBeanList() {
        return tagBeanList;
    }

    public void setTagBeanList(List<FindTagBean> tagBeanList) {
        this.tagBeanList = tagBeanList;
    }

    /**
     * Reads in the same sequence as writeToParcel: id, title, share, view, like, islike,
     * thumbnail, webUrlH5, type, position, then the tags. A swapped pair would assign values to
     * the wrong fields or misread every later field.
     */
    protected ArticleItemBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        share = in.readInt();
        view = in.readInt();
        like = in.readString();
        islike = in.readInt();
        // A null list written by writeStringList comes back as null, not as an empty list.
        thumbnail = in.createStringArrayList();
        webUrlH5 = in.readString();
        type = in.readInt();
        position = in.readInt();
        // Relies on FindTagBean.CREATOR reading exactly what FindTagBean.writeToParcel wrote. A
        // null tag list also comes back as null.
        tagBeanList = in.createTypedArrayList(FindTagBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeInt(share);
        dest.writeInt(view);
        dest.writeString(like);
        dest.writeInt(islike);
        dest.writeStringList(thumbnail);
        dest.writeString(webUrlH5);
        dest.writeInt(type);
        dest.writeInt(position);
        dest.writeTypedList(tagBeanList);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are set.
        return 0;
    }

    public static final Creator<ArticleItemBean> CREATOR = new Creator<ArticleItemBean>() {
        @Override
        public ArticleItemBean createFromParcel(Parcel in) {
            return new ArticleItemBean(in);
        }

        @Override
        public ArticleItemBean[] newArray(int size) {
            // Returns an array of nulls for the caller to fill.
            return new ArticleItemBean[size];
        }
    };
}
