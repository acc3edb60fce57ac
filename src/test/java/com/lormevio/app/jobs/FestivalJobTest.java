/*
 * Robolectric end-to-end tests that drive the festival screens of MainActivity against a local
 * HTTP server, then read the server's state back with GET calls to confirm what the app changed.
 * Each test opens home, goes through the home grid to the festival list (festivals), finds a row
 * by index (row) and clicks a tagged action in that row's menu (action). It then waits for the
 * expected fragment before touching its binding. Some tests first create server state themselves,
 * through FestivalApi's registerWithFile or the server's test/ endpoints (rank, finish,
 * approve_comments), and then check how the UI shows it. The tests pair list rows with festival
 * ids: row 0 with f1, row 1 with f2, row 2 with f3, row 4 with f5 and row 5 with f6.
 */
package com.lormevio.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.Manifest;
import app.api.callbacks.SharedClient;
import app.net.callback.FestivalApi;
import app.ui.binding.FaveItemBinding2;
import festival.FestivalFragment;
import festival.FestivalFragment4;
import java.util.Collections;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import app.ui.binding.FestivalBinding;
import com.canhub.cropper.BitmapUtils;
import com.lormevio.app.ui.activity.ImageCropperActivity;
import festival.FestivalFragment2;
import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import androidx.recyclerview.widget.RecyclerView;
import app.detail.ShelfGridFragment;
import app.section.ui.SectionView;
import app.ui.adapter.PrizeMessageAdapter;
import app.ui.adapter.SelectionAdapter;
import com.lormevio.app.R;
import app.ui.adapter.MenuAdapter;
import app.ui.binding.CommentFormBinding;
import app.ui.binding.FragmentFestivalBinding;
import app.ui.binding.RecyclerScreenBinding;
import app.ui.binding.RegistrationBinding;
import app.ui.binding.ShelfGridBinding;
import com.lormevio.app.ui.activity.MainActivity;
import festival.ExamAnswersFragment;
import festival.SurveyResultFragment;
import org.json.JSONObject;
import festival.FestivalFragment3;
import festival.FestivalListFragment;
import festival.RegistrationFragment;
import festival.RegistrationFragment2;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J17-J21: the festivals, their info pages, registration, answering and results. */
@RunWith(RobolectricTestRunner.class)
public class FestivalJobTest {
    /**
     * Static, so the server starts once for the whole class, and every test in the class shares it
     * and its accumulated state.
     */
    @BeforeClass
    public static void server() throws Exception {
        JobRun.startServer();
    }

    @After
    public void settle() {
        // Runs after every test so that pending toasts, dialogs and queued work from one test
        // cannot satisfy a wait in the next.
        JobRun.settle();
    }

    /** J17: home 'festival' lists the server's festivals; a running poll's register action opens its answer form. */
    @Test
    public void festivalList() throws Exception {
        MainActivity m = JobRun.home();
        FestivalListFragment list = festivals(m);
        // The list keeps the server's order: index 0 must be f1 and index 3 must be f4, which is
        // why festivals waits for at least four rows.
        assertEquals("f1", list.getAdapter().getItems().get(0).getUniqId());
        assertEquals("f4", list.getAdapter().getItems().get(3).getUniqId());
        // The first festival is still running, so its winner action shows a toast instead of
        // opening a results page; the exact toast text is compared.
        action(list, 0, "winner");
        assertEquals("جشنواره در حال برگزاری است.", JobRun.toast());
        // Row 1 is the poll f2, whose register action opens the question form
        // RegistrationFragment2 rather than the text form RegistrationFragment.
        action(list, 1, "register");
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof RegistrationFragment2);
    }

    /** J18: a festival's info page shows its text; a like and a comment on it reach the server; reopened, it shows liked and registers. */
    @Test
    public void festivalInfoAndComment() throws Exception {
        // Signs in as a separate user, so the wish icon can be expected in its off state before
        // the first click.
        MainActivity m = JobRun.home("09120000054");
        FestivalListFragment list = festivals(m);
        FragmentFestivalBinding page = info(m, list);
        // The info text is shown in a WebView through loadDataWithBaseURL, and the shadow keeps
        // the last data passed in, so the check runs against raw HTML.
        assertTrue(shadowOf(page.festivalInfo.getBinding().infoTxt).getLastLoadDataWithBaseURL().data.contains("شرایط شرکت در جشنواره"));
        assertTrue(JobRun.shows(page.festivalInfo.getBinding().faveIcon, R.drawable.ic_wish_off));
        page.festivalInfo.getBinding().faveIcon.performClick();
        // First waits for the server's detail to report wishlist_user true, and only then for the
        // icon to switch, so both the request and the UI update are confirmed.
        JobRun.waitFor(() -> get("festival/detail?uniqid=f1").contains("\"wishlist_user\":true"));
        JobRun.waitFor(() -> JobRun.shows(page.festivalInfo.getBinding().faveIcon, R.drawable.ic_wish_on));
        // The like's own toast comes first, so it can't replace the comment's below.
        JobRun.settle();
        // The comment text goes into commentInput and is sent with the floating button; success is
        // detected only by the exact toast.
        page.commentInput.setText("جشنواره خوبی است");
        page.floatBtn.performClick();
        JobRun.waitFor(() -> "نظر شما ثبت شد.".equals(JobRun.toast()));
        get("test/approve_comments");
        // A comment shows in the festival detail only after approval, so test/approve_comments
        // must run before this check.
        assertTrue(get("festival/detail?uniqid=f1").contains("جشنواره خوبی است"));
        // Going back to the list and reopening the page fetches the detail again, so the liked
        // state checked next comes from the server, not from the earlier view.
        m.onBackPressed();
        FragmentFestivalBinding again = info(m, list);
        assertTrue(again.festivalInfo.getBinding().faveIcon.getFave());
        assertTrue(JobRun.shows(again.festivalInfo.getBinding().faveIcon, R.drawable.ic_wish_on));
        // The register button is found by id from the page root, and it leads to the same text
        // form that the list's register action opens.
        again.getRoot().findViewById(R.id.register_btn).performClick();
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof RegistrationFragment);
    }

    /** Opens the first festival's info page from its row and waits for it to show. */
    private static FragmentFestivalBinding info(MainActivity m, FestivalListFragment list) {
        // Clicking the row's icon opens FestivalFragment3. The wait covers both the fragment
        // change and the festival data loading, then 600 ms of idle lets the binding fill in
        // before the caller reads it.
        row(list, 0).getBinding().icon.performClick();
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof FestivalFragment3 && ((FestivalFragment3) m.getCurrentFragment()).getFestival() != null);
        JobRun.idle(600);
        return (FragmentFestivalBinding) ((FestivalFragment3) m.getCurrentFragment()).getBinding();
    }

    /** J19: a text festival's entry form sends the participant's name and text. */
    @Test
    public void textEntry() throws Exception {
        MainActivity m = JobRun.home();
        // Row 0 is the text festival f1, whose register action opens RegistrationFragment.
        action(festivals(m), 0, "register");
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof RegistrationFragment);
        RegistrationFragment form = (RegistrationFragment) m.getCurrentFragment();
        CommentFormBinding b = (CommentFormBinding) form.getBinding();
        // mainLayout becomes visible only once the form's data has loaded, so filling the fields
        // before that could be overwritten.
        JobRun.waitFor(() -> b.mainLayout.getVisibility() == View.VISIBLE);
        // The rules text comes from the server and must include the minimum-character line.
        assertTrue(b.rulesView.getText().toString().contains("حداقل کاراکتر مجاز : 20"));
        b.input.setText("سارا");
        b.inputView.setText("روزی روزگاری در یک جنگل سبز");
        b.submitButton.performClick();
        JobRun.waitFor(() -> "ثبت نام با موفقیت انجام شد.".equals(JobRun.toast()));
        // The server-side is_registered flag confirms that the submission was stored, not just
        // acknowledged by the toast.
        assertTrue(get("festival/detail?uniqid=f1").contains("\"is_registered\":true"));
    }

    /** J19: a picture festival's entry: the picked photo is cropped, named and uploaded. */
    @Test
    public void fileEntry() throws Exception {
        MainActivity m = JobRun.home();
        // Row 2 is the picture festival f3, whose register action opens FestivalFragment2 with a
        // file picker.
        action(festivals(m), 2, "register");
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof FestivalFragment2);
        FestivalBinding b = ((FestivalFragment2) m.getCurrentFragment()).getBinding();
        JobRun.waitFor(() -> b.mainLayout.getVisibility() == View.VISIBLE);
        // The host has no GL to ask for the texture size: the cropper gets its own 2048 default.
        ReflectionHelpers.setStaticField(BitmapUtils.class, "mMaxTextureSize", 2048);
        // Granting the storage permission up front lets the select click go straight to the picker
        // instead of a permission prompt.
        shadowOf(m.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        b.fileView.getSelectView().performClick();
        // The picker was started for a result, and the same intent is needed below to route the
        // answer back to the waiting request.
        Intent pick = shadowOf(m).getNextStartedActivityForResult().intent;
        // Writes a 300x200 solid red JPEG into the cache directory so the picked file is a real,
        // decodable image.
        File photo = new File(m.getCacheDir(), "drawing.jpg");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The gallery answers with a content URI that carries the file's name.
        Uri picked = FileProvider.getUriForFile(m, m.getPackageName() + ".provider", photo);
        // Delivers the picked URI as the answer to the pending picker request. The 100 ms idle
        // then lets the app react by starting the cropper.
        shadowOf(m).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        JobRun.idle(100);
        Intent crop = shadowOf(m).getNextStartedActivity();
        assertEquals(ImageCropperActivity.class.getName(), crop.getComponent().getClassName());
        // Robolectric does not launch started activities, so the cropper is built by hand from the
        // captured intent and set up through its lifecycle.
        ImageCropperActivity cropper = Robolectric.buildActivity(ImageCropperActivity.class, crop).setup().get();
        JobRun.waitFor(() -> cropper.getBinding().topView.getCroppedImage() != null);
        // Once the crop is ready, clicking frameView confirms it, and the cropped file should
        // reach fileView as its only item.
        cropper.getBinding().frameView.performClick();
        JobRun.waitFor(() -> b.fileView.getItems().size() == 1);
        // Send opens an AlertDialog that asks for the participant's name before uploading.
        b.fileView.getSendView().performClick();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(form.getWindow().getDecorView()).setText("نیما");
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JobRun.waitFor(() -> "ثبت نام با موفقیت انجام شد.".equals(JobRun.toast()));
        // test/uploads lists what the server received, and the upload must be targeted at f3.
        assertTrue(get("test/uploads").contains("\"target\":\"f3\""));
    }

    /**
     * Depth-first, pre-order search of a view tree that returns the first EditText it meets, or
     * null when there is none. The caller uses the result directly, so a dialog without an
     * EditText would fail there with a NullPointerException.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** J21: the user's own entry opens from its festival's sent files; a like and a comment on it reach the server. */
    @Test
    public void entryPage() throws Exception {
        MainActivity m = JobRun.home();
        // Seeds an entry only when f3 has no sent files yet, so the test works both when fileEntry
        // ran earlier against the same server and when it did not.
        if (get("festival/sent_files?uniqid=f3").contains("\"data\":[]")) {
            // The user's entry, sent as the picture festival's registration form sends it.
            RequestBody text = RequestBody.create(MediaType.parse("text/plain"), "f3");
            MultipartBody.Part file = MultipartBody.Part.createFormData("files", "a.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}));
            // Sends the same multipart parts that the picture form sends: the festival id, the
            // name, a null third part and one file.
            SharedClient.client.create(FestivalApi.class)
                    .registerWithFile(text, RequestBody.create(MediaType.parse("text/plain"), "نیما"), null, Collections.singletonList(file)).execute();
        }
        // The sent_file action on row 2 lists f3's sent files in FestivalFragment4; its first row
        // is expected to be the user's entry.
        action(festivals(m), 2, "sent_file");
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof FestivalFragment4);
        RecyclerView sent = ((RecyclerScreenBinding) ((FestivalFragment4) m.getCurrentFragment()).getBinding()).recyclerView;
        JobRun.clickRow(sent, 0);
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof FestivalFragment);
        FestivalFragment entry = (FestivalFragment) m.getCurrentFragment();
        FaveItemBinding2 page = (FaveItemBinding2) entry.getBinding();
        // Waits for the loading view to go away, then idles 500 ms so the entry's texts are bound
        // before they are read.
        JobRun.waitFor(() -> page.loadingView.getVisibility() != View.VISIBLE);
        JobRun.idle(500);
        // The entry page must show the participant's name sent with the entry.
        assertTrue(JobRun.texts(entry.getView()).contains("[نیما]"));
        page.faveIcon.performClick();
        JobRun.waitFor(() -> get("festival/detail?uniqid=" + entry.getUniqueId()).contains("\"wishlist_user\":true"));
        // This page takes the comment in searchInput and sends it when container is clicked.
        page.searchInput.setText("چه نقاشی زیبایی");
        page.container.performClick();
        // get never returns null (it returns the body or throws), so the first clause only makes
        // each poll approve pending comments before checking the detail. This keeps approving
        // until the comment, which is sent asynchronously, appears.
        JobRun.waitFor(() -> get("test/approve_comments") != null && get("festival/detail?uniqid=" + entry.getUniqueId()).contains("چه نقاشی زیبایی"));
    }

    /** J20: a poll's questions are answered and sent with the participant's name. */
    @Test
    public void pollAnswers() throws Exception {
        // Row 1 is the poll f2; its registration is confirmed through f2's detail.
        answer(JobRun.home(), 1, "f2");
    }

    /** Answers the first option of question 1 and the second of question 2 of a running poll or exam, and sends them. */
    private static void answer(MainActivity m, int row, String uniqid) {
        action(festivals(m), row, "register");
        // Polls and exams both use the question form RegistrationFragment2.
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof RegistrationFragment2);
        RegistrationFragment2 form = (RegistrationFragment2) m.getCurrentFragment();
        RegistrationBinding b = (RegistrationBinding) form.getBinding();
        // Questions arrive from the server asynchronously, and the layout pass afterwards creates
        // the view holders; without it, findViewHolderForAdapterPosition returns null.
        JobRun.waitFor(() -> b.questionSet.getAdapter() != null && b.questionSet.getAdapter().getItemCount() > 0);
        JobRun.layout(b.questionSet);
        b.nameInput.setText("علی");
        // Question i gets option i clicked: question 0 gets its first option and question 1 gets
        // its second, each inside the question's own nested options list.
        for (int i = 0; i < 2; i++) {
            SectionView question = (SectionView) b.questionSet.findViewHolderForAdapterPosition(i).itemView;
            JobRun.clickRow((RecyclerView) question.getBinding().container, i);
        }
        b.submitBtn.performClick();
        JobRun.waitFor(() -> "ثبت نام با موفقیت انجام شد.".equals(JobRun.toast()));
        // The caller's uniqid must match the row, since registration is checked on that festival's
        // detail.
        assertTrue(get("festival/detail?uniqid=" + uniqid).contains("\"is_registered\":true"));
    }

    /** J20-J21: a running exam is answered; once it has ended, its questions show with the correct answers marked. */
    @Test
    public void examAnswers() throws Exception {
        // Row 5 is the exam f6. After it is answered, test/finish ends it on the server, and a
        // fresh home is opened so the list reloads in its finished state.
        answer(JobRun.home(), 5, "f6");
        get("test/finish?uniqid=f6");
        MainActivity m = JobRun.home();
        action(festivals(m), 5, "true_answer");
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof ExamAnswersFragment);
        ExamAnswersFragment answers = (ExamAnswersFragment) m.getCurrentFragment();
        RecyclerView rv = ((RecyclerScreenBinding) answers.getBinding()).recyclerView;
        // Exactly two questions are expected, matching the two that answer clicks.
        JobRun.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        JobRun.layout(rv);
        assertTrue(JobRun.texts(rv).contains("[پرسش 1][بله][خیر]"));
        // White marks an option: the first option of question 1 is marked and its second is not,
        // and the second option of question 2 is marked.
        assertEquals(Color.WHITE, optionColor(rv, 0, 0));
        assertEquals(Color.BLACK, optionColor(rv, 0, 1));
        assertEquals(Color.WHITE, optionColor(rv, 1, 1));
    }

    /** The text colour of an option as the answers page shows it: white when marked. */
    private static int optionColor(RecyclerView questions, int question, int option) {
        // Each question row is a SectionView whose container is a nested RecyclerView of options;
        // it needs its own layout pass before its holders can be looked up.
        RecyclerView options = (RecyclerView) ((SectionView) questions.findViewHolderForAdapterPosition(question).itemView).getBinding().container;
        JobRun.layout(options);
        return ((SelectionAdapter.SelectionViewHolder) options.findViewHolderForAdapterPosition(option)).getBinding().titleView.getCurrentTextColor();
    }

    /** J21: a finished festival's winners show as the server ranked them, first place first; only a winner who sent a video has its button. */
    @Test
    public void winners() throws Exception {
        // Two other users send a photo and a video while the festival runs; the organiser ranks them and ends it.
        String[][] senders = {{"09120000051", "مریم", "2", "a.jpg"}, {"09120000052", "رضا", "1", "a.mp4"}};
        // Each sender signs in with its own number first, so its entry is registered as that user.
        // The following lines send the entry, read the new entry's id from data.id in the reply,
        // and rank it through test/rank.
        for (String[] sender : senders) {
            JobRun.home(sender[0]);
            // Both parts declare image/jpeg, so the two entries differ only in the file name's
            // extension, .jpg or .mp4.
            MultipartBody.Part file = MultipartBody.Part.createFormData("files", sender[3], RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}));
            String reply = SharedClient.client.create(FestivalApi.class).registerWithFile(RequestBody.create(MediaType.parse("text/plain"), "f5"),
                    RequestBody.create(MediaType.parse("text/plain"), sender[1]), null, Collections.singletonList(file)).execute().body().string();
            get("test/rank?rank=" + sender[2] + "&id=" + new JSONObject(reply).getJSONObject("data").getString("id"));
        }
        get("test/finish?uniqid=f5");
        // A third user views the results, so none of the rows shown belong to the viewer.
        MainActivity m = JobRun.home("09120000053");
        // Row 4 is f5, which the loop above just finished.
        action(festivals(m), 4, "winner");
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof SurveyResultFragment);
        RecyclerView rv = ((RecyclerScreenBinding) ((SurveyResultFragment) m.getCurrentFragment()).getBinding()).recyclerView;
        JobRun.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        JobRun.layout(rv);
        String shown = JobRun.texts(rv);
        // The sender ranked 1 must appear before the sender ranked 2, even though the rank-1
        // sender registered second; the joined text is the failure message.
        assertTrue(shown, shown.indexOf("[رضا]") >= 0 && shown.indexOf("[رضا]") < shown.indexOf("[مریم]"));
        // The results also show the rank-2 sender's phone number.
        assertTrue(shown, shown.contains("[09120000051]"));
        // Row 0 is the rank-1 sender, who sent the .mp4, and is the only row with a visible video
        // prize button; row 1 hides it with GONE.
        assertEquals(View.VISIBLE, ((PrizeMessageAdapter.PrizeMessageViewHolder) rv.findViewHolderForAdapterPosition(0)).getBinding().videoPrize.getVisibility());
        assertEquals(View.GONE, ((PrizeMessageAdapter.PrizeMessageViewHolder) rv.findViewHolderForAdapterPosition(1)).getBinding().videoPrize.getVisibility());
    }

    private static FestivalListFragment festivals(MainActivity m) {
        // Expects the home grid to be showing. Its third tile (index 2) opens the festival list,
        // and the method waits until at least four rows have loaded.
        ShelfGridFragment grid = (ShelfGridFragment) m.getCurrentFragment();
        JobRun.clickRow(((ShelfGridBinding) grid.getBinding()).recyclerView, 2);
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof FestivalListFragment);
        FestivalListFragment list = (FestivalListFragment) m.getCurrentFragment();
        JobRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4);
        return list;
    }

    private static MenuAdapter.MenuViewHolder row(FestivalListFragment list, int row) {
        // Lays out, scrolls to the row, then lays out again, so that an off-screen row gets a
        // bound holder instead of null.
        RecyclerView rows = ((RecyclerScreenBinding) list.getBinding()).recyclerView;
        JobRun.layout(rows);
        rows.scrollToPosition(row);
        JobRun.layout(rows);
        return (MenuAdapter.MenuViewHolder) rows.findViewHolderForAdapterPosition(row);
    }

    /** Clicks the action (winner, sent_file, register, info, true_answer) in the menu of a festival row. */
    private static void action(FestivalListFragment list, int row, String tag) {
        // The menu's actions are found by view tag. The 300 ms idle lets the click's navigation or
        // toast start before the caller waits on it.
        row(list, row).getBinding().festivalMenuView.findViewWithTag(tag).performClick();
        JobRun.idle(300);
    }

    /** A GET on the stub server as the signed-in user, to check what the app changed there. */
    private static String get(String path) {
        try {
            // Wraps the checked exception as IllegalStateException so the call can be used inside
            // the waitFor lambdas.
            return JobRun.http("GET", JobRun.server.baseUrl() + path, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
