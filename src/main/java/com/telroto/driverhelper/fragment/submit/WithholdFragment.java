/*
 * Builds the withhold screen from fragment_withhold. It hides the check row at start and asks
 * DriverApi for the user's wallet, handing the reply to BankCardCallback with this fragment.
 * Nothing here turns the switch off.
 */
package com.telroto.driverhelper.fragment.submit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;

import com.telroto.driverhelper.bean.CODE;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.api.DriverApi;
import com.telroto.driverhelper.base.BaseTitleFragment;
import com.telroto.driverhelper.bean.EventCenter;

/**
 * Withhold settings screen. Its switch is turned on when event open_dk arrives.
 */
public class WithholdFragment extends BaseTitleFragment {

    @BindView(R.id.checkbox)
    Switch checkbox;
    @BindView(R.id.lCheck)
    LinearLayout lCheck;

    public WithholdFragment() {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_withhold;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // The check row starts hidden on every view creation.
        lCheck.setVisibility(View.GONE);
        // The wallet is requested again each time the view is created.
        DriverApi.getUserWallet().enqueue(new BankCardCallback(this));
    }

    @Override
    protected void onEventReceived(EventCenter event) {
        // The base handling runs for every event before the code is checked.
        super.onEventReceived(event);
        // Only event code open_dk sets the switch. Other codes stop after the base handling.
        if (event.getEventCode() != CODE.open_dk) return;
        checkbox.setChecked(true);
    }

    @Override
    protected String getTitle() {
        return "代扣设置";
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
