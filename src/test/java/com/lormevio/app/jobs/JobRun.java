package com.lormevio.app.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.CategoryAdapter;
import app.adapter.CategoryAdapter2;
import app.cache.actions.ProfileFragment;
import app.detail.ShelfGridFragment;
import app.ui.binding.ProgressSheetBinding;
import app.ui.binding.RecyclerPageBinding;
import app.ui.binding.ShelfGridBinding;
import app.ui.binding.RegisterBinding;
import auth.LoginFragment;
import auth.RegisterFragment;
import client.ApiClientFactory;
import com.google.firebase.provider.FirebaseInitProvider;
import com.lormevio.app.R;
import com.lormevio.app.ui.activity.MainActivity;
import com.lormevio.app.ui.activity.SetPatternActivity;
import com.lormevio.app.ui.activity.SplashActivity;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import me.zhanghai.android.patternlock.PatternView;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import prefs.AppPreferences;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import session.SessionManager;
import stubserver.StubServer;

/** Test helper: runs the app from its launcher activity against the stub server, as a user would. */
public final class JobRun {
    public static final String MOBILE = "09120000001";
    public static StubServer server;

    private JobRun() {}

    /** Starts the stub server once per JVM and points the app's client at it. */
    public static void startServer() throws Exception {
        // The app's CrashHandler logs uncaught exceptions; show the log in the test output.
        ShadowLog.stream = System.out;
        if (server == null) {
            server = new StubServer(0);
            server.start();
        }
        ApiClientFactory.setBaseUrl(server.baseUrl());
    }

    /** Runs the main looper until the condition holds (network replies come back on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    /**
     * Lets the app's requests still in flight come back and be handled before the test ends, so
     * that no reply lands in the next test's start-up.
     */
    public static void settle() {
        Dispatcher calls = ((OkHttpClient) ApiClientFactory.get().callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The launcher start on a later run (intro seen): splash, then the sign-up screen. */
    public static SplashActivity splash() {
        // Android starts the manifest's providers with the process; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.lormevio.app.firebaseinitprovider");
        // A fresh install: the app keeps its preferences object for the process, which outlives a test here.
        AppPreferences.getInstance().getPrefs().edit().clear().commit();
        // FileProvider keeps each authority's roots for the process; here each test has directories of its own.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // The download queue is one per process too; a test may end inside its one-second pause.
        app.download.DownloadManager.instance = null;
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).create().get();
        splash.getSharedPreferences("app_config_preference", 0).edit().putBoolean("isappfirst", false).commit();
        splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        idle(2100);
        return splash;
    }

    /** Signs in through the sign-up and code screens; returns the activity the app starts next. */
    public static Intent signIn(SplashActivity splash, String mobile) {
        RegisterFragment register = (RegisterFragment) splash.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
        waitFor(() -> register.getBinding() != null && ((RegisterBinding) register.getBinding()).inputLayout.getEditText() != null);
        RegisterBinding form = (RegisterBinding) register.getBinding();
        form.inputLayout.getEditText().setText(mobile);
        form.registerButton.performClick();
        waitFor(() -> splash.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginFragment);
        LoginFragment login = (LoginFragment) splash.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> login.getBinding() != null);
        ProgressSheetBinding code = (ProgressSheetBinding) login.getBinding();
        code.inputLayout.getEditText().setText(server.lastCode(mobile));
        code.submitButton.performClick();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Draws the same four-cell pattern twice, as the pattern view reports it; returns the next activity. */
    public static Intent setPattern(Intent patternIntent) {
        SetPatternActivity activity = Robolectric.buildActivity(SetPatternActivity.class, patternIntent).setup().get();
        java.util.List<PatternView.Cell> cells = Arrays.asList(
                PatternView.Cell.of(0, 0), PatternView.Cell.of(0, 1), PatternView.Cell.of(0, 2), PatternView.Cell.of(1, 2));
        activity.onPatternDetected(cells);
        activity.findViewById(R.id.pl_right_button).performClick();
        idle(100);
        activity.onPatternDetected(cells);
        idle(100);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** From the launcher to the home screen: sign in, set the pattern, open MainActivity. */
    public static MainActivity home() throws Exception {
        return home(MOBILE);
    }

    /** The same for another user, whose server-side lists start empty. */
    public static MainActivity home(String mobile) throws Exception {
        startServer();
        Intent pattern = signIn(splash(), mobile);
        Intent main = setPattern(pattern);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle(500);
        return activity;
    }

    /** Taps the home grid tile with the given menu id; returns the screen it opens. */
    public static Fragment openHomeItem(MainActivity main, String id) {
        ShelfGridFragment home = (ShelfGridFragment) main.getCurrentFragment();
        RecyclerView grid = ((ShelfGridBinding) home.getBinding()).recyclerView;
        waitFor(() -> grid.getAdapter() != null);
        int position = 0;
        while (!((CategoryAdapter) grid.getAdapter()).getItems().get(position).getId().equals(id)) position++;
        int tile = position;
        waitFor(() -> grid.findViewHolderForAdapterPosition(tile) != null);
        idle(500);
        grid.findViewHolderForAdapterPosition(tile).itemView.performClick();
        waitFor(() -> main.getCurrentFragment() != home);
        return main.getCurrentFragment();
    }

    /** Every visible text under the view, for assertions on what a screen shows. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Opens the profile menu from the toolbar avatar. */
    public static ProfileFragment profile(MainActivity m) {
        m.findViewById(R.id.profile).performClick();
        waitFor(() -> m.getCurrentFragment() instanceof ProfileFragment);
        ProfileFragment profile = (ProfileFragment) m.getCurrentFragment();
        waitFor(() -> profile.menuAdapter != null && profile.menuAdapter.getItemCount() > 11);
        return profile;
    }

    /** Clicks the menu row whose item has this uniqid. */
    public static void clickMenu(ProfileFragment profile, String uniqid) {
        RecyclerView rv = ((RecyclerPageBinding) profile.getBinding()).recyclerView;
        CategoryAdapter2 adapter = profile.menuAdapter;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (!uniqid.equals(adapter.getItems().get(i).getUniqid())) continue;
            int position = i;
            rv.scrollToPosition(position);
            waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
            rv.findViewHolderForAdapterPosition(position).itemView.performClick();
            return;
        }
        throw new AssertionError("no menu row " + uniqid);
    }

    /** Lays the view out on a phone-sized screen, so list rows exist to tap. */
    public static View layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        return v;
    }

    public static View layout(Fragment f) {
        return layout(f.getView());
    }

    /** The first text view under root that shows the text. */
    public static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** The first view under root that takes clicks. */
    public static View clickable(View root) {
        if (root.hasOnClickListeners()) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = clickable(((ViewGroup) root).getChildAt(i));
            if (v != null) return v;
        }
        return null;
    }

    /** Clicks the view or the nearest parent that takes clicks, as a tap on it would. */
    public static void click(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle(300);
    }

    /** Taps the list row at the position, scrolled into view. */
    public static void clickRow(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        layout(list);
        list.scrollToPosition(position);
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(100);
    }

    /** Draws the pattern that home() set, on the pattern view of the lock dialog. */
    public static void drawPattern(Dialog dialog) {
        PatternView view = dialog.findViewById(R.id.patternView);
        PatternView.OnPatternListener listener = ReflectionHelpers.getField(view, "mOnPatternListener");
        listener.onPatternDetected(Arrays.asList(
                PatternView.Cell.of(0, 0), PatternView.Cell.of(0, 1), PatternView.Cell.of(0, 2), PatternView.Cell.of(1, 2)));
        idle(600);
    }

    /** Whether the image view now draws this drawable: the app's icons are single-colour shapes, told apart by colour. */
    public static boolean shows(ImageView view, int drawable) {
        int wanted = ((GradientDrawable) view.getContext().getDrawable(drawable)).getColor().getDefaultColor();
        return ((GradientDrawable) view.getDrawable().getCurrent()).getColor().getDefaultColor() == wanted;
    }

    /** The text of the last toast, or null. */
    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** A call to the server as the signed-in user's client would make it: the test's own setup and checks. */
    public static String http(String method, String url, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", SessionManager.INSTANCE.getToken());
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
