/*
 * Checks the question-and-answer list reached from the 我的 tab and the form for asking a new
 * question. Each test logs in first, then opens ChatListFragment either through the main screen or
 * directly in a GeneralActivity; openQuestion waits for the list before it moves on to
 * QuestionFragment. A submission goes first through a confirmation dialog and then a progress
 * dialog, so the tests read the latest dialog at each step to tell the confirmed, empty and
 * refused cases apart.
 */
package com.telroto.driverhelper.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.AppTestCase;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.activity.GeneralActivity;
import com.telroto.driverhelper.activity.MainActivity;
import com.telroto.driverhelper.fragment.submit.QuestionFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * 我的 → 客服问答: the questions with their answers, and asking a new one.
 */
public class ConsultTest extends AppTestCase {

    @Test
    public void questionListShowsQuestionsAndAnswers() {
        storeLogin();
        Activity main = launch(MainActivity.class, null);
        // The tab is tapped through MyCarTest.tap; the lConsult entry then starts a new activity,
        // which is the one checked below.
        MyCarTest.tap(viewWithText(main.getWindow().getDecorView(), "我的"));
        click(main.findViewById(R.id.lConsult));
        Activity activity = waitForStarted(main);
        assertTrue(shownFragment(activity) instanceof ChatListFragment);

        waitForText(activity, "问：押金什么时候可以退还？");
        waitForText(activity, "答：合同到期并完成车辆交接验收后，押金将在15个工作日内退还。");
        // The unanswered question shows no answer row.
        View unanswered = viewWithText(activity.getWindow().getDecorView(), "问：车辆保养需要提前预约吗？");
        View row = (View) unanswered.getParent();
        // The answer row sits under the same parent as the question text, and for an unanswered
        // question it is GONE rather than just empty.
        assertEquals(View.GONE, row.findViewById(R.id.lAnswer).getVisibility());
        // The borrowed card layout's no-card notice stays hidden.
        assertNull(viewWithText(activity.getWindow().getDecorView(), "您还没有绑定银行卡"));
    }

    private QuestionFragment openQuestion(Activity activity) {
        // The list must have loaded before the 问题反馈 entry is tapped.
        waitForText(activity, "问：押金什么时候可以退还？");
        click(viewWithText(activity.getWindow().getDecorView(), "问题反馈"));
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return shownFragment(activity) instanceof QuestionFragment;
            }
        });
        return shownFragment(activity);
    }

    @Test
    public void askingAQuestionAddsItAndTheListReloads() {
        storeLogin();
        Activity activity = launch(GeneralActivity.class, screen(ChatListFragment.class));
        QuestionFragment question = openQuestion(activity);
        ((EditText) question.getView().findViewById(R.id.etInput)).setText("发票怎么开？");
        click(question.getView().findViewById(R.id.button));

        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The positive button sends the question; the same activity then goes back to the list,
        // which reloads and shows the new question.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast("提交成功");
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return shownFragment(activity) instanceof ChatListFragment;
            }
        });
        waitForText(activity, "问：发票怎么开？");
        // The activity is not finishing, because the return to the list is a fragment change.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void emptyQuestionGivesItsMessage() {
        storeLogin();
        Activity activity = launch(GeneralActivity.class, screen(ChatListFragment.class));
        QuestionFragment question = openQuestion(activity);
        Dialog before = ShadowDialog.getLatestDialog();
        ((EditText) question.getView().findViewById(R.id.etInput)).setText("   ");
        click(question.getView().findViewById(R.id.button));

        assertEquals("内容不能为空", lastToast());
        // No new dialog was shown, so the emptiness check runs before the confirmation dialog.
        assertTrue(ShadowDialog.getLatestDialog() == before);
        assertTrue(shownFragment(activity) instanceof QuestionFragment);
    }

    @Test
    public void refusedQuestionShowsTheServersMessageAndStays() {
        storeLogin();
        // Driver id 99 is not known to the server, so the question is refused.
        AppContext.driverId = "99";
        Activity activity = launch(GeneralActivity.class, screen(ChatListFragment.class));
        QuestionFragment question = openQuestion(activity);
        ((EditText) question.getView().findViewById(R.id.etInput)).setText("发票怎么开？");
        click(question.getView().findViewById(R.id.button));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        final Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The refusal message appears inside the progress dialog, which stays open while
                // the form remains shown.
                return texts(progress.getWindow().getDecorView()).contains("司机不存在");
            }
        });
        assertTrue(progress.isShowing());
        assertTrue(shownFragment(activity) instanceof QuestionFragment);
    }
}
