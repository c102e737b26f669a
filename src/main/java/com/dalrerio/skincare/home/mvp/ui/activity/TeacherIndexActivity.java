/*
 * Shows one consultant's profile and a short list of user reviews, and can be opened by its route
 * path. initData reads the id from the "teacherId" extra, binds the views, builds the empty list
 * and the click handlers, and only then asks the presenter for the profile and the comments. The
 * presenter answers through showTeacherDetail and showUserComment, which write into views and the
 * adapter that must already exist by then. The loading dialog is shared by both requests. Two
 * buttons pass the same id on, under the "consultantId" extra, to the review form and to the full
 * review list.
 */
package com.dalrerio.skincare.home.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalrerio.skincare.commonres.dialog.ProgresDialog;
import com.dalrerio.skincare.commonres.utils.DialogUtils;
import com.dalrerio.skincare.commonsdk.base.BaseActivity;
import com.dalrerio.skincare.commonsdk.utils.ButtonClickUtils;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.di.component.DaggerTeacherIndexComponent;
import com.dalrerio.skincare.home.mvp.contract.TeacherIndexContract;
import com.dalrerio.skincare.home.mvp.model.entity.TeacherDetailBean;
import com.dalrerio.skincare.home.mvp.model.entity.UserCommentBean;
import com.dalrerio.skincare.home.mvp.presenter.TeacherIndexPresenter;
import com.dalrerio.skincare.home.mvp.ui.adapter.UserReviewsAdapter;
import com.dalrerio.skincare.home.widget.ScoreBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path; callers that open it by path must put the id under the
 * TEACHER_ID extra key.
 */
@Route(path = "/home/TeacherIndexActivity")
public class TeacherIndexActivity extends BaseActivity<TeacherIndexPresenter> implements TeacherIndexContract.View {

    private RecyclerView mRvReviews;
    private TextView mTvEvaluation;
    private ImageView mIvBack;
    private TextView mTvTitle;
    private CircleImageView mIvAvatar;
    private ImageView mIvArrow;
    private TextView mTvNickName;
    private TextView mTvSubTitle;
    private TextView mTvAsk;
    private TextView mTvFansNum;
    private TextView mTvAgree;
    private ImageView mIvZysf;
    private TextView mTvZysfStr;
    private TextView mTvZysfSub;
    private ImageView mIvScly;
    private TextView mTvSclyStr;
    private TextView mTvSclySub;
    private TextView mUserReviews;
    private ScoreBar mSbStar;
    private TextView mTvShowAll;
    private TextView mTvDes;
    private NestedScrollView mScrollView;
    private UserReviewsAdapter adapter;


    private Dialog dialog;
    private static final String TEACHER_ID = "teacherId";
    /**
     * The empty default is overwritten in initData, and getStringExtra returns null when the extra
     * is missing, so this can become null and is passed on as is.
     */
    private String teacherId = "";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide one with this activity as the view, and
        // inject fills mPresenter through TeacherIndexActivity_MembersInjector.
        DaggerTeacherIndexComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout returned here must contain every id that initView looks up; a missing id
        // leaves that field null and later setup throws.
        return R.layout.home_activity_teacher_index;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //初始化加载dialog
        dialog = new ProgresDialog(this);
        teacherId = getIntent().getStringExtra(TEACHER_ID);
        // Order matters: initRecyclerView and setListener use fields assigned in initView, and the
        // presenter requests come last so their callbacks find the adapter and views ready.
        initView();//初始化控件
        initRecyclerView();//初始化RecyclerView
        setListener();//设置监听器
        if (mPresenter != null) {
            // The two requests run independently, so showTeacherDetail and showUserComment may
            // arrive in either order.
            mPresenter.getTeacherDetail(teacherId);
            mPresenter.getUserComment(teacherId);
        }
    }


    @Override
    public void showLoading() {
        DialogUtils.safeShow(this, dialog);
    }

    @Override
    public void hideLoading() {
        DialogUtils.safeDismiss(this, dialog);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // The toast uses the application context, so it does not depend on this activity still
        // being shown.
        ArmsUtils.makeText(getApplicationContext(), message);

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    private void initView() {
        mRvReviews = findViewById(R.id.rv_reviews);
        mTvEvaluation = findViewById(R.id.tv_evaluation);
        mIvBack = findViewById(R.id.iv_back);
        mTvTitle = findViewById(R.id.tv_title);
        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvNickName = findViewById(R.id.tv_nick_name);
        mTvSubTitle = findViewById(R.id.tv_sub_title);
        mTvAsk = findViewById(R.id.tv_ask);
        mTvFansNum = findViewById(R.id.tv_fans_num);
        mTvAgree = findViewById(R.id.tv_agree);
        mIvZysf = findViewById(R.id.iv_zysf);
        mTvZysfStr = findViewById(R.id.tv_zysf_str);
        mTvZysfSub = findViewById(R.id.tv_zysf_sub);
        mIvScly = findViewById(R.id.iv_scly);
        mTvSclyStr = findViewById(R.id.tv_scly_str);
        mTvSclySub = findViewById(R.id.tv_scly_sub);
        mUserReviews = findViewById(R.id.user_reviews);
        mSbStar = findViewById(R.id.sb_star);
        mTvShowAll = findViewById(R.id.tv_show_all);
        mIvArrow = findViewById(R.id.iv_arrow);
        mTvDes = findViewById(R.id.tv_des);
        mScrollView = findViewById(R.id.scrollView);
    }

    private void setListener() {
        mTvEvaluation.setOnClickListener(view -> {
            // Ignores a second tap in quick succession, so the review form is not opened twice.
            if (ButtonClickUtils.isFastDoubleClick()) return;
            Intent intent = new Intent(this, CommitReviewsActivity.class);
            // Same extra key that CommitReviewsActivity reads in initData.
            intent.putExtra("consultantId",teacherId);
            ArmsUtils.startActivity(intent);
        });
        mIvBack.setOnClickListener(view -> {
            finish();
        });
        /**
         * 查看全部用户评论
         */
        mTvShowAll.setOnClickListener(view -> {
            // The full list screen reads this same "consultantId" key in its initData and skips
            // its first request when the value is empty.
            Intent intent = new Intent(this, UserReviewsListActivity.class);
            intent.putExtra("consultantId",teacherId);
            ArmsUtils.startActivity(intent);
        });
    }

    /*初始化RecyclerView*/
    private void initRecyclerView() {
        // Keeps the list from taking focus inside the NestedScrollView, where a focused child
        // would make the scroll view move to it.
        mRvReviews.setFocusable(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvReviews.setLayoutManager(layoutManager);
        // The adapter starts with an empty list; rows come only from showUserComment.
        adapter = new UserReviewsAdapter(getEmptyList());
        mRvReviews.setAdapter(adapter);
    }

    private List<UserCommentBean> getEmptyList() {
        return new ArrayList<>();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showTeacherDetail(TeacherDetailBean data) {
        // A null result leaves the page as it was laid out.
        if (data != null) {
            // Avatar loading goes through the presenter, so the whole profile is filled only while
            // a presenter is attached.
            if (mPresenter != null) {
                mScrollView.setVisibility(View.VISIBLE);
                mPresenter.showAvatar(data.getAvatar(), mIvAvatar);
                mTvNickName.setText(data.getName());
                mTvSubTitle.setText(data.getIdentity());
                // The counts are shown as the number followed by a fixed text suffix, which is why
                // the concatenation lint warning is suppressed above.
                mTvAsk.setText(data.getAdvisory() + " 咨询");
                mTvFansNum.setText(data.getFans() + " 粉丝");
                mTvAgree.setText(data.getLike() + " 赞同");
                mTvDes.setText(data.getDes());
                // The identity text fills both the subtitle and the secondary line of the first
                // badge.
                mTvZysfSub.setText(data.getIdentity());
                mTvSclySub.setText(data.getField());
                try {
                    // The score is divided by 20 and truncated to whole stars: 100 gives 5, 90
                    // gives 4.5 and so 4, 19 gives 0. Any exception here is only logged, so the
                    // fields set above stay filled.
                    int star = (int) (data.getStar() / 20.0F);
                    mSbStar.setLightStar(star);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void showUserComment(List<UserCommentBean> dataList) {
        if (dataList != null && adapter != null) {
            // addList appends, so a second callback adds more rows rather than replacing the first
            // ones.
            adapter.addList(dataList);
        }
    }
}
