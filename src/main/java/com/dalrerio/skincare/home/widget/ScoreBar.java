/*
 * A horizontal row of five star ImageViews built in code. The constructor creates the stars, each
 * with a click handler bound to its 1-based score, sizes them small and lights all five.
 * setLightStar is the one place that swaps lit and normal images, and both callers and the click
 * handler use it. Taps do nothing until setNeedClick(true), which flips the flag and makes the
 * stars clickable.
 */
package com.dalrerio.skincare.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dalrerio.skincare.home.R;

/**
 * 五星评分条：点亮的星数 {@link #setLightStar(int)}，小图（默认）或大图 {@link #setBigPic()}，
 * {@link #setNeedClick(boolean)} 打开后点击第 n 颗星点亮前 n 颗并回调 {@link OnStarClickListener#onScore(int)}。
 */
public class ScoreBar extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private static final int SMALL_SIZE_DP = 12;
    private static final int SMALL_SPACE_DP = 2;
    private static final int BIG_SIZE_DP = 28;
    private static final int BIG_SPACE_DP = 10;

    private final ImageView[] mStars = new ImageView[STAR_COUNT];
    /**
     * Starts at five, so a bar that is never set shows full marks.
     */
    private int mLightStar = STAR_COUNT;
    private boolean mNeedClick;
    private OnStarClickListener mOnStarClickListener;

    public ScoreBar(Context context) {
        this(context, null);
    }

    public ScoreBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // A final copy of the loop index, so each lambda captures its own score; i itself
            // changes and cannot be captured.
            final int score = i + 1;
            ImageView star = new ImageView(context);
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            star.setOnClickListener(v -> {
                // Checked on every tap, so the handler stays inert even if a star's clickable flag
                // is switched on some other way.
                if (!mNeedClick) {
                    return;
                }
                // Stars are lit before the listener hears of the tap, so onScore sees the bar
                // already updated. Tapping the third star lights stars one to three and reports 3.
                setLightStar(score);
                if (mOnStarClickListener != null) {
                    mOnStarClickListener.onScore(score);
                }
            });
            // Must come after setOnClickListener, which makes a view clickable; in the reverse
            // order the stars would start out clickable.
            star.setClickable(false);
            mStars[i] = star;
            addView(star);
        }
        setStarSize(SMALL_SIZE_DP, SMALL_SPACE_DP);
        // The stars have no drawable until this call, so it is needed to show them at all.
        setLightStar(mLightStar);
    }

    /**
     * 使用大图（评价页）
     */
    public void setBigPic() {
        setStarSize(BIG_SIZE_DP, BIG_SPACE_DP);
    }

    /**
     * 点亮前 count 颗星，超出 0..5 时取边界值
     */
    public void setLightStar(int count) {
        // Clamped to 0..5: a count of 7 lights five stars and -2 lights none.
        mLightStar = Math.max(0, Math.min(STAR_COUNT, count));
        for (int i = 0; i < STAR_COUNT; i++) {
            mStars[i].setImageResource(i < mLightStar ? R.mipmap.home_star_light : R.mipmap.home_star_normal);
        }
    }

    /**
     * 是否可点击评分
     */
    public void setNeedClick(boolean needClick) {
        mNeedClick = needClick;
        for (ImageView star : mStars) {
            star.setClickable(needClick);
        }
    }

    public void setOnStarClickListener(OnStarClickListener listener) {
        mOnStarClickListener = listener;
    }

    private void setStarSize(int sizeDp, int spaceDp) {
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to pixels, rounded to nearest. At density 2.625, 12dp is 31.5, and adding
        // 0.5 then truncating gives 32.
        int size = (int) (sizeDp * density + 0.5f);
        int space = (int) (spaceDp * density + 0.5f);
        for (int i = 0; i < STAR_COUNT; i++) {
            // New params on every call, so setBigPic fully replaces the small size set in the
            // constructor.
            LayoutParams params = new LayoutParams(size, size);
            // No margin before the first star, so the row is 5·size + 4·space wide.
            params.leftMargin = i == 0 ? 0 : space;
            mStars[i].setLayoutParams(params);
        }
    }

    public interface OnStarClickListener {
        /**
         * @param count 点亮的星数 1..5
         */
        void onScore(int count);
    }
}
