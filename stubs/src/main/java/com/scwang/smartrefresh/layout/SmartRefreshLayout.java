// Stand-in for the refresh layout library's SmartRefreshLayout; written from the app's calls.
// Wraps the content child, shows the header above it while pulled down or refreshing and the
// footer below it while pulled up or loading more.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Lays the content out at the top and parks the header just above it and the footer just below it,
 * then shifts every child by the same translation (spinner) to reveal one of them. A move past the
 * touch slop, mostly vertical and in a direction the content under the finger cannot scroll, drags
 * the spinner at half the finger's distance. Releasing past the header or footer height starts a
 * refresh or load-more, and finishRefresh or finishLoadMore later slide it back. The state field
 * decides whether the header or the footer hears onStateChanged.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    public static final int STATE_NONE = 0;
    public static final int STATE_PULL_DOWN = 1;
    public static final int STATE_RELEASE_TO_REFRESH = 2;
    public static final int STATE_REFRESHING = 3;
    public static final int STATE_REFRESH_FINISH = 4;
    public static final int STATE_PULL_UP = 5;
    public static final int STATE_RELEASE_TO_LOAD = 6;
    public static final int STATE_LOADING = 7;
    public static final int STATE_LOAD_FINISH = 8;
    public static final int STATE_NO_MORE = 9;

    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_MS = 250;

    private static DefaultRefreshHeaderCreator defaultHeaderCreator;
    private static DefaultRefreshFooterCreator defaultFooterCreator;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;

    private RefreshHeader header;
    private RefreshFooter footer;
    private int[] primaryColors;

    private int state = STATE_NONE;
    /** Offset of the content: positive shows the header, negative the footer. */
    private int spinner;
    private ValueAnimator animator;

    private boolean enableLoadMore;
    private boolean loadMoreSetByCaller;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private float downX;
    private float downY;
    private float dragStartY;
    private int dragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs go only to the superclass, so options the library's refresh layout reads from XML
     * attributes, such as enabling load-more, have no effect here.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Registers the creator of the header every refresh layout made afterwards uses. */
    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        defaultHeaderCreator = creator;
    }

    /** Registers the creator of the footer every refresh layout made afterwards uses. */
    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        defaultFooterCreator = creator;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Also turns load-more on unless setEnableLoadMore decided it. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!loadMoreSetByCaller) {
            enableLoadMore = listener != null;
        }
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        loadMoreSetByCaller = true;
    }

    /** While true, pulling up does not load more. */
    public void setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        if (footer != null && state != STATE_LOADING) {
            footer.onStateChanged(noMore ? STATE_NO_MORE : STATE_NONE);
        }
    }

    /** After delayMs the header shows it is done and slides away. */
    public void finishRefresh(int delayMs) {
        handler.postDelayed(new FinishTask(STATE_REFRESHING, STATE_REFRESH_FINISH), Math.max(0, delayMs));
    }

    /** After delayMs the footer shows it is done and slides away. */
    public void finishLoadMore(int delayMs) {
        handler.postDelayed(new FinishTask(STATE_LOADING, STATE_LOAD_FINISH), Math.max(0, delayMs));
    }

    /** Called by the app with 0; it changes nothing here. */
    public void c(float value) {
    }

    /** Applied to the header and footer. */
    @Override
    public void setPrimaryColorsId(int... colorIds) {
        int[] colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = getResources().getColor(colorIds[i]);
        }
        primaryColors = colors;
        applyPrimaryColors();
    }

    /** Whether a refresh is running (started and not yet finished). */
    public boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    /** Starts a refresh as a released pull would; returns false when one cannot start now. */
    public boolean autoRefresh() {
        if (state == STATE_REFRESHING || state == STATE_LOADING || state == STATE_LOAD_FINISH) {
            return false;
        }
        ensureHeaderAndFooter();
        startRefresh();
        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureHeaderAndFooter();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeaderAndFooter();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    private void ensureHeaderAndFooter() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null && child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else if (footer == null && child instanceof RefreshFooter) {
                footer = (RefreshFooter) child;
            }
        }
        if (header == null) {
            header = defaultHeaderCreator != null
                    ? defaultHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext());
            addView(header.getView(), 0, new MarginLayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null) {
            footer = defaultFooterCreator != null
                    ? defaultFooterCreator.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
            addView(footer.getView(), new MarginLayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (noMoreData) {
                footer.onStateChanged(STATE_NO_MORE);
            }
        }
        applyPrimaryColors();
    }

    private void applyPrimaryColors() {
        if (primaryColors == null) {
            return;
        }
        if (header != null) {
            header.setPrimaryColors(primaryColors);
        }
        if (footer != null) {
            footer.setPrimaryColors(primaryColors);
        }
    }

    private boolean isHeaderOrFooter(View child) {
        return (header != null && child == header.getView()) || (footer != null && child == footer.getView());
    }

    private int headerHeight() {
        int h = header == null ? 0 : header.getView().getMeasuredHeight();
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private int footerHeight() {
        int h = footer == null ? 0 : footer.getView().getMeasuredHeight();
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    // ---- measuring and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || isHeaderOrFooter(child)) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        int width = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);

        int innerWidth = MeasureSpec.makeMeasureSpec(
                Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (header != null) {
            header.getView().measure(innerWidth, unspecified);
        }
        if (footer != null) {
            footer.getView().measure(innerWidth, unspecified);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (header != null && child == header.getView()) {
                child.layout(left, top - child.getMeasuredHeight(), left + child.getMeasuredWidth(), top);
            } else if (footer != null && child == footer.getView()) {
                child.layout(left, bottom, left + child.getMeasuredWidth(), bottom + child.getMeasuredHeight());
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            }
        }
        applySpinner();
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams
                ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Pulls are detected only from touch events passing through this layout; no nested
        // scrolling is handled, unlike the library's layout, which also acts as a nested scrolling
        // parent.
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    checkStartDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragDirection = 0;
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    checkStartDrag(ev);
                }
                if (dragDirection != 0) {
                    onDrag(ev.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragDirection != 0) {
                    onRelease();
                }
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    animateSpinner(0, STATE_NONE);
                }
                dragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    private void checkStartDrag(MotionEvent ev) {
        if (state != STATE_NONE) {
            return;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        if (dy > 0 && !canScrollAt(this, downX, downY, -1)) {
            dragDirection = 1;
            dragStartY = downY + touchSlop;
        } else if (dy < 0 && enableLoadMore && !noMoreData && !canScrollAt(this, downX, downY, 1)) {
            dragDirection = -1;
            dragStartY = downY - touchSlop;
        }
        if (dragDirection != 0) {
            if (animator != null) {
                animator.cancel();
            }
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private void onDrag(float y) {
        int offset = (int) ((y - dragStartY) * DRAG_RATE);
        if (dragDirection > 0) {
            offset = Math.max(0, offset);
            moveSpinner(offset);
            setState(offset >= headerHeight() ? STATE_RELEASE_TO_REFRESH : STATE_PULL_DOWN);
        } else {
            offset = Math.min(0, offset);
            moveSpinner(offset);
            setState(-offset >= footerHeight() ? STATE_RELEASE_TO_LOAD : STATE_PULL_UP);
        }
    }

    private void onRelease() {
        if (state == STATE_RELEASE_TO_REFRESH) {
            startRefresh();
        } else if (state == STATE_RELEASE_TO_LOAD) {
            startLoadMore();
        } else {
            animateSpinner(0, STATE_NONE);
        }
    }

    /** Whether a view under (x, y) in the given view's coordinates can scroll in direction. */
    private boolean canScrollAt(View view, float x, float y, int direction) {
        if (view != this && view.canScrollVertically(direction)) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        float localX = x + group.getScrollX();
        float localY = y + group.getScrollY();
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE || isHeaderOrFooter(child)) {
                continue;
            }
            float cx = localX - child.getLeft() - child.getTranslationX();
            float cy = localY - child.getTop() - child.getTranslationY();
            if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                    && canScrollAt(child, cx, cy, direction)) {
                return true;
            }
        }
        return false;
    }

    // ---- states ----

    private void startRefresh() {
        setState(STATE_REFRESHING);
        animateSpinner(headerHeight(), STATE_REFRESHING);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(STATE_LOADING);
        animateSpinner(-footerHeight(), STATE_LOADING);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (newState == STATE_NONE) {
            if (header != null) {
                header.onStateChanged(STATE_NONE);
            }
            if (footer != null) {
                footer.onStateChanged(noMoreData ? STATE_NO_MORE : STATE_NONE);
            }
        } else if (newState <= STATE_REFRESH_FINISH) {
            if (header != null) {
                header.onStateChanged(newState);
            }
        } else if (footer != null) {
            footer.onStateChanged(newState);
        }
    }

    private void moveSpinner(int offset) {
        spinner = offset;
        applySpinner();
    }

    private void applySpinner() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
        invalidate();
    }

    private void animateSpinner(int target, int endState) {
        if (animator != null) {
            animator.cancel();
        }
        if (spinner == target) {
            setState(endState);
            return;
        }
        animator = ValueAnimator.ofInt(spinner, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(new SpinnerUpdater());
        animator.addListener(new StateOnEnd(endState));
        animator.start();
    }

    /** Moves the content as the spinner animation runs. */
    class SpinnerUpdater implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            moveSpinner((Integer) animation.getAnimatedValue());
        }
    }

    /** Enters a state when the spinner animation ends. */
    class StateOnEnd extends AnimatorListenerAdapter {
        private final int endState;
        private boolean cancelled;

        StateOnEnd(int endState) {
            this.endState = endState;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            cancelled = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (!cancelled) {
                setState(endState);
            }
        }
    }

    /** Ends a running refresh or load-more: shows the finished text and slides back. */
    class FinishTask implements Runnable {
        private final int runningState;
        private final int finishedState;

        FinishTask(int runningState, int finishedState) {
            this.runningState = runningState;
            this.finishedState = finishedState;
        }

        @Override
        public void run() {
            if (state != runningState) {
                return;
            }
            setState(finishedState);
            animateSpinner(0, STATE_NONE);
        }
    }
}
