/*
 * Robolectric tests that drive MainActivity through the services screens against the stub server
 * that JobRun starts once for the class. Each test seeds or checks server state directly through
 * call(): it posts ads, approves them through a test endpoint and marks a payment as paid. It then
 * walks the UI by clicking and polling with JobRun.waitFor until the expected fragment, dialog
 * view or text appears. Shared helpers find a row by its text, read views from the latest showing
 * dialog, and reach the profile's ads screen or the home services screen. JobRun.settle runs after
 * every test.
 */
package com.lormevio.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.Color;
import android.webkit.WebView;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.detail.ShelfGridFragment;
import app.cache.actions.ProfileFragment;
import app.ui.binding.BottomLayoutHolder;
import app.ui.binding.FragmentServiceBinding;
import app.ui.binding.PurchaseConfirmBinding;
import app.ui.binding.RecyclerPageBinding;
import app.ui.binding.RecyclerScreenBinding;
import app.ui.binding.ServiceFormBinding;
import app.ui.binding.ItemDetailBinding;
import app.ui.binding.ShelfGridBinding;
import app.ui.service.CategoryFragment;
import app.ui.service.HomeFragment;
import app.ui.service.ItemsFragment;
import app.ui.service.ListingFormFragment;
import app.ui.service.PostAdFragment;
import app.ui.service.PurchaseConfirmFragment;
import app.ui.service.SellerPageFactory;
import app.ui.service.UserServiceFragment;
import com.lormevio.app.R;
import com.lormevio.app.ui.activity.MainActivity;
import com.lormevio.app.ui.widget.ServiceChoiceView;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J22-J24: the services directory, posting and managing one's ads, and promoting an ad. */
@RunWith(RobolectricTestRunner.class)
public class ServicesJobTest {
    /**
     * Runs once before any test of the class, so JobRun.server is up when call() builds its URLs
     * from the server's base URL.
     */
    @BeforeClass
    public static void server() throws Exception {
        JobRun.startServer();
    }

    /**
     * JUnit runs this after every test, whether the test passed or failed.
     */
    @After
    public void settle() {
        JobRun.settle();
    }

    /** J22: home 'service' lists the accepted ads; an ad opens its provider page with its date, whose contact dials the provider; the country box's 'show all' opens the country-wide ads, whose title opens the filter. */
    @Test
    public void servicesDirectory() throws Exception {
        MainActivity m = JobRun.home();
        // The ad is seeded on the server before the services screen opens, then approved through
        // the test endpoint so it can appear among the accepted ads.
        call("POST", "service/add", "{\"title\":\"کلاس نقاشی کودک\",\"price\":\"200000\",\"description\":\"آموزش نقاشی\",\"state\":\"1\",\"city\":\"11\"}");
        call("GET", "test/approve_ads", null);
        HomeFragment home = services(m);
        RecyclerView list = ((BottomLayoutHolder) home.getBinding()).animatedRecyclerView;
        // Right after opening, the adapter may still be null or empty, so both cases are polled
        // out before layout and the text check.
        JobRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        JobRun.layout(list);
        assertTrue(JobRun.texts(list).contains("کلاس نقاشی کودک"));
        // rowWith gives the position of the laid-out row showing the title, and tapping it opens
        // the provider page.
        JobRun.clickRow(list, rowWith(list, "کلاس نقاشی کودک"));
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof SellerPageFactory);
        ItemDetailBinding page = (ItemDetailBinding) ((SellerPageFactory) m.getCurrentFragment()).getBinding();
        JobRun.waitFor(() -> "کلاس نقاشی کودک".equals(page.title.getText().toString()));
        // The subtitle must start with the publish-date label followed by a four-digit year and
        // two-digit month and day; anything may follow.
        assertTrue(page.subtitle.getText().toString().matches("تاریخ انتشار: \\d{4}-\\d\\d-\\d\\d.*"));
        page.contact.performClick();
        // The contact dialog's alphaLayout gets its content after it shows, so the test waits for
        // a child before tapping text_view, and only then does callButton appear.
        JobRun.waitFor(() -> dialogView(R.id.alphaLayout) != null && ((ViewGroup) dialogView(R.id.alphaLayout)).getChildCount() > 0);
        dialogView(R.id.text_view).performClick();
        JobRun.waitFor(() -> dialogView(R.id.callButton) != null);
        dialogView(R.id.callButton).performClick();
        // Robolectric records the started activity instead of launching it; peek polls without
        // removing it, and getNextStartedActivity then takes it off the queue.
        JobRun.waitFor(() -> shadowOf(m.getApplication()).peekNextStartedActivity() != null);
        Intent dial = shadowOf(m.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + JobRun.MOBILE, dial.getDataString());
        m.onBackPressed();
        // Back must return to the very same HomeFragment instance, so the comparison is by
        // identity.
        JobRun.waitFor(() -> m.getCurrentFragment() == home);
        JobRun.layout(list);
        // The first row of the outer list is itself a RecyclerView; its last item is the one that
        // opens CategoryFragment.
        RecyclerView box = (RecyclerView) list.findViewHolderForAdapterPosition(0).itemView;
        JobRun.clickRow(box, box.getAdapter().getItemCount() - 1);
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof CategoryFragment);
        RecyclerScreenBinding category = (RecyclerScreenBinding) ((CategoryFragment) m.getCurrentFragment()).getBinding();
        JobRun.waitFor(() -> category.recyclerView.getAdapter().getItemCount() > 0);
        // Tapping the title opens the filter dialog, detected by its spCat view.
        category.titleText.performClick();
        JobRun.waitFor(() -> dialogView(R.id.spCat) != null);
    }

    /** J23: profile 'my ads' shows the rules and the guide; add after accepting the rules, fill the form and post; the ad is listed as mine and edits with its ages and genders. */
    @Test
    public void postAd() throws Exception {
        MainActivity m = JobRun.home();
        // myAds goes through the profile menu and returns once the ads list has an adapter.
        UserServiceFragment mine = myAds(m);
        FragmentServiceBinding mineView = (FragmentServiceBinding) mine.getBinding();
        // Each link opens a dialog whose alphaLayout holds a WebView first; the check reads the
        // HTML that the shadow recorded from loadDataWithBaseURL, and tapping imageView closes the
        // dialog before the next link.
        for (View link : new View[]{mineView.rules, mineView.guid}) {
            JobRun.click(link);
            JobRun.waitFor(() -> dialogView(R.id.alphaLayout) != null && ((ViewGroup) dialogView(R.id.alphaLayout)).getChildCount() > 0);
            assertTrue(shadowOf((WebView) ((ViewGroup) dialogView(R.id.alphaLayout)).getChildAt(0)).getLastLoadDataWithBaseURL().data.contains("آگهی"));
            JobRun.click(dialogView(R.id.imageView));
        }
        ((FragmentServiceBinding) mine.getBinding()).addBtn.performClick();
        JobRun.waitFor(() -> dialogView(R.id.alphaLayout) != null && ((ViewGroup) dialogView(R.id.alphaLayout)).getChildCount() > 0);
        dialogView(R.id.text_view).performClick();
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof PostAdFragment);
        ServiceFormBinding form = (ServiceFormBinding) ((PostAdFragment) m.getCurrentFragment()).getBinding();
        // Both choice lists must have entries before their rows can be clicked.
        JobRun.waitFor(() -> form.firstService.getAdapter().getItemCount() > 0 && form.secondService.getAdapter().getItemCount() > 0);
        ((EditText) form.footerThree.getChildAt(0)).setText("کلاس زبان");
        ((EditText) form.sectionSix.getChildAt(0)).setText("آموزش زبان انگلیسی برای کودکان");
        ((EditText) form.formLayout.getChildAt(0)).setText("150000");
        // Each pick opens a picker dialog and takes its first entry; all three pickers are filled
        // before submitting.
        pick(form.sectionOne);
        pick(form.footerTwo);
        // Takes the first entry of each choice list, which the edit check below expects to find
        // marked again.
        JobRun.clickRow(form.firstService, 0);
        JobRun.clickRow(form.secondService, 0);
        pick(form.footerOne);
        // subtitleText acts as the form's submit button.
        form.subtitleText.performClick();
        // The post succeeds only when the exact success toast shows, after which the app returns
        // to the ads list.
        JobRun.waitFor(() -> "آگهی با موفقیت ثبت شد".equals(JobRun.toast()));
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof UserServiceFragment);
        RecyclerView list = ((FragmentServiceBinding) mine.getBinding()).recyclerView;
        JobRun.waitFor(() -> list.getAdapter().getItemCount() > 0);
        JobRun.layout(list);
        assertTrue(JobRun.texts(list).contains("کلاس زبان"));
        // A newly posted ad stays pending on the server until approval.
        assertTrue(call("GET", "service/mine", null).contains("\"status\":\"pending\""));
        JobRun.clickRow(list, rowWith(list, "کلاس زبان"));
        // Tapping one's own ad opens a manage dialog; its admmEdit entry opens the edit form.
        JobRun.waitFor(() -> dialogView(R.id.admmEdit) != null);
        dialogView(R.id.admmEdit).performClick();
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof ListingFormFragment);
        ServiceFormBinding edit = (ServiceFormBinding) ((ListingFormFragment) m.getCurrentFragment()).getBinding();
        EditText title = (EditText) edit.footerThree.getChildAt(0);
        JobRun.waitFor(() -> "کلاس زبان".equals(title.getText().toString()));
        // The edit form must restore the chosen entries: marked() checks that the first entry of
        // each list shows white text.
        JobRun.waitFor(() -> marked(edit.firstService) && marked(edit.secondService));
        title.setText("کلاس زبان فرانسه");
        edit.subtitleText.performClick();
        // The edit toast is compared exactly and ends with a period, unlike the post toast.
        JobRun.waitFor(() -> "آگهی با موفقیت ویرایش شد.".equals(JobRun.toast()));
        assertTrue(call("GET", "service/mine", null).contains("کلاس زبان فرانسه"));
    }

    /** J24: an accepted ad is promoted to a special week: the gateway link opens, and only the test's payment makes it top. */
    @Test
    public void promoteAd() throws Exception {
        // Uses the JobRun.home overload that takes a mobile number.
        MainActivity m = JobRun.home("09120000024");
        // The add response's data.id is kept so the ad's isTop flag can be read from
        // service/detail before and after payment; unlike J22, no state or city is sent.
        String ad = JsonParser.parseString(call("POST", "service/add", "{\"title\":\"کلاس شنا\",\"price\":\"300000\",\"description\":\"آموزش شنا\"}"))
                .getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        call("GET", "test/approve_ads", null);
        UserServiceFragment mine = myAds(m);
        RecyclerView ads = ((FragmentServiceBinding) mine.getBinding()).recyclerView;
        JobRun.waitFor(() -> ads.getAdapter().getItemCount() > 0 && JobRun.texts(ads).contains("کلاس شنا"));
        JobRun.clickRow(ads, rowWith(ads, "کلاس شنا"));
        JobRun.waitFor(() -> dialogView(R.id.admmPromote) != null);
        dialogView(R.id.admmPromote).performClick();
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof ItemsFragment);
        RecyclerView plans = ((RecyclerScreenBinding) ((ItemsFragment) m.getCurrentFragment()).getBinding()).recyclerView;
        // The plan list must hold exactly three entries; the third one, at index 2, is chosen.
        JobRun.waitFor(() -> plans.getAdapter().getItemCount() == 3);
        JobRun.clickRow(plans, 2);
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof PurchaseConfirmFragment);
        PurchaseConfirmFragment confirm = (PurchaseConfirmFragment) m.getCurrentFragment();
        PurchaseConfirmBinding page = confirm.getBinding();
        // infoText must include the fragment's own start date, and both date fields must be
        // non-empty.
        JobRun.waitFor(() -> page.infoText.getText().toString().contains(confirm.getStartDate()));
        assertTrue(page.startDateText.getText().length() > 0 && page.endDateText.getText().length() > 0);
        // Confirming starts a VIEW intent for the gateway link rather than paying in the app.
        page.confirmSpecial.performClick();
        JobRun.waitFor(() -> shadowOf(m.getApplication()).peekNextStartedActivity() != null);
        Intent pay = shadowOf(m.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        // Opening the link alone does not promote the ad; only test/pay, given the link's last
        // path segment, turns isTop to true.
        assertTrue(call("GET", "service/detail?id=" + ad, null).contains("\"isTop\":false"));
        call("GET", "test/pay?id=" + pay.getData().getLastPathSegment(), null);
        assertTrue(call("GET", "service/detail?id=" + ad, null).contains("\"isTop\":true"));
    }

    /** The position of the laid-out row that shows this text. */
    private static int rowWith(RecyclerView list, String text) {
        // Only laid-out rows have view holders; positions without one are skipped, so a matching
        // row that was not laid out ends in the AssertionError.
        JobRun.layout(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && JobRun.texts(row.itemView).contains(text)) return i;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Whether a choice list of the ad form shows its first entry marked (white on orange). */
    private static boolean marked(RecyclerView choices) {
        // Only position 0 is checked; a white title colour on that row counts as marked, and a row
        // that was not laid out counts as not marked.
        JobRun.layout(choices);
        RecyclerView.ViewHolder row = choices.findViewHolderForAdapterPosition(0);
        return row != null && ((ServiceChoiceView.ServiceChoiceAdapter.ServiceChoiceHolder) row).getBinding().titleView.getCurrentTextColor() == Color.WHITE;
    }

    /** Opens a picker of the ad form and takes its first entry. */
    private static void pick(View field) {
        field.performClick();
        JobRun.waitFor(() -> dialogView(R.id.category_list) != null);
        JobRun.clickRow(dialogView(R.id.category_list), 0);
    }

    /** The view with this id in the dialog on top, if it shows one. */
    private static <T extends View> T dialogView(int id) {
        // Null while no dialog is showing or the latest one is dismissed, so waitFor conditions
        // can poll it; an older dialog beneath the latest is never searched.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : d.findViewById(id);
    }

    private static UserServiceFragment myAds(MainActivity m) {
        // The menu is waited out until it has at least 12 items, then each row whose uniqid is
        // "service" is clicked.
        m.findViewById(R.id.profile).performClick();
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof ProfileFragment);
        ProfileFragment profile = (ProfileFragment) m.getCurrentFragment();
        JobRun.waitFor(() -> profile.menuAdapter != null && profile.menuAdapter.getItemCount() > 11);
        RecyclerView rv = ((RecyclerPageBinding) profile.getBinding()).recyclerView;
        for (int i = 0; i < profile.menuAdapter.getItemCount(); i++) {
            if ("service".equals(profile.menuAdapter.getItems().get(i).getUniqid())) JobRun.clickRow(rv, i);
        }
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof UserServiceFragment);
        UserServiceFragment mine = (UserServiceFragment) m.getCurrentFragment();
        // Callers read this list's adapter directly, so the helper returns only once the adapter
        // is set.
        JobRun.waitFor(() -> ((FragmentServiceBinding) mine.getBinding()).recyclerView.getAdapter() != null);
        return mine;
    }

    private static HomeFragment services(MainActivity m) {
        // Expects the home screen to be a ShelfGridFragment and taps its grid cell at position 5
        // to reach HomeFragment.
        ShelfGridFragment grid = (ShelfGridFragment) m.getCurrentFragment();
        JobRun.clickRow(((ShelfGridBinding) grid.getBinding()).recyclerView, 5);
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof HomeFragment);
        return (HomeFragment) m.getCurrentFragment();
    }

    /** A call on the stub server as the signed-in user: the test's own setup and checks. */
    private static String call(String method, String path, String json) throws Exception {
        // json is passed as given, so GET calls here send null.
        return JobRun.http(method, JobRun.server.baseUrl() + path, json);
    }
}
