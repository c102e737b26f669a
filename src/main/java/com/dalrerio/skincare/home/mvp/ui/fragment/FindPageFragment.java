/*
 * Hosts the discover screen: a tab strip over a ViewPager whose three pages are
 * FindContentPageFragment instances of types 0, 1 and 2, plus a search icon that opens
 * SearchActivity. initData fills the titles, then the pages, and builds an adapter that reads both
 * lists by position, so title i labels page i. setupWithViewPager then takes tab labels from
 * getPageTitle and keeps tabs and pages in step; the presenter itself is only injected here.
 */
package com.dalrerio.skincare.home.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalrerio.skincare.commonres.widget.xtablayout.XTabLayout;
import com.dalrerio.skincare.commonsdk.utils.ButtonClickUtils;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.di.component.DaggerFindPageComponent;
import com.dalrerio.skincare.home.mvp.contract.FindPageContract;
import com.dalrerio.skincare.home.mvp.model.entity.FindTagBean;
import com.dalrerio.skincare.home.mvp.presenter.FindPagePresenter;
import com.dalrerio.skincare.home.mvp.ui.activity.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页面
 * ================================================
 */
public class FindPageFragment extends BaseFragment<FindPagePresenter> implements FindPageContract.View {

    private XTabLayout mXTabLayout;
    private ViewPager mViewPager;

    private FragmentPagerAdapter mFragmentPagerAdapter;

    /**
     * Parallel to mTitleList: index i of each describes the same page, so both must have equal
     * length.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mTitleList = new ArrayList<>();

    private FindTagBean mTagBean;

    private ImageView mIvSearchIcon;

    public static FindPageFragment newInstance() {
        return new FindPageFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFindPageComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment_find_page, container, false);
        initPageView(view);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Titles must exist before initViewPager, since setupWithViewPager asks the adapter for
        // them.
        initTabLayout();
        initViewPager();
        setListener();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    private void initPageView(View view) {
        mXTabLayout = view.findViewById(R.id.tablayout);
        mViewPager = view.findViewById(R.id.view_pager);
        mIvSearchIcon = view.findViewById(R.id.iv_search_icon);
    }

    /**
     * 设置搜索图标的点击事件
     */
    private void setListener() {
        // Ignores taps while detached and fast repeated taps, so only one SearchActivity is
        // started.
        mIvSearchIcon.setOnClickListener(v -> {
            if (getActivity() != null) {
                if (!ButtonClickUtils.isFastDoubleClick()) {
                    ArmsUtils.startActivity(getActivity(), SearchActivity.class);
                }
            }
        });
    }

    /**
     * 初始化tablayout
     */
    private void initTabLayout() {
        mTitleList.add("热门");
        mTitleList.add("精选");
        mTitleList.add("最新");
    }

    private void initViewPagerAdapter() {
        if (getActivity() == null) {
            return;
        }
        // Uses this fragment's child manager, so the pages live and are restored with its view.
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed and the
        // others stop at started.
        mFragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance; FragmentPagerAdapter asks for it only when no
                // fragment for that position is attached to the child manager yet.
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitleList.get(position);
            }
        };
    }

    private void initViewPager() {
        // Types 0, 1 and 2 line up with the three titles at the same positions.
        mFragmentList.add(FindContentPageFragment.newInstance(0));
        mFragmentList.add(FindContentPageFragment.newInstance(1));
        mFragmentList.add(FindContentPageFragment.newInstance(2));

        initViewPagerAdapter();
        // With three pages a limit of 3 keeps every page alive, so each keeps its loaded list when
        // the user swipes.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mFragmentPagerAdapter);
        mXTabLayout.setupWithViewPager(mViewPager);

    }
}
