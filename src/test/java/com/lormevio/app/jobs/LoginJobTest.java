package com.lormevio.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.lormevio.app.ui.activity.MainActivity;
import com.lormevio.app.ui.activity.SetPatternActivity;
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
        JobRun.startServer();
    }

    @After
    public void settle() {
        JobRun.settle();
    }

    @Test
    public void signInThenSetPattern() {
        Intent next = JobRun.signIn(JobRun.splash(), JobRun.MOBILE);
        assertEquals(SetPatternActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("from_login", false));
        assertFalse(SessionManager.INSTANCE.getToken().isEmpty());
        assertTrue(AppPreferences.Companion.getInstance().getBoolean("is_login"));

        Intent main = JobRun.setPattern(next);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(storage.PatternStorage.INSTANCE.isPatternSet());
    }
}
