/*
 * Drives the find page's article feed on the refresh library's BaseRecyclerAdapter, keeping its
 * own copy of the rows in mInfos. Each ArticleItemBean's type picks the row: 0 is a title row with
 * a horizontal list of tags, and any other value is an article row with title, counters, up to
 * three thumbnails and share and like buttons. onCreateViewHolder inflates the layout for the
 * type, and the holder looks up only that layout's views. onBindViewHolder then fills them through
 * setTitleData or setContentData. Row, share and like clicks go to the OnItemClickListener, while
 * tag clicks open ArticleListActivity directly.
 */
package com.dalrerio.skincare.home.mvp.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.dalrerio.skincare.commonres.widget.RoundImageVIew;
import com.dalrerio.skincare.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.mvp.model.entity.ArticleItemBean;
import com.dalrerio.skincare.home.mvp.model.entity.FindTagBean;
import com.dalrerio.skincare.home.mvp.ui.activity.ArticleListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 发现文章列表适配器
 */

public class FindPageMultiAdapter extends BaseRecyclerAdapter<FindPageMultiAdapter.SimpleAdapterViewHolder> {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;

    /**
     * The constructor and setData copy the given elements in, so later changes to the caller's
     * list do not reach the adapter.
     */
    private List<ArticleItemBean> mInfos = new ArrayList<>();
    /**
     * Null until setOnItemClickListener is called; while null, row, share and like clicks do
     * nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * A null list leaves the adapter empty.
     */
    public FindPageMultiAdapter(List<ArticleItemBean> dataList) {
        if (dataList == null) {
            return;
        }
        mInfos.clear();
        mInfos.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, not a copy, so edits made through it show only after
     * notifyDataSetChanged.
     */
    public List<ArticleItemBean> getItems() {
        return mInfos;
    }

    /**
     * The bean's raw type decides: 0 goes to setTitleData and every other value to setContentData.
     */
    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position, boolean isItem) {
        if (getAdapterItemViewType(position) == TYPE_TITLE) {
            setTitleData(holder, mInfos.get(position));
        } else {
            setContentData(holder, mInfos.get(position), position);
        }
    }

    /**
     * Click handlers are attached anew on each bind, so a recycled holder acts on the bean it now
     * shows.
     */
    private void setContentData(SimpleAdapterViewHolder holder, ArticleItemBean bean, int position) {
        //布局赋数据
        holder.mTvArticleItemTitle.setText(bean.getTitle());

        //items 文章列表
        final String shareNum = bean.getShare() + "";
        final String commentNum = bean.getView() + "";
        String favNum = bean.getLike() + "";
        holder.mTvShareNum.setText(shareNum);
        holder.mTvCommentNum.setText(commentNum);

        // An islike of 1 means not liked and any other value means liked; for example islike 2
        // with like "0" selects the like icon and shows 1 instead of 0.
        boolean islike = bean.getIslike() != 1;
        holder.mIvFav.setSelected(islike);
        if (islike && bean.getLike().equals("0")) {
            favNum = "1";
        }
        holder.mTvFavNum.setText(favNum);

        List<String> thumbnailList = bean.getThumbnail();
        // The thumbnail count picks the visible slots: 1 shows the first, 2 the first two, and 3
        // or more all three. A null or empty list hides all three.
        if (thumbnailList != null && thumbnailList.size() > 0) {
            if (thumbnailList.size() == 1) {
                //1图
                holder.mContentPic1.setVisibility(View.VISIBLE);
                holder.mContentPic2.setVisibility(View.GONE);
                holder.mContentPic3.setVisibility(View.GONE);
                holder.loadImage(thumbnailList.get(0), holder.mContentPic1);
            } else if (thumbnailList.size() == 2) {
                //2图
                holder.mContentPic1.setVisibility(View.VISIBLE);
                holder.mContentPic2.setVisibility(View.VISIBLE);
                holder.mContentPic3.setVisibility(View.GONE);

                holder.loadImage(thumbnailList.get(0), holder.mContentPic1);
                holder.loadImage(thumbnailList.get(1), holder.mContentPic2);
            } else if (thumbnailList.size() >= 3) {
                //3图
                holder.mContentPic1.setVisibility(View.VISIBLE);
                holder.mContentPic2.setVisibility(View.VISIBLE);
                holder.mContentPic3.setVisibility(View.VISIBLE);

                holder.loadImage(thumbnailList.get(0), holder.mContentPic1);
                holder.loadImage(thumbnailList.get(1), holder.mContentPic2);
                holder.loadImage(thumbnailList.get(2), holder.mContentPic3);
            }
        } else {
            //0图
            holder.mContentPic1.setVisibility(View.GONE);
            holder.mContentPic2.setVisibility(View.GONE);
            holder.mContentPic3.setVisibility(View.GONE);
        }

        //item点击事件
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener!=null) {
                bean.setPosition(position);
                mOnItemClickListener.onItemClick(holder.itemView, TYPE_CONTENT, bean, position);
            }
        });

        //分享、点赞点击事件
        final String articleUrl = bean.getWebUrlH5();
        final String articleTitle = bean.getTitle();
        final String articleId = bean.getId();
        // The share image is the first thumbnail, or an empty string when there is none; these
        // values are captured at bind time.
        final String articleImageUrl = bean.getThumbnail() == null || bean.getThumbnail().size() <= 0 ? "" : bean.getThumbnail().get(0);
        holder.mLlyShare.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onArticleShareClick(articleUrl, articleTitle, articleImageUrl);
            }
        });
        holder.mLlyFav.setOnClickListener(v -> {
            // This null check also covers the onFavClick call made inside onLikeClick.
            if (mOnItemClickListener != null) {
                onLikeClick(holder, bean, articleId);
            }
        });
    }

    /**
     * 点赞点击
     */
    private void onLikeClick(SimpleAdapterViewHolder holder, ArticleItemBean bean, String articleId) {
        // Toggles the like locally, updates the row, then reports the new state. From islike 1 it
        // becomes 2 with the count raised by one and action 2. From any other value it becomes 1
        // with the count lowered by one but not below 0, and action 1. For example like "5" with
        // islike 1 becomes "6", islike 2, action 2.
        int action = 2;
        if (bean.getIslike() == 1) {
            bean.setIslike(2);
            //点赞+1
            try {
                // If the like string does not parse, the count stays, but the state still flips
                // and the action is still sent; at the largest int, count + 1 wraps negative and
                // Math.max turns it into 0.
                int count = Integer.parseInt(bean.getLike());
                count = Math.max((count + 1), 0);
                bean.setLike(String.valueOf(count));
                action = 2;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                int count = Integer.parseInt(bean.getLike());
                count = Math.max((count - 1), 0);
                bean.setLike(String.valueOf(count));
            } catch (Exception e) {
                e.printStackTrace();
            }
            bean.setIslike(1);
            action = 1;
        }

        // The row shows the new state before the listener is told, and the count is shown as
        // stored, without the 0-to-1 display used in setContentData.
        boolean islike = bean.getIslike() != 1;
        holder.mIvFav.setSelected(islike);
        holder.mTvFavNum.setText(String.valueOf(bean.getLike()));

        //把"action"上传给服务端
        mOnItemClickListener.onFavClick(articleId, action);
    }

    private void setTitleData(SimpleAdapterViewHolder holder, ArticleItemBean bean) {
        // A new tag list (after a refresh) gets a new adapter; the same list keeps the old one.
        if (holder.mAdapter == null || holder.mAdapter.getInfos() != bean.getTagBeanList()) {
            holder.mAdapter = new FindContentTitleAdapter(bean.getTagBeanList());
        }
        holder.mRecyclerView.setAdapter(holder.mAdapter);
        // Set again on each bind, replacing the earlier listener; data that is not a FindTagBean
        // is ignored.
        holder.mAdapter.setOnItemClickListener((view, viewType, data, position) -> {
            //标签点击
            if (data instanceof FindTagBean) {
                FindTagBean findTagBean = (FindTagBean) data;
                //点击跳转 传参...
                Intent intent = new Intent(holder.itemView.getContext(), ArticleListActivity.class);
                // The tag id goes as a string under tag_id and the name under tags_title.
                intent.putExtra("tag_id", String.valueOf(findTagBean.getId()));
                intent.putExtra("tags_title", findTagBean.getName());
                ArmsUtils.startActivity(intent);
            }
        });
    }


    /**
     * Returns the bean's own type; an empty list answers TYPE_TITLE.
     */
    @Override
    public int getAdapterItemViewType(int position) {
        if (mInfos != null && mInfos.size() > 0) {
            return mInfos.get(position).getType();
        }
        return TYPE_TITLE;
    }

    @Override
    public int getAdapterItemCount() {
        return mInfos.size();
    }

    /**
     * Holders made here pass isItem false, so init returns at once and none of their view fields
     * are set.
     */
    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        return new SimpleAdapterViewHolder(view, false);
    }

    /**
     * Replaces all rows; a null list is ignored and the current rows stay.
     */
    public void setData(List<ArticleItemBean> dataList) {
        if (dataList == null) {
            return;
        }
        mInfos.clear();
        mInfos.addAll(dataList);
        notifyDataSetChanged();
    }

    public void addData(List<ArticleItemBean> dataList) {
        if (dataList == null) {
            return;
        }
        this.mInfos.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Types other than TYPE_TITLE get the article layout; viewType is passed on so the holder
     * looks up only that layout's views.
     */
    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View itemView = null;
        if (viewType == TYPE_TITLE) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_find_content_title, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_find_content, parent, false);
        }
        return new SimpleAdapterViewHolder(itemView,viewType,true);
    }

    /**
     * Handlers bound earlier read this field when clicked, so they use the new listener too.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks from article rows. onFavClick receives action 2 after liking and 1 after unliking,
     * as sent by onLikeClick.
     */
    public interface OnItemClickListener {
        /**
         * 点击处理
         *
         * @param itemView 视图
         * @param type     类型
         * @param data     数据
         * @param position 下标
         */
        void onItemClick(View itemView, int type, ArticleItemBean data, int position);

        /**
         * 分享 - 文章第三方
         *
         * @param articleUrl      文章h5链接
         * @param articleTitle    文章标题
         * @param articleImageUrl 文章详情图片
         */
        void onArticleShareClick(String articleUrl, String articleTitle, String articleImageUrl);

        /**
         * 点赞
         *
         * @param articleId 文章ID
         * @param action    1或2，点赞状态
         */
        void onFavClick(String articleId, int action);
    }

    /**
     * Which fields are set depends on the view type given at construction; the rest stay null.
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView mRecyclerView;
        /**
         * The tag adapter last set on this title row, reused by setTitleData while the tag list is
         * the same object.
         */
        private FindContentTitleAdapter mAdapter;

        private AppComponent mAppComponent;
        private ImageLoader mImageLoader;

        private RoundImageVIew mContentPic1;
        private RoundImageVIew mContentPic2;
        private RoundImageVIew mContentPic3;
        private TextView mTvArticleItemTitle;

        private LinearLayout mLlyShare;
        private TextView mTvShareNum;
        private LinearLayout mLlyComment;
        private TextView mTvCommentNum;
        private LinearLayout mLlyFav;
        private ImageView mIvFav;
        private TextView mTvFavNum;

        /**
         * Passes viewType -1, which matches no type, so no views would be looked up even with
         * isItem true.
         */
        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            init(itemView, -1,isItem);
        }

        public SimpleAdapterViewHolder(View itemView,int viewType, boolean isItem) {
            super(itemView);
            init(itemView, viewType,isItem);
        }

        /**
         * viewType 0 wires the tag list, 1 wires the article views, and any other value wires
         * nothing.
         */
        private void init(View itemView,int viewType, boolean isItem) {
            if (!isItem) {
                return;
            }
            if (viewType==TYPE_TITLE) {
                initTitle(itemView);
            }else if (viewType== TYPE_CONTENT) {
                initContent(itemView);
            }
        }

        private void initTitle(View itemView) {
            mRecyclerView = itemView.findViewById(R.id.rv_content_title);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
        }

        private void initContent(View itemView) {
            mAppComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
            mImageLoader = mAppComponent.imageLoader();

            mContentPic1 = itemView.findViewById(R.id.iv_content_pic1);
            mContentPic2 = itemView.findViewById(R.id.iv_content_pic2);
            mContentPic3 = itemView.findViewById(R.id.iv_content_pic3);
            mTvArticleItemTitle = itemView.findViewById(R.id.tv_article_item_title);

            mLlyShare = itemView.findViewById(R.id.lly_share);
            mTvShareNum = itemView.findViewById(R.id.tv_share_num);
            mLlyComment = itemView.findViewById(R.id.lly_comment);
            mTvCommentNum = itemView.findViewById(R.id.tv_comment_num);
            mLlyFav = itemView.findViewById(R.id.lly_fav);
            mIvFav = itemView.findViewById(R.id.iv_fav);
            mTvFavNum = itemView.findViewById(R.id.tv_fav_num);
        }

        /**
         * Loads url centre-cropped through the app's image loader; does nothing on holders without
         * a loader, such as title rows.
         */
        public void loadImage(String url, ImageView imageView){
            if (mImageLoader!=null) {
                if (!TextUtils.isEmpty(url)) {
                    mImageLoader.loadImage(itemView.getContext(),
                            CommonImageConfigImpl.builder()
                                    .isCropCenter(true)
                                    .cacheStrategy(2)
                                    .url(url)
                                    .imageView(imageView)
                                    .build());
                } else {
                    // An empty URL clears the slot, so no earlier row's image stays.
                    imageView.setImageDrawable(null);
                }
            }
        }
    }
}
