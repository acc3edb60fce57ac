/*
 * Drives sign-up and the session check into failing replies: a rejection from the stub server, an
 * unreachable port, and an expired token. The test checks what the app shows or clears.
 * failedSignUp is shared by the first two tests. serverBack restores the base URL after every
 * test, so a dead port set by one test can't reach the others.
 */
package com.lormevio.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import app.api.callbacks.ResponseCallback;
import app.net.callback.UserApi;
import app.ui.binding.RegisterBinding;
import auth.RegisterFragment;
import client.ApiClientFactory;
import com.lormevio.app.LoginStatusHandler;
import com.lormevio.app.R;
import com.lormevio.app.ui.activity.SplashActivity;
import java.net.ServerSocket;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import prefs.AppPreferences;
import session.SessionManager;

/** The error paths the API callers check: a status:false reply, no network, an expired token. */
@RunWith(RobolectricTestRunner.class)
public class ApiErrorPathTest {
    @BeforeClass
    public static void server() throws Exception {
        JobRun.startServer();
    }

    @After
    public void serverBack() {
        JobRun.settle();
        ApiClientFactory.setBaseUrl(JobRun.server.baseUrl());
    }

    /** Sign-up with the given number: the app stays on the phone screen and shows the error. */
    private static String failedSignUp(String mobile) {
        SplashActivity splash = JobRun.splash();
        // The sign-up form is the fragment in the splash activity's contentLayout.
        RegisterFragment register = (RegisterFragment) splash.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        JobRun.waitFor(() -> register.getBinding() != null);
        RegisterBinding form = (RegisterBinding) register.getBinding();
        form.inputLayout.getEditText().setText(mobile);
        form.registerButton.performClick();
        // A toast marks the reply. An empty container shows that no further fragment was added, so
        // the app stayed on the phone screen.
        JobRun.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertNull(splash.getSupportFragmentManager().findFragmentById(R.id.container));
        // The toast's text is read through its TextView, since the shadow returns the view that
        // was shown.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void statusFalseReplyShowsTheServersMessage() {
        // The stub server answers this number with status:false, and its message must reach the
        // toast unchanged.
        assertEquals("شماره موبایل معتبر نیست.", failedSignUp("12345"));
    }

    @Test
    public void noNetworkShowsTheFailure() throws Exception {
        int closedPort;
        // The free port is closed at once, so nothing listens there and the connection fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ApiClientFactory.setBaseUrl("http://localhost:" + closedPort + "/");
        // Only a non-empty message is required, because the wording comes from the connection
        // failure.
        assertFalse(failedSignUp(JobRun.MOBILE).isEmpty());
    }

    @Test
    public void expiredTokenEndsTheSession() {
        // Stores a token the stub server rejects, along with the logged-in flag, as a saved
        // session would.
        SessionManager.INSTANCE.saveToken("expired-token");
        AppPreferences.Companion.getInstance().putBoolean("is_login", true);
        // As App.onCreate checks the stored session on every start.
        ApiClientFactory.get().create(UserApi.class).checkLogin().enqueue(new ResponseCallback(LoginStatusHandler.INSTANCE));
        // The handler must clear the login flag and the stored token when the token is rejected.
        JobRun.waitFor(() -> !AppPreferences.Companion.getInstance().getBoolean("is_login"));
        assertNull(SessionManager.INSTANCE.getToken());
    }
}
