/*
 * Home screen showing the driver's messages, statistics, contract and wallet figures, with
 * shortcuts to the message list, the contract record list and tabs of the main screen. initViews
 * sets up a transparent status bar, the title showing the saved car number and the refresh layout,
 * then calls loadData. loadData sends four separate requests whose callbacks hold this fragment.
 * Clicks reach onViewClicked through the listeners that IndexFragment_ViewBinding sets. When the
 * fragment is hidden, MainActivity reloads its mark count.
 */
package com.telroto.driverhelper.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telroto.driverhelper.bean.CODE;
import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.activity.MainActivity;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.base.BaseFragment;
import com.telroto.driverhelper.util.EventBusUtils;
import com.telroto.driverhelper.util.NavigationUtils;
import com.telroto.driverhelper.view.DountChartView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class IndexFragment extends BaseFragment {

    @BindView(R.id.tvMsg1)
    TextView tvMsg1;
    @BindView(R.id.tvTime1)
    TextView tvTime1;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.mTitle)
    CommonTitleBar mTitle;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mCircleView)
    DountChartView mCircleView;
    @BindView(R.id.mCountChart)
    DountChartView mCountChart;
    @BindView(R.id.lMessage)
    LinearLayout lMessage;
    @BindView(R.id.lContract)
    LinearLayout lContract;
    @BindView(R.id.tvNumTotal2)
    TextView tvNumTotal2;
    @BindView(R.id.tvNum1)
    TextView tvNum1;
    @BindView(R.id.tvNum2)
    TextView tvNum2;
    @BindView(R.id.tvNum3)
    TextView tvNum3;
    @BindView(R.id.tvNum4)
    TextView tvNum4;
    @BindView(R.id.tvNumTotal)
    TextView tvNumTotal;
    @BindView(R.id.tvNumDeal)
    TextView tvNumDeal;
    @BindView(R.id.tvNumNeed)
    TextView tvNumNeed;
    @BindView(R.id.lPeccancy)
    LinearLayout lPeccancy;
    @BindView(R.id.tvPeriod)
    TextView tvPeriod;
    @BindView(R.id.tvNeedMoney)
    TextView tvNeedMoney;
    @BindView(R.id.tvTotalPeriod)
    TextView tvTotalPeriod;
    @BindView(R.id.tvOver)
    TextView tvOver;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }


    /**
     * Each request gets its own callback and none waits for another, so the four responses may
     * arrive in any order.
     */
    final void loadData() {
        DriverApi.getDriverMessages().enqueue(new IndexMessageCallback(this));
        DriverApi.getWzStatistics().enqueue(new IndexCountCallback(this));
        DriverApi.getContract().enqueue(new IndexContractCallback(this));
        DriverApi.getUserWallet().enqueue(new IndexCardCallback(this));
    }

    @Override
    protected void initViews(View mContentView) {
        // setStatusBarColor needs API 21, hence the guard. Older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lay the content out behind a transparent status bar
            Window window = activity.getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
            View decorView = window.getDecorView();
            // setSystemUiVisibility replaces the decor view's current UI flags with this single
            // flag.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        super.initViews(mContentView);

        // The title shows the car number stored under the "carNo" preference.
        mTitle.getCenterTextView().setText(AppContext.getPreference("carNo"));
        // Only pull-down refresh is enabled, handled by IndexRefreshListener. Load-more is turned
        // off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new IndexRefreshListener(this));
        loadData();
    }

    @OnClick({R.id.lMessage, R.id.lContract, R.id.lPeccancy, R.id.btnPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lMessage:
                NavigationUtils.startGeneralActivity(activity, MessageListFragment.class);
                break;
            case R.id.lContract:
                // The record list opens with "which" set to 4 and "hide" set to false.
                // RecordListFragment decides what these select.
                Bundle bundle = new Bundle();
                bundle.putInt("which", 4);
                bundle.putBoolean("hide", false);
                NavigationUtils.startGeneralActivity(activity, RecordListFragment.class, bundle);
                break;
            case R.id.lPeccancy:
                try {
                    // If MainActivity.instance is null or switching the tab throws, the exception
                    // is printed and the ChangeWz event is not posted.
                    MainActivity.instance.setCheckedTab(0);
                    EventBusUtils.postEvent(CODE.ChangeWz);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btnPay:
                try {
                    MainActivity.instance.setCheckedTab(0);
                    // The tab is set before ChangeFinance is posted, so it is already in place when
                    // the event goes out.
                    ReminderFragment.selectedTab = 1;
                    EventBusUtils.postEvent(CODE.ChangeFinance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // The mark count is reloaded only when the fragment becomes hidden, and only while a
        // MainActivity instance is set.
        if (!visible) {
            if (MainActivity.instance != null) {
                MainActivity.instance.loadMarkCount();
            }
        }
    }
}
