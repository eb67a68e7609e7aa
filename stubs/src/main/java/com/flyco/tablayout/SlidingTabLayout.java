// Stand-in for the tab library's SlidingTabLayout; written from the app's calls.
// A scrollable row of tab titles bound to a ViewPager, with an underline under the selected tab
// and a red count badge per tab.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds one title-and-badge tab per page of the bound pager and keeps the selection, underline
 * and scroll position in step with it. setViewPager rebuilds the tabs and registers PageListener,
 * whose callbacks update currentTab and currentOffset, and dispatchDraw reads both to slide the
 * underline between tabs. A tab tap changes the pager's page and lets the page callbacks restyle
 * the tabs; tapping the current page, or any tab while no pager is bound, only restyles.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int SELECTED_COLOR = Color.parseColor("#3695F7");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");
    private static final int BADGE_COLOR = Color.parseColor("#F44336");

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PageListener pageListener = new PageListener();
    private ViewPager viewPager;
    private int currentTab;
    private float currentOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs reach only the superclass, and colours, text sizes and the underline are the fixed
     * constants above, whereas the library's tab layout reads these from its XML attributes.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    /** Builds one tab per page from the adapter's page titles and follows the pager. */
    public void setViewPager(ViewPager pager) {
        if (pager == null || pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(pageListener);
        buildTabs();
    }

    /** Selects a tab and shows its page. */
    public void setCurrentTab(int index) {
        currentTab = index;
        currentOffset = 0;
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
        updateTabSelection(index);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Shows num in the tab's red badge. */
    public void showMsg(int position, int num) {
        TextView badge = getMsgView(position);
        if (badge == null) {
            return;
        }
        badge.setText(num > 99 ? "99+" : String.valueOf(num));
        badge.setVisibility(View.VISIBLE);
    }

    /** The badge's left edge sits leftDp right of the title, raised by bottomDp. */
    public void setMsgMargin(int position, float leftDp, float bottomDp) {
        View tab = tabsContainer.getChildAt(position);
        if (tab instanceof TabView) {
            ((TabView) tab).badgeLeft = dp(leftDp);
            ((TabView) tab).badgeRaise = dp(bottomDp);
            tab.requestLayout();
        }
    }

    /** Hides the tab's badge. */
    public void hideMsg(int position) {
        TextView badge = getMsgView(position);
        if (badge != null) {
            badge.setVisibility(View.GONE);
        }
    }

    /** The badge of a tab, or null when there is no such tab. */
    public TextView getMsgView(int position) {
        View tab = tabsContainer.getChildAt(position);
        return tab instanceof TabView ? ((TabView) tab).badge : null;
    }

    /** The title of a tab, or null when there is no such tab. */
    public TextView getTitleView(int position) {
        View tab = tabsContainer.getChildAt(position);
        return tab instanceof TabView ? ((TabView) tab).title : null;
    }

    private void buildTabs() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            tabsContainer.addView(createTab(i, title == null ? "" : title),
                    new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        currentTab = viewPager.getCurrentItem();
        currentOffset = 0;
        updateTabSelection(currentTab);
    }

    private View createTab(int index, CharSequence title) {
        Context context = getContext();
        TabView tab = new TabView(context);
        tab.setPadding(dp(10), 0, dp(10), 0);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setGravity(Gravity.CENTER);
        tab.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(dp(16));
        badge.setMinHeight(dp(16));
        badge.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(BADGE_COLOR);
        background.setCornerRadius(dp(8));
        badge.setBackground(background);
        badge.setVisibility(View.GONE);
        tab.addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        tab.title = titleView;
        tab.badge = badge;
        tab.setOnClickListener(new TabClickListener(index));
        return tab;
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView title = getTitleView(i);
            boolean selected = i == position;
            title.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            title.setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
            tabsContainer.getChildAt(i).setSelected(selected);
        }
        scrollToTab(position);
        invalidate();
    }

    private void scrollToTab(int position) {
        View tab = tabsContainer.getChildAt(position);
        if (tab != null && getWidth() > 0) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (next != null && currentOffset > 0) {
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        float inset = (right - left) / 4;
        canvas.drawRect(left + inset, getHeight() - dp(2), right - inset, getHeight(), indicatorPaint);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * One tab: the title centred, the badge beside its top-right corner, kept inside the tab. The
     * badge may stand in the tab's padding, so the padding does not clip it.
     */
    static class TabView extends FrameLayout {
        TextView title;
        TextView badge;
        int badgeLeft;
        int badgeRaise;

        TabView(Context context) {
            super(context);
            setClipToPadding(false);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            int width = badge.getMeasuredWidth();
            int height = badge.getMeasuredHeight();
            int left = Math.max(0, Math.min(title.getRight() + badgeLeft, getWidth() - width));
            int top = Math.max(0, title.getTop() - badgeRaise);
            badge.layout(left, top, left + width, top + height);
        }
    }

    /** A tap on a tab shows its page. */
    class TabClickListener implements View.OnClickListener {
        private final int index;

        TabClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            if (viewPager != null && viewPager.getCurrentItem() != index) {
                viewPager.setCurrentItem(index);
            } else {
                updateTabSelection(index);
            }
        }
    }

    /** Moves the underline with the pager and selects the tab of the shown page. */
    class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentTab = position;
            currentOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            currentTab = position;
            currentOffset = 0;
            updateTabSelection(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
