/*
 * Base class for Robolectric tests that drive real screens against a local backend server. Each
 * test gets a fresh server on the port in ApiConfig.BASE_URL, and each activity opened through
 * launch is recorded, so teardown can destroy it before the server stops. waitFor polls a
 * Condition while advancing the main looper's clock and sleeping in real time, and the waits for
 * text, toasts and started activities are built on it. Other helpers tap views, answer permission
 * requests, seed a stored login and read text out of view trees.
 */
package com.telroto.driverhelper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.telroto.driverhelper.activity.GeneralActivity;
import com.telroto.driverhelper.base.BaseFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app against the backend stand-in on this machine, as a user would reach it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected BackendServer server;

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startBackend() {
        // BASE_URL must carry an explicit port, since URI.getPort returns -1 when there is none.
        server = BackendServer.start(java.net.URI.create(ApiConfig.BASE_URL).getPort());
    }

    @After
    public void stopBackend() {
        // Teardown errors are caught per controller, so the remaining activities are still torn
        // down and the server still stops.
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        server.stop();
    }

    /**
     * Runs the main looper, moving its clock on, until the condition holds, for at most ten
     * seconds of real time.
     */
    protected void waitFor(Condition condition) {
        // The deadline is in wall-clock time, not looper time, because each pass also sleeps for
        // real so that backend threads can answer.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Advances the main looper's clock by 50 ms and runs whatever falls due, so delayed
            // posts fire within test time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The condition is checked before the deadline, so one that holds on the last pass
            // still passes; on timeout the message uses the condition's toString.
            if (condition.holds()) {
                return;
            }
            assertTrue("timed out: " + condition, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Taps the view. The looper runs first, since a tap is ignored until an earlier one's
     * debounce has been cleared on the main thread.
     */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        // performClick returns false when the view has no click listener, which fails this
        // assertion.
        assertTrue("not clickable: " + view, view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The fragment shown last in a GeneralActivity.
     */
    @SuppressWarnings("unchecked")
    protected static <T> T shownFragment(Activity activity) {
        // The activity must be a GeneralActivity. The cast to T is unchecked, so a wrong T fails
        // only where the caller uses the result.
        return (T) ((GeneralActivity) activity).getSupportFragmentManager().findFragmentById(R.id.lay_container);
    }

    protected static Intent screen(Class<? extends BaseFragment> fragment) {
        // The fragment class is passed as a Serializable extra under r_id.
        return new Intent(RuntimeEnvironment.getApplication(), GeneralActivity.class).putExtra("r_id", fragment);
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() runs create, start and resume and makes the activity visible; the controller is
        // kept so that stopBackend can destroy it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        // Runs the work posted during startup before the activity is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Waits until the activity starts another one, then launches that one as the system would.
     */
    protected Activity waitForStarted(Activity from) {
        StartedCondition started = new StartedCondition(from);
        waitFor(started);
        try {
            // Loads the target class from the component name, so the started intent must name an
            // explicit component; getComponent is null for an implicit one.
            Class<? extends Activity> type = Class.forName(started.next.getComponent().getClassName()).asSubclass(Activity.class);
            return launch(type, started.next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits until a view under the activity's window shows the text, and returns it.
     */
    protected View waitForText(Activity activity, String text) {
        // Only this activity's decor view is searched, so text inside a dialog's separate window
        // is not found.
        TextCondition shown = new TextCondition(activity.getWindow().getDecorView(), text);
        waitFor(shown);
        return shown.found;
    }

    /**
     * Answers the activity's pending permission request with the result for each permission, as
     * the system's permission screen does after the user's choice.
     */
    protected static void answerPermissions(Activity activity, int result) {
        // Robolectric records a permission request as an activity started for result, with the
        // names extra; this takes the next one recorded, so a request must already be pending.
        IntentForResult asking = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = asking.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        // Every permission gets the same result, for example PackageManager.PERMISSION_GRANTED (0)
        // for all of them, so mixed answers can't be given here.
        Arrays.fill(results, result);
        shadowOf(activity).receiveResult(asking.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void waitForToast(String text) {
        // Only the latest toast is compared, so an earlier toast with this text does not satisfy
        // the wait.
        waitFor(new ToastCondition(text));
    }

    /**
     * Logs the seeded driver in through the stored session, as a previous login leaves it.
     */
    protected void storeLogin() {
        // Mode 0 is MODE_PRIVATE, and commit writes synchronously, so the session can be read as
        // soon as this returns.
        RuntimeEnvironment.getApplication().getSharedPreferences("driverhelper", 0).edit()
                .putInt("user_id", 1).putInt("contract_id", 101).putString("driveId", "1")
                .putString("mobile", "13800138000").putString("company_id", "1")
                .putString("password", "e14fcd72fc01736928c70c08a0328de5").commit();
        // The same ids are copied into AppContext's static fields, so both stored and in-memory
        // reads see driver 1.
        AppContext.userId = 1;
        AppContext.contractId = 101;
        AppContext.driverId = "1";
        AppContext.phone = "13800138000";
    }

    /**
     * A stored login of driver 2, who has no card.
     */
    protected static void storeLoginOfDriver2() {
        // Uses the same keys as storeLogin, so whichever runs last decides the stored session.
        RuntimeEnvironment.getApplication().getSharedPreferences("driverhelper", 0).edit()
                .putInt("user_id", 2).putInt("contract_id", 102).putString("driveId", "2")
                .putString("mobile", "13900139000").putString("company_id", "2")
                .putString("password", "e14fcd72fc01736928c70c08a0328de5").commit();
        AppContext.userId = 2;
        AppContext.contractId = 102;
        AppContext.driverId = "2";
        AppContext.phone = "13900139000";
    }

    /**
     * A finger's tap on a view inside a list, dispatched to the list as the touch screen does, so
     * the list's item click listener sees it.
     */
    protected static void touch(View view) {
        View list = view;
        // The view must sit inside a RecyclerView; otherwise the walk reaches a null parent and
        // throws.
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // Finds the centre of the view in the list's coordinates. For example, a view at window x
        // 120 with width 100, in a list at x 20, gives x 150.
        float x = at[0] - origin[0] + view.getWidth() / 2f;
        float y = at[1] - origin[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up follows down 50 ms later at the same point, so the list reads it as a tap, not a drag
        // or a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The visible texts under a view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view is skipped along with all its children, so their texts never
        // appear.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses count too; empty texts are left out.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Finds the first visible view showing the text.
     */
    public static View viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole text exactly and returns the first match in depth-first order; hidden
        // subtrees are skipped, as in collect.
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = viewWithText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * An implementation's toString is printed when waitFor times out.
     */
    protected interface Condition {
        boolean holds();
    }

    private static final class StartedCondition implements Condition {
        final Activity from;
        Intent next;

        StartedCondition(Activity from) {
            this.from = from;
        }

        @Override
        public boolean holds() {
            // Each poll pops the next recorded start, so the intent is kept in next for
            // waitForStarted to launch.
            next = shadowOf(from).getNextStartedActivity();
            return next != null;
        }

        @Override
        public String toString() {
            return "an activity started by " + from;
        }
    }

    private static final class TextCondition implements Condition {
        final View root;
        final String text;
        View found;

        TextCondition(View root, String text) {
            this.root = root;
            this.text = text;
        }

        @Override
        public boolean holds() {
            found = viewWithText(root, text);
            return found != null;
        }

        @Override
        public String toString() {
            // Lists the texts currently shown, to explain a timeout.
            return "text " + text + " in " + texts(root);
        }
    }

    private static final class ToastCondition implements Condition {
        final String text;

        ToastCondition(String text) {
            this.text = text;
        }

        @Override
        public boolean holds() {
            // lastToast is null before any toast has been shown, and null never equals text.
            return text.equals(lastToast());
        }

        @Override
        public String toString() {
            return "toast " + text + ", last " + lastToast();
        }
    }
}
