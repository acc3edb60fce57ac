/*
 * Exercises the item page's download button for each kind of content. Each test signs in with
 * JobRun.home, opens a catalogue tab and a titled row, then follows the button from its first
 * label to the label of its finished state. It then checks the saved file, the offline library, or
 * the intent the app starts and that activity set up on it. The private helpers run in the order
 * open, download, tap, and use a find that needs an exact, visible text, unlike JobRun.find, which
 * matches on contains.
 */
package com.lormevio.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.coroutines.MiscUtils;
import app.database.OfflineDbHelper;
import app.detail.ItemDetailFragment;
import app.detail.ModelDetailFragment;
import app.detail.OfflineFragment;
import app.ui.binding.LoadingRecyclerBinding;
import com.google.android.exoplayer2.ExoPlayer;
import com.lormevio.app.R;
import com.lormevio.app.ui.activity.GameActivity;
import com.lormevio.app.ui.activity.MainActivity;
import com.lormevio.app.ui.activity.MediaPreviewActivity;
import com.lormevio.app.ui.activity.PaintActivity;
import com.lormevio.app.ui.activity.PdfViewerActivity;
import com.lormevio.app.ui.widget.ProgressButton;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J10-J14: downloads and the offline library, and the PDF, media, paint and game screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MediaJobTest {
    @BeforeClass
    public static void server() throws Exception {
        // Reuses the JVM's one stub server if an earlier class started it.
        JobRun.startServer();
    }

    @After
    public void settle() {
        JobRun.settle();
    }

    @Test
    public void downloadToOfflineLibrary() throws Exception {
        MainActivity main = JobRun.home();
        ItemDetailFragment d = open(main, R.id.galleryTab, "سفر به کوه");
        ProgressButton button = download(d);
        // The label changes only when the download has finished, so the file is complete once this
        // returns.
        JobRun.waitFor(() -> find(button, "پخش") != null);
        File file = new File(MiscUtils.getDownloadFilePath(d.getCurrentLink()));
        // 256 * 1024 = 262,144 bytes, the full length the test expects the server to send for this
        // item.
        assertEquals(256 * 1024, file.length());

        // The offline database row is written apart from the label change, so it gets its own wait
        // before the offline tab is opened.
        JobRun.waitFor(() -> new OfflineDbHelper(main).exists("v2"));
        // With a downloaded item, the home tab is expected to show the offline library instead of
        // the home grid.
        main.getBinding().bottomMenu.selectTabById(R.id.homeTab, true);
        JobRun.waitFor(() -> main.getCurrentFragment() instanceof OfflineFragment);
        Fragment offline = main.getCurrentFragment();
        JobRun.waitFor(() -> find(offline.getView(), "سفر به کوه") != null);
    }

    @Test
    public void installApp() throws Exception {
        MainActivity main = JobRun.home();
        ProgressButton button = download(open(main, R.id.galleryTab, "آموزش اعداد"));
        // A finished app download goes to the package installer through the app's file provider.
        JobRun.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The path is under the provider's external_files root; splash() empties FileProvider's
        // per-authority cache, so the roots are those of this test's directories.
        assertEquals("content://com.lormevio.app.provider/external_files/offline/n1.apk", install.getData().toString());
        assertNotNull(find(button, "نصب"));
    }

    @Test
    public void pdfViewer() throws Exception {
        MainActivity main = JobRun.home();
        ProgressButton button = download(open(main, R.id.galleryTab, "کتاب رنگ ها"));
        JobRun.waitFor(() -> find(button, "مشاهده") != null);
        // The viewer's intent carries the local file path as the "path" extra.
        Intent intent = tap(main, button, PdfViewerActivity.class);
        File book = new File(intent.getStringExtra("path"));
        // A PDF file starts with the ASCII bytes %PDF-, so this shows the downloaded file is the
        // book rather than an error page.
        assertTrue(new String(Files.readAllBytes(book.toPath()), StandardCharsets.US_ASCII).startsWith("%PDF-"));
        PdfViewerActivity pdf = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();
        // Robolectric has no PdfRenderer, so the pages can't be drawn here: the viewer is set up on the file.
        JobRun.waitFor(() -> pdf.binding.rightAction.hasOnClickListeners());
    }

    @Test
    public void mediaPreview() throws Exception {
        MainActivity main = JobRun.home();
        ProgressButton button = download(open(main, R.id.favoriteTab, "لالایی"));
        // Both the label and the database row "a1" must be there before the offline tab can list
        // the item.
        JobRun.waitFor(() -> find(button, "پخش") != null && new OfflineDbHelper(main).exists("a1"));
        main.getBinding().bottomMenu.selectTabById(R.id.homeTab, true);
        JobRun.waitFor(() -> main.getCurrentFragment() instanceof OfflineFragment);
        Fragment offline = main.getCurrentFragment();
        JobRun.waitFor(() -> find(offline.getView(), "لالایی") != null);
        // Tapping the row in the offline library, not the item page, is what opens the preview.
        Intent intent = tap(main, find(offline.getView(), "لالایی"), MediaPreviewActivity.class);
        MediaPreviewActivity preview = Robolectric.buildActivity(MediaPreviewActivity.class, intent).setup().get();
        ExoPlayer player = preview.getBinding().getPlayer().getPlayer();
        // The media item's URI ends with the saved file's name, so the player reads the downloaded
        // copy.
        assertTrue(player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("a1.mp3"));
        // playWhenReady is true, so playback starts as soon as the player is ready, without a tap.
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void paint() throws Exception {
        MainActivity main = JobRun.home();
        // This item needs no download: its button already shows the label that opens the activity.
        ProgressButton button = open(main, R.id.favoriteTab, "رنگ آمیزی گل").getBinding3().getItemPageHeader().getDownloadView().getProgress();
        assertNotNull(find(button, "شروع"));
        PaintActivity paint = Robolectric.buildActivity(PaintActivity.class, tap(main, button, PaintActivity.class)).setup().get();
        // The loading view hides once the paint screen has loaded its picture.
        JobRun.waitFor(() -> paint.getBinding().loadingView.getVisibility() != View.VISIBLE);
    }

    @Test
    public void game() throws Exception {
        MainActivity main = JobRun.home();
        // A game opens straight from its button, like the paint item.
        ProgressButton button = open(main, R.id.favoriteTab, "پازل حیوانات").getBinding3().getItemPageHeader().getDownloadView().getProgress();
        assertNotNull(find(button, "اجرای بازی"));
        Intent intent = tap(main, button, GameActivity.class);
        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        // The web view's last loaded URL is the game's address.
        assertEquals("https://app.example/games/g1/", shadowOf(game.getBinding().webView).getLastLoadedUrl());
    }

    /** Taps the view and returns the intent of the activity it starts, which must be of this class. */
    private static Intent tap(MainActivity main, View view, Class<?> activity) {
        click(view);
        // peek leaves the intent in the queue so the wait can poll; get then removes it, so a
        // later tap sees only its own intent.
        JobRun.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Fails if the tap started a different activity than the one the test expected.
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the item page's download button (labelled download) and returns it. */
    private static ProgressButton download(ItemDetailFragment d) {
        // The button is reached through the item page header's download view.
        ProgressButton button = d.getBinding3().getItemPageHeader().getDownloadView().getProgress();
        // The label must be the initial download one, so the item is not on the device yet.
        assertNotNull(find(button, "دانلود"));
        button.performClick();
        return button;
    }

    /** Opens a catalogue tab from the bottom bar, taps the row with this title and waits for its page. */
    private static ItemDetailFragment open(MainActivity main, int tab, String title) {
        main.getBinding().bottomMenu.selectTabById(tab, true);
        JobRun.waitFor(() -> main.getCurrentFragment() instanceof ModelDetailFragment);
        ModelDetailFragment list = (ModelDetailFragment) main.getCurrentFragment();
        RecyclerView rows = ((LoadingRecyclerBinding) list.getBinding()).recyclerView;
        JobRun.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // Scrolls one position at a time until a laid-out row shows the title, at most once per
        // item; the 300 ms pause lets RecyclerView bind the newly shown rows.
        for (int i = 0; i < rows.getAdapter().getItemCount() && find(rows, title) == null; i++) {
            rows.scrollToPosition(i);
            JobRun.idle(300);
        }
        // Still fails by timeout if no row ever showed the title.
        JobRun.waitFor(() -> find(rows, title) != null);
        click(find(list.getView(), title));
        JobRun.waitFor(() -> main.getCurrentFragment() instanceof ItemDetailFragment);
        ItemDetailFragment d = (ItemDetailFragment) main.getCurrentFragment();
        // The page can be shown before its model arrives; the title in the page confirms the right
        // item loaded.
        JobRun.waitFor(() -> d.getItemModel() != null && find(d.getView(), title) != null);
        // A further pause so the header's buttons are bound before the caller taps them.
        JobRun.idle(500);
        return d;
    }

    /** The visible view under root showing exactly this text. */
    private static View find(View root, String text) {
        // A null root covers a fragment with no view yet; hidden subtrees are skipped, so text
        // inside a gone view never matches.
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares with the CharSequence directly, so a row whose text only contains
        // the title does not match.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Clicks the view or the nearest clickable view holding it, as a tap a moment later would. */
    private static void click(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        // The loop above climbs by isClickable rather than by listeners as JobRun.click does;
        // without a clickable ancestor, getParent ends in a non-View or null and the climb throws.
        // The one-second pause before the click lets pending animations and bindings finish.
        JobRun.idle(1000);
        v.performClick();
        JobRun.idle(200);
    }
}
