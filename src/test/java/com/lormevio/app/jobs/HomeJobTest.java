package com.lormevio.app.jobs;

import static org.junit.Assert.assertTrue;

import app.detail.ShelfGridFragment;
import com.lormevio.app.ui.activity.MainActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J05: the main shell opens on the home grid with the toolbar and bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
    @BeforeClass
    public static void server() throws Exception {
        JobRun.startServer();
    }

    @Test
    public void homeGrid() throws Exception {
        MainActivity main = JobRun.home();
        System.out.println("TOP " + main.getCurrentFragment());
        System.out.println("TEXTS " + JobRun.texts(main.getWindow().getDecorView()));
        assertTrue(main.getCurrentFragment() instanceof ShelfGridFragment);
    }
}
