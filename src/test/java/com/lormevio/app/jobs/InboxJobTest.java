/*
 * Robolectric tests of the inbox, comment and favourite lists, toolbar theme, music and share
 * menu, push notifications and the support chat, each starting from JobRun.home against a server
 * started once per class. Several tests first create server state directly, through
 * ServiceRepository calls or raw JobRun.http requests, and then wait for the screens to show it.
 * JobRun.settle after each test clears leftover work so that dialogs and waits from one test don't
 * affect another.
 */
package com.lormevio.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;
import app.adapter.ReadStatusAdapter;
import app.api.callbacks.ServiceRepository;
import app.cache.actions.CommentsFragment;
import app.cache.actions.FavoritesFragment;
import app.cache.actions.ProfileFragment;
import app.cache.actions.UserListFragment;
import app.detail.ItemDetailFragment;
import app.dialogs.AudioPlayer;
import app.ui.binding.FragmentCommentsBinding;
import app.ui.binding.FragmentFavoritesBinding;
import app.ui.binding.FragmentShopBinding;
import app.ui.binding.ListingBinding;
import app.ui.binding.RecyclerPageBinding;
import app.ui.shop2.ShopFragment3;
import com.google.firebase.messaging.RemoteMessage;
import com.lormevio.app.R;
import com.lormevio.app.fcm.FirebaseService;
import com.lormevio.app.ui.activity.ChatActivity;
import com.lormevio.app.ui.activity.SplashActivity;
import com.lormevio.app.ui.activity.MainActivity;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.util.DataSource;
import prefs.AppPreferences;

/** J34-J37 and J15: notifications, my comments, favourites, the toolbar and the support chat. */
@RunWith(RobolectricTestRunner.class)
public class InboxJobTest {
    @BeforeClass
    public static void server() throws Exception {
        JobRun.startServer();
    }

    @After
    public void settle() {
        JobRun.settle();
    }

    @Test
    public void unreadNotificationThenInbox() throws Exception {
        // A user of its own, whose private inbox holds only this test's order note.
        MainActivity main = JobRun.home("09120000034");
        // Waits for the dialog showing the welcome message that the server holds for this user; it
        // offers a link to the full inbox.
        JobRun.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && JobRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("به برنامه خوش آمدید."));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(JobRun.texts(dialog.getWindow().getDecorView()).contains("خوش آمدید"));
        dialog.findViewById(R.id.show_all).performClick();
        JobRun.waitFor(() -> main.getCurrentFragment() instanceof UserListFragment);
        UserListFragment inbox = (UserListFragment) main.getCurrentFragment();
        RecyclerView list = ((ListingBinding) inbox.getBinding()).recyclerView;
        // Waits for both the data and a bound first row, since the row's views are read straight
        // after.
        JobRun.waitFor(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        ReadStatusAdapter.ReadStatusViewHolder row = (ReadStatusAdapter.ReadStatusViewHolder) list.findViewHolderForAdapterPosition(0);
        // The readed view is visible on an unread item; clicking it should mark the item read in
        // the adapter's data.
        assertEquals(View.VISIBLE, row.getBinding().readed.getVisibility());
        row.getBinding().readed.performClick();
        JobRun.waitFor(() -> ((ReadStatusAdapter) list.getAdapter()).getItems().get(0).isRead());
        // Adds a stock item to the cart, creates an online-paid invoice and pays it through
        // test/pay, which should leave an order note in this user's private inbox.
        JobRun.http("POST", JobRun.server.baseUrl() + "shop/cart/add", "{\"productId\":\"pr3\",\"stockId\":\"pr3-s2\"}");
        String order = JobRun.http("POST", JobRun.server.baseUrl() + "shop/invoice", "{\"pay_type\":\"online\",\"pack_type\":\"simple\"}");
        // The regex takes the value of the last "id" key in the reply, because the leading .* is
        // greedy and (?s) lets it cross newlines. If there is no match, replaceAll returns the
        // whole reply unchanged.
        JobRun.http("GET", JobRun.server.baseUrl() + "test/pay?id=" + order.replaceAll("(?s).*\"id\":\"([^\"]+)\".*", "$1"), null);
        ((ListingBinding) inbox.getBinding()).bottomNav.setSelectedItemId(R.id.private_note);
        JobRun.waitFor(() -> JobRun.texts(list).contains("سفارش ثبت شد") && !JobRun.texts(list).contains("خوش آمدید"));
    }

    @Test
    public void myComments() throws Exception {
        MainActivity main = JobRun.home();
        // A one-element array gives the callback a slot it can write to, since a lambda cannot
        // assign a local variable.
        boolean[] sent = new boolean[1];
        // The callback returns null because its type expects a return value; ok reports whether
        // the server accepted the comment.
        ServiceRepository.INSTANCE.addComment("v1", "قصه خوبی بود", (ok, message) -> { sent[0] = ok; return null; });
        JobRun.waitFor(() -> sent[0]);
        JobRun.clickMenu(JobRun.profile(main), "comments");
        JobRun.waitFor(() -> main.getCurrentFragment() instanceof CommentsFragment);
        FragmentCommentsBinding page = (FragmentCommentsBinding) ((CommentsFragment) main.getCurrentFragment()).getBinding();
        // The default tab is expected to show the empty view first. The 1 s idle lets that load
        // finish before the tab is switched.
        JobRun.waitFor(() -> page.noResultView.getVisibility() == View.VISIBLE);
        JobRun.idle(1000);
        page.bottomNavigation.setSelectedItemId(R.id.mm_priver);
        JobRun.waitFor(() -> JobRun.texts(page.recyclerView).contains("قصه خوبی بود"));
        sent[0] = false;
        ServiceRepository.INSTANCE.addComment("v2", "سفر خوبی بود", (ok, message) -> { sent[0] = ok; return null; });
        JobRun.waitFor(() -> sent[0]);
        // The same tab is selected again, and the test expects that to reload the list with the
        // second comment.
        page.bottomNavigation.setSelectedItemId(R.id.mm_priver);
        JobRun.waitFor(() -> JobRun.texts(page.recyclerView).contains("سفر خوبی بود"));
    }

    @Test
    public void favourites() throws Exception {
        MainActivity main = JobRun.home();
        // Boolean rather than boolean, so null can mean that no answer has arrived yet.
        Boolean[] added = new Boolean[1];
        // Answered false when an earlier run in this JVM already marked it.
        ServiceRepository.INSTANCE.addFavorite("b1", ok -> { added[0] = ok; return null; });
        JobRun.waitFor(() -> added[0] != null);
        JobRun.clickMenu(JobRun.profile(main), "fave");
        JobRun.waitFor(() -> main.getCurrentFragment() instanceof FavoritesFragment);
        FragmentFavoritesBinding page = (FragmentFavoritesBinding) ((FavoritesFragment) main.getCurrentFragment()).getBinding();
        // The favourited item must appear by title on the profile's favourites page.
        JobRun.waitFor(() -> JobRun.texts(page.recyclerView).contains("کتاب رنگ ها"));
    }

    @Test
    public void toolbarThemeMusicAndShare() throws Exception {
        // Robolectric decodes no media: each track the player is given stands for a minute of sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity main = JobRun.home();
        LinearLayout bar = main.getToolbarView().getBinding().getToolbarRoot();
        // Waits until the toolbar's background is that exact colour; this only works once the
        // background is a ColorDrawable.
        JobRun.waitFor(() -> ((ColorDrawable) bar.getBackground()).getColor() == Color.parseColor("#3F51B5"));
        // The server's music list arrives at start and its first track plays; the menu pauses, plays and skips.
        AudioPlayer music = AudioPlayer.Companion.getInstance();
        // Playback of the first track starts without any tap, once the music list has loaded.
        JobRun.waitFor(() -> plays(music, 0));
        assertEquals(JobRun.server.baseUrl() + "music/1.wav", music.getPlaylist().get(0));
        // sound_play toggles: the first tap pauses and the second resumes the same track.
        tapMenu(main, "sound_play");
        assertFalse(music.getMediaPlayer().isPlaying());
        tapMenu(main, "sound_play");
        assertTrue(plays(music, 0));
        // sound_next moves to the playlist's second entry, which plays() checks through the
        // player's data source.
        tapMenu(main, "sound_next");
        JobRun.waitFor(() -> plays(music, 1));
        // Opens an item page whose toolbar menu has a share entry, and waits until that menu's
        // items exist.
        main.openFragment(ItemDetailFragment.Companion.newInstance("a1", "3"));
        JobRun.waitFor(() -> main.getCurrentFragment() instanceof ItemDetailFragment
                && ((ItemDetailFragment) main.getCurrentFragment()).getMenuItems() != null);
        main.getToolbarView().getBinding().menuContainer.performClick();
        JobRun.idle(300);
        main.getWindow().getDecorView().findViewWithTag("share").performClick();
        // Share starts a chooser that wraps the real send intent, whose text must be the item's
        // public link.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://app.example/v/a1", share.getStringExtra(Intent.EXTRA_TEXT));
        JobRun.idle(500);
        // After the share returns, the menu must open again and still show the share entry.
        main.getToolbarView().getBinding().menuContainer.performClick();
        JobRun.idle(300);
        assertTrue(main.getWindow().getDecorView().findViewWithTag("share").isShown());
    }

    private static void tapMenu(MainActivity main, String tag) {
        // Opens the toolbar menu, idles so it appears, clicks the tagged entry found anywhere in
        // the window, then idles so the click takes effect.
        main.getToolbarView().getBinding().menuContainer.performClick();
        JobRun.idle(300);
        main.getWindow().getDecorView().findViewWithTag(tag).performClick();
        JobRun.idle(500);
    }

    /** Whether the player plays the playlist's track at this index. */
    private static boolean plays(AudioPlayer music, int track) {
        MediaPlayer player = music.getMediaPlayer();
        // False while there is no player yet. Otherwise the player must be playing and its
        // shadow's data source must equal the playlist entry at that index.
        return player != null && player.isPlaying()
                && shadowOf(player).getDataSource().equals(DataSource.toDataSource(music.getPlaylist().get(track)));
    }

    @Test
    public void pushNotification() throws Exception {
        MainActivity main = JobRun.home();
        // The shadow keeps every posted notification so they can be searched by title.
        ShadowNotificationManager notifications = shadowOf((NotificationManager) main.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        // Robolectric installs providers before the application context is set, so the startup provider
        // defers; this is the step it takes on a device.
        AppInitializer.getInstance(main.getApplication()).initializeComponent(WorkManagerInitializer.class);
        // The messaging service is built and created directly, then handed a data-only message, as
        // if one had arrived.
        FirebaseService service = Robolectric.buildService(FirebaseService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("title", "قصه تازه").addData("body", "قصه تازه آمد").build());
        // Other notifications may already exist, so the search matches by title instead of taking
        // the latest.
        JobRun.waitFor(() -> notifications.getAllNotifications().stream()
                .anyMatch(n -> "قصه تازه".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))));
        Notification push = notifications.getAllNotifications().stream()
                .filter(n -> "قصه تازه".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))).findFirst().get();
        assertEquals("قصه تازه آمد", String.valueOf(push.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // Tapping the notification opens SplashActivity, as read from the saved intent in its
        // PendingIntent.
        assertEquals(SplashActivity.class.getName(), shadowOf(push.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void supportChat() throws Exception {
        MainActivity main = JobRun.home();
        // Tab index 3 holds the shop, whose chat button must be visible before it is clicked.
        main.switchTabLater(3);
        JobRun.waitFor(() -> main.getCurrentFragment() instanceof ShopFragment3);
        FragmentShopBinding shop = (FragmentShopBinding) ((ShopFragment3) main.getCurrentFragment()).getBinding();
        JobRun.waitFor(() -> shop.chatFab.isShown());
        shop.chatFab.performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The started ChatActivity is built by hand from its intent; its WebView must have loaded
        // the chat widget URL.
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        assertEquals("https://www.goftino.com/c/WIDGET_ID", shadowOf(activity.getBinding().webView).getLastLoadedUrl());
    }
}
