/*
 * Taps the entries of the home tab and checks the screens they open. openIndex logs in, launches
 * MainActivity and keeps it in main, so that tab can look up the tab fragments by their
 * tab_<index> tags; the home screen is tab 1 and the reminders are tab 0. List screens are checked
 * once waitForRows sees at least one child in mRecyclerView. The contract test also follows the
 * fold toggle across a pull-to-refresh and with a second row added to the adapter, and the last
 * test checks that two home entries switch to the reminders tab on a chosen page.
 */
package com.telroto.driverhelper.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.AppTestCase;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.activity.MainActivity;
import com.telroto.driverhelper.adapter.ContractAdapter;
import com.telroto.driverhelper.bean.ContractEntity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The links of the home screen (首页): messages, the contract, and the reminders' pages.
 */
public class HomeLinksTest extends AppTestCase {

    private MainActivity main;

    private IndexFragment openIndex() {
        storeLogin();
        main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        return (IndexFragment) tab(1);
    }

    private Fragment tab(int index) {
        // Returns null for an index that has no fragment with that tag.
        return main.getSupportFragmentManager().findFragmentByTag("tab_" + index);
    }

    private RecyclerView waitForRows(final Activity activity) {
        final RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // Rows appear only once the list's request has been answered.
                return list.getChildCount() > 0;
            }
        });
        return list;
    }
    @Test
    public void messageListOpensTheNoticeDetail() {
        click(openIndex().lMessage);
        Activity activity = waitForStarted(main);
        waitForText(activity, "消息提醒");
        RecyclerView list = waitForRows(activity);
        List<String> first = texts(list.getChildAt(0));
        assertTrue(first.toString(), first.containsAll(Arrays.asList(
                "证件到期", "驾驶证即将到期", "您的驾驶证将于10天后到期，请及时更新证件信息。")));

        // The row at position 1 is touched rather than clicked to open its detail.
        touch(list.getLayoutManager().findViewByPosition(1));
        waitForText(activity, "公告详情");
        NoticeDetailFragment detail = shownFragment(activity);
        assertEquals("车辆已修好，请取车", detail.tvTitleSub.getText().toString());
        // The second notice is dated one day (86400000 ms) before now, so the expected date is
        // computed the same way in the default locale as yyyy-MM-dd.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() - 86400000L));
        assertEquals(yesterday, detail.tvTime.getText().toString());
        // The notice body is loaded into the WebView as data, so it is checked through the
        // shadow's last loaded data.
        assertTrue(shadowOf(detail.webView).getLastLoadData().data.contains("京B·A1234已修好"));
    }

    @Test
    public void contractListShowsItsItemsAndFolds() {
        IndexFragment index = openIndex();
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The contract's type and item names come from the dictionary, so the list is
                // opened only after the dictionary has loaded.
                return AppContext.dictionaryData != null;
            }
        });
        click(index.lContract);
        Activity activity = waitForStarted(main);
        waitForText(activity, "合同信息");
        View row = waitForRows(activity).getChildAt(0);
        List<String> shown = texts(row);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(
                "HT2024-0101", "以租代购", "12期", "36000.00", "安途汽车租赁有限公司", "租金", "3000.00", "押金", "管理费")));

        LinearLayout items = row.findViewById(R.id.lItem);
        // The row shows three items when unfolded, and each tap on lMore switches between all of
        // them and none.
        assertEquals(3, items.getChildCount());
        click(row.findViewById(R.id.lMore));
        assertEquals(0, items.getChildCount());
        click(row.findViewById(R.id.lMore));
        assertEquals(3, items.getChildCount());

        // Folded, pulled to refresh, unfolded: each item once.
        click(row.findViewById(R.id.lMore));
        final SmartRefreshLayout refresh = activity.findViewById(R.id.mRefreshLayout);
        // autoRefresh returns true when a refresh starts; the row and its container are looked up
        // again afterwards, because the refreshed list binds them anew.
        assertTrue(refresh.autoRefresh());
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return !refresh.isRefreshing();
            }
        });
        row = waitForRows(activity).getChildAt(0);
        items = row.findViewById(R.id.lItem);
        // The fold survives the refresh: the row comes back folded, and unfolding it shows three
        // items, not six.
        assertEquals(0, items.getChildCount());
        click(row.findViewById(R.id.lMore));
        assertEquals(3, items.getChildCount());

        // With a second contract shown, folding one leaves the other's tap to fold it too.
        click(row.findViewById(R.id.lMore));
        // The first row is folded again before a second contract with a single item is appended.
        final RecyclerView list = waitForRows(activity);
        ((ContractAdapter) list.getAdapter()).addData(Arrays.asList(AppContext.getJsonParser().fromJson(
                "{\"contractNo\":\"HT2024-0199\",\"itemList\":[{\"type\":1,\"amount\":\"100.00\"}]}",
                ContractEntity.Data.class)));
        list.scrollToPosition(1);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The second row may start off screen, so the test waits after scrolling until its
                // holder is bound.
                return list.findViewHolderForAdapterPosition(1) != null;
            }
        });
        View secondRow = list.findViewHolderForAdapterPosition(1).itemView;
        LinearLayout second = secondRow.findViewById(R.id.lItem);
        assertEquals(1, second.getChildCount());
        click(secondRow.findViewById(R.id.lMore));
        // The first row's fold does not carry over: the second row starts unfolded with its one
        // item, and its own tap folds it.
        assertEquals(0, second.getChildCount());
    }

    private static int page(ReminderFragment reminder) {
        // Index of the current page in the reminders tab's pager.
        return ((ViewPager) reminder.getView().findViewById(R.id.mViewPager)).getCurrentItem();
    }

    @Test
    public void peccancyAndPayOpenTheRemindersPages() {
        IndexFragment index = openIndex();
        ReminderFragment reminder = (ReminderFragment) tab(0);
        // The reminders tab starts on page 3, so the page change made by the home entries can be
        // seen.
        reminder.mTab.setCurrentTab(3);
        assertEquals(3, page(reminder));

        click(index.lPeccancy);
        assertFalse(reminder.isHidden());
        assertTrue(index.isHidden());
        // The violations entry hides the home tab, shows the reminders tab and moves it to page 0.
        assertEquals(0, page(reminder));

        View bottomBar = main.findViewById(R.id.bottom_bar);
        // Child 1 of the bottom bar is the home tab.
        click(((LinearLayout) bottomBar).getChildAt(1));
        assertFalse(index.isHidden());
        click(index.getView().findViewById(R.id.btnPay));
        assertFalse(reminder.isHidden());
        assertEquals(1, page(reminder));
        // The pay button selects page 1, and the tab strip follows it.
        assertEquals(1, reminder.mTab.getCurrentTab());
    }
}
