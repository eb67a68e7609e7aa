/*
 * Fragment base whose layout holds a title bar, a divider and a ViewStub. attachActivity runs
 * before BaseFragment binds views; it swaps the stub for the subclass's content layout and sets
 * hostActivity. initViews then fills in the title and sends the title bar's left actions to
 * goBack. The navigation helpers cast hostActivity to BaseContainerActivity, so they need that
 * kind of host.
 */
package com.telroto.driverhelper.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewStub;

import com.telroto.driverhelper.R;
import com.telroto.driverhelper.view.EmptyLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class BaseTitleFragment extends BaseFragment {

    protected ViewStub contentStub;
    CommonTitleBar titleBar;
    View divider;
    public Activity hostActivity;

    public BaseContainerActivity getContainerActivity() {
        return (BaseContainerActivity) hostActivity;
    }

    public void goBack() {
        // Goes through the activity's back handling, so a BaseContainerActivity's
        // BackPressedListener gets the first chance.
        hostActivity.onBackPressed();
    }

    /**
     * Creates arguments on demand. BaseFragment nulls them in onDestroy, so this also recreates
     * them after that.
     */
    protected Bundle ensureArguments() {
        if (this.arguments == null) {
            this.arguments = new Bundle();
        }
        return this.arguments;
    }

    protected void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
        // The divider is hidden too, so no line is left where the bar was.
        divider.setVisibility(View.GONE);
    }

    protected void setShowBack(boolean show) {
        titleBar.getLeftImageButton().setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected void hideLeftButton() {
        titleBar.getLeftImageButton().setVisibility(View.GONE);
    }

    protected void setRightButton(String text, View.OnClickListener listener) {
        titleBar.getRightTextView().setText(text);
        titleBar.getRightTextView().setOnClickListener(listener);
    }

    @LayoutRes
    protected abstract int getContentLayoutId();

    public void showLoadingError(EmptyLayout errorLayout) {
        errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    /**
     * Ends in addFragment, which also pops the newest back stack entry.
     */
    public void showFragment(Fragment fragment) {
        ((BaseContainerActivity) hostActivity).showFragment(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_title;
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        titleBar = (CommonTitleBar) root.findViewById(R.id.nav_title_bar);
        divider = root.findViewById(R.id.line);

        // A null title leaves whatever text the layout gives the center view.
        if (getTitle() != null) {
            titleBar.getCenterTextView().setText(getTitle());
        }
        titleBar.setListener(new TitleBarBackListener(this));
    }

    protected void setRightText(String text) {
        titleBar.getRightTextView().setText(text);
    }

    protected abstract String getTitle();

    protected void setCenterText(String text) {
        titleBar.getCenterTextView().setText(text);
    }

    @Override
    protected void attachActivity(View root) {
        super.attachActivity(root);
        ViewStub stub = (ViewStub) root.findViewById(R.id.lay_content);
        // A content id of 0 leaves the stub uninflated. ViewStub.inflate works only once, and
        // BaseFragment's cached rootView keeps this code from running twice.
        if (getContentLayoutId() != 0) {
            stub.setLayoutResource(getContentLayoutId());
            stub.inflate();
        }
        // The same object as BaseFragment's activity field, held as a plain Activity.
        hostActivity = getActivity();
    }

    @Override
    public void switchFragment(Fragment from, Fragment to) {
        ((BaseContainerActivity) hostActivity).switchFragment(from, to);
    }

    @Override
    public void switchFragmentWithArgs(Fragment from, Fragment to, Bundle args) {
        ((BaseContainerActivity) hostActivity).switchFragmentWithArgs(from, to, args);
    }

    public void switchFragmentForResult(Fragment from, Fragment to, Bundle args, int code) {
        ((BaseContainerActivity) hostActivity).switchFragmentForResult(from, to, args, code);

    }

    public void showFragmentWithArgs(Fragment fragment, Bundle args) {
        ((BaseContainerActivity) hostActivity).showFragmentWithArgs(fragment, args);
    }

    public void hideErrorLayout(EmptyLayout errorLayout) {
        errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
