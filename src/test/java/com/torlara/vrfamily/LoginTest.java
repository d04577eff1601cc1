/*
 * Drives the account screens through Robolectric and checks both what the user sees (toasts, field
 * texts, finished activities and their results) and what reached the server, whose request log and
 * SMS codes the tests read. submitAndExpect checks a client-side refusal, and checkFormRules
 * applies the same account and password checks to the login and forgotten-password screens.
 * Robolectric records started activities but neither runs them nor delivers their results, so
 * results are handed back to MainActivity by hand. Successful logins are then checked through the
 * static LoginInfo state.
 */
package com.torlara.vrfamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TabWidget;

import com.torlara.vrfamily.activity.ForgetPasswordActivity;
import com.torlara.vrfamily.activity.LoginActivity;
import com.torlara.vrfamily.activity.MainActivity;
import com.torlara.vrfamily.activity.RegisterActivity;
import com.torlara.vrfamily.model.LoginInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 2, 3, 4 and 7: log in, register, the forgotten-password screen and log out. */
public class LoginTest extends AppTestBase {

    /**
     * Comparing the request count taken before the click with the count after proves the form was
     * refused locally; the toast is read at once, so the refusal must be shown inside the click
     * handler.
     */
    private void submitAndExpect(Activity activity, String message) {
        int requests = server.requests.size();
        click(activity.findViewById(R.id.ev_id_submit));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.requests.size());
    }

    /** The eye shows the password as typed, and hides it again. */
    private static void checkEye(Activity activity) {
        EditText password = activity.findViewById(R.id.etPassword);
        click(activity.findViewById(R.id.iv_eye));
        // The whole input type is compared, so the class must stay TYPE_CLASS_TEXT while only the
        // variation flips; the first click must unmask, so the field has to start masked.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        click(activity.findViewById(R.id.iv_eye));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
    }

    /** An empty account, then an empty password, is refused without a request; the eye works. */
    private void checkFormRules(Activity activity) {
        // Order matters: the password rule is reached only once an account is typed, so the second
        // message proves the account check passed.
        submitAndExpect(activity, "账号不能为空");
        type(activity, R.id.etLoginName, "zhangsan");
        submitAndExpect(activity, "密码不能为空");
        checkEye(activity);
    }

    @Test
    public void trainTabAsksForLoginAndShowsTheUserAfterIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = startNext(main, LoginActivity.class);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        checkFormRules(login);

        // A wrong password gets a non-zero code and a message from the server, which the screen
        // must turn into its failure toast while staying open.
        logIn(login, "zhangsan", "wrong");
        waitForToast("登录失败");
        logIn(login, "zhangsan", "123456");
        waitForToast("登录成功");
        assertNull(LoginInfo.getPassword());
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Login's result intent is fed to main's onActivityResult by hand, paired with the intent
        // main used to start it.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(login).getResultIntent());
        assertEquals("张三", text(main.getWindow().getDecorView(), R.id.tv_patName));
        assertEquals("ID:223", text(main.getWindow().getDecorView(), R.id.tv_patId));
        // The score comes from a later request than the user info, so it is polled.
        waitFor(() -> "7.52".equals(text(main.getWindow().getDecorView(), R.id.tv_score_level)));

        assertEquals("zhangsan", text(Robolectric.buildActivity(LoginActivity.class).setup().get().getWindow().getDecorView(), R.id.etLoginName));
    }

    @Test
    public void cancelledLoginClosesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = startNext(main, LoginActivity.class);
        login.onBackPressed();
        assertTrue(login.isFinishing());
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), shadowOf(login).getResultCode(), null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void registerWithACodeSentToTheTypedMobileThenLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_register));
        RegisterActivity register = startNext(login, RegisterActivity.class);

        type(register, R.id.et_mobile, "1391234567");
        click(register.findViewById(R.id.tv_getVerifyCode));
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_mobile, "13912345678");
        click(register.findViewById(R.id.tv_getVerifyCode));
        waitForToast("验证码已发送成功");
        // The server keeps each code it sends under the mobile number, so the test uses the real
        // code.
        String code = server.sms.get("13912345678");
        assertNotNull(code);

        // Three digits fails the code format and 12345 fails the password format, both without a
        // request; secret1 passes.
        type(register, R.id.et_verifyCode, "123");
        submitAndExpect(register, "验证码格式不正确");
        type(register, R.id.et_verifyCode, code);
        type(register, R.id.etPassword, "12345");
        submitAndExpect(register, "密码格式不正确");
        checkEye(register);
        type(register, R.id.etPassword, "secret1");
        click(register.findViewById(R.id.ev_id_submit));
        waitForToast("注册成功");

        // Only the register screen closes; the login screen built at the start is still alive and
        // is reused.
        click(register.findViewById(R.id.tv_cancel));
        assertTrue(register.isFinishing());
        logIn(login, "13912345678", "secret1");
        waitForToast("登录成功");
        assertEquals("13912345678", LoginInfo.getLoginInfo().getMobile());
    }

    @Test
    public void forgottenPasswordScreenChecksAndLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_forget));
        ForgetPasswordActivity forget = startNext(login, ForgetPasswordActivity.class);
        checkFormRules(forget);
        type(forget, R.id.etPassword, "123456");
        click(forget.findViewById(R.id.ev_id_submit));
        waitForToast("登录成功");
        assertTrue(forget.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(forget).getResultCode());

        // A fresh screen tests cancel on its own, since the first one has already finished.
        ForgetPasswordActivity again = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        click(again.findViewById(R.id.tv_cancel));
        assertTrue(again.isFinishing());
    }

    @Test
    public void mineTabShowsTheUserAndLogsOut() {
        storeLogin();
        String token = LoginInfo.getLoginInfo().getToken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        click(tabs.getChildAt(1));
        assertEquals("张三", text(main.getWindow().getDecorView(), R.id.tv_userName));
        // This tab writes the ID with a full-width colon, unlike tv_patId on the training tab.
        assertEquals("ID：223", text(main.getWindow().getDecorView(), R.id.tv_userId));
        for (int id : new int[]{R.id.tv_notice, R.id.tv_service, R.id.tv_set_up, R.id.tv_about_us}) {
            // Resetting first keeps the previous item's toast from satisfying this item's check.
            ShadowToast.reset();
            click(main.findViewById(id));
            assertEquals("开发中...", ShadowToast.getTextOfLatestToast());
        }

        click(main.findViewById(R.id.tv_exit));
        View confirm = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认退出");
        click(confirm);
        // Logout runs in the background, so the wait needs both the PUT with the old token and
        // main's start of the next activity.
        waitFor(() -> server.requests.contains("PUT http://192.168.2.172:8080/api/v1/login/" + token)
                && shadowOf(main).peekNextStartedActivity() != null);
        Intent toLogin = shadowOf(main).peekNextStartedActivity();
        assertTrue((toLogin.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        LoginActivity login = startNext(main, LoginActivity.class);
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        // The server already dropped the token on the first PUT, so a second exit with it is
        // refused, reported as an error event and then finish.
        assertEquals(List.of("error 登录信息无效", "finish"), await(service().exit(token)).events);

        logIn(login, "zhangsan", "123456");
        waitForToast("登录成功");
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The server issues a new random token on each login.
        assertFalse(token.equals(LoginInfo.getLoginInfo().getToken()));
    }
}
