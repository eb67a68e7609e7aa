/*
 * Tests recharge, withdraw and withholding, starting from PurseFragment and SettingFragment
 * launched in GeneralActivity. open clicks a row and waits until the shown fragment has the wanted
 * class; recharge and withdraw share RechargeFragment. storeLogin gives a user with a bound card
 * and a 500.0 balance, and storeLoginOfDriver2 gives one without a card. Billing.setPays(true)
 * turns the refused outcome into a paid one, and texted codes are read from server.lastCode.
 */
package com.telroto.driverhelper.fragment.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import backend.Billing;

import com.telroto.driverhelper.AppTestCase;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.activity.GeneralActivity;
import com.telroto.driverhelper.fragment.CardAddFragment;
import com.telroto.driverhelper.fragment.CardFragment;
import com.telroto.driverhelper.fragment.PurseFragment;
import com.telroto.driverhelper.fragment.SettingFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Recharge, withdraw and withholding, from the purse and settings screens.
 */
public class RechargeTest extends AppTestCase {

    /**
     * The wait is needed because the clicked row replaces the shown fragment asynchronously. The
     * returned fragment is cast to T by inference, and the wait has already checked its class.
     */
    private <T> T open(final Activity activity, int row, final Class<T> type) {
        click(activity.findViewById(row));
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return type.isInstance(shownFragment(activity));
            }
        });
        return shownFragment(activity);
    }

    private Activity openPurse(String balance) {
        Activity activity = launch(GeneralActivity.class, screen(PurseFragment.class));
        // The balance text is the sign that the purse has loaded; each test passes the amount it
        // expects for its login.
        waitForText(activity, balance);
        return activity;
    }

    @Test
    public void rechargeUnpaidThenPaidWithTheTextedCode() {
        storeLogin();
        Activity activity = openPurse("500.0");
        final RechargeFragment recharge = open(activity, R.id.lRecharge, RechargeFragment.class);
        assertEquals("中国工商银行", recharge.tvBank.getText().toString());
        assertEquals("6222021234567890123", recharge.tvCardNum.getText().toString());
        recharge.etMoney.setText("100");
        click(recharge.btnGetCode);
        // A business_no appears in params once the code request is answered; the code is typed in
        // only after that.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return recharge.params.containsKey("business_no");
            }
        });
        recharge.etCode.setText(server.lastCode("13800138000"));
        click(recharge.btnRecharge);
        waitForToast("支付未成功");
        // A refused recharge keeps the same fragment on screen. The next click reuses the same
        // code and business_no.
        assertSame(recharge, shownFragment(activity));

        Billing.setPays(true);
        click(recharge.btnRecharge);
        waitForToast("充值成功!");
        // The purse shows 500.0 + 100 = 600.0 after it returns.
        waitForText(activity, "600.0");
        assertTrue(shownFragment(activity) instanceof PurseFragment);
    }

    @Test
    public void withdrawUnpaidThenPaid() {
        storeLogin();
        Activity activity = openPurse("500.0");
        RechargeFragment withdraw = open(activity, R.id.lWithdraw, RechargeFragment.class);
        // Withdrawing hides the code row and labels the button 提现, so no code is requested.
        assertEquals(View.GONE, withdraw.lCode.getVisibility());
        assertEquals("提现", withdraw.btnRecharge.getText().toString());
        withdraw.etMoney.setText("200");
        click(withdraw.btnRecharge);
        waitForToast("支付未成功");
        // The newest dialog must be closed after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Billing.setPays(true);
        click(withdraw.btnRecharge);
        waitForToast("提现成功!");
        // 500.0 − 200 = 300.0.
        waitForText(activity, "300.0");
    }

    @Test
    public void rechargeWithoutCardOpensTheCardList() {
        storeLoginOfDriver2();
        Activity activity = openPurse("0.0");
        // With no card, the recharge row leads to CardFragment instead of RechargeFragment.
        open(activity, R.id.lRecharge, CardFragment.class);
        assertEquals("请先绑定银行卡!", lastToast());
        waitForText(activity, "您还没有绑定银行卡");
    }

    @Test
    public void amountRulesAndMessages() {
        storeLogin();
        Activity activity = openPurse("500.0");
        RechargeFragment recharge = open(activity, R.id.lRecharge, RechargeFragment.class);
        click(recharge.btnGetCode);
        assertEquals("请输入金额", lastToast());
        click(recharge.btnRecharge);
        assertEquals("请先获取验证码", lastToast());
        // Characters are appended one at a time so the input rules act on each keystroke; the
        // third decimal is dropped, so "12.345" ends as "12.34".
        for (char c : "12.345".toCharArray()) {
            recharge.etMoney.append(String.valueOf(c));
        }
        assertEquals("12.34", recharge.etMoney.getText().toString());
        recharge.etMoney.setText("100000000");
        // Putting a 9 in front of "100000000" is refused, and the text stays unchanged.
        recharge.etMoney.getText().insert(0, "9");
        assertEquals("100000000", recharge.etMoney.getText().toString());

        activity.onBackPressed();
        RechargeFragment withdraw = open(activity, R.id.lWithdraw, RechargeFragment.class);
        click(withdraw.btnRecharge);
        assertEquals("请输入金额", lastToast());
        // A withdrawal with no amount shows a toast and leaves no dialog showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedRechargeCodeRequestUnlocksTheButton() {
        storeLogin();
        Activity activity = openPurse("500.0");
        RechargeFragment recharge = open(activity, R.id.lRecharge, RechargeFragment.class);
        // The server refuses an amount of 0.
        recharge.etMoney.setText("0");
        click(recharge.btnGetCode);
        waitForToast("金额不正确");
        // After the refusal the button shows its label again, and a second click does not get the
        // one-minute wait message.
        assertEquals("获取验证码", recharge.btnGetCode.getText().toString());
        click(recharge.btnGetCode);
        assertFalse("请等待一分钟！".equals(lastToast()));
    }

    /**
     * Waits until lCheck has a click listener, so the click in turnOn lands on a live row.
     */
    private WithholdFragment openWithhold(Activity settings) {
        final WithholdFragment withhold = open(settings, R.id.lWithhold, WithholdFragment.class);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return withhold.lCheck.hasOnClickListeners();
            }
        });
        return withhold;
    }

    /**
     * Shared by the withhold tests. Withholding starts off, and turning it on asks for a texted
     * code in a dialog.
     */
    private WithholdFragment turnOn() {
        storeLogin();
        Activity activity = launch(GeneralActivity.class, screen(SettingFragment.class));
        WithholdFragment withhold = openWithhold(activity);
        assertFalse(withhold.checkbox.isChecked());
        click(withhold.lCheck);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etInput)).setText(server.lastCode("13800138000"));
        click(dialog.findViewById(R.id.win_sure));
        waitForToast("成功开启代扣!");
        assertTrue(withhold.checkbox.isChecked());
        assertFalse(dialog.isShowing());
        return withhold;
    }

    @Test
    public void withholdTurnsOnWithTheTextedCode() {
        Activity activity = turnOn().getActivity();
        activity.onBackPressed();
        // Reopening the screen reads the state again, and it stays checked.
        assertTrue(openWithhold(activity).checkbox.isChecked());
    }

    @Test
    public void withholdTurnsOff() {
        WithholdFragment withhold = turnOn();
        // Turning withholding off needs no code.
        click(withhold.lCheck);
        waitForToast("操作成功");
        assertFalse(withhold.checkbox.isChecked());
        Activity activity = withhold.getActivity();
        activity.onBackPressed();
        assertFalse(openWithhold(activity).checkbox.isChecked());
    }

    @Test
    public void withholdWithoutCardOpensCardAdd() {
        storeLoginOfDriver2();
        Activity activity = launch(GeneralActivity.class, screen(SettingFragment.class));
        // A user without a card is sent to CardAddFragment.
        open(activity, R.id.lWithhold, CardAddFragment.class);
        assertEquals("请先绑定银行卡", lastToast());
    }
}
