/*
 * Opens screens directly in GeneralActivity through screen(...): the score forms and the convoy
 * list. next clicks btnNext on whichever fragment is shown, score types into a row's etScore, and
 * leftButton reads the left button of the shown fragment's title bar. The score test walks three
 * pages. A next with an unscored or out-of-range row leaves a toast naming that row and stays on
 * the page; with every row valid, it moves on.
 */
package com.telroto.driverhelper.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.AppTestCase;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.activity.GeneralActivity;
import com.telroto.driverhelper.base.BaseTitleFragment;
import com.telroto.driverhelper.bean.Table;
import com.telroto.driverhelper.view.ViewSub;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Screens the tree offers but nothing opens yet, opened as a caller would: the score forms and
 * the convoy list.
 */
public class ScoreFormAndConvoyTest extends AppTestCase {

    private static void next(Activity activity) {
        // The cast means every page the form walks through must be a BaseTitleFragment with a
        // btnNext.
        click(((BaseTitleFragment) shownFragment(activity)).getView().findViewById(R.id.btnNext));
    }

    private static void score(View row, String value) {
        ((EditText) row.findViewById(R.id.etScore)).setText(value);
    }

    private static View leftButton(Activity activity) {
        View bar = ((BaseTitleFragment) shownFragment(activity)).getView().findViewById(R.id.nav_title_bar);
        return ((CommonTitleBar) bar).getLeftImageButton();
    }

    @Test
    public void scoreFormsCheckEachRowBeforeTheNextPage() {
        Activity activity = launch(GeneralActivity.class, screen(ScoreFormFragment.class));
        // Only the first page shows the back button; the later pages hide it.
        assertEquals(View.VISIBLE, leftButton(activity).getVisibility());
        next(activity);

        ScoreSectionFragment test = shownFragment(activity);
        waitForText(activity, "1.企业有效的营业执照证书（规定分值：1分）");
        assertEquals(View.GONE, leftButton(activity).getVisibility());
        next(activity);
        assertEquals("第（（一）企业资信资格）1.条还没打分", lastToast());
        score(test.subs.get(0), "2");
        // "2" exceeds the first row's allowed 1 point, so next reports 分数异常 and stays on the page.
        next(activity);
        assertEquals("第（（一）企业资信资格）1.条分数异常", lastToast());
        // 99999999999 is past Integer.MAX_VALUE (2147483647), and it is reported with the same
        // 分数异常 message.
        score(test.subs.get(0), "99999999999");
        next(activity);
        assertEquals("第（（一）企业资信资格）1.条分数异常", lastToast());
        score(test.subs.get(0), "1");
        next(activity);

        ScoreItemsFragment page = shownFragment(activity);
        assertEquals(8, page.items.size());
        assertEquals(View.GONE, leftButton(activity).getVisibility());
        score(page.items.get(0), "1");
        next(activity);
        assertEquals("第（一）2.条还没打分", lastToast());
        // The maximum allowed score for each of the eight rows. Row 3 is then set to 3, one past
        // its maximum of 2, to get the 第（二）1. message before it is set back to 2.
        int[] max = {1, 2, 3, 2, 1, 1, 1, 1};
        for (int i = 0; i < max.length; i++) {
            score(page.items.get(i), String.valueOf(max[i]));
        }
        score(page.items.get(3), "3");
        next(activity);
        assertEquals("第（二）1.条分数异常", lastToast());
        score(page.items.get(3), "2");
        next(activity);
        // With every row valid, next shows a different fragment.
        assertNotSame(page, shownFragment(activity));
    }

    @Test
    public void eachTableRowShowsItsOwnEntry() {
        Activity activity = launch(GeneralActivity.class, screen(ScoreFormFragment.class));
        // A table built from JSON through the app's parser; ViewSub should show each item's name
        // with its allowed points appended.
        Table table = AppContext.getJsonParser().fromJson("{\"name\":\"（二）\",\"item\":[{\"name\":\"1.甲\",\"score\":1},"
                + "{\"name\":\"2.乙\",\"score\":2}]}", Table.class);
        List<String> shown = texts(new ViewSub(activity, table));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("1.甲（规定分值：1分）", "2.乙（规定分值：2分）")));
    }

    @Test
    public void convoyListShowsItsRow() {
        Activity activity = launch(GeneralActivity.class, screen(ConvoyListFragment.class));
        // The title is waited for first, then the row's text, which comes from the loaded list.
        waitForText(activity, "车队列表");
        waitForText(activity, "1223");
    }
}
