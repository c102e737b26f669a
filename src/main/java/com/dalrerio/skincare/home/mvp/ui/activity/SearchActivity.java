/*
 * Search screen that keeps a history of keywords and opens ArticleListActivity for a chosen one.
 * The history is stored through SearchHistoryUtils as one comma-separated string. showHistory
 * splits that string into historyList, and SearchAdapter renders the same list as wrapping tags. A
 * search moves the keyword to the front, saves the joined list back and reloads it, while the
 * delete icon clears both the list and the stored string.
 */
package com.dalrerio.skincare.home.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalrerio.skincare.commonsdk.base.BaseActivity;
import com.dalrerio.skincare.home.R;
import com.dalrerio.skincare.home.di.component.DaggerSearchComponent;
import com.dalrerio.skincare.home.manager.SearchHistoryUtils;
import com.dalrerio.skincare.home.mvp.contract.SearchContract;
import com.dalrerio.skincare.home.mvp.presenter.SearchPresenter;
import com.dalrerio.skincare.home.mvp.ui.adapter.SearchAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @des 搜索界面
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.View {

    private EditText mEdtInputSearch;
    private ImageView mIvIconClose;
    private ImageView mIvIconDelete;
    private RecyclerView mRvSearch;
    private TextView mTvNoSearchHistory;
    private TextView mTvSearch;
    private ImageView mIvBack;

    /**
     * Shared with SearchAdapter, which renders from this same list object, so every change must be
     * followed by notifyDataSetChanged.
     */
    private List<String> historyList = new ArrayList<>();
    private SearchAdapter mAdapter;

    /**
     * Raw comma-separated history as last read from storage.
     */
    private String mHistoryStr;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSearchComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.home_activity_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The no-argument overload binds the views; initView(Bundle) only returns the layout id.
        initView();

        setListener();

        // Runs before initRecyclerView, so mAdapter is still null here. The adapter built later
        // over historyList still shows the loaded items.
        showHistory();

        initRecyclerView();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(this, message);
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
        mEdtInputSearch = findViewById(R.id.edt_input_search);
        mIvIconClose = findViewById(R.id.iv_icon_close);
        mIvIconDelete = findViewById(R.id.iv_icon_delete);
        mRvSearch = findViewById(R.id.rv_search);
        mTvNoSearchHistory = findViewById(R.id.tv_no_search);
        mTvSearch = findViewById(R.id.tv_search);
        mIvBack = findViewById(R.id.iv_back);
    }

    private void setListener() {
        mIvBack.setOnClickListener(view -> {
            killMyself();
        });
        mIvIconClose.setOnClickListener(view -> {
            mEdtInputSearch.setText("");
        });

        mIvIconDelete.setOnClickListener(view -> {
            // Clears the in-memory list and the stored string, then shows the empty placeholder.
            historyList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            SearchHistoryUtils.clearHistory(getApplicationContext());
            mTvNoSearchHistory.setVisibility(View.VISIBLE);
            mRvSearch.setVisibility(View.GONE);
        });

        mTvSearch.setOnClickListener(view -> {
            saveHistoryAndGoto();
            // Reloads from storage, so the list shown matches the string just saved.
            showHistory();
        });

        mEdtInputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the field has text.
                if (s.length() > 0) {
                    mIvIconClose.setVisibility(View.VISIBLE);
                } else {
                    mIvIconClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void showHistory() {
        mHistoryStr = SearchHistoryUtils.getHistoryStr(getApplicationContext());
        // An empty or missing history leaves historyList untouched and shows the placeholder
        // instead of the list.
        if (!TextUtils.isEmpty(mHistoryStr)) {
            historyList.clear();
            // Splits on commas: "b,a,c" gives [b, a, c]. A keyword that itself contains a comma
            // comes back as separate entries.
            String[] historyArr = mHistoryStr.split(",");
            historyList.addAll(Arrays.asList(historyArr));
            mRvSearch.setVisibility(View.VISIBLE);
            mTvNoSearchHistory.setVisibility(View.GONE);
        } else {
            mRvSearch.setVisibility(View.GONE);
            mTvNoSearchHistory.setVisibility(View.VISIBLE);
        }
        if(mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void saveHistoryAndGoto() {
        String inputStr = mEdtInputSearch.getText().toString();
        if (TextUtils.isEmpty(inputStr)) {
            return;
        }
        // Removing and then inserting at the front moves a repeated keyword to the top without a
        // duplicate: [a, b, c] searched with "b" becomes [b, a, c].
        historyList.remove(inputStr);
        historyList.add(0, inputStr);
        StringBuilder sb = new StringBuilder("");
        // A comma goes after every entry but the last: [b, a, c] is joined to "b,a,c".
        for (int i = 0; i < historyList.size(); i++) {
            if (i == historyList.size() - 1) {
                sb.append(historyList.get(i));
            } else {
                sb.append(historyList.get(i));
                sb.append(",");
            }
        }
        SearchHistoryUtils.saveHistoryStr(getApplicationContext(), sb.toString());
        // Not null-checked: relies on initRecyclerView having run in initData.
        mAdapter.notifyDataSetChanged();

        gotoSearchView(inputStr);
    }

    private void gotoSearchView(String keyWord) {
        Intent intent = new Intent(this, ArticleListActivity.class);
        // Sends an empty title and the keyword as "tags_words".
        intent.putExtra("tags_title", "");
        intent.putExtra("tags_words", keyWord);
        ArmsUtils.startActivity(intent);
    }

    private void initRecyclerView() {
        // Row direction with wrapping, so the tags flow left to right and continue on new lines.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        mRvSearch.setLayoutManager(manager);

        mAdapter = new SearchAdapter(historyList);
        mRvSearch.setAdapter(mAdapter);
        // Tapping a tag opens the search straight away without reordering or saving the history.
        mAdapter.setOnItemClickListener((view, viewType, data, position) -> {
            if(data instanceof String) {
                gotoSearchView((String) data);
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
