/*
 * Shows one accident record: initViews sets up the list with an AccidentAdapter, then requests the
 * record for the int "id" argument and hands the response to an AccidentDetailCallback that is
 * given this fragment. The bound views are package-visible, so code in this package that holds the
 * fragment can fill them; this class itself never writes to them.
 */
package com.telroto.driverhelper.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.adapter.AccidentAdapter;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.base.BaseTitleFragment;
import com.telroto.driverhelper.view.EmptyLayout;

public class AccidentDetailFragment extends BaseTitleFragment {

    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvResponse)
    TextView tvResponse;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvCaseStatus)
    TextView tvCaseStatus;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvShouldPay)
    TextView tvShouldPay;
    @BindView(R.id.tvHasPay)
    TextView tvHasPay;
    @BindView(R.id.tvProgressRemark)
    TextView tvProgressRemark;
    @BindView(R.id.mRecyclerItem)
    RecyclerView mRecyclerItem;
    @BindView(R.id.mErrorLayout)
    EmptyLayout mErrorLayout;

    @Override
    protected void initViews(View fragmentRootView) {
        super.initViews(fragmentRootView);
        // LinearLayoutManager lays the items out in a single vertical column by default.
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
        mRecyclerItem.setLayoutManager(layoutManager);
        AccidentAdapter adapter = new AccidentAdapter();
        mRecyclerItem.setAdapter(adapter);
        // The request is sent last, after the layout manager and adapter are attached, so whatever
        // handles the response finds the list already in place.
        DriverApi.getCarAccident(arguments.getInt("id"))
                .enqueue(new AccidentDetailCallback(this));
    }

    @Override
    protected String getTitle() {
        return "事故详情";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_accident_detail;
    }

}
