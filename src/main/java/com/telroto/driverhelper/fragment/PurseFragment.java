/*
 * Wallet screen: it lays out under a transparent status bar, styles its title bar and loads the
 * balance through PurseBalanceCallback. Four entries open the card list, recharge, withdrawal and
 * account detail screens. Recharge and withdrawal share RechargeFragment and receive the bank
 * fields in a Bundle, and withdrawal also gets type 2. Like the payment screen, it reloads its
 * balance when the matching refresh event arrives on the event bus.
 */
package com.telroto.driverhelper.fragment;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telroto.driverhelper.bean.CODE;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.base.BaseFragment;
import com.telroto.driverhelper.bean.EventCenter;
import com.telroto.driverhelper.fragment.submit.RechargeFragment;
import com.telroto.driverhelper.util.DictUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PurseFragment extends BaseFragment {
    @BindView(R.id.mTitle)
    CommonTitleBar mTitleBar;

    @BindView(R.id.tvMoney)
    TextView tvMoney;

    @BindView(R.id.lShadow)
    View lShadow;

    /**
     * Not assigned in this class; if still null they are passed as null in the Bundle.
     */
    String bankName;
    String bankCardNo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_purse;
    }

    @Override
    protected void initViews(View view) {
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN lets the layout extend under the now transparent
            // status bar.
            window.getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        super.initViews(view);
        // Tints the title bar's left image button white.
        mTitleBar.getLeftImageButton().setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R
            .color.white)));
        mTitleBar.setListener(new PurseTitleBarListener(PurseFragment.this));
        DictUtils.setLightBorder(lShadow);

        loadBalance();
    }

    private void loadBalance() {
        DriverApi.getUserWallet().enqueue(new PurseBalanceCallback(PurseFragment.this));
    }

    @OnClick({R.id.lCard, R.id.lRecharge, R.id.lWithdraw, R.id.lDetail})
    public void onViewClicked(View view) {
        // A fresh Bundle per click, filled only on the recharge and withdrawal branches.
        Bundle bundle=new Bundle();
        switch (view.getId()) {
            case R.id.lCard:
                switchFragment(PurseFragment.this, new CardFragment());
                break;
            case R.id.lRecharge:
                bundle.putString("bankName",bankName);
                bundle.putString("bankCardNo",bankCardNo);
                switchFragmentWithArgs(PurseFragment.this, new RechargeFragment(),bundle);
                break;
            case R.id.lWithdraw:
                bundle.putString("bankName",bankName);
                bundle.putString("bankCardNo",bankCardNo);
                // Type 2 is the only difference from the recharge branch; recharge puts no type at
                // all.
                bundle.putInt("type",2);
                switchFragmentWithArgs(PurseFragment.this, new RechargeFragment(),bundle);
                break;
            case R.id.lDetail:
                switchFragment(PurseFragment.this, new AccountDetailFragment());
                break;
        }
    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {
        super.onEventReceived(eventCenter);
        // Only event PURSE_REFRESH reloads the balance. Other codes go to the superclass only.
        if (eventCenter.getEventCode() == CODE.PURSE_REFRESH) {
            loadBalance();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
