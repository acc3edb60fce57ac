/*
 * Exercises the profile page and what its menu opens, against the stub server started once for the
 * class. Each test starts from JobRun.home and JobRun.profile, taps menu rows by tag through
 * JobRun.clickMenu, and waits on the UI or on the app's own requests with JobRun.waitFor.
 * JobRun.settle runs after every test. Server state carries over from test to test. That is why
 * the restriction test resets what it locks, and why savedProfile polls until the server reports
 * the expected profile.
 */
package com.lormevio.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.FilterAdapter;
import app.api.callbacks.FeedRequests;
import app.api.callbacks.UserRepository;
import app.cache.actions.EditProfileFragment;
import app.cache.actions.FilterFragment;
import app.cache.actions.ProfileFragment;
import app.data2.UserProfile;
import app.detail.DetailFragment;
import app.ui.binding.EditFormBinding2;
import app.ui.binding.RecyclerPageBinding;
import client.ApiClientFactory;
import com.canhub.cropper.BitmapUtils;
import com.lormevio.app.R;
import com.lormevio.app.models.items.CategoryItem;
import com.lormevio.app.models.items.FilterItem;
import com.lormevio.app.models.model.LockedFilterMain;
import com.lormevio.app.ui.activity.ConfirmCodeActivity;
import com.lormevio.app.ui.activity.ImageCropperActivity;
import com.lormevio.app.ui.activity.MainActivity;
import com.lormevio.app.ui.activity.SetPatternActivity;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import prefs.AppPreferences;
import session.SessionManager;

/** J31, the logout of J02, J04, J32, J33: the profile menu and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {
    @BeforeClass
    public static void server() throws Exception {
        JobRun.startServer();
    }

    @After
    public void settle() {
        JobRun.settle();
    }

    @Test
    public void profileMenuStaticPageAndShare() throws Exception {
        MainActivity main = JobRun.home();
        ProfileFragment profile = JobRun.profile(main);
        // The share row starts a chooser. The real share intent is wrapped inside it as
        // EXTRA_INTENT, and its text carries the download address.
        JobRun.clickMenu(profile, "share");
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://download.example/app.apk", share.getStringExtra(Intent.EXTRA_TEXT));
        // The rows name what they open: my orders, my service ads, my comments.
        String menu = profile.menuAdapter.getItems().stream().map(CategoryItem::getTitle).collect(Collectors.joining("|"));
        assertTrue(menu.contains("سفارش‌های من") && menu.contains("آگهی‌های من") && menu.contains("نظرات من"));
        // An update check that can't reach the server does not claim the latest version.
        int closed;
        // Binding port 0 takes a free port. Closing the socket at once leaves a port with nothing
        // listening, so requests to it fail to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // The client points at the dead port only for the update tap. The base URL is restored
        // before the assertion, so the steps and tests that follow reach the stub server again.
        ApiClientFactory.setBaseUrl("http://localhost:" + closed + "/");
        JobRun.clickMenu(profile, "update");
        // Lets the failed update request finish and show its toast before the URL changes back.
        JobRun.settle();
        ApiClientFactory.setBaseUrl(JobRun.server.baseUrl());
        assertNotEquals("شما از آخرین نسخه برنامه استفاده میکنید", JobRun.toast());
        JobRun.clickMenu(profile, "about");
        // The about page is a DetailFragment whose text is loaded from the server. The test waits
        // first for the fragment switch and then for the text.
        JobRun.waitFor(() -> main.getCurrentFragment() instanceof DetailFragment);
        DetailFragment page = (DetailFragment) main.getCurrentFragment();
        JobRun.waitFor(() -> JobRun.texts(page.getView()).contains("برنامه ای برای خانواده ها."));
    }

    @Test
    public void logout() throws Exception {
        MainActivity main = JobRun.home();
        ProfileFragment profile = JobRun.profile(main);
        ((RecyclerPageBinding) profile.getBinding()).getRegisterBtn().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        // The logout is complete once the stored is_login flag is false. The token must then be
        // gone as well.
        JobRun.waitFor(() -> !AppPreferences.Companion.getInstance().getBoolean("is_login"));
        assertNull(SessionManager.getToken());
        // A short idle lets the page rebind before the button label is compared with the
        // login/register string.
        JobRun.idle(1500);
        assertEquals(main.getString(R.string.login_register), ((RecyclerPageBinding) profile.getBinding()).getRegisterBtn().getText().toString());
    }

    @Test
    public void parentalRestrictions() throws Exception {
        MainActivity main = JobRun.home();
        // The permission row is guarded by the parental pattern, which JobRun.drawPattern draws
        // into the dialog it opens.
        JobRun.clickMenu(JobRun.profile(main), "permission");
        JobRun.drawPattern(ShadowDialog.getLatestDialog());
        JobRun.waitFor(() -> main.getCurrentFragment() instanceof FilterFragment);
        FilterFragment filter = (FilterFragment) main.getCurrentFragment();
        // The section is expanded before its texts are read.
        filter.getBinding2().timeFilterFirst.setExpanded(true);
        assertTrue(JobRun.texts(filter.getBinding2().timeFilterFirst).contains("انتخاب ساعت شروع"));
        RecyclerView sections = (RecyclerView) filter.getBinding2().filterFourth.findViewById(R.id.contentRecycler);
        // The section list is filled from the server, so the test waits for the adapter to hold
        // items before it remembers the first one.
        JobRun.waitFor(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() > 0);
        FilterItem first = ((FilterAdapter) sections.getAdapter()).getItems().get(0);
        filter.getBinding2().filterFourth.setExpanded(true);
        JobRun.waitFor(() -> sections.findViewHolderForAdapterPosition(0) != null);
        // Tapping the first section's row marks it locked. Save then sends the settings.
        sections.findViewHolderForAdapterPosition(0).itemView.performClick();
        filter.getBinding2().getSaveSetting().performClick();
        LockedFilterMain[] saved = new LockedFilterMain[1];
        String reboot = main.getString(R.string.msg_do_you_want_reboot);
        // The reboot prompt appears only after the save reply, so the server is read only once the
        // prompt shows.
        JobRun.waitFor(() -> JobRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(reboot));
        // Reads the stored restrictions through the app's own request. The one-element array lets
        // the callback lambda hand its result back to the test.
        FeedRequests.INSTANCE.getLockedFilterInfo((ok, result) -> saved[0] = result);
        JobRun.waitFor(() -> saved[0] != null);
        FilterItem locked = saved[0].getData().getCat().get(0);
        assertEquals(first.getId(), locked.getId());
        assertTrue(locked.getLocked());

        // The reset button lifts every restriction again (other jobs' tests share this user), and
        // the app reports the reply.
        int toasts = ShadowToast.shownToastCount();
        // The toast count taken just before the reset lets the wait below detect the reset's own
        // reply.
        filter.getBinding2().getResetSetting().performClick();
        JobRun.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // The outer wait repeats a fresh read until the first section reports unlocked. saved[0]
        // is cleared each round, so the inner wait sees only the new reply.
        JobRun.waitFor(() -> {
            saved[0] = null;
            FeedRequests.INSTANCE.getLockedFilterInfo((ok, result) -> saved[0] = result);
            JobRun.waitFor(() -> saved[0] != null);
            return !saved[0].getData().getCat().get(0).getLocked();
        });
    }

    @Test
    public void editProfile() throws Exception {
        MainActivity main = JobRun.home();
        JobRun.clickMenu(JobRun.profile(main), "edit_profile");
        JobRun.waitFor(() -> main.getCurrentFragment() instanceof EditProfileFragment);
        EditProfileFragment edit = (EditProfileFragment) main.getCurrentFragment();
        EditFormBinding2 form = (EditFormBinding2) edit.getBinding();
        // The form is filled from the server's profile. The edits wait until the mobile label
        // shows, so they aren't made on an unloaded form.
        JobRun.waitFor(() -> JobRun.MOBILE.equals(form.label.getText().toString()));
        // The photo and its delete mark can be tapped; empty fields say what they are for.
        JobRun.layout(edit);
        // JobRun.layout has measured the form, so nonzero heights show the photo and its delete
        // mark can be tapped.
        assertTrue(form.layout.getHeight() > 0 && form.layout2.getHeight() > 0 && form.input3.getHint().length() > 0);
        // spinner2 is filled and set first. spinner is awaited only after that choice, and index 1
        // is picked in each.
        JobRun.waitFor(() -> form.spinner2.getCount() > 1);
        form.spinner2.setSelection(1);
        JobRun.waitFor(() -> form.spinner.getCount() > 1);
        form.spinner.setSelection(1);
        form.input3.setText("مریم");
        form.input.setText("خیابان اول");
        form.input2.setText("1234567890");
        form.button.performClick();
        // The chosen city's id is read from the spinner's entry, to compare with what the server
        // stored.
        String city = ((CategoryItem) form.spinner.getSelectedItem()).getUniqid();
        // Polls until the server holds the new name, then checks that the address and city were
        // saved with it.
        UserProfile saved = savedProfile(p -> "مریم".equals(p.name));
        assertEquals("خیابان اول", saved.address);
        assertEquals(city, saved.cityId);
    }

    @Test
    public void cropProfilePhoto() throws Exception {
        MainActivity main = JobRun.home();
        JobRun.clickMenu(JobRun.profile(main), "edit_profile");
        JobRun.waitFor(() -> main.getCurrentFragment() instanceof EditProfileFragment);
        EditFormBinding2 form = (EditFormBinding2) ((EditProfileFragment) main.getCurrentFragment()).getBinding();
        JobRun.waitFor(() -> JobRun.MOBILE.equals(form.label.getText().toString()));
        // The host has no GL to ask for the texture size: the cropper gets its own 2048 default.
        ReflectionHelpers.setStaticField(BitmapUtils.class, "mMaxTextureSize", 2048);
        // Read access is granted up front, so the photo tap goes straight on to start the picker.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        form.layout.performClick();
        // The picker was started for a result. Its intent is needed below to deliver the reply.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        File photo = new File(main.getCacheDir(), "photo.jpg");
        // A 300x200 solid blue JPEG written to the cache directory stands for the picked photo.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Files.write(photo.toPath(), jpeg.toByteArray());
        // Hands the file's Uri back as the picker's successful result, which makes the app start
        // the cropper.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        JobRun.idle(100);
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageCropperActivity.class.getName(), crop.getComponent().getClassName());
        // The cropper is only recorded as started, so it is built into a real activity from the
        // same intent.
        ImageCropperActivity cropper = Robolectric.buildActivity(ImageCropperActivity.class, crop).setup().get();
        // Waits until the crop view can produce a cropped image, before the confirm tap.
        JobRun.waitFor(() -> cropper.getBinding().topView.getCroppedImage() != null);
        cropper.getBinding().frameView.performClick();
        // Tapping the frame view confirms the crop. The cropper finishes once its result is handed
        // back.
        JobRun.waitFor(cropper::isFinishing);
        // The return value isn't used. The call fails the test unless the server stores a
        // non-empty profile image.
        savedProfile(p -> p.profileImage != null && !p.profileImage.toString().isEmpty());
    }

    /** Home, then the toolbar avatar: the profile page with its menu. */
    /** J03: a forgotten pattern: the server texts a code, and the confirmed code leads to a new pattern. */
    @Test
    public void forgotPattern() throws Exception {
        MainActivity main = JobRun.home();
        JobRun.clickMenu(JobRun.profile(main), "permission");
        // The pattern dialog offers a forgotten-pattern link that starts the confirmation screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.forget_pattern).performClick();
        JobRun.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        ConfirmCodeActivity confirm = Robolectric.buildActivity(ConfirmCodeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The stub server recorded the code it sent to the test mobile, and that code is typed in
        // as the user would.
        confirm.getBinding().inputLayout.getEditText().setText(JobRun.server.lastCode(JobRun.MOBILE));
        confirm.getBinding().submitButton.performClick();
        JobRun.waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(SetPatternActivity.class.getName(), next.getComponent().getClassName());
        // The new pattern screen is opened with from_pattern set, and the left button's label is
        // then checked.
        assertTrue(next.getBooleanExtra("from_pattern", false));
        SetPatternActivity draw = Robolectric.buildActivity(SetPatternActivity.class, next).setup().get();
        assertEquals("انصراف", ((TextView) draw.findViewById(R.id.pl_left_button)).getText().toString());
    }

    /** The profile as the server holds it, read through the app's own request until it matches. */
    private static UserProfile savedProfile(Predicate<UserProfile> matches) {
        // Polls up to 20 times. Each round clears the slot, sends the request and waits for the
        // reply. A profile that doesn't match waits 200 ms before the next round, so about 4
        // seconds of idling plus request time pass before the AssertionError.
        UserProfile[] saved = new UserProfile[1];
        for (int i = 0; i < 20; i++) {
            saved[0] = null;
            UserRepository.INSTANCE.loadCategories(p -> { saved[0] = p; return null; });
            JobRun.waitFor(() -> saved[0] != null);
            if (matches.test(saved[0])) return saved[0];
            JobRun.idle(200);
        }
        throw new AssertionError("profile not saved");
    }
}
