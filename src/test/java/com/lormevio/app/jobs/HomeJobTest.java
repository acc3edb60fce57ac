/*
 * Checks MainActivity's navigation shell against the shared local server. Home starts on
 * ShelfGridFragment, and a shared VIEW link handed to onNewIntent opens DetailFragment and removes
 * its loading dialog, twice in a row. The store home item opens ShopFragment3, and the favourite
 * tab opens ModelDetailFragment. Back from a non-home tab returns to home, and back on home raises
 * a dialog.
 */
package com.lormevio.app.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import app.detail.DetailFragment;
import app.detail.ModelDetailFragment;
import app.detail.ShelfGridFragment;
import app.ui.shop2.ShopFragment3;
import com.lormevio.app.R;
import com.lormevio.app.ui.activity.MainActivity;
import nl.joery.animatedbottombar.AnimatedBottomBar;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** J05: the main shell: home grid, bottom-bar tabs, back and exit. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class; the test relies only on the server's state, not on a fresh
        // server.
        JobRun.startServer();
    }

    @After
    public void settle() {
        // Clears work left over from the test so the dialog check cannot leak into later tests.
        JobRun.settle();
    }

    @Test
    public void gridTabsAndBack() throws Exception {
        MainActivity main = JobRun.home();
        assertTrue(main.getCurrentFragment() instanceof ShelfGridFragment);
        // Each shared link opens its page and closes the loading spinner again.
        for (int i = 0; i < 2; i++) {
            // onNewIntent is protected on Activity, so it is called through reflection with the
            // intent's declared parameter type.
            ReflectionHelpers.callInstanceMethod(Activity.class, main, "onNewIntent",
                    ReflectionHelpers.ClassParameter.from(Intent.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/static/about/"))));
            JobRun.waitFor(() -> main.getCurrentFragment() instanceof DetailFragment);
            JobRun.idle(300);
            // The loading dialog is looked up by its fragment tag; after the page shows, it must
            // have been removed.
            assertNull(main.getSupportFragmentManager().findFragmentByTag("loadingDialog"));
            main.onBackPressed();
            JobRun.waitFor(() -> main.getCurrentFragment() instanceof ShelfGridFragment);
        }

        // openHomeItem returns the fragment opened by the named home item.
        assertTrue(JobRun.openHomeItem(main, "store") instanceof ShopFragment3);
        main.onBackPressed();
        JobRun.waitFor(() -> main.getCurrentFragment() instanceof ShelfGridFragment);

        ((AnimatedBottomBar) main.findViewById(R.id.bottomBar)).selectTabById(R.id.favoriteTab, false);
        JobRun.waitFor(() -> main.getCurrentFragment() instanceof ModelDetailFragment);
        // Back on another tab's root goes to the home tab; back on home asks before leaving.
        main.onBackPressed();
        JobRun.waitFor(() -> main.getCurrentFragment() instanceof ShelfGridFragment);
        main.onBackPressed();
        JobRun.idle(500);
        // The only check on the exit prompt is that some dialog appeared after back on home.
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
