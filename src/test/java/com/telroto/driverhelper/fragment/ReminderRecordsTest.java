/*
 * Drives the reminder pages of the main screen from end to end. openPage clicks the first
 * bottom-bar entry and a tab title in the ReminderFragment, then takes the resumed list fragment
 * of that type. row finds a record by id and scrolls until its view holder exists. The receivable
 * tests go from a row on page 1 to the PaymentFragment started in another activity, choose a
 * payment method, and check the toast, the status fields and the list's unpaid count;
 * Billing.setPays(true) turns the refused outcome into a paid one. The main, page and list fields
 * are filled by openPage, so it must run before row, indexOf or waitForUnpaid.
 */
package com.telroto.driverhelper.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import backend.Billing;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.AppTestCase;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.activity.GeneralActivity;
import com.telroto.driverhelper.activity.MainActivity;
import com.telroto.driverhelper.bean.Base;
import com.telroto.driverhelper.bean.FinanceEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The 提醒 pages' jobs: paying a receivable (财务), picking up a maintained car (维保) and an
 * accident's detail (事故), from the main screen, against the backend stand-in.
 */
public class ReminderRecordsTest extends AppTestCase {

    /**
     * Filled by openPage and read by indexOf, row and waitForUnpaid, so a test must call openPage
     * first, directly or through openReceivable.
     */
    private MainActivity main;
    private ReminderListFragment page;
    private RecyclerView list;

    /** The main screen, its 提醒 tab, then the page at this place of the tab strip. */
    private void openPage(int which) {
        main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(0));
        // The first bottom-bar click is expected to have shown the fragment tagged "tab_0"; the
        // cast fails if another fragment holds that tag.
        ReminderFragment reminder = (ReminderFragment) main.getSupportFragmentManager().findFragmentByTag("tab_0");
        // The click goes to the parent of the title view at index which, not to the title view
        // itself.
        click((View) reminder.mTab.getTitleView(which).getParent());
        PageCondition shown = new PageCondition(reminder, which);
        waitFor(shown);
        // PageCondition keeps the fragment it matched, so page is read from it once the wait ends.
        page = shown.found;
        // The page's view must already exist; the resumed check in PageCondition makes sure of
        // that before this line runs.
        list = (RecyclerView) page.getView().findViewById(R.id.mRecyclerView);
    }

    /**
     * Scans the host's child fragments on each check. A fragment matches only if it is a
     * ReminderListFragment, its type equals the tab index and it is resumed, because list
     * fragments of other types can be attached at the same time. The loop does not break, so the
     * last match wins. found is never cleared, so the condition stays true once it has matched.
     */
    private static final class PageCondition implements Condition {
        final ReminderFragment host;
        final int which;
        ReminderListFragment found;

        PageCondition(ReminderFragment host, int which) {
            this.host = host;
            this.which = which;
        }

        @Override
        public boolean holds() {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (f instanceof ReminderListFragment && ((ReminderListFragment) f).type == which && f.isResumed()) {
                    found = (ReminderListFragment) f;
                }
            }
            return found != null;
        }
    }

    /** The place of the record with this id in the page's list, or -1. */
    private int indexOf(int id) {
        // Walks only the data items, then adds the header count, because scrollToPosition and
        // findViewHolderForAdapterPosition count headers. Example: with one header, a record at
        // data index 2 gives position 3. The result is -1 if no item has the id.
        for (int i = 0; i < page.adapter.getDataCount(); i++) {
            if (((Base) page.adapter.getItem(i)).getId() == id) {
                return i + page.adapter.getHeaderLayoutCount();
            }
        }
        return -1;
    }

    /** Waits for the record's row, scrolls to it and returns it. */
    private View row(final int id) {
        // First waits for the loaded data to contain the id; the list fills asynchronously.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return indexOf(id) >= 0;
            }
        });
        // The position is read again after the wait, because it is unknown before the data
        // arrives.
        final int position = indexOf(id);
        // A view holder exists only for rows that have been laid out, so the row is scrolled into
        // range first.
        list.scrollToPosition(position);
        // The layout after scrolling may come on a later pass, so the holder is waited for rather
        // than read at once.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return list.findViewHolderForAdapterPosition(position) != null;
            }
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
    /** 财务 → the receivable's row → the payment screen once its detail is loaded. */
    private PaymentFragment openReceivable(int id) {
        openPage(1);
        touch(row(id));
        // Touching a receivable starts a separate activity, and the payment fragment is taken from
        // it.
        Activity pay = waitForStarted(main);
        final PaymentFragment payment = shownFragment(pay);
        // orderNo is used as the sign that the detail has loaded; before that the value fields
        // would not yet hold the receivable.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return payment.orderNo != null;
            }
        });
        return payment;
    }

    /** 缴费, then the choice at this place of "请选择支付方式". */
    private static void choosePay(PaymentFragment payment, int choice) {
        click(payment.getView().findViewById(R.id.btnPay));
        // The payment-method chooser is expected to be the newest dialog right after btnPay; the
        // tests use choice 0 for balance pay and 1 for quick pay.
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        chooser.getListView().performItemClick(null, choice, choice);
    }

    private Dialog typeTheTextedCode() {
        // The chooser is still the newest dialog when the choice is made, so the wait looks for a
        // showing dialog with an etInput field, which only the code dialog has.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.etInput) != null;
            }
        });
        // The code typed in is the last one server issued for the stored login's mobile number.
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.etInput)).setText(server.lastCode("13800138000"));
        // The dialog is returned so callers can check whether it closed.
        click(code.findViewById(R.id.win_sure));
        return code;
    }

    /** Waits until the 财务 list holds this many unpaid receivables. */
    private void waitForUnpaid(final int count) {
        // Every list item is cast to FinanceEntity.Finance, so this works only on the 财务 page. It
        // waits for an exact count of items whose status is "未支付", not a minimum: 2 while 304
        // stays unpaid, 1 after it is paid.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                int unpaid = 0;
                for (int i = 0; i < page.adapter.getDataCount(); i++) {
                    unpaid += "未支付".equals(((FinanceEntity.Finance) page.adapter.getItem(i)).getStatus()) ? 1 : 0;
                }
                return unpaid == count;
            }
        });
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void receivableDetailThenBalancePayUnpaidShowsTheMessageAndChangesNothing() {
        storeLogin();
        PaymentFragment payment = openReceivable(304);
        // The first text on the payment screen is its title.
        assertEquals("交款详情", texts(payment.getView()).get(0));
        assertEquals("AR2024030002", text(payment.valueText1));
        assertEquals("HT2024-0101", text(payment.valueText2));
        assertEquals("违章罚款", text(payment.valueText3));
        assertEquals("200.0", text(payment.valueText6));
        assertEquals("未支付", text(payment.tvStatus));
        assertEquals("否", text(payment.tvOver));

        // Without Billing.setPays(true) the balance payment is refused here. The screen then stays
        // open, the status keeps "未支付" and the list still has 2 unpaid items.
        choosePay(payment, 0);
        waitForToast("支付未成功");
        assertFalse(payment.getActivity().isFinishing());
        assertEquals("未支付", text(payment.tvStatus));
        waitForUnpaid(2);
    }

    @Test
    public void balancePayPaidFinishesAndTheListShowsItPaid() {
        storeLogin();
        // This is set before the receivable opens, so the payment made later succeeds.
        Billing.setPays(true);
        PaymentFragment payment = openReceivable(304);
        choosePay(payment, 0);
        waitForToast("缴费成功");
        // A paid balance payment closes the payment screen.
        assertTrue(payment.getActivity().isFinishing());

        // Back on the main screen, its pages reload as it resumes.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        // With 304 paid, one unpaid receivable is left in the list.
        waitForUnpaid(1);
    }

    @Test
    public void quickPayUnpaidClosesTheCodeDialogAndChangesNothing() {
        storeLogin();
        PaymentFragment payment = openReceivable(303);
        // Receivable 303 is the overdue one ("是"), unlike 304.
        assertEquals("是", text(payment.tvOver));
        choosePay(payment, 1);
        Dialog code = typeTheTextedCode();

        waitForToast("支付未成功");
        // The code dialog closes even when the payment is refused, and the pay button stays
        // visible for another try.
        assertFalse(code.isShowing());
        assertEquals("未支付", text(payment.tvStatus));
        assertEquals(View.VISIBLE, payment.lButton.getVisibility());
    }

    @Test
    public void quickPayPaidWithTheTextedCodeReloadsTheDetailAndTheList() {
        storeLogin();
        Billing.setPays(true);
        PaymentFragment payment = openReceivable(303);
        choosePay(payment, 1);
        typeTheTextedCode();

        waitForToast("缴款成功!");
        // After a quick payment the detail reloads to "已支付" and the pay button is hidden.
        waitForText(payment.getActivity(), "已支付");
        assertEquals(View.GONE, payment.lButton.getVisibility());
        waitForUnpaid(1);
    }

    @Test
    public void quickPayWithoutABoundCardAsksForOne() {
        storeLogin();
        // The login is switched to user 2 and contract 102, in the stored preferences as well as
        // in the AppContext statics, before receivable 311 opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("driverhelper", 0).edit()
                .putInt("user_id", 2).putInt("contract_id", 102).putString("driveId", "2")
                .putString("mobile", "13900139000").putString("company_id", "2").commit();
        AppContext.userId = 2;
        AppContext.contractId = 102;
        AppContext.driverId = "2";
        PaymentFragment payment = openReceivable(311);
        choosePay(payment, 1);
        // This is checked right after the choice, without waiting. An AlertDialog shows instead of
        // the code dialog.
        assertEquals("请先绑定银行卡!", lastToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void noAmountRefusesToPay() {
        storeLogin();
        // A paid receivable: 0 to pay, and its pay button hidden.
        PaymentFragment paid = openReceivable(301);
        assertEquals("已支付", text(paid.tvStatus));
        assertEquals(View.GONE, paid.lButton.getVisibility());
        // btnPay is clicked even though it is GONE, to show that the amount check still refuses a
        // receivable with nothing to pay.
        click(paid.getView().findViewById(R.id.btnPay));
        assertEquals("应缴金额异常", lastToast());

        // A receivable that did not load has no amount at all.
        Activity gone = launch(GeneralActivity.class,
                screen(PaymentFragment.class).putExtra("id", 999));
        waitForToast("应收款不存在");
        click(gone.findViewById(R.id.btnPay));
        assertEquals("应缴金额异常", lastToast());
        // No dialog was opened anywhere in this test, so the null check covers both receivables.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void pickUpAReadyCarAfterConfirmingThenTheRowLeaves() {
        storeLogin();
        openPage(2);
        // Record 502 has no pick-up button but 501 has one; row scrolls each record into view
        // before its button is read.
        assertEquals(View.GONE, row(502).findViewById(R.id.button).getVisibility());
        click(row(501).findViewById(R.id.button));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(viewWithText(confirm.getWindow().getDecorView(), "确认取车？"));
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

        waitForToast("提交成功");
        // After the confirmed pick-up the list reloads without 501, while 502 stays.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return indexOf(501) < 0;
            }
        });
        assertTrue(indexOf(502) >= 0);
    }

    @Test
    public void pickUpConfirmedTwiceShowsTheServersRefusal() {
        storeLogin();
        openPage(2);
        View button = row(501).findViewById(R.id.button);
        // Two confirm dialogs are opened from the same button before either is answered, so the
        // second confirm reaches the server after the first has already succeeded.
        click(button);
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        click(button);
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        click(first.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast("提交成功");
        click(second.getButton(DialogInterface.BUTTON_POSITIVE));

        // The second confirm leaves a ProgressDialog as the newest dialog; the server's refusal
        // appears as its message.
        final ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // getMessage returns a CharSequence, so String.valueOf turns it into text before
                // the compare.
                return "车辆已取回".equals(String.valueOf(shadowOf(progress).getMessage()));
            }
        });
        assertTrue(progress.isShowing());
    }

    @Test
    public void accidentDetailShowsItsFieldsAndItems() {
        storeLogin();
        openPage(4);
        View accident = row(901);
        // The time is read from the list row before opening, so the detail's time can be compared
        // with it.
        String day = text(accident.findViewById(R.id.tvTime));
        touch(accident);
        Activity detail = waitForStarted(main);
        waitForText(detail, "事故详情");
        final AccidentDetailFragment fragment = shownFragment(detail);
        // This status text is the sign that the detail's fields have loaded.
        waitForText(detail, "已报保险，等待定损");

        assertEquals("双方事故", text(fragment.tvType));
        assertEquals(day, text(fragment.tvTime));
        assertEquals("北京市东城区东直门内大街", text(fragment.tvAddress));
        assertEquals("主责", text(fragment.tvResponse));
        assertEquals("定损中", text(fragment.tvCaseStatus));
        assertEquals("未处理", text(fragment.tvStatus));
        assertEquals("2000.00", text(fragment.tvShouldPay));
        assertEquals("0.00", text(fragment.tvHasPay));
        // The items load separately from the fields, so one item's text is waited for before the
        // two entries are counted.
        waitForText(detail, "前保险杠");
        assertEquals(2, fragment.mRecyclerItem.getAdapter().getItemCount());
        assertNotNull(viewWithText(fragment.mRecyclerItem, "更换"));
        assertNotNull(viewWithText(fragment.mRecyclerItem, "无"));
    }
}
