/*
 * Drives start-up routing, session renewal, login, registration and password reset through the
 * real screens against the stub server. Each screen is started with the intent the previous one
 * produced, so the tests follow the same chain of activities a user would. They read the server's
 * state directly for SMS codes, tokens and stored passwords. Checks made on the device are
 * asserted at once, while answers that need the server are awaited.
 */
package com.zenvavik.apmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zenvavik.apmanager.activity.AppIntroActivity;
import com.zenvavik.apmanager.activity.GetSMSCodeActivity;
import com.zenvavik.apmanager.activity.LoginActivity;
import com.zenvavik.apmanager.activity.MainTabsActivity;
import com.zenvavik.apmanager.activity.RegisterActivity;
import com.zenvavik.apmanager.activity.ResetPwdActivity;
import com.zenvavik.apmanager.activity.SplashActivity;
import com.zenvavik.apmanager.store.UserHolder;
import com.zenvavik.apmanager.util.AppPrefs;
import com.zenvavik.apmanager.util.Encrypter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.State;

public class StartAndSignInTest extends AppTest {

    /** The launcher screen as Android starts it, and the screen it routes to. */
    private static Intent launch() throws Exception {
        // The intent is built as Android launches the app and then handed to the splash screen.
        // The helper returns the intent the splash screen started next, which is where it routed.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return nextStarted(start(SplashActivity.class, main));
    }

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static LoginActivity loginAs(String user, String password) {
        // Returns right after the click without waiting; callers then wait for a toast or for the
        // screen to finish.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edit_userName, user);
        type(login, R.id.edit_password, password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void startRoutesByIntroAndSession() throws Exception {
        // With the intro flag set, the splash screen must route to the intro before anything else.
        AppPrefs.setAppIntro(RuntimeEnvironment.getApplication(), true);
        Intent intro = launch();
        assertEquals(AppIntroActivity.class.getName(), className(intro));
        AppIntroActivity introScreen = start(AppIntroActivity.class, intro);
        AppStart.swipeThroughIntro(introScreen);
        // Finishing the intro starts the splash screen again, which now goes to login because the
        // flag was cleared and no one is signed in.
        Intent again = nextStarted(introScreen);
        assertEquals(SplashActivity.class.getName(), className(again));
        assertEquals(LoginActivity.class.getName(), className(nextStarted(start(SplashActivity.class, again))));
        assertFalse(AppPrefs.isAppIntro(introScreen));

        loggedIn();
        assertEquals(MainTabsActivity.class.getName(), className(launch()));
    }

    @Test
    public void expiredSessionLogsInByTokenOnStart() throws Exception {
        String phone = loggedIn();
        State.Account account = server.state.accounts.get(phone);
        String oldSession = UserHolder.getUser(RuntimeEnvironment.getApplication()).getSessionId();
        // Only the server forgets the session; the app still holds the old id, so the next launch
        // must renew it rather than reuse it.
        server.state.expireSessions(account);

        assertEquals(MainTabsActivity.class.getName(), className(launch()));
        String newSession = UserHolder.getUser(RuntimeEnvironment.getApplication()).getSessionId();
        assertNotEquals(oldSession, newSession);
        // Identity comparison: the renewed session must map to the very same account object.
        assertTrue(server.state.accountOfSession(newSession) == account);

        // a token the server no longer knows: back to login, told why
        server.state.expireSessions(account);
        account.accessToken = "revoked";
        assertEquals(LoginActivity.class.getName(), className(launch()));
        assertEquals("登录状态已失效，请重新登录", lastToast());
    }

    @Test
    public void loginChecksFieldsAndShowsTheServersRefusal() throws Exception {
        String phone = newAccount("secret1");
        // Empty fields are refused before any request, so the toast is already there and lastToast
        // needs no wait; the server's refusals below are awaited instead.
        loginAs("", "secret1");
        assertEquals("用户名不能为空", lastToast());
        loginAs(phone, "");
        assertEquals("密码不能为空", lastToast());
        loginAs(phone, "wrong1");
        waitForToast("用户名或密码错误");
        // A phone with no account on the stub server gets the other refusal.
        loginAs("13000000000", "secret1");
        waitForToast("用户不存在");

        LoginActivity login = loginAs(phone, "secret1");
        // The screen finishes only after a successful login, which also stores the last user name.
        waitFor(login::isFinishing);
        assertTrue(UserHolder.isLoggedIn());
        assertEquals(phone, UserHolder.getLastUserName(login));
    }

    @Test
    public void registerWithSmsCodeThenLogin() throws Exception {
        // Eleven digits taken from the clock: nanoTime 123456789012345 gives "15" + "123456789" =
        // 15123456789, so the number differs on each run.
        String phone = "15" + String.valueOf(System.nanoTime()).substring(0, 9);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("type", "1");
        RegisterActivity register = start(RegisterActivity.class, intent);
        type(register, R.id.edit_phone, phone);
        register.findViewById(R.id.tvRestSend).performClick();
        waitForToast("验证码已发送，请注意查收");

        // Picks whichever of the two codes differs from the one the server sent, so this
        // submission is always wrong.
        type(register, R.id.edit_smsCode, "000000".equals(server.state.smsCodes.get(phone)) ? "111111" : "000000");
        type(register, R.id.edit_passWord, "secret1");
        register.findViewById(R.id.btn_ok).performClick();
        waitForToast("验证码错误");

        // after a minute the resend is open again, and a new code starts the countdown again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        TextView resend = (TextView) register.findViewById(R.id.tvRestSend);
        assertTrue(resend.isEnabled());
        // Clicking the reopened resend disables it again, which shows that a new countdown began.
        click(resend);
        waitFor(() -> !resend.isEnabled());
        // Reads the code the server holds after the resend, so the registration now goes through.
        type(register, R.id.edit_smsCode, server.state.smsCodes.get(phone));
        register.findViewById(R.id.btn_ok).performClick();
        assertEquals(MainTabsActivity.class.getName(), className(nextStarted(register)));
        assertTrue(UserHolder.isLoggedIn());
        // The server keeps the password in its Encrypter.encrypt form, not as typed.
        assertEquals(Encrypter.encrypt("secret1"), server.state.accounts.get(phone).password);
    }

    @Test
    public void resetPasswordThenLoginWithTheNewOne() throws Exception {
        String phone = newAccount("secret1");
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.tv_resetPwd).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        GetSMSCodeActivity getCode = start(GetSMSCodeActivity.class, next);
        type(getCode, R.id.edit_phone, phone);
        getCode.findViewById(R.id.btn_ok).performClick();
        next = nextStarted(getCode);

        ResetPwdActivity reset = start(ResetPwdActivity.class, next);
        type(reset, R.id.edit_smsCode, server.state.smsCodes.get(phone));
        type(reset, R.id.edit_newPwd, "secret2");
        type(reset, R.id.edit_newPwdAgain, "secret2");
        reset.findViewById(R.id.btn_ok).performClick();
        waitForToast("重置密码成功");

        // After the reset the old password is refused, and only the new one finishes the login
        // screen.
        loginAs(phone, "secret1");
        waitForToast("用户名或密码错误");
        login = loginAs(phone, "secret2");
        waitFor(login::isFinishing);
    }
}
