/*
 * Tab state lives in parallel lists indexed by tab position: addItem appends the class, title and
 * icons, and build adds the matching fragment, icon view and title view at the same index.
 * setContainer, setTitleColors, setFirstChecked and addItem have to be called before build,
 * because build reads them once. After build, checked holds the shown tab; select swaps the
 * fragments and updateTabs repaints icons and title colors from that index.
 */
package com.telroto.driverhelper.activity.nav;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telroto.driverhelper.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab row of MainActivity: one tab per addItem (icon above title). build() adds every tab
 * fragment to the container and shows the first-checked one; tabs switch by hide/show, so the
 * fragments get onHiddenChanged.
 */
public class BottomBar extends LinearLayout {
    private final List<Class<? extends Fragment>> fragmentClasses = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> icons = new ArrayList<>();
    private final List<Integer> checkedIcons = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<ImageView> iconViews = new ArrayList<>();
    private final List<TextView> titleViews = new ArrayList<>();
    /**
     * Defaults to 0, the first added tab.
     */
    private int firstChecked;
    /**
     * Must be set before build, since the fragments are added to this view id.
     */
    private int containerId;
    private int titleColor = Color.GRAY;
    private int titleCheckedColor = Color.BLACK;
    /**
     * Stays -1 until build runs, so select must not be called before build.
     */
    private int checked = -1;

    public BottomBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setFirstChecked(int index) {
        firstChecked = index;
    }

    public BottomBar setContainer(int containerId) {
        this.containerId = containerId;
        return this;
    }

    public BottomBar setTitleColors(String normal, String checked) {
        // Both strings go through Color.parseColor, for example "#333333"; an unparseable string
        // throws IllegalArgumentException.
        titleColor = Color.parseColor(normal);
        titleCheckedColor = Color.parseColor(checked);
        return this;
    }

    public BottomBar addItem(Class<? extends Fragment> fragmentClass, String title, int icon,
                             int iconChecked) {
        fragmentClasses.add(fragmentClass);
        titles.add(title);
        icons.add(icon);
        checkedIcons.add(iconChecked);
        return this;
    }

    public void build() {
        // The context must be a FragmentActivity, as the cast requires. Every tab fragment is
        // added, shown or hidden in this one transaction.
        FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragmentClasses.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(DensityUtils.dpToPx(24), DensityUtils.dpToPx(24)));
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            title.setTextSize(12);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(new TabClickListener(this, i));
            // Zero width with weight 1 splits the bar evenly, so four tabs each take a quarter of
            // it.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            iconViews.add(icon);
            titleViews.add(title);

            // A recreated activity gets its tab fragments back from the manager by tag.
            String tag = "tab_" + i;
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment == null) {
                fragment = Fragment.instantiate(getContext(), fragmentClasses.get(i).getName());
                ft.add(containerId, fragment, tag);
            }
            // Only the first-checked fragment is visible; the others are added but hidden, so
            // later switches show them without creating them again.
            if (i == firstChecked) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            fragments.add(fragment);
        }
        ft.commit();
        // updateTabs runs at once while the commit is applied later, so the icons mark the
        // first-checked tab even before its fragment appears.
        checked = firstChecked;
        updateTabs();
    }

    /**
     * Checks the tab at index: IndexFragment calls it with 0 to open 提醒 before
     * posting the event that picks its page. The unread count is MainActivity.tvBadge.
     */
    public void setCheckedTab(int index) {
        select(index);
    }

    void select(int index) {
        // Tapping the checked tab does nothing; otherwise the old fragment is hidden and the new
        // one shown in a single transaction.
        if (index == checked) {
            return;
        }
        FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
        fm.beginTransaction()
                .hide(fragments.get(checked))
                .show(fragments.get(index))
                .commit();
        checked = index;
        updateTabs();
    }

    private void updateTabs() {
        // A tab gets its checked icon and color when its index equals checked, and the normal ones
        // otherwise.
        for (int i = 0; i < iconViews.size(); i++) {
            boolean on = i == checked;
            iconViews.get(i).setImageResource(on ? checkedIcons.get(i) : icons.get(i));
            titleViews.get(i).setTextColor(on ? titleCheckedColor : titleColor);
        }
    }
}
