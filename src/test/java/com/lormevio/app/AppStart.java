/*
 * Drives the app's start the way a launcher tap would, against the stub server, and prints what
 * each screen shows. The server is started once for the class. start() builds the launcher
 * activity, lets the main looper run, prints the screen, and then follows the activity it started,
 * looked up by class name, for up to four screens. print lists the fragment tree through
 * printFragment and the visible texts through collect, and both walk their trees depth first.
 */
package com.lormevio.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.lormevio.app.jobs.JobRun;
import com.lormevio.app.ui.activity.SplashActivity;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the stub server, lets Robolectric create the Application from the
 * manifest, launches the launcher activity as Android does and prints what each screen shows.
 * Not a test of its own (Surefire runs it only when asked: -Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @BeforeClass
    public static void startServer() throws Exception {
        JobRun.startServer();
    }

    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // At most four screens are printed. The null check ends the walk if no activity comes
        // back.
        for (int screen = 0; screen < 4 && activity != null; screen++) {
            // Three seconds of simulated main-looper time lets posted and delayed work run before
            // the screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            print(activity);
            // Takes the newest intent this activity started. An intent with no component, such as
            // an implicit chooser, can't be built into an activity, so the walk stops there.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            activity = Robolectric.buildActivity(classOf(next), next).setup().get();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The cast is unchecked. A class name that isn't on the test classpath becomes an
            // IllegalStateException, which ends the run.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        System.out.println("activity: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                printFragment(f, "  ");
            }
        }
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("  texts:" + texts);
    }

    private static void printFragment(Fragment f, String indent) {
        System.out.println(indent + "fragment: " + f.getClass().getName() + (f.isVisible() ? "" : " (hidden)"));
        for (Fragment child : f.getChildFragmentManager().getFragments()) printFragment(child, indent + "  ");
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown is false when this view or any ancestor isn't visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) return;
        // Empty texts are left out, so the printed line holds only visible wording, for example "
        // [Sign in] [Next]".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
