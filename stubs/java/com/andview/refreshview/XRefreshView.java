/*
 * Stand-in for XRefreshView (com.andview.refreshview): a vertical LinearLayout around one content
 * child (a RecyclerView, or a scrolling view holding one). Pulling the content down past its top
 * and releasing calls onRefresh(true); startRefresh() calls onRefresh(false). Scrolling to the end
 * (with autoLoadMore, setPreLoadCount items early) or pulling up past the end and releasing calls
 * onLoadMore; notifyLoadMore() does the same from code. Nothing is asked while a refresh or a load
 * is running (until stopRefresh/stopLoadMore) or after setLoadComplete(true). The empty view, when
 * enabled, is shown instead of the content until enableEmptyView(false). No header/footer views are
 * drawn.
 */
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class XRefreshView extends LinearLayout {
    private static final int PULL_THRESHOLD_DP = 60;

    private XRefreshViewListener mRefreshViewListener;
    /**
     * The child given in the layout.
     */
    private View mContentView;
    private View mEmptyView;
    private boolean mEmptyViewShowing;

    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable = false;
    private boolean mAutoLoadMore = true;
    private boolean mSilenceLoadMore = false;
    private int mPreLoadCount = 0;

    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mLoadComplete;

    private final int mTouchSlop;
    private final int mPullThreshold;
    private float mDownX;
    private float mDownY;
    /**
     * 1 while pulling down (refresh), -1 while pulling up (load more), 0 otherwise.
     */
    private int mDragDirection;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullThreshold = (int) (PULL_THRESHOLD_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureContentView();
    }

    private void ensureContentView() {
        if (mContentView != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mEmptyView) {
                mContentView = child;
                break;
            }
        }
        if (mContentView == null) {
            return;
        }
        if (mContentView instanceof RecyclerView) {
            ((RecyclerView) mContentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    onContentScrolled(dy > 0);
                }
            });
        } else {
            mContentView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                    onContentScrolled(scrollY > oldScrollY));
        }
    }

    public void setXRefreshViewListener(XRefreshViewListener l) {
        mRefreshViewListener = l;
    }

    /**
     * 设置是否可以下拉刷新
     */
    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    /**
     * 设置是否可以上拉加载
     */
    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
    }

    /**
     * 滑动到底部时是否自动加载更多 (false: only pulling up and releasing loads more)
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    /**
     * 静默加载更多: loads on reaching the end, onLoadMore(true)
     */
    public void setSilenceLoadMore(boolean silenceLoadMore) {
        mSilenceLoadMore = silenceLoadMore;
        if (silenceLoadMore) {
            mAutoLoadMore = true;
        }
    }

    /**
     * 提前多少个 item 开始加载更多
     */
    public void setPreLoadCount(int preLoadCount) {
        mPreLoadCount = Math.max(preLoadCount, 0);
    }

    /**
     * 松开才加载更多 (pull-up-and-release always loads more here)
     */
    public void enableReleaseToLoadMore(boolean enable) {
    }

    /**
     * RecyclerView 滚动到底部后是否还可以继续上拉 (accepted; the pull up works either way)
     */
    public void enableRecyclerViewPullUp(boolean enable) {
    }

    /**
     * 加载完成后是否还可以上拉 (accepted; a completed list never loads more)
     */
    public void enablePullUpWhenLoadCompleted(boolean enable) {
    }

    /**
     * 横向移动时不拦截 (horizontal moves are never taken here)
     */
    public void setMoveForHorizontal(boolean isForHorizontalMove) {
    }

    /**
     * 开始刷新: calls onRefresh(false) unless refresh is off or a refresh/load is running
     */
    public void startRefresh() {
        doRefresh(false);
    }

    private void doRefresh(boolean isPullDown) {
        if (!mPullRefreshEnable || mRefreshing || mLoadingMore || !isEnabled()) {
            return;
        }
        mRefreshing = true;
        if (mRefreshViewListener != null) {
            mRefreshViewListener.onRefresh(isPullDown);
        }
    }

    /**
     * 停止刷新
     */
    public void stopRefresh() {
        mRefreshing = false;
    }

    /**
     * 停止刷新
     *
     * @param success 刷新是否成功
     */
    public void stopRefresh(boolean success) {
        stopRefresh();
    }

    /**
     * 停止加载更多
     */
    public void stopLoadMore() {
        mLoadingMore = false;
    }

    /**
     * 设置是否已全部加载完成 (true: no more onLoadMore until set back to false)
     */
    public void setLoadComplete(boolean hasComplete) {
        mLoadComplete = hasComplete;
        if (hasComplete) {
            mLoadingMore = false;
        }
    }

    /**
     * 加载更多, as when the end of the list is reached
     */
    public void notifyLoadMore() {
        startLoadMore(mSilenceLoadMore);
    }

    private void startLoadMore(boolean isSilence) {
        if (!mPullLoadEnable || mLoadComplete || mLoadingMore || mRefreshing || mEmptyViewShowing || !isEnabled()) {
            return;
        }
        mLoadingMore = true;
        if (mRefreshViewListener != null) {
            mRefreshViewListener.onLoadMore(isSilence);
        }
    }

    private void onContentScrolled(boolean scrolledDown) {
        if (!mAutoLoadMore || mContentView == null) {
            return;
        }
        // A list that fits on the screen without scrolling does not load more by itself.
        if (!scrolledDown && !mContentView.canScrollVertically(-1)) {
            return;
        }
        if (isContentAtEnd()) {
            startLoadMore(mSilenceLoadMore);
        }
    }

    private boolean isContentAtEnd() {
        if (mContentView instanceof RecyclerView) {
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) mContentView).getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int count = layoutManager.getItemCount();
                int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                return count > 0 && last >= count - 1 - mPreLoadCount;
            }
        }
        return !mContentView.canScrollVertically(1);
    }

    /**
     * 设置空布局
     */
    public void setEmptyView(int emptyViewLayoutId) {
        setEmptyView(LayoutInflater.from(getContext()).inflate(emptyViewLayoutId, this, false));
    }

    /**
     * 设置空布局
     */
    public void setEmptyView(View emptyView) {
        ensureContentView();
        if (mEmptyView != null && mEmptyView.getParent() == this) {
            removeView(mEmptyView);
        }
        mEmptyView = emptyView;
        if (emptyView == null) {
            mEmptyViewShowing = false;
            return;
        }
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        emptyView.setVisibility(mEmptyViewShowing ? VISIBLE : GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 显示空布局 (instead of the content) or the content again
     */
    public void enableEmptyView(boolean enable) {
        ensureContentView();
        if (mEmptyView == null) {
            return;
        }
        mEmptyViewShowing = enable;
        mEmptyView.setVisibility(enable ? VISIBLE : GONE);
        if (mContentView != null) {
            mContentView.setVisibility(enable ? GONE : VISIBLE);
        }
    }

    private View activeView() {
        return mEmptyViewShowing ? mEmptyView : mContentView;
    }

    private boolean startDragIfPossible(float x, float y) {
        float dx = x - mDownX;
        float dy = y - mDownY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        View target = activeView();
        if (target == null) {
            return false;
        }
        if (dy > 0 && mPullRefreshEnable && !mRefreshing && !target.canScrollVertically(-1)) {
            mDragDirection = 1;
            return true;
        }
        if (dy < 0 && mPullLoadEnable && !mEmptyViewShowing && !target.canScrollVertically(1)) {
            mDragDirection = -1;
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0 && startDragIfPossible(ev.getX(), ev.getY())) {
                    return true;
                }
                break;
            default:
                break;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    startDragIfPossible(ev.getX(), ev.getY());
                }
                if (mDragDirection != 0) {
                    View target = activeView();
                    float offset = (ev.getY() - mDownY) / 2;
                    if (target != null && Math.signum(offset) == mDragDirection) {
                        target.setTranslationY(offset);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                float distance = ev.getY() - mDownY;
                int direction = mDragDirection;
                endDrag();
                if (direction != 0) {
                    if (mRefreshViewListener != null) {
                        mRefreshViewListener.onRelease(distance);
                    }
                    if (direction > 0 && distance >= mPullThreshold) {
                        doRefresh(true);
                    } else if (direction < 0 && -distance >= mPullThreshold) {
                        startLoadMore(false);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return true;
            default:
                return true;
        }
    }

    private void endDrag() {
        mDragDirection = 0;
        if (mContentView != null) {
            mContentView.setTranslationY(0);
        }
        if (mEmptyView != null) {
            mEmptyView.setTranslationY(0);
        }
    }

    /**
     * 刷新和加载更多的回调
     */
    public interface XRefreshViewListener {
        /**
         * 刷新
         *
         * @param isPullDown true when started by pulling down, false by startRefresh()
         */
        void onRefresh(boolean isPullDown);

        /**
         * 加载更多
         *
         * @param isSilence true when loaded silently on reaching the end
         */
        void onLoadMore(boolean isSilence);

        /**
         * 用户手指释放的监听回调
         *
         * @param direction pulled distance in pixels, positive downwards
         */
        void onRelease(float direction);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }

        @Override
        public void onRelease(float direction) {
        }
    }
}
