/*
 * Exercises login, registration, password reset and change, sign-out and session renewal through
 * the real screens, against the backend that the test base class runs. Most tests open the login
 * screen, type a mobile and wait until its company list has loaded, then fill in fields, click,
 * and wait for the next started activity, a toast or a text. The helpers share these steps:
 * typeMobile and waitForCompanies wait for the company list, submitCodeForm requests the texted
 * code and reads it back through server.lastCode, and logInWith ends on the main screen. Session
 * state is checked through AppContext's static fields and its preferences.
 */
package com.telroto.driverhelper.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.telroto.driverhelper.AppContext;
import com.telroto.driverhelper.AppTestCase;
import com.telroto.driverhelper.R;
import com.telroto.driverhelper.activity.GeneralActivity;
import com.telroto.driverhelper.activity.MainActivity;
import com.telroto.driverhelper.api.ApiCalls;

import java.util.HashMap;

import org.junit.Test;

/**
 * The account jobs, from the screen the app opens, against the backend stand-in.
 */
public class AccountTest extends AppTestCase {

    private Activity openLogin() {
        return launch(GeneralActivity.class, screen(LoginFragment.class));
    }

    /**
     * Typing the mobile is what starts the company lookup; returning only after the list is filled
     * means the spinner already has a selection when callers read it.
     */
    private LoginFragment typeMobile(Activity activity, String mobile) {
        LoginFragment login = shownFragment(activity);
        login.etMobile.setText(mobile);
        waitForCompanies(login);
        return login;
    }

    private void waitForCompanies(final LoginFragment login) {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // Both a null bean and an empty list count as not loaded yet.
                return login.companyBean != null && !login.companyBean.getData().isEmpty();
            }
        });
    }

    /**
     * Returns the activity that the login started, which callers expect to be MainActivity.
     */
    private Activity logIn() {
        Activity activity = openLogin();
        LoginFragment login = typeMobile(activity, "13800138000");
        assertEquals("安途汽车租赁有限公司", login.spinner.getSelectedItem());
        login.etPwd.setText("123456");
        click(login.btnLogin);
        return waitForStarted(activity);
    }

    @Test
    public void passwordLoginSavesTheSessionAndOpensTheMainScreen() {
        assertEquals(MainActivity.class, logIn().getClass());
        assertEquals(1, AppContext.userId);
        assertNotNull(AppContext.token);
        // The driver id is kept in preferences as a string under the key driveId.
        assertEquals("1", AppContext.getPreference("driveId"));
    }

    @Test
    public void theDriverOfTheCompanyLoggedIntoIsSavedWhenTheChoiceChangesMeanwhile() {
        Activity activity = openLogin();
        LoginFragment login = typeMobile(activity, "13900139000");
        login.etPwd.setText("123456");
        // performClick only starts the login; the spinner is moved to index 1 before the reply is
        // handled, and the saved driver id must still come out as 2.
        assertTrue(login.btnLogin.performClick());
        login.spinner.setSelection(1);
        waitForStarted(activity);
        assertEquals("2", AppContext.getPreference("driveId"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        Activity activity = openLogin();
        LoginFragment login = typeMobile(activity, "13800138000");
        login.etPwd.setText("654321");
        click(login.btnLogin);

        waitForToast("密码错误");
        // No activity was started, and userId keeps its logged-out value of 0.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, AppContext.userId);
    }

    @Test
    public void smsLoginWithTheTextedCode() {
        Activity activity = openLogin();
        LoginFragment login = typeMobile(activity, "13800138000");
        click(login.tvMessage);
        // Switching to SMS login shows the get-code button; the password field then takes the
        // code.
        assertEquals(View.VISIBLE, login.btnGetCode.getVisibility());
        click(login.btnGetCode);
        waitForCode("13800138000");
        // The code is read from what the server recorded for this mobile, as the user would read
        // it from the SMS.
        login.etPwd.setText(server.lastCode("13800138000"));
        click(login.btnLogin);

        assertEquals(MainActivity.class, waitForStarted(activity).getClass());
        assertEquals(1, AppContext.userId);
    }

    /**
     * Waits until the screen has the server's answer to the code request, as the user waits for
     * the SMS.
     */
    private void waitForCodeSent(final RegFragment reg) {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // Any non-zero value ends the wait, whatever the answer was.
                return reg.codeSent != 0;
            }
        });
    }

    private void waitForCode(final String mobile) {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // This polls the server's record rather than the screen, so it does not depend on
                // what the login screen shows after the request.
                return server.lastCode(mobile) != null;
            }
        });
    }

    /**
     * Fills the shown code form with the mobile, its texted code and the new password, and submits
     * it; returns the login screen it opens.
     */
    private Activity submitCodeForm(Activity activity, String mobile, String password) {
        RegFragment reg = shownFragment(activity);
        reg.etMobile.setText(mobile);
        // Waiting for the reply before reading lastCode keeps etCode from being filled before the
        // server has recorded a code for this mobile.
        click(reg.tvCode);
        waitForCodeSent(reg);
        reg.etCode.setText(server.lastCode(mobile));
        reg.pwdInput.setText(password);
        click(reg.btnReg);
        return waitForStarted(activity);
    }

    /** Logs in with the password on the login screen and checks that the main screen opens. */
    private void logInWith(Activity loginScreen, String password) {
        LoginFragment login = shownFragment(loginScreen);
        // The new login screen loads the companies again for the mobile it was opened with, so the
        // password is typed only after they have arrived.
        waitForCompanies(login);
        login.etPwd.setText(password);
        click(login.btnLogin);
        assertEquals(MainActivity.class, waitForStarted(loginScreen).getClass());
    }

    @Test
    public void registerThenLoginScreenHasTheMobile() {
        Activity activity = openLogin();
        LoginFragment login = shownFragment(activity);
        click(login.tvReg);
        waitForText(activity, "注册");

        Activity next = submitCodeForm(activity, "13700137000", "abcdef");
        LoginFragment fresh = shownFragment(next);
        // The registered mobile is carried into the new login screen's field.
        assertEquals("13700137000", fresh.etMobile.getText().toString());
        assertEquals("注册成功！", lastToast());
        logInWith(next, "abcdef");
        // 3 is the userId that the server gives the newly registered account.
        assertEquals(3, AppContext.userId);
    }

    @Test
    public void aMobileNoCompanyEnteredIsRefusedAndTheCodeButtonUnlocks() {
        Activity activity = openLogin();
        click(((LoginFragment) shownFragment(activity)).tvReg);
        waitForText(activity, "注册");
        RegFragment reg = shownFragment(activity);
        reg.etMobile.setText("13612345678");
        click(reg.tvCode);
        // An unknown mobile is refused by the server; the wait that follows checks that the
        // refusal also unlocks code sending.
        waitForToast("该手机号不存在");
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return reg.canSendCode;
            }
        });
        click(reg.tvCode);
        // A second tap must not get the one-minute wait message, which shows that the lock was
        // lifted.
        assertTrue(!"请等待一分钟！".equals(lastToast()));
    }

    @Test
    public void resetPasswordThenLoginWithTheNewOne() {
        Activity activity = openLogin();
        click(activity.findViewById(R.id.tvForget));
        waitForText(activity, "重置密码");
        // The reset form is the same code form, opened from tvForget; the login screen it leads to
        // must accept the new password.
        logInWith(submitCodeForm(activity, "13800138000", "newpass1"), "newpass1");
    }

    @Test
    public void changePasswordClearsTheLoginAndShowsLogin() {
        storeLogin();
        Activity activity = launch(GeneralActivity.class, screen(SettingFragment.class));
        click(activity.findViewById(R.id.lAlter));
        waitForText(activity, "修改密码");
        PwdAlterFragment alter = shownFragment(activity);
        alter.etOld.setText("123456");
        alter.newPwdInput.setText("abcdef");
        alter.etRepeat.setText("abcdef");
        click(alter.getView().findViewById(R.id.btnSubmit));

        waitForToast("密码修改成功");
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // On success, the same activity switches to the login fragment instead of starting
                // a new activity.
                return shownFragment(activity) instanceof LoginFragment;
            }
        });
        assertEquals(0, AppContext.userId);
        LoginFragment login = shownFragment(activity);
        // The mobile of the cleared session stays in the login field.
        assertEquals("13800138000", login.etMobile.getText().toString());
    }

    @Test
    public void signOutClearsTheSession() {
        storeLogin();
        Activity activity = launch(GeneralActivity.class, screen(SettingFragment.class));
        click(activity.findViewById(R.id.btn_sign_out));

        assertEquals(0, AppContext.userId);
        // Sign-out finishes the settings screen and starts exactly one activity, a GeneralActivity
        // whose first fragment is the login screen.
        assertTrue(activity.isFinishing());
        Activity login = waitForStarted(activity);
        assertTrue(((GeneralActivity) login).getFirstFragmentClass() == LoginFragment.class);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aForgottenSessionIsRenewedByOneSilentLogin() throws Exception {
        MainActivity main = (MainActivity) logIn();
        String stale = AppContext.token;
        // Restarting the backend makes it forget the token it issued; the next requests from the
        // 我的 tab must log in again without any input from the user and store a new token.
        server.stop();
        startBackend();
        View tabs = main.findViewById(R.id.bottom_bar);
        click((View) viewWithText(tabs, "我的").getParent());
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return AppContext.token != null && !AppContext.token.equals(stale);
            }
        });
        // Stale replies still queued on the main thread start logins of their own: run them first.
        final long settled = System.currentTimeMillis() + 500;
        // waitFor serves here as a 500 ms pause, so that main-thread work queued before the
        // renewal runs during it.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return System.currentTimeMillis() >= settled;
            }
        });
        int logins = server.requests("driver/login");
        // One to three logins are allowed, because stale replies still queued may each trigger
        // one; more than that would mean logins keep repeating.
        assertTrue("logins: " + logins, logins >= 1 && logins <= 3);

        // A repair is picked up elsewhere; the next requests are answered and show it.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "501");
        // Changes the backend's data as another client would; a reply with code 1 shows the call
        // was accepted.
        assertTrue(ApiCalls.getWithParams("carSafeguard/getCar", params).execute().body().contains("\"code\":1"));
        // Leaving 我的 and returning to it reloads the badge, which must then show 7.
        click((View) viewWithText(tabs, "首页").getParent());
        click((View) viewWithText(tabs, "我的").getParent());
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return texts(main.tvBadge).contains("7");
            }
        });
        // No further login took place, so the renewed token served all the later requests.
        assertEquals(logins, server.requests("driver/login"));
    }

    @Test
    public void validationMessages() {
        Activity activity = openLogin();
        LoginFragment login = shownFragment(activity);
        // Validation runs before any request: an empty mobile and then a five-digit one each get
        // their own toast.
        click(login.btnLogin);
        assertEquals("手机号不能为空", lastToast());
        login.etMobile.setText("12345");
        click(login.btnLogin);
        assertEquals("请输入正确的手机号", lastToast());

        click(login.tvReg);
        waitForText(activity, "注册");
        RegFragment reg = shownFragment(activity);
        reg.etMobile.setText("13700137000");
        reg.pwdInput.setText("123");
        click(reg.btnReg);
        // The password length is checked before the screen checks whether a code was fetched: 123
        // fails on length, while 123456 gets as far as the code check.
        assertEquals("密码不能小于6位~", lastToast());
        reg.pwdInput.setText("123456");
        click(reg.btnReg);
        assertEquals("没有获取验证码", lastToast());
    }

    @Test
    public void differingNewPasswordsAreRefused() {
        storeLogin();
        Activity activity = launch(GeneralActivity.class, screen(PwdAlterFragment.class));
        PwdAlterFragment alter = shownFragment(activity);
        alter.etOld.setText("123456");
        alter.newPwdInput.setText("abcdef");
        // The repeat differs by one letter, so the submit stops at the comparison with no request
        // sent.
        alter.etRepeat.setText("abcdeg");
        click(alter.getView().findViewById(R.id.btnSubmit));
        assertEquals("新密码不一致~", lastToast());
    }
}
