package com.zenvavik.apmanager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvavik.apmanager.activity.LoginActivity;
import com.zenvavik.apmanager.http.client.ApiConfig;
import com.zenvavik.apmanager.service.impl.Login;
import com.zenvavik.apmanager.store.UserHolder;
import com.zenvavik.apmanager.util.AppPrefs;
import com.zenvavik.apmanager.util.Encrypter;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Base of the screen tests: one stand-in server per JVM on a free port, which the app reaches
 * through the apmanager.server setting, and helpers to drive screens under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    static {
        try {
            server = StubServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(ApiConfig.SERVER_PROPERTY, server.url());
    }

    private static final List<ActivityController<?>> screens = new ArrayList<>();
    private static boolean warmedUp;

    /**
     * Each test starts past the intro, with no user held and no sticky events (the holder and the
     * default bus are static).
     */
    @Before
    public void freshStart() {
        AppPrefs.setAppIntro(RuntimeEnvironment.getApplication(), false);
        UserHolder.logout(RuntimeEnvironment.getApplication());
        EventBus.getDefault().removeAllStickyEvents();
        // a main-thread post of the default bus that an earlier test left queued went with that
        // test's main queue, and would keep the bus's main-thread poster waiting for it for good
        ReflectionHelpers.setField(ReflectionHelpers.getField(EventBus.getDefault(), "mainThreadPoster"), "handlerActive", false);
        // a click turns ButterKnife's shared click guard off until the main queue runs, which a test
        // may end before
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        if (!warmedUp) {
            // the first screen of a run loads the framework for seconds, longer than the app keeps a
            // screen registered for its answer (ApiRunnable's 2 s); a screen that calls nothing takes it
            Robolectric.buildActivity(LoginActivity.class).setup().pause().stop().destroy();
            warmedUp = true;
        }
    }

    /** The screens a test started are closed, so they leave the default bus. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished and destroyed by the screen itself
            }
        }
        screens.clear();
    }

    /** A new account on the server, as register leaves it; its phone is returned. */
    protected static String newAccount(String password) throws Exception {
        String phone = "13" + String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits())).substring(0, 9);
        stubserver.State.Account account = new stubserver.State.Account();
        account.username = phone;
        account.phone = phone;
        account.password = Encrypter.encrypt(password);
        account.accessToken = UUID.randomUUID().toString();
        server.state.accounts.put(phone, account);
        return phone;
    }

    /** Logs in through the app's own Login call, which keeps and saves the session. */
    protected static String loggedIn() throws Exception {
        return loggedInAs("merchant");
    }

    /** Logs in a new account of that role (an agent sees recharges). */
    protected static String loggedInAs(String role) throws Exception {
        String phone = newAccount("secret1");
        server.state.accounts.get(phone).role = role;
        Map<String, Object> params = new HashMap<>();
        params.put("username", phone);
        params.put("password", Encrypter.encrypt("secret1"));
        new Login().login(RuntimeEnvironment.getApplication(), params);
        return phone;
    }

    /** Starts a screen; the server answers it once it is up, as a phone's screen is up in time. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        server.screenSetup.writeLock().lock();
        try {
            ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
            screens.add(screen);
            return screen.get();
        } finally {
            server.screenSetup.writeLock().unlock();
        }
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** A tap; the looper then runs what the tap posts (ButterKnife lets the next tap through). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Runs the main looper until the condition holds (background calls post back to it). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            // the app's clock moves on with the wait, as a phone's does (a state view's delays, timers)
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
        }
    }

    /** The next screen the activity starts, waiting for it. */
    protected static Intent nextStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The text of the last toast (the app's toasts carry their own view). */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.textView)).getText().toString();
    }

    protected static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(lastToast()));
    }

    /** Every visible text of a screen, in layout order. */
    public static List<String> visibleTexts(View view) {
        return AppStart.visibleTexts(view);
    }
}
