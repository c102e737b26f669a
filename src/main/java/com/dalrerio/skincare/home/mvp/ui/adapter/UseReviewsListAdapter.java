/*
 * Lists user reviews on the refresh library's BaseRecyclerAdapter, keeping its own copy of the
 * rows in mInfos and using one row kind. onCreateViewHolder inflates home_item_user_reviews, and
 * the holder finds its views and image loader. onBindViewHolder fills avatar, optional picture,
 * nickname, text and star score from each UserCommentBean. setData replaces the rows and addData
 * appends them, each refreshing the whole list.
 */
package com.dalrerio.skincare.home.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.dalrerio.skincare.commonres.widget.RoundImageVIew;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.model.entity.UserCommentBean;
import com.dalrerio.skincare.home.utils.ImageLoadUtils;
import com.dalrerio.skincare.home.widget.ScoreBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 用户点评列表适配器
 */

public class UseReviewsListAdapter extends BaseRecyclerAdapter<UseReviewsListAdapter.UseReviewsViewHolder> {
    private List<UserCommentBean> mInfos = new ArrayList<>();

    /**
     * A null list leaves the adapter empty; elements are copied, so later changes to the caller's
     * list are not seen here.
     */
    public UseReviewsListAdapter(List<UserCommentBean> dataList) {
        if (dataList == null) {
            return;
        }
        mInfos.clear();
        mInfos.addAll(dataList);
    }

    @Override
    public void onBindViewHolder(UseReviewsViewHolder holder, int position, boolean isItem) {
        UserCommentBean bean = mInfos.get(position);
        //头像
        if (TextUtils.isEmpty(bean.getAvatar())) {
            holder.mIvAvatar.setImageResource(R.mipmap.default_img);
        } else {
            holder.loadImage(bean.getAvatar(), holder.mIvAvatar);
        }
        //图片
        if (TextUtils.isEmpty(bean.getImageUrl())) {
            holder.mIvContentPic.setVisibility(View.GONE);
        } else {
            holder.loadImage(bean.getImageUrl(),holder.mIvContentPic);
            holder.mIvContentPic.setVisibility(View.VISIBLE);
        }
        //昵称
        holder.mTvNickName.setText(bean.getNickname());
        //内容
        holder.mTvItemContent.setText(bean.getContent());
        //星级
        holder.mSbItemStar.setLightStar(bean.getStar());
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return mInfos.size();
    }

    /**
     * Holders made here pass isItem false, so none of their view fields or the loader are set.
     */
    @Override
    public UseReviewsViewHolder getViewHolder(View view) {
        return new UseReviewsViewHolder(view, false);
    }

    /**
     * Unlike the constructor, setData and addData do not check for null: dataList must be
     * non-null, since addAll reads it.
     */
    public void setData(List<UserCommentBean> dataList) {
        mInfos.clear();
        mInfos.addAll(dataList);
        notifyDataSetChanged();
    }

    public void addData(List<UserCommentBean> dataList) {
        mInfos.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public UseReviewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_user_reviews, parent, false);
        return new UseReviewsViewHolder(itemView, true);
    }

    public class UseReviewsViewHolder extends RecyclerView.ViewHolder {
        private AppComponent mAppComponent;
        private ImageLoader mImageLoader;

        private CircleImageView mIvAvatar;
        private TextView mTvNickName;
        private ScoreBar mSbItemStar;
        private TextView mTvItemContent;
        private RoundImageVIew mIvContentPic;

        public UseReviewsViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                mAppComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
                mImageLoader = mAppComponent.imageLoader();

                mIvAvatar = itemView.findViewById(R.id.iv_avatar);
                mTvNickName = itemView.findViewById(R.id.tv_nick_name);
                mSbItemStar = itemView.findViewById(R.id.sb_item_star);
                mTvItemContent = itemView.findViewById(R.id.tv_item_content);
                mIvContentPic = itemView.findViewById(R.id.iv_content_pic);
            }
        }

        /**
         * Reads the adapter's list; a position at or past the end gives null, while a negative one
         * throws from ArrayList.get.
         */
        public UserCommentBean getItem(int position) {
            if (position < mInfos.size()) {
                return mInfos.get(position);
            }
            return null;
        }

        /**
         * Both the avatar and the review picture go through ImageLoadUtils.loadHeaderImage with
         * this holder's context and loader.
         */
        public void loadImage(String url, ImageView imageView) {
            ImageLoadUtils.loadHeaderImage(url,imageView,itemView.getContext(),mImageLoader);
        }
    }
}
