/*
 * Checks the wallet, bank-card, settings and about screens: each test launches a fragment in
 * GeneralActivity (or opens the wallet from the main screen), then waits for a text, a toast or
 * the shown fragment before asserting. waitForShown polls until the activity's shown fragment has
 * the asked class and returns it, which is how moves between fragments inside one activity are
 * followed. openCards and pickCardType chain these waits so a test can step from the wallet to the
 * card list, the add form and the card-type picker and back. storeLogin gives a driver with one
 * bound card and balance 500.0, storeLoginOfDriver2 one with no card, and the form and settings
 * tests log no one in.
 */
package com.telroto.driverhelper.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.AppTestCase;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.activity.GeneralActivity;
import com.telroto.driverhelper.activity.MainActivity;
import com.telroto.driverhelper.fragment.submit.SelectInfoFragment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The wallet, bank card, settings and about jobs, from the screens the app opens.
 */
public class PurseTest extends AppTestCase {
    private Activity openPurse(String balance) {
        Activity activity = launch(GeneralActivity.class, screen(PurseFragment.class));
        // The balance text showing means the wallet's data has loaded.
        waitForText(activity, balance);
        return activity;
    }

    private <T> T waitForShown(final Activity activity, final Class<T> type) {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The returned fragment is cast to T without a check; the poll has already shown
                // it is a T.
                return type.isInstance(shownFragment(activity));
            }
        });
        return shownFragment(activity);
    }

    private CardFragment openCards(Activity activity, final int rows) {
        click(activity.findViewById(R.id.lCard));
        final CardFragment cards = waitForShown(activity, CardFragment.class);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The empty view lCard must agree with the count: rows 0 needs it VISIBLE, rows 1
                // needs it GONE.
                return cards.adapter.getItemCount() == rows && cards.lCard.getVisibility() == (rows == 0 ? View.VISIBLE : View.GONE);
            }
        });
        return cards;
    }
    private void pickCardType(Activity activity, CardAddFragment add, int row) {
        click(add.etCardType);
        SelectInfoFragment select = waitForShown(activity, SelectInfoFragment.class);
        // Waiting for a type name ensures the picker's list has rows before a child is touched;
        // row 0 is the debit type and row 1 the credit type.
        waitForText(activity, "信用卡");
        touch(((RecyclerView) select.getView().findViewById(R.id.mRecyclerView)).getChildAt(row));
        // Choosing a type returns to the form, which must be shown again before the caller reads
        // its fields.
        waitForShown(activity, CardAddFragment.class);
    }

    @Test
    public void purseFromTheMineTabShowsTheBalanceAndKeepsTheCard() {
        storeLogin();
        // The tab's title text is not clickable, so its parent tab view is clicked.
        Activity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click((View) viewWithText(main.getWindow().getDecorView(), "我的").getParent());
        click(main.findViewById(R.id.lPurse));
        Activity purse = waitForStarted(main);
        waitForText(purse, "500.0");
        // Opening the wallet also stores the bound card number in AppContext.
        assertEquals("6222021234567890123", AppContext.bankCardNo);
    }

    @Test
    public void accountDetailListsTheRecords() {
        storeLogin();
        Activity activity = openPurse("500.0");
        click(activity.findViewById(R.id.lDetail));
        waitForText(activity, "+3500.0");
        AccountDetailFragment detail = waitForShown(activity, AccountDetailFragment.class);
        // The account detail list is expected to hold four records once its signed amount appears.
        assertEquals(4, detail.adapter.getItemCount());
    }

    @Test
    public void cardListOpensTheCardDetail() {
        storeLogin();
        Activity activity = openPurse("500.0");
        CardFragment cards = openCards(activity, 1);
        // With a card bound, the list's button offers unbinding.
        assertEquals("解绑银行卡", cards.button.getText().toString());
        touch(((RecyclerView) cards.getView().findViewById(R.id.mRecyclerView)).getChildAt(0));

        CardInfoFragment info = waitForShown(activity, CardInfoFragment.class);
        assertEquals("中国工商银行", info.tvBank.getText().toString());
        assertEquals("0123", info.tvCode.getText().toString());
        assertEquals("借记卡", info.tvType.getText().toString());
    }

    @Test
    public void unbindAfterConfirmEmptiesTheListAndThePurse() {
        storeLogin();
        Activity activity = openPurse("500.0");
        CardFragment cards = openCards(activity, 1);
        click(cards.button);
        // The unbind button opens a confirmation dialog, read back through Robolectric's
        // ShadowDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(viewWithText(dialog.getWindow().getDecorView(), "确认解绑？"));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        // Unbinding is confirmed only when the empty view shows and the stored card number is
        // cleared together.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return cards.lCard.getVisibility() == View.VISIBLE && AppContext.bankCardNo == null;
            }
        });
        assertEquals("添加银行卡", cards.button.getText().toString());
        assertEquals(0, cards.adapter.getItemCount());
        assertNull(AppContext.bindId);
    }

    @Test
    public void addCardWithTheTextedCode() {
        storeLoginOfDriver2();
        Activity activity = openPurse("0.0");
        CardFragment cards = openCards(activity, 0);
        assertEquals("添加银行卡", cards.button.getText().toString());
        click(cards.button);
        final CardAddFragment add = waitForShown(activity, CardAddFragment.class);
        pickCardType(activity, add, 0);
        assertEquals("借记卡", add.etCardType.getText().toString());
        // The debit type hides the credit-only fields in lCredit.
        assertEquals(View.GONE, add.lCredit.getVisibility());
        fill(add, "6222021111222233334");
        click(add.btnGetCode);
        // The code request counts as answered once unique_code is in the form's parameters; only
        // then is the texted code read back from the server for that mobile number.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return add.params.containsKey("unique_code");
            }
        });
        add.etCode.setText(server.lastCode("13900139000"));
        // The agreement box must be ticked for the submit to go through.
        add.agreeCheckBox.setChecked(true);
        click(add.getView().findViewById(R.id.button));

        waitForToast("绑定成功!");
        // After binding, the form closes back to the same card list, which now holds one row.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return shownFragment(activity) == cards && cards.adapter.getItemCount() == 1;
            }
        });
        assertEquals("解绑银行卡", cards.button.getText().toString());
        assertEquals("6222021111222233334", AppContext.bankCardNo);
    }

    private static void fill(CardAddFragment add, String cardNo) {
        add.etBankNum.setText(cardNo);
        // Every card filled in uses the same ID number, name and mobile; only the card number
        // varies.
        add.etCardNum.setText("110105199001011234");
        add.etName.setText("李强");
        add.etMobile.setText("13900139000");
    }

    @Test
    public void cardFormMessagesForEachEmptyField() {
        Activity activity = launch(GeneralActivity.class, screen(CardAddFragment.class));
        CardAddFragment add = shownFragment(activity);
        // With no card type chosen, the type is the first thing reported.
        click(add.btnGetCode);
        assertEquals("请选择银行卡类型", lastToast());
        pickCardType(activity, add, 1);
        assertEquals("信用卡", add.etCardType.getText().toString());
        assertEquals(View.VISIBLE, add.lCredit.getVisibility());

        EditText[] fields = {add.etBankNum, add.etCardNum, add.etName, add.etMobile, add.etTime, add.etSafeCode};
        String[] messages = {"请输入银行卡卡号", "请输入身份证号", "请输入持卡人姓名", "请输入预留手机号",
                "请输入银行卡有限期", "请输入银行卡安全码"};
        // Each click reports the first empty field, which is then filled with "1" so the next
        // click reaches the next field; the credit type adds the expiry and security-code fields,
        // six in all.
        for (int i = 0; i < fields.length; i++) {
            click(add.btnGetCode);
            assertEquals(messages[i], lastToast());
            fields[i].setText("1");
        }
        // With every field filled but no code requested, submitting still reports that a code must
        // be fetched first.
        click(add.getView().findViewById(R.id.button));
        assertEquals("请先获取验证码", lastToast());
    }

    @Test
    public void refusedCardCodeRequestUnlocksTheButton() {
        storeLoginOfDriver2();
        Activity activity = launch(GeneralActivity.class, screen(CardAddFragment.class));
        final CardAddFragment add = shownFragment(activity);
        pickCardType(activity, add, 0);
        // The card number "123" makes the code request fail with a message.
        fill(add, "123");
        click(add.btnGetCode);
        waitForToast("银行卡号不正确");
        // After the failure the button is unlocked and relabelled, so a second click is not
        // refused with the one-minute wait message.
        assertTrue(add.canSendCode);
        assertEquals("获取验证码", add.btnGetCode.getText().toString());
        click(add.btnGetCode);
        assertFalse("请等待一分钟！".equals(lastToast()));
    }

    @Test
    public void settingsShowTheVersionClearTheCacheAndOpenAbout() throws IOException {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.bin");
        // 2048 bytes in the cache dir should show as 2048 / 1024 = "2.00K"; clearing deletes the
        // file and shows "0K".
        Files.write(cached.toPath(), new byte[2048]);
        Activity activity = launch(GeneralActivity.class, screen(SettingFragment.class));
        SettingFragment setting = shownFragment(activity);
        assertEquals("1.0", setting.tvVersion.getText().toString());
        assertEquals("2.00K", setting.tvCache.getText().toString());
        click(activity.findViewById(R.id.lCache));
        assertEquals("清除成功", lastToast());
        assertEquals("0K", setting.tvCache.getText().toString());
        assertFalse(cached.exists());

        // The about screen opened from settings shows the app's version and its own title.
        click(activity.findViewById(R.id.lAbout));
        AboutUsFragment about = waitForShown(activity, AboutUsFragment.class);
        assertEquals("司机助手V1.0", about.versionTextView.getText().toString());
        assertEquals("关于司机助手", about.titleTextView.getText().toString());
    }
}
