/*
 * Follows the launch path as one test. The launcher SplashActivity is built first; for each
 * screen, the test polls up to 10 s for another activity start and then builds that activity from
 * the started intent. The walk ends after five screens, or early when a screen starts nothing in
 * time. The intro screen is swiped past so it moves on. After each wait, the screen's class, title
 * and visible texts are printed.
 */
package com.zenvavik.apmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvavik.apmanager.activity.AppIntroActivity;
import com.zenvavik.apmanager.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start under Robolectric, its host here (run.sh): the manifest's Application, then the
 * launcher SplashActivity and each screen it opens, printed with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // Capped at five screens, so a chain of screens that keep starting others still ends.
        for (int screens = 0; intent != null && screens < 5; screens++) {
            // The class is resolved by name from the started intent, and the screen is built with
            // that same intent so its extras reach it.
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            if (screen instanceof AppIntroActivity) {
                swipeThroughIntro((AppIntroActivity) screen);
            }
            intent = null;
            // Polls every 50 ms. Idling lets queued main-thread work run, and
            // getNextStartedActivity takes the intent off the shadow's queue.
            for (long end = System.currentTimeMillis() + 10000; intent == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(screen).getNextStartedActivity();
                Thread.sleep(50);
            }
            System.out.println("screen: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
            System.out.println("  texts: " + visibleTexts(screen.getWindow().getDecorView()));
        }
    }

    /** A user's swipes: to the last page, then on past it. */
    static void swipeThroughIntro(AppIntroActivity intro) {
        ViewPager pager = (ViewPager) intro.findViewById(R.id.viewPager);
        // Jumps to the last page without smooth scrolling. An empty fake drag, then a drag of -100
        // px, pushes past the end as a finger would.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        pager.beginFakeDrag();
        pager.endFakeDrag();
        pager.beginFakeDrag();
        pager.fakeDragBy(-100);
        pager.endFakeDrag();
    }

    /** Every visible text under a view, in layout order. */
    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE cuts off its whole subtree, so texts inside a hidden group
        // are never collected.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are skipped; TextView subclasses such as buttons count too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so a parent's own text comes before its children's.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
