/*
 * A list screen: a SmartRefreshLayout around a RecyclerView, an EmptyLayout for the empty and
 * error states, and an optional load-more footer. setRefreshing(true) starts a refresh and resets
 * currentPage to 1. Each page answer goes through onDataLoaded, which replaces or appends the list
 * depending on the refreshing flag, updates the footer and advances currentPage. Subclasses supply
 * the adapter, the list parsing and the item handling, and must set loadMoreEnabled before
 * initViews reads it.
 */
package com.telroto.driverhelper.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.bean.Base;
import com.telroto.driverhelper.util.BaseCallback;
import com.telroto.driverhelper.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public abstract class BaseRecyclerFragment extends BaseTitleFragment {

    /**
     * Footer states for setFooterType; TYPE_NONE displays the same as TYPE_LOADING.
     */
    public final static int TYPE_NONE = 0;
    public final static int TYPE_LOADING = 1;
    public final static int TYPE_NO_MORE = 2;
    public final static int TYPE_ERROR = 3;
    public final static int TYPE_NET_ERROR = 4;

    public BaseQuickAdapter adapter;
    @BindView(R.id.mRefreshLayout)
    protected SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mErrorLayout)
    protected EmptyLayout mErrorLayout;
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    /**
     * Next page number: 1 after setRefreshing(true), 2 once the first page has arrived, and so on.
     */
    protected int currentPage;
    // 加载更多
    protected boolean loadMoreEnabled = false;
    protected LinearLayoutManager layoutManager;
    protected boolean refreshing;
    protected View footerView;
    protected BaseCallback stateController;
    protected boolean loadingMore = false;
    protected boolean firstLoad = true;
    protected boolean showEmptyError = true;
    private TextView footerText;
    private ProgressBar footerProgress;

    protected void hideErrorLayout() {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    protected void clearRefreshing() {
        refreshing = false;
    }

    /**
     * Handles one fetched page. Without load-more every answer is a reload's and replaces the
     * list, also when an overlapping reload's answer has already ended the refresh. If a refresh
     * finds nothing already shown and nothing returned, the adapter is left alone and the empty
     * state is shown, but only when showEmptyError is set. A null page is never handed to the
     * adapter.
     */
    protected void onDataLoaded(List datas) {

        // refreshing is not cleared here. While it stays set, each answer replaces the list
        // instead of being appended.
        if (refreshing || !loadMoreEnabled) {
            if (adapter.getDataCount() == 0 && (datas == null
                    || datas.size() == 0)) {
                if (showEmptyError) {
                    mErrorLayout.setErrorType(EmptyLayout.NODATA);
                }
            } else if (datas != null) {
                adapter.setNewData(datas);
                hideErrorLayout();
            }
            if (loadMoreEnabled) {
                mRefreshLayout.setNoMoreData(false);
            }
            // The argument is a delay in milliseconds before the refresh animation ends.
            mRefreshLayout.finishRefresh(1000);
        } else {
            if (datas != null) {
                adapter.addData(datas);
            }
            mRefreshLayout.finishLoadMore(1000);
        }
        // A page with fewer than 10 items, or none, is taken as the last one. Example: 25 items
        // sent in pages of 10, 10 and 5 stop loading after the third page.
        if (loadMoreEnabled && (datas == null || datas.size() < 10)) {
            mRefreshLayout.setNoMoreData(true);
            setFooterType(TYPE_NO_MORE);
        }

        if (firstLoad) {
            firstLoad = false;
        }
        // Counts every answer, empty and null ones included.
        currentPage++;

        adapter.loadMoreComplete();
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        adapter = createAdapter();
        // hostActivity is already set, since attachActivity runs before initViews.
        layoutManager = new LinearLayoutManager(hostActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRefreshLayout.setOnRefreshListener(new FragmentRefreshListener(this));
        mRefreshLayout.c(0.0f);

        footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_list_view_footer, null);
        // loadMoreEnabled is read only here, so changing it later does not add or remove the
        // footer or the load-more listener.
        if (loadMoreEnabled) {
            footerText = (TextView) footerView.findViewById(R.id.tv_loader);
            footerView.setOnClickListener(new RetryClickListener(this));
            footerProgress = (ProgressBar) footerView.findViewById(R.id.pb_loader);
            adapter.addFooterView(footerView);
            mRefreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        } else {

            mRefreshLayout.setEnableLoadMore(false);
        }

        mErrorLayout.setOnLayoutClickListener(new ErrorRetryClickListener(this));

        stateController = new ListRequestCallback(this, mErrorLayout);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addOnItemTouchListener(new ItemClickListener(this));
    }

    public Bundle buildIdArgs(Object o) {
        Bundle args = new Bundle();
        // The item must be a Base; any other type throws ClassCastException.
        args.putInt("id", ((Base) o).getId());
        return args;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including a return from another screen, resets to page 1 so the next answer
        // replaces the list. No request is started here.
        setRefreshing(true);
    }

    protected void setFooterType(int type) {
        try {
            // Any exception is printed and ignored. That includes the NullPointerException raised
            // when load-more is off and the footer views were never looked up.
            if (type == TYPE_LOADING || type == TYPE_NONE) {
                footerText.setText(getResources().getString(R.string.footer_type_loading));
                footerProgress.setVisibility(View.VISIBLE);
            } else if (type == TYPE_NO_MORE) {
                footerText.setText(getResources().getString(R.string.footer_type_not_more));
                footerProgress.setVisibility(View.GONE);
            } else if (type == TYPE_ERROR) {
                footerText.setText(getResources().getString(R.string.footer_type_error));
                footerProgress.setVisibility(View.GONE);
            } else if (type == TYPE_NET_ERROR) {
                footerText.setText(getResources().getString(R.string.footer_type_net_error));
                footerProgress.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing) {
            // setRefreshing(false) keeps the page number and only sets the footer to loading.
            currentPage = 1;
        } else {
            setFooterType(TYPE_LOADING);
        }
    }

    protected abstract BaseQuickAdapter createAdapter();

    protected abstract void handleItemAction(int position, Object data);

    protected Bundle buildArgs(Object o, Bundle arguments) {
        Bundle args = new Bundle();
        args.putInt("id", ((Base) o).getId());
        // arguments must not be null here. driverDown is false when the key is absent.
        args.putBoolean("driverDown", arguments.getBoolean("driverDown", false));
        return args;
    }

    protected abstract List fetchList(String response);

    @Override
    protected int getContentLayoutId() {
        // BaseTitleFragment.attachActivity inflates this into the title layout's stub.
        return R.layout.fragment_base_recycler;
    }
}
