/*
 * Checks where SplashActivity leads, under Robolectric with the stub server started once for the
 * class. One test launches it three times with the same launcher intent. The first launch shows
 * the intro, and its next and skip buttons lead to RegisterFragment in contentLayout. After the
 * first-start flag is set to false, a fresh launch reaches RegisterFragment on its own, and so
 * does one that is paused and resumed while it waits.
 */
package com.lormevio.app.ui.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.intro.IntroPagerFragment;
import app.ui.binding.IntroPagerBinding;
import auth.RegisterFragment;
import com.lormevio.app.R;
import com.lormevio.app.jobs.JobRun;
import java.time.Duration;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J01: the launcher shows the intro on the first start; later a signed-out user gets the sign-up screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        JobRun.startServer();
    }

    @After
    public void settle() {
        JobRun.settle();
    }

    @Test
    public void introFirstThenSignUp() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(first.getSupportFragmentManager().findFragmentById(R.id.contentLayout) instanceof IntroPagerFragment);
        // Next turns the page; skip puts the sign-up form in the intro's place.
        IntroPagerFragment intro = (IntroPagerFragment) first.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        IntroPagerBinding buttons = (IntroPagerBinding) intro.getBinding();
        JobRun.layout(intro);
        JobRun.idle(500);
        // Both buttons must have a width from the layout pass before they are clicked.
        assertTrue(buttons.nextPage.getWidth() > 0 && buttons.skip.getWidth() > 0);
        buttons.nextPage.performClick();
        JobRun.waitFor(() -> buttons.pager.getCurrentItem() == 1);
        buttons.skip.performClick();
        JobRun.waitFor(() -> first.getSupportFragmentManager().findFragmentById(R.id.contentLayout) instanceof RegisterFragment);
        assertNull(first.getSupportFragmentManager().findFragmentById(R.id.container));

        // commit() writes synchronously, so the next launch reads false.
        first.getSharedPreferences("app_config_preference", 0).edit().putBoolean("isappfirst", false).commit();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Idles the main looper 2100 ms so that delayed work posted at startup runs before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.contentLayout) instanceof RegisterFragment);

        // Leaving the app for a moment during the splash's delay still ends on the sign-up screen.
        ActivityController<SplashActivity> back = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        JobRun.idle(500);
        back.pause().resume();
        JobRun.idle(2100);
        assertTrue(back.get().getSupportFragmentManager().findFragmentById(R.id.contentLayout) instanceof RegisterFragment);
    }
}
