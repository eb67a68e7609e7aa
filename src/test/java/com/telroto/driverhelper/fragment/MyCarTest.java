/*
 * Checks the car screen: each test stores a login, reaches CarInfoPagerFragment (launched inside
 * GeneralActivity or opened from the main screen), then waits on the pager's child fragments
 * before reading their views. page() polls the pager's child fragment manager until a fragment of
 * the asked class, with the matching "which" argument, has list data, so every check after it sees
 * a loaded list. row() turns a data position into the adapter position one further on, the offset
 * of the list's header, and waits for that row to be laid out. Whether a group is open is read
 * from the resource id its arrow drawable was made from.
 */
package com.telroto.driverhelper.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.ApiConfig;
import com.telroto.driverhelper.AppTestCase;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.activity.GeneralActivity;
import com.telroto.driverhelper.activity.MainActivity;
import com.telroto.driverhelper.base.BaseRecyclerFragment;
import com.telroto.driverhelper.image.ImagePagerActivity;

import org.junit.Test;

/**
 * 我的 → 我的爱车: the car page with its header and groups, the four record pages and the image
 * viewer, against the backend stand-in.
 */
public class MyCarTest extends AppTestCase {

    /** Taps the view, or the nearest clickable view holding it (a tab's title). */
    static void tap(View view) {
        // Climbs the parent chain to the first clickable view: a tab's title text is not clickable
        // itself, so the click has to reach the tab view that holds it.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private Activity openMyCar() {
        // The login must be stored before launch, since the car page loads its data for the
        // logged-in user (see the test with another user id).
        storeLogin();
        return launch(GeneralActivity.class, screen(CarInfoPagerFragment.class));
    }

    /** The pager's page of this class ("which" for the record pages), once its list has loaded. */
    private <T extends Fragment> T page(Activity activity, final Class<T> type, final int which) {
        final CarInfoPagerFragment pager = shownFragment(activity);
        // A one-element array lets the anonymous condition hand its match back, because it can
        // only capture final locals.
        final Fragment[] found = new Fragment[1];
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                for (Fragment f : pager.getChildFragmentManager().getFragments()) {
                    // The cast assumes every page type passed in extends BaseRecyclerFragment;
                    // requiring a data count above zero is what makes the wait cover the list's
                    // load, not just the fragment's creation.
                    if (type.isInstance(f) && f.getArguments().getInt("which") == which
                            && ((BaseRecyclerFragment) f).adapter.getDataCount() > 0) {
                        found[0] = f;
                        return true;
                    }
                }
                return false;
            }

            @Override
            public String toString() {
                // Names the condition as, for example, "page 2 loaded".
                return "page " + which + " loaded";
            }
        });
        return type.cast(found[0]);
    }

    private static RecyclerView list(Fragment page) {
        return (RecyclerView) page.getView().findViewById(R.id.mRecyclerView);
    }

    /** The car page's row at this data position, scrolled into view. */
    private View row(CarInfoFragment car, int dataPosition) {
        final RecyclerView list = list(car);
        // Data position 2 (the first licence when both groups are open) becomes adapter position
        // 3.
        final int position = dataPosition + 1;
        list.scrollToPosition(position);
        // Scrolling does not lay the row out at once, so the holder is polled until it exists.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return list.findViewHolderForAdapterPosition(position) != null;
            }
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
    private static int arrow(View row) {
        // Through the Robolectric shadow this gives the resource id the expand arrow's drawable
        // came from, compared against R.mipmap.ic_arrow_up (open) or ic_arrow_down (folded).
        return shadowOf(((ImageView) row.findViewById(R.id.ivExpand)).getDrawable())
                .getCreatedFromResId();
    }

    @Test
    public void carInfoShowsHeaderAndRowsAndGroupsExpandAndFold() {
        storeLogin();
        Activity main = launch(MainActivity.class, null);
        tap(viewWithText(main.getWindow().getDecorView(), "我的"));
        click(main.findViewById(R.id.lCar));
        // The click on lCar starts a new activity; waitForStarted returns it so the pager inside
        // can be checked.
        Activity activity = waitForStarted(main);
        assertTrue(shownFragment(activity) instanceof CarInfoPagerFragment);
        CarInfoFragment car = page(activity, CarInfoFragment.class, 0);

        View header = car.carView;
        // The plate is expected as the third text in the header's text order.
        assertEquals("京B·A1234", texts(header).get(2));
        assertTrue(texts(header).contains("比亚迪-秦EV"));
        assertTrue(texts(header).contains("白色"));
        assertTrue(texts(header).contains("LGXCE4CB0K0123456"));
        // lExpand on the header toggles lItem, so two clicks must bring it back to visible.
        click(header.findViewById(R.id.lExpand));
        assertEquals(View.GONE, header.findViewById(R.id.lItem).getVisibility());
        click(header.findViewById(R.id.lExpand));
        assertEquals(View.VISIBLE, header.findViewById(R.id.lItem).getVisibility());

        // Two insurances, then the car's two licences, both groups open.
        assertEquals(4, car.adapter.getDataCount());
        View insurance = row(car, 0);
        assertTrue(texts(insurance).contains("PDZA202411010000123"));
        assertEquals(R.mipmap.ic_arrow_up, arrow(insurance));
        assertTrue(texts(row(car, 1)).contains("ADDZ202406010000456"));
        assertTrue(texts(row(car, 2)).contains("110000201903150012"));
        assertTrue(texts(row(car, 3)).contains("京交运管字110105012345号"));

        // Insurance folds to its title row, the licences stay open; a second tap opens it again.
        click(insurance.findViewById(R.id.lExpand));
        // Folding leaves one title row for the two insurances: 2 + 2 rows become 1 + 2.
        assertEquals(3, car.adapter.getDataCount());
        insurance = row(car, 0);
        assertEquals(View.GONE, insurance.findViewById(R.id.lInfo).getVisibility());
        assertEquals(R.mipmap.ic_arrow_down, arrow(insurance));
        // With insurance folded, the last licence row moves up from data position 3 to 2.
        assertTrue(texts(row(car, 2)).contains("京交运管字110105012345号"));
        click(insurance.findViewById(R.id.lExpand));
        assertEquals(4, car.adapter.getDataCount());
        assertTrue(texts(row(car, 0)).contains("PDZA202411010000123"));

        // Licences fold after the open insurance rows.
        click(row(car, 2).findViewById(R.id.lExpand));
        // Folding the licences turns 2 + 2 rows into 2 + 1, and the licence title stays at data
        // position 2.
        assertEquals(3, car.adapter.getDataCount());
        assertEquals(View.GONE, row(car, 2).findViewById(R.id.lInfo).getVisibility());
        assertTrue(texts(row(car, 1)).contains("ADDZ202406010000456"));
    }

    /** Taps the pager's tab and returns the record page's list once it has its rows. */
    private RecyclerView recordPage(Activity activity, String tab, int which, int rows) {
        // The tab is found by its title inside the pager's tab strip; which and rows are the page
        // index and expected row count the caller asserts.
        tap(viewWithText(((CarInfoPagerFragment) shownFragment(activity)).mTab, tab));
        RecordListFragment page = page(activity, RecordListFragment.class, which);
        assertEquals(rows, page.adapter.getDataCount());
        return list(page);
    }

    @Test
    public void recordPagesListTheirRows() {
        Activity activity = openMyCar();
        // Each record page is a separate pager page, numbered 1 to 4 after the car page at 0.
        assertTrue(texts(recordPage(activity, "违章信息", 1, 3)).contains("机动车违反禁令标志指示"));
        assertTrue(texts(recordPage(activity, "事故信息", 2, 2)).contains("北京市东城区东直门内大街"));
        assertTrue(texts(recordPage(activity, "维保信息", 3, 3)).contains("左前大灯不亮"));
        assertTrue(texts(recordPage(activity, "合同信息", 4, 1)).contains("HT2024-0101"));
    }

    @Test
    public void accidentTapOpensItsDetail() {
        Activity activity = openMyCar();
        touch(viewWithText(recordPage(activity, "事故信息", 2, 2), "北京市东城区东直门内大街"));

        // Waits for the detail's title and then for a text that only the loaded detail shows.
        waitForText(activity, "事故详情");
        waitForText(activity, "已报保险，等待定损");
        assertTrue(shownFragment(activity) instanceof AccidentDetailFragment);
    }

    @Test
    public void licenceImageOpensTheViewerAndATapClosesIt() {
        Activity activity = openMyCar();
        CarInfoFragment car = page(activity, CarInfoFragment.class, 0);
        // Data position 2 is the first licence row while both groups are open; ivLeft is its
        // image.
        click(row(car, 2).findViewById(R.id.ivLeft));

        Activity viewer = waitForStarted(activity);
        assertTrue(viewer instanceof ImagePagerActivity);
        // The extra is a single formatted URL string, not a list.
        assertEquals(String.format(ApiConfig.URL_FORMAT, "img/licence_703_front.png"),
                viewer.getIntent().getStringExtra(ImagePagerActivity.IMAGE_URLS));
        // One image, opened with no index: no page indicator.
        assertEquals(View.GONE, viewer.findViewById(R.id.indicator).getVisibility());
        // The spinner goes once the image is in (a cached image comes at once, so its showing
        // before is not checked).
        final View loading = viewer.findViewById(R.id.loading);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return loading.getVisibility() == View.GONE;
            }
        });
        final ImageView image = (ImageView) viewer.findViewById(R.id.image);
        assertNotNull(image.getDrawable());
        assertFalse(viewer.isFinishing());
        click(image);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void driverWithoutACarSeesNoData() {
        storeLogin();
        // The user id is changed after the stored login so the page loads for a driver with no
        // car.
        AppContext.userId = 3;
        Activity activity = launch(GeneralActivity.class, screen(CarInfoPagerFragment.class));
        waitForText(activity, "暂无数据");
        // The car page is taken directly as the pager's first child, because page() waits for data
        // and would never succeed here.
        CarInfoFragment car = (CarInfoFragment) ((CarInfoPagerFragment) shownFragment(activity))
                .getChildFragmentManager().getFragments().get(0);
        assertEquals(0, car.adapter.getDataCount());
        // With no data no header view is built, so carView stays null.
        assertNull(car.carView);
    }
}
