/*
 * Walks the content screens of the main activity against the stub server. These are the catalogue
 * tabs, topic lists, an item's page with like, favourite, comment and share, seasons and episodes,
 * tags, the book slider, and search. The helpers do the view work: catalogue selects a bottom tab
 * and waits for a known title, open taps a row and waits for its item page, find searches visible
 * views depth first, scrollTo brings a row into the list, and click taps the nearest clickable
 * ancestor. The h1200dp qualifier gives lists a tall screen to lay out rows in.
 */
package com.lormevio.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.detail.ItemDetailFragment;
import app.detail.KeywordFragment;
import app.detail.ModelDetailFragment;
import app.detail.SearchFragment;
import app.detail.SeasonListFragment;
import app.detail.SliderFragment;
import app.detail.TopicFragment2;
import app.detail.TopicFragment3;
import app.detail.TopicFragment;
import app.ui.binding.DetailBinding;
import app.ui.binding.LoadingRecyclerBinding;
import app.ui.binding.SearchFragmentBinding;
import app.ui.binding.SliderBinding;
import app.ui.detail.RatingView;
import com.lormevio.app.R;
import com.lormevio.app.models.model.cover.CoverModel;
import com.lormevio.app.ui.activity.MainActivity;
import com.lormevio.app.ui.widget.ProgressButton;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J06-J09, J16: the content catalogue, an item's page, series and tags, the slider and search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ContentJobTest {
    @BeforeClass
    public static void server() throws Exception {
        JobRun.startServer();
    }

    @After
    public void settle() {
        JobRun.settle();
    }

    @Test
    public void browseCatalogue() throws Exception {
        MainActivity main = JobRun.home();
        Fragment parents = JobRun.openHomeItem(main, "parents");
        // The parents page is awaited until its content loads, then back returns to home.
        JobRun.waitFor(() -> find(parents.getView(), "تربیت کودک") != null);
        main.onBackPressed();
        ModelDetailFragment teach = catalogue(main);
        RecyclerView list = ((LoadingRecyclerBinding) teach.getBinding()).recyclerView;
        // The best-of row may be off screen, so the list is scrolled until it appears and then
        // tapped.
        click(scrollTo(list, "برترین ها"));
        JobRun.waitFor(() -> main.getCurrentFragment() instanceof TopicFragment);
        Fragment best = main.getCurrentFragment();
        JobRun.waitFor(() -> find(best.getView(), "الفبای فارسی") != null);
        assertNotNull(find(best.getView(), "سفر به کوه"));

        main.onBackPressed();
        JobRun.idle(500);
        List<?> rows = ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList();
        // Finds the position of the first cover row in the adapter's current list. get() fails the
        // test if there is none.
        int cover = rows.indexOf(rows.stream().filter(CoverModel.class::isInstance).findFirst().get());
        list.scrollToPosition(cover);
        JobRun.waitFor(() -> list.findViewHolderForAdapterPosition(cover) != null);
        // The cover row's item view is itself a RecyclerView. Its entry at position 1 opens the
        // books topic.
        RecyclerView coverRow = (RecyclerView) list.findViewHolderForAdapterPosition(cover).itemView;
        JobRun.waitFor(() -> coverRow.findViewHolderForAdapterPosition(1) != null);
        click(coverRow.findViewHolderForAdapterPosition(1).itemView);
        JobRun.waitFor(() -> main.getCurrentFragment() instanceof TopicFragment2);
        Fragment books = main.getCurrentFragment();
        JobRun.waitFor(() -> find(books.getView(), "الفبای فارسی") != null);
        assertNotNull(find(books.getView(), "کتاب رنگ ها"));
        // The books topic lists its own titles and not the one seen in the best-of topic.
        assertNull(find(books.getView(), "سفر به کوه"));
    }

    @Test
    public void itemDetail() throws Exception {
        ModelDetailFragment list = catalogue(JobRun.home());
        RatingView liked = open(list, "سفر به کوه").getBinding3().getItemPageHeader().getItemPageRating();
        // The like icon starts as the off drawable, and after the tap it must switch to the on
        // drawable.
        assertTrue(JobRun.shows(liked.getLikeImageView(), R.drawable.ic_wish_off));
        liked.getLikeImageView().performClick();
        JobRun.waitFor(() -> liked.getLikeImageView().getFave());
        assertTrue(JobRun.shows(liked.getLikeImageView(), R.drawable.ic_wish_on));
        list.getActivity().onBackPressed();
        // After going back, the list row is awaited again before the page is reopened.
        JobRun.waitFor(() -> find(list.getView(), "سفر به کوه") != null);
        ItemDetailFragment d = open(list, "سفر به کوه");
        RatingView rating = d.getBinding3().getItemPageHeader().getItemPageRating();
        // Reopening the page must show the like kept, and its count as 1.
        assertTrue(JobRun.shows(rating.getLikeImageView(), R.drawable.ic_wish_on));
        JobRun.waitFor(() -> find(rating, "1") != null);
        rating.getFaveImageView().performClick();
        JobRun.waitFor(() -> d.isFavorite());
        // The first tab's title must carry the comment count in parentheses.
        assertTrue(d.getBinding3().getContentDetail().getBinding().tabLayout.getTabAt(0).getText().toString().matches("نظرات کاربران \\(\\d+ نظر\\)"));
        ((DetailBinding) d.getBinding()).floatBtn.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), "")).setText("خیلی خوب بود");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JobRun.waitFor(() -> ShadowToast.getLatestToast() != null && JobRun.toast().contains("ثبت"));

        MainActivity main = (MainActivity) d.getActivity();
        main.getToolbarView().getBinding().menuContainer.performClick();
        JobRun.idle(500);
        // The share entry appears in the menu opened from the toolbar, and it is found by its tag.
        click(main.getWindow().getDecorView().findViewWithTag("share"));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals("https://app.example/v/v2", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void seriesSeasons() throws Exception {
        MainActivity main = JobRun.home();
        // The series is listed in the favorite tab. Its row leads to a season list rather than an
        // item page.
        ModelDetailFragment fun = catalogue(main, R.id.favoriteTab, "ماجراهای دهکده");
        click(find(fun.getView(), "ماجراهای دهکده"));
        JobRun.waitFor(() -> main.getCurrentFragment() instanceof SeasonListFragment);
        Fragment seasons = main.getCurrentFragment();
        JobRun.waitFor(() -> find(seasons.getView(), "فصل 2") != null);
        click(find(seasons.getView(), "فصل 2"));
        JobRun.waitFor(() -> main.getCurrentFragment() instanceof TopicFragment3);
        Fragment episodes = main.getCurrentFragment();
        JobRun.waitFor(() -> find(episodes.getView(), "قسمت 3") != null);
        // open fails unless the episode's own page loads.
        open(episodes, "قسمت 2");
    }

    @Test
    public void tagList() throws Exception {
        ItemDetailFragment d = open(catalogue(JobRun.home(), R.id.favoriteTab, "قصه های شب"), "قصه های شب");
        // The tag on the item page opens a keyword list, which must hold only items with that tag.
        click(find(d.getView(), "کودک"));
        MainActivity main = (MainActivity) d.getActivity();
        JobRun.waitFor(() -> main.getCurrentFragment() instanceof KeywordFragment);
        Fragment tagged = main.getCurrentFragment();
        JobRun.waitFor(() -> find(tagged.getView(), "کتاب رنگ ها") != null);
        assertNull(find(tagged.getView(), "سفر به کوه"));
    }

    @Test
    public void bookSlider() throws Exception {
        ItemDetailFragment d = open(catalogue(JobRun.home()), "الفبای فارسی");
        ProgressButton view = d.getBinding3().getItemPageHeader().getDownloadView().getProgress();
        // A book's download button reads as a view button, and tapping it opens the slider.
        assertNotNull(find(view, "مشاهده"));
        view.performClick();
        MainActivity main = (MainActivity) d.getActivity();
        JobRun.waitFor(() -> main.getCurrentFragment() instanceof SliderFragment);
        SliderFragment slider = (SliderFragment) main.getCurrentFragment();
        JobRun.waitFor(() -> slider.getAdapter() != null && !slider.getAdapter().getPhotoUrls().isEmpty());
        assertTrue(slider.getAdapter().getPhotoUrls().get(0).toString().endsWith("b2-1.jpg"));
        // The slider starts at page 1 of 12, with the first photo's URL.
        assertEquals("1/12", ((SliderBinding) slider.getBinding()).counterText.getText().toString());
        ((SliderBinding) slider.getBinding()).recyclerView.scrollBy(100000, 0);
        JobRun.waitFor(() -> slider.getAdapter().getPhotoUrls().size() == 12);
    }

    @Test
    public void search() throws Exception {
        MainActivity main = JobRun.home();
        main.getToolbarView().getBinding().searchContainer.performClick();
        JobRun.waitFor(() -> main.getCurrentFragment() instanceof SearchFragment);
        SearchFragment search = (SearchFragment) main.getCurrentFragment();
        JobRun.waitFor(() -> search.getBinding() != null);
        SearchFragmentBinding form = (SearchFragmentBinding) search.getBinding();
        // Picks the second location entry through the spinner's list view directly, without
        // opening its popup.
        form.locationSpinner.getListView().performItemClick(null, 1, 0);
        form.searchInput.setText("کتاب");
        form.searchButton.performClick();
        JobRun.waitFor(() -> find(form.searchView, "کتاب رنگ ها") != null);
        assertNull(find(form.searchView, "الفبای فارسی"));
        click(find(form.searchView, "کتاب رنگ ها"));
        JobRun.waitFor(() -> main.getCurrentFragment() instanceof ItemDetailFragment);
    }

    /**
     * The gallery tab is the default catalogue, and one of its known titles marks it as loaded.
     */
    private static ModelDetailFragment catalogue(MainActivity main) {
        return catalogue(main, R.id.galleryTab, "سفر به کوه");
    }

    /** Opens a catalogue tab from the bottom bar and waits for this title in its rows. */
    private static ModelDetailFragment catalogue(MainActivity main, int tab, String title) {
        // Switches the bottom bar to the tab, and the test then waits for the fragment that
        // replaces the current one.
        main.getBinding().bottomMenu.selectTabById(tab, true);
        JobRun.waitFor(() -> main.getCurrentFragment() instanceof ModelDetailFragment);
        ModelDetailFragment f = (ModelDetailFragment) main.getCurrentFragment();
        JobRun.waitFor(() -> find(f.getView(), title) != null);
        return f;
    }

    /** Taps the row with this title and waits for the item's page to load. */
    private static ItemDetailFragment open(Fragment list, String title) {
        MainActivity main = (MainActivity) list.getActivity();
        click(find(list.getView(), title));
        JobRun.waitFor(() -> main.getCurrentFragment() instanceof ItemDetailFragment);
        ItemDetailFragment d = (ItemDetailFragment) main.getCurrentFragment();
        // Waits for both the loaded model and the title, because the page can appear before its
        // data.
        JobRun.waitFor(() -> d.getItemModel() != null && find(d.getView(), title) != null);
        JobRun.idle(500);
        return d;
    }

    /** The visible view under root showing exactly this text. */
    private static View find(View root, String text) {
        // A null root ends the search. A view that isn't visible hides its whole subtree.
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        // A matching TextView is returned before any children are searched, so the first match in
        // depth-first order wins.
        if (root instanceof TextView && shows(((TextView) root).getText().toString(), text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Scrolls the list row by row until a row shows this text, and returns that text's view. */
    private static View scrollTo(RecyclerView list, String text) {
        // Stops once the text is found, or after each position has been scrolled to once. The 300
        // ms per step lets rows bind.
        for (int i = 0; i < list.getAdapter().getItemCount() && find(list, text) == null; i++) {
            list.scrollToPosition(i);
            JobRun.idle(300);
        }
        return find(list, text);
    }

    /** Whether a label shows this text, whole or cut short with an ellipsis. */
    private static boolean shows(String label, String text) {
        // && binds tighter than ||. "Journey to..." matches "Journey to the hills" because its
        // text before the three dots is a prefix of it. A bare "..." is excluded by the length
        // check.
        return label.equals(text) || label.endsWith("...") && label.length() > 3 && text.startsWith(label.substring(0, label.length() - 3));
    }

    /** Clicks the view or the nearest clickable view holding it, as a tap a moment later would. */
    private static void click(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        // Idling before the tap lets pending work settle, and idling after lets the click's posted
        // work start.
        JobRun.idle(1000);
        v.performClick();
        JobRun.idle(200);
    }
}
