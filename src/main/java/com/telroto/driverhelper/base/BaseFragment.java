/*
 * Base for the app's fragments. onCreate copies the arguments into a Bundle that is never null and
 * can register the fragment with the default EventBus. onCreateView inflates the layout once and
 * keeps it in rootView; later calls detach that same view and return it. The first inflation runs
 * attachActivity, ButterKnife binding, state restore, initViews and onViewsReady in that order.
 * Helpers find views by id and set their text or visibility, and fragment switching is passed on
 * to the host BaseContainerActivity.
 */
package com.telroto.driverhelper.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telroto.driverhelper.bean.EventCenter;
import com.telroto.driverhelper.view.CommonDialog;

import java.io.Serializable;

public abstract class BaseFragment extends Fragment {

    public View rootView;

    public android.support.v7.app.AppCompatActivity activity;

    protected Bundle arguments;

    Unbinder unbinder;

    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState) {
        // A cached view is reused after it is removed from its old parent, because a view that
        // still has a parent cannot be attached again. No hook runs a second time, so the views
        // keep their state.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(getLayoutId(), container,
                    false);
            // Runs before binding because BaseTitleFragment inflates its content stub here, and
            // the bound fields live in that content.
            attachActivity(rootView);
            unbinder = ButterKnife.bind(this, rootView);
            // Only the first inflation restores saved state; a reused rootView skips this.
            if (savedInstanceState != null) {
                onRestoreState(savedInstanceState);
            }
            initViews(rootView);
            onViewsReady();
        }

        return rootView;
    }

    protected void setTextOrHide(int viewId, String text) {
        TextView v = findView(viewId);
        // Null and empty text both hide the view. Non-empty text is set but does not make a hidden
        // view visible again.
        if (TextUtils.isEmpty(text)) {
            v.setVisibility(View.GONE);
        } else {
            v.setText(text);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isEventBusEnabled()) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        // The unbinder exists only if a view was ever created. arguments is cleared, but rootView
        // is kept.
        if (unbinder != null) unbinder.unbind();
        this.arguments = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        // Gives parseArguments and the later helpers a non-null Bundle until onDestroy.
        if (arguments == null) {
            arguments = new Bundle();

        }
        parseArguments(arguments);
        // This EventBus call is paired with the one in onDestroy. Both are gated by
        // isEventBusEnabled, which must return the same value each time.
        if (isEventBusEnabled()) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    public void showProgressDialog(String message) {
        dismissProgressDialog();
        if (progressDialog == null) {
            // Uses activity, which attachActivity sets during the first onCreateView, so call this
            // only after the view exists.
            progressDialog = CommonDialog.createProgressDialog(activity, message);
        } else {
            progressDialog.setMessage(message);
        }
        progressDialog.show();
    }

    protected boolean isEventBusEnabled() {
        return false;
    }

    protected void attachActivity(View root) {
        activity = (android.support.v7.app.AppCompatActivity) getActivity();
    }

    protected abstract int getLayoutId();

    protected void hideView(int id) {
        findView(id).setVisibility(View.GONE);
    }

    protected void invisibleView(int id) {
        findView(id).setVisibility(View.INVISIBLE);
    }

    protected void showView(int id) {
        findView(id).setVisibility(View.VISIBLE);
    }

    /**
     * No thread mode is given, so EventBus delivers each event on the thread that posted it.
     * Events arrive only while the fragment is registered, that is, when isEventBusEnabled returns
     * true.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(EventCenter event) {
        if (event != null) {
            onEventReceived(event);
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected void onEventReceived(EventCenter event) {

    }

    protected void initViews(View root) {
    }

    protected <T extends View> T findView(int id) {
        // Reads from rootView, so this and every helper built on it need onCreateView to have run.
        // The return is an unchecked cast, so a wrong T fails in the caller.
        return rootView.findViewById(id);
    }

    protected void onViewsReady() {

    }

    protected void parseArguments(Bundle b) {

    }

    protected <T extends Serializable> T getSerializableArg(String key) {
        if (arguments == null) {
            return null;
        }
        // Returns null when the key is missing or after onDestroy has cleared arguments. A value
        // of another type throws ClassCastException where the result is assigned.
        return (T) arguments.getSerializable(key);
    }

    protected void onRestoreState(Bundle savedInstanceState) {
    }

    protected void loadImage(Context context, int id, String url) {
        loadImage(context, id, url, 0);
    }

    protected void loadImage(Context context, int id, String url, int targetSize) {
        loadImage(context, (ImageView) findView(id), url, targetSize);
    }

    protected void loadImage(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url, 0);
    }

    /**
     * Does nothing in this class. Every other loadImage overload ends here, so a subclass
     * overrides this one to load anything at all.
     */
    protected void loadImage(Context context, ImageView imageView, String url, int targetSize) {

    }

    protected void setTextIfNotEmpty(int viewId, String text) {
        TextView v = findView(viewId);
        // Unlike setTextOrHide, empty text leaves both the view and its current text untouched.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        v.setText(text);
    }

    protected void setTextOrDefault(int viewId, String text, String def) {
        TextView v = findView(viewId);
        if (TextUtils.isEmpty(text)) {
            v.setText(def);
        } else {
            v.setText(text);
        }
    }

    /**
     * Needs the host activity to be a BaseContainerActivity; any other host throws
     * ClassCastException.
     */
    public void switchFragment(Fragment from, Fragment to) {
        ((BaseContainerActivity) activity).switchFragment(from, to);
    }

    public void switchFragmentWithArgs(Fragment from, Fragment to, Bundle args) {
        ((BaseContainerActivity) activity).switchFragmentWithArgs(from, to, args);
    }

    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden is inverted so onVisibilityChanged gets true when the fragment is shown, for
        // example after a back press undoes switchFragment's hide.
        onVisibilityChanged(!hidden);
    }

    /**
     * Called when a tab host shows or hides this fragment.
     */
    public void onVisibilityChanged(boolean visible) {
    }
}
