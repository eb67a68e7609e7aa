/*
 * Runs the main screen against the test backend and checks its three tab fragments, the bottom
 * bar's badge, the reminder pages with their tab badges, the dictionaries and the push aliases.
 * openMain logs in and stores a display name before launching; tapTab, shownTab and page reach the
 * tabs and reminder pages, while waitForShown, waitForWhole and settle wait for replies and
 * layout. Tests that change counts settle first so that earlier replies have landed, then change
 * the backend through call as another client would, and check that refreshes or tab switches show
 * the new numbers.
 */
package com.telroto.driverhelper.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import backend.Billing;

import com.igexin.sdk.PushManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telroto.driverhelper.bean.CODE;
import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.AppTestCase;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.activity.GeneralActivity;
import com.telroto.driverhelper.activity.MainActivity;
import com.telroto.driverhelper.api.ApiCalls;
import com.telroto.driverhelper.util.DictUtils;
import com.telroto.driverhelper.util.EventBusUtils;
import com.telroto.driverhelper.view.DountChartView;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;

/**
 * The main screen: its bottom tabs, the badge, dictionaries, push aliases and the data each tab
 * shows, against the backend stand-in.
 */
public class MainScreenTest extends AppTestCase {

    private MainActivity openMain() {
        storeLogin();
        // commit writes synchronously, so the name is stored before the activity reads it.
        AppContext.getPreferences().edit().putString("name", "张伟").commit();
        return launch(MainActivity.class, null);
    }

    /** Taps a bottom tab by its title. */
    private static void tapTab(MainActivity main, String title) {
        // The tab title's parent view is clicked, not the title text itself.
        click((View) viewWithText(main.findViewById(R.id.bottom_bar), title).getParent());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shownTab(MainActivity main) {
        Fragment shown = null;
        // At most one fragment may be unhidden, and a second one fails the assertion; null is
        // returned when every fragment is hidden.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                assertTrue("two tabs shown", shown == null);
                shown = f;
            }
        }
        return (T) shown;
    }

    private ReminderListFragment page(final ReminderFragment reminder, final int which) {
        // Selecting the tab title creates or shows the page; its fragment is then found among the
        // child fragments by its which argument.
        click((View) reminder.mTab.getTitleView(which).getParent());
        final ReminderListFragment[] found = new ReminderListFragment[1];
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                for (Fragment f : reminder.getChildFragmentManager().getFragments()) {
                    // Only a fragment that already has a view counts, so the caller gets a page
                    // that has been created; if several match, the last one is kept.
                    if (f.getArguments().getInt("which") == which && f.getView() != null) {
                        found[0] = (ReminderListFragment) f;
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** Waits until the view, or a view under it, shows the text (ancestors may be hidden). */
    private void waitForShown(final View view, final String text) {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return texts(view).contains(text);
            }

            @Override
            public String toString() {
                return text + " in " + texts(view);
            }
        });
    }

    /** Lets replies still on their way arrive, so later changes come from what the test does. */
    private static void settle() throws InterruptedException {
        // The sleep lets replies arrive on the network threads, and idle then runs the main-thread
        // work they posted.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Changes the backend's state as another client would. */
    private static void call(String path, String... keysAndValues) throws Exception {
        HashMap<String, String> params = new HashMap<>();
        // Arguments are read in key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // Fails unless the reply body contains code 1.
        assertTrue(ApiCalls.getWithParams(path, params).execute().body().contains("\"code\":1"));
    }

    @SuppressWarnings("unchecked")
    private static int slices(DountChartView chart) throws Exception {
        // The chart keeps its slices in a private field that is read by reflection; renaming that
        // field makes this throw NoSuchFieldException.
        java.lang.reflect.Field field = DountChartView.class.getDeclaredField("slices");
        field.setAccessible(true);
        return ((List<Object>) field.get(chart)).size();
    }

    @Test
    public void opensOnTheIndexTabWithTheNoticeCountBadge() {
        MainActivity main = openMain();
        // 1 violation + 2 unpaid + 2 repairs + 2 due + 1 accident
        waitForShown(main.tvBadge, "8");
        // The main screen holds exactly three tab fragments.
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());
        // The home tab's title bar shows no left button.
        assertFalse(((IndexFragment) shownTab(main)).mTitle.getLeftImageButton().isShown());
    }

    @Test
    public void dictionariesLoadAndTheCachedOnesServeTheNextStart() {
        // Clearing both static dictionaries forces the first start to fetch them and write the
        // typeInfo and dicInfo caches.
        AppContext.typeData = null;
        AppContext.dictionaryData = null;
        openMain();
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return AppContext.readCache("typeInfo") != null && AppContext.readCache("dicInfo") != null;
            }
        });
        assertEquals("待取车", DictUtils.getStatusName(2, 2));
        assertEquals("双方事故", DictUtils.getTypeName(4, 2));

        AppContext.typeData = null;
        AppContext.dictionaryData = null;
        // With the server stopped, the second start can fill the dictionaries only from those
        // caches, and the lookups must still return the same names.
        server.stop();
        launch(MainActivity.class, null);
        assertEquals("待取车", DictUtils.getStatusName(2, 2));
        assertEquals("双方事故", DictUtils.getTypeName(4, 2));
    }

    @Test
    public void bindsThePushAliasesOfDriverAndCompany() {
        // Logs in as driver 2, whose aliases carry id 2 for both the driver and the company.
        storeLoginOfDriver2();
        launch(MainActivity.class, null);
        List<String> aliases = PushManager.getInstance().getAliases();
        assertTrue(aliases.toString(), aliases.contains("driverId_2"));
        assertTrue(aliases.toString(), aliases.contains("companyId_2"));
    }

    @Test
    public void backSendsTheAppToTheBackground() {
        MainActivity main = openMain();
        main.onBackPressed();
        // Back moves the task behind other apps instead of finishing the activity.
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    @Test
    public void switchingTabsHidesTheOldOneAndReloadsTheCounts() throws Exception {
        MainActivity main = openMain();
        IndexFragment index = shownTab(main);
        waitForShown(main.tvBadge, "8");
        settle();
        // Picking up this repair lowers the count, yet the badge must still read 8 until something
        // reloads it.
        call("carSafeguard/getCar", "id", "501");
        settle();
        assertEquals("8", main.tvBadge.getText().toString());

        tapTab(main, "提醒");
        ReminderFragment reminder = shownTab(main);
        assertTrue(index.isHidden());
        // hiding 首页 reloaded the badge; the shown 提醒 keeps the counts it loaded
        waitForShown(main.tvBadge, "7");
        // The repairs page's badge keeps its earlier 2 while 提醒 is shown.
        assertEquals("2", reminder.mTab.getMsgView(2).getText().toString());

        tapTab(main, "我的");
        assertTrue(shownTab(main) instanceof MineFragment);
        assertTrue(reminder.isHidden());
        // Hiding 提醒 reloads its counts, so the repairs badge drops to 1.
        waitForShown(reminder.mTab.getMsgView(2), "1");
    }

    @Test
    public void indexShowsTheDriversFiguresAndPullToRefreshReloadsThem() throws Exception {
        final MainActivity main = openMain();
        final IndexFragment index = shownTab(main);
        waitForShown(index.tvAll, "3/12");
        waitForShown(index.tvNumTotal, "3");
        waitForShown(index.tvMsg1, "驾驶证即将到期");
        assertEquals("2", index.tvNumDeal.getText().toString());
        assertEquals("1", index.tvNumNeed.getText().toString());
        assertEquals("1次", index.tvNum1.getText().toString());
        assertEquals("2次", index.tvNum2.getText().toString());
        // Money is shown as a double with one decimal place, 3200.0 rather than 3200.00.
        assertEquals("3200.0", index.tvNeedMoney.getText().toString());
        assertEquals("3000.0", index.tvOver.getText().toString());
        // The count chart has four slices and the circle view two; they are checked again after
        // the refresh to show the charts are rebuilt rather than added to.
        assertEquals(4, slices(index.mCountChart));
        assertEquals(2, slices(index.mCircleView));
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The bank binding arrives in its own reply, so the test waits for it before
                // reading the card number.
                return "BD20240001".equals(AppContext.bindId);
            }
        });
        assertEquals("6222021234567890123", AppContext.bankCardNo);
        settle();

        // With Billing set to accept payments, paying 200 on one receivable takes the amount due
        // from 3200.0 to 3000.0 and the badge from 8 to 7.
        Billing.setPays(true);
        call("receipts/gather", "receivableNoKey", "AR2024030002", "receiptsAmount", "200");
        assertTrue(index.mRefreshLayout.autoRefresh());
        // The layout reports refreshing as soon as autoRefresh returns, before any reload reply
        // has arrived.
        assertTrue(index.mRefreshLayout.isRefreshing());
        waitForShown(index.tvNeedMoney, "3000.0");
        waitForShown(main.tvBadge, "7");
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return !index.mRefreshLayout.isRefreshing();
            }
        });
        assertEquals(4, slices(index.mCountChart));
        assertEquals(2, slices(index.mCircleView));
    }

    @Test
    public void reminderPagesListTheirRecordsWithTabBadges() {
        MainActivity main = openMain();
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return AppContext.typeData != null && AppContext.dictionaryData != null;
            }
        });
        tapTab(main, "提醒");
        ReminderFragment reminder = shownTab(main);
        // Expected values per page index 0 to 4; page 1 lists 4 rows while its badge reads 2, so a
        // badge is not the row count.
        String[] badges = {"1", "2", "2", "2", "1"};
        final int[] rows = {1, 4, 2, 2, 1};
        String[] shown = {"机动车违反禁令标志指示", "租金", "左前大灯不亮", "驾驶证", "双方事故"};
        for (int i = 0; i < 5; i++) {
            final ReminderListFragment page = page(reminder, i);
            final int which = i;
            waitFor(new Condition() {
                @Override
                public boolean holds() {
                    return page.adapter.getDataCount() == rows[which];
                }
            });
            waitForShown(page.getView(), shown[i]);
            waitForShown(reminder.mTab.getMsgView(i), badges[i]);
            // Each page's badge must also be fully visible once it is laid out.
            waitForWhole(reminder.mTab.getMsgView(i));
        }
    }

    /** Waits until the view is laid out, then checks that nothing around it cuts it. */
    private void waitForWhole(final View view) {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // A zero width or a pending layout means the badge's size is not final yet.
                return view.getWidth() > 0 && !view.isLayoutRequested();
            }
        });
        Rect shown = new Rect();
        assertTrue(view.getGlobalVisibleRect(shown));
        // The visible rect must equal the view's own size; comparing them as one "WxH" string
        // reports both sizes when the check fails.
        assertEquals(view.getWidth() + "x" + view.getHeight(), shown.width() + "x" + shown.height());
    }

    @Test
    public void pullingAPageReloadsItsListAndTheTabBadges() throws Exception {
        MainActivity main = openMain();
        tapTab(main, "提醒");
        ReminderFragment reminder = shownTab(main);
        final ReminderListFragment page = page(reminder, 2);
        waitForShown(page.getView(), "左前大灯不亮");
        waitForShown(reminder.mTab.getMsgView(2), "2");
        settle();
        // Picking up the repair leaves one repair, and pulling the page must reload the list, its
        // tab badge and the main badge.
        call("carSafeguard/getCar", "id", "501");

        assertTrue(((SmartRefreshLayout) page.getView().findViewById(R.id.mRefreshLayout)).autoRefresh());
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return page.adapter.getDataCount() == 1;
            }
        });
        waitForShown(reminder.mTab.getMsgView(2), "1");
        waitForShown(main.tvBadge, "7");
    }

    @Test
    public void overlappingReloadsShowEachRecordOnce() throws Exception {
        MainActivity main = openMain();
        tapTab(main, "提醒");
        final ReminderListFragment page = page((ReminderFragment) shownTab(main), 3);
        waitForShown(page.getView(), "驾驶证");
        settle();
        // Counts the requests already made, so the wait below looks for exactly two more.
        final int asked = server.requests("driver/getOverDueList");
        EventBusUtils.postEvent(CODE.Remind3_REFRESH);
        // Two refresh events in a row start two overlapping loads of the same page.
        EventBusUtils.postEvent(CODE.Remind3_REFRESH);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return server.requests("driver/getOverDueList") == asked + 2;
            }
        });
        settle();
        // Both replies have arrived, and the page holds 2 rows, not 4.
        assertEquals(2, page.adapter.getDataCount());
    }

    @Test
    public void aDriverWithoutViolationsOrCardSeesTheEmptyListAndNoCardKept() {
        // Driver 2 has no violations and no bank binding.
        storeLoginOfDriver2();
        MainActivity main = launch(MainActivity.class, null);
        tapTab(main, "提醒");
        ReminderFragment reminder = shownTab(main);
        ReminderListFragment page = page(reminder, 0);
        waitForShown(page.getView().findViewById(R.id.mErrorLayout), "暂无数据");
        assertEquals(0, page.adapter.getDataCount());
        waitForShown(reminder.mTab.getMsgView(1), "1");
        // A zero count hides the tab badge instead of showing 0.
        assertFalse(reminder.mTab.getMsgView(0).isShown());
        waitForShown(main.tvBadge, "1");
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // Without a card, bindId is set to empty and the card number stays null.
                return "".equals(AppContext.bindId);
            }
        });
        assertNull(AppContext.bankCardNo);
    }

    @Test
    public void withTheServerDownAListShowsTheErrorStopsItsSpinnerAndRetriesOnATap() {
        // Stopping the server before the launch makes every request fail.
        server.stop();
        MainActivity main = openMain();
        tapTab(main, "提醒");
        final ReminderListFragment page = page((ReminderFragment) shownTab(main), 0);
        final View error = page.getView().findViewById(R.id.mErrorLayout);
        waitForShown(error, "加载失败，点击重试");
        final SmartRefreshLayout refresh = page.getView().findViewById(R.id.mRefreshLayout);
        // A pull while the server is still down must stop its spinner and leave the error shown.
        assertTrue(refresh.autoRefresh());
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return !refresh.isRefreshing();
            }
        });
        assertTrue(texts(error).contains("加载失败，点击重试"));

        startBackend();
        // Once the backend is back, tapping the error layout retries: one row appears and the
        // error hides.
        click(error);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return page.adapter.getDataCount() == 1 && !error.isShown();
            }
        });
    }

    @Test
    public void mineShowsTheDriverAndOpensItsFourScreens() {
        MainActivity main = openMain();
        tapTab(main, "我的");
        MineFragment mine = shownTab(main);
        assertEquals("张伟", mine.tvName.getText().toString());
        // The avatar is the default head image resource.
        assertEquals(R.mipmap.ic_head, shadowOf(mine.ivAvatar.getDrawable()).getCreatedFromResId());
        int[] entries = {R.id.lPurse, R.id.lSetting, R.id.lCar, R.id.lConsult};
        Class<?>[] screens = {PurseFragment.class, SettingFragment.class, CarInfoPagerFragment.class,
                ChatListFragment.class};
        for (int i = 0; i < entries.length; i++) {
            click(mine.getView().findViewById(entries[i]));
            // Each entry starts a GeneralActivity whose r_id extra names the fragment class to
            // show; getNextStartedActivity consumes the intent, so each pass of the loop reads its
            // own.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(GeneralActivity.class.getName(), next.getComponent().getClassName());
            assertSame(screens[i], next.getSerializableExtra("r_id"));
        }
    }
}
