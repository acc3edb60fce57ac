/*
 * Drives sign-in from the launcher through JobRun against the stub server. The first test enters
 * the number and the code the server last issued for it, then sets the pattern and checks the
 * session token, the login flag and the stored pattern. The second enters a code the server
 * refuses and waits for the server's message to appear as a toast.
 */
package com.lormevio.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.ui.binding.ProgressSheetBinding;
import app.ui.binding.RegisterBinding;
import auth.LoginFragment;
import auth.RegisterFragment;
import com.lormevio.app.R;
import com.lormevio.app.ui.activity.MainActivity;
import com.lormevio.app.ui.activity.SetPatternActivity;
import com.lormevio.app.ui.activity.SplashActivity;
import prefs.AppPreferences;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import session.SessionManager;

/** J02 and J03: sign in with the phone number and the SMS code, then set the unlock pattern. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    @BeforeClass
    public static void server() throws Exception {
        // The server is made only on the first call in the JVM; later classes reuse it and only
        // point the client at it again.
        JobRun.startServer();
    }

    @After
    public void settle() {
        // Waits until no app call is running or queued and the main looper is idle, so a late
        // reply cannot reach the next test's splash.
        JobRun.settle();
    }

    @Test
    public void signInThenSetPattern() {
        // splash() clears the app's preferences first, so this run starts as a fresh install with
        // no session.
        Intent next = JobRun.signIn(JobRun.splash(), JobRun.MOBILE);
        assertEquals(SetPatternActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("from_login", false));
        // A non-empty token shows that the code reply was stored as the session.
        assertFalse(SessionManager.INSTANCE.getToken().isEmpty());
        assertTrue(AppPreferences.Companion.getInstance().getBoolean("is_login"));

        Intent main = JobRun.setPattern(next);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // setPattern only feeds the same cells twice to the activity; this checks that the two
        // draws matched and were saved.
        assertTrue(storage.PatternStorage.INSTANCE.isPatternSet());
    }

    /** A wrong SMS code: the code screen shows the server's message. */
    @Test
    public void wrongCodeShowsTheServersMessage() {
        SplashActivity splash = JobRun.splash();
        RegisterFragment register = (RegisterFragment) splash.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        JobRun.waitFor(() -> register.getBinding() != null);
        RegisterBinding form = (RegisterBinding) register.getBinding();
        form.inputLayout.getEditText().setText(JobRun.MOBILE);
        form.registerButton.performClick();
        JobRun.waitFor(() -> splash.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginFragment);
        LoginFragment login = (LoginFragment) splash.getSupportFragmentManager().findFragmentById(R.id.container);
        JobRun.waitFor(() -> login.getBinding() != null);
        ProgressSheetBinding code = (ProgressSheetBinding) login.getBinding();
        // A fixed code, not server.lastCode, which the test expects the server to reject with an
        // error message.
        code.inputLayout.getEditText().setText("0000");
        code.submitButton.performClick();
        // waitFor throws an AssertionError after 500 rounds if the toast never shows exactly this
        // text.
        JobRun.waitFor(() -> "کد وارد شده اشتباه است.".equals(JobRun.toast()));
    }
}
