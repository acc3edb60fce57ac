/*
 * Tests the orders part of the profile menu. Each test makes its orders through the stub server's
 * HTTP endpoints with JobRun.http: it fills the cart, makes the invoice, and then pays, ships or
 * delivers the order through the test endpoints. Then it drives the UI: my orders from the profile
 * menu, a status filter, a row found by the order's code, and the detail's pay, cancel, edit or
 * return flow. The results are checked both on screen and in the server's replies. Tests that need
 * empty lists sign in with their own mobile number. place returns the invoice id, and code turns
 * it into the order code that the list rows show.
 */
package com.lormevio.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;
import app.cache.actions.OrderFragment;
import app.cache.actions.ProfileFragment;
import app.cache.actions.SelectedFileHandler;
import app.cache.actions.ShopFragment;
import app.shop.checkout.CheckoutFragment;
import app.shop.checkout.ShopOrdersFragment;
import app.data.Media;
import app.ui.binding.FragmentOrderBinding;
import app.ui.binding.OrderDetailBinding;
import app.ui.binding.ProfileDetailBinding;
import app.ui.binding.ProfileFormBinding;
import app.shop.ui2.ItemListAdapter;
import app.shop.ui2.SimpleCartAdapter;
import app.ui.binding.ShopDetailBinding;
import com.lormevio.app.ui.widget.shop.BuyView;
import app.order.detail.OrderDetailFragment;
import app.ui.binding.RecyclerPageBinding;
import app.ui.binding.SearchBinding;
import app.ui.binding.ShopOrdersBinding;
import com.lormevio.app.R;
import com.lormevio.app.ui.activity.MainActivity;
import com.lormevio.app.ui.widget.shop.UserOrderMenu;
import com.lormevio.app.utils.storage.AppFileProvider;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J29: my orders (list, detail, online payment, cancel); the wallet (J30) is in WalletJobTest. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobTest {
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
    public void myOrdersDetailAndPay() throws Exception {
        MainActivity m = JobRun.home();
        // An unpaid online order for one unit of stock pr2-s1.
        String id = place("online", false, "pr2-s1");
        String code = code(id);
        ShopOrdersFragment orders = orders(m);
        // layout() gives the list a screen size so RecyclerView creates rows; until then, find
        // sees no row text.
        JobRun.waitFor(() -> JobRun.find(JobRun.layout(orders), code) != null);
        JobRun.click(JobRun.find(orders.getView(), code));
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof CheckoutFragment);
        CheckoutFragment detail = (CheckoutFragment) m.getCurrentFragment();
        OrderDetailBinding d = (OrderDetailBinding) detail.getBinding();
        // The pay button gets its listener only once the order has loaded, so this is the sign
        // that the detail is ready.
        JobRun.waitFor(() -> d.getPayBtn().hasOnClickListeners());
        assertEquals("منتظر پرداخت", d.statusView.getStatusText().getText().toString());

        JobRun.click(d.getPayBtn());
        // The payment link is started from the application context, so it is recorded on the
        // application's shadow and not on the activity's.
        JobRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        String link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
        assertTrue(link, link.startsWith(JobRun.server.baseUrl() + "pay/"));
        // Before the test pays, the link's page reports the order as not yet paid.
        assertTrue(JobRun.http("GET", link, null).contains("\"paid\":false"));
        // The payment id is the link's last path segment: for a link ending in "/pay/abc" it is
        // "abc".
        JobRun.http("GET", JobRun.server.baseUrl() + "test/pay?id=" + link.substring(link.lastIndexOf('/') + 1), null);

        // Two back presses leave the detail and then the orders list; orders(m) reopens the list
        // from the profile so it loads again.
        m.onBackPressed();
        m.onBackPressed();
        ShopOrdersFragment again = orders(m);
        // Position 1 is the placed status; the order now shows there, not under awaiting payment.
        status(again, 1);
        JobRun.waitFor(() -> JobRun.find(JobRun.layout(again), code) != null);

        // Shipped: the detail offers the receipt.
        JobRun.http("GET", JobRun.server.baseUrl() + "test/ship?id=" + id, null);
        ShopOrdersFragment shipped = orders(m);
        // Position 3 is where the test expects a shipped order to be listed.
        status(shipped, 3);
        JobRun.waitFor(() -> JobRun.find(JobRun.layout(shipped), code) != null);
        JobRun.click(JobRun.find(shipped.getView(), code));
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof CheckoutFragment && ((CheckoutFragment) m.getCurrentFragment()).getMenuItems() != null);
        // The detail's first menu entry is named "factor", the receipt entry.
        assertEquals("factor", ((CheckoutFragment) m.getCurrentFragment()).getMenuItems().get(0).name);
    }

    @Test
    public void cancelPaidOrder() throws Exception {
        MainActivity m = JobRun.home();
        // Paid before the UI opens, so the order starts in the placed list.
        String code = order(true);
        ShopOrdersFragment orders = orders(m);
        status(orders, 1);
        JobRun.waitFor(() -> JobRun.find(JobRun.layout(orders), code) != null);
        JobRun.click(JobRun.find(orders.getView(), code));
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof CheckoutFragment);
        CheckoutFragment detail = (CheckoutFragment) m.getCurrentFragment();
        OrderDetailBinding d = (OrderDetailBinding) detail.getBinding();
        JobRun.waitFor(() -> d.getCancelOrderBtn().hasOnClickListeners());
        JobRun.click(d.getCancelOrderBtn());
        // The cancel choices open as a child fragment tagged "cancel" of the detail.
        JobRun.waitFor(() -> detail.getChildFragmentManager().findFragmentByTag("cancel") != null);
        ListView choices = detail.getChildFragmentManager().findFragmentByTag("cancel").getView().findViewById(R.id.list);
        // Picks the first choice; a null view is allowed because the click goes straight to the
        // list's item listener.
        choices.performItemClick(null, 0, 0);
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof app.shop.order.ShopFragment);
        SearchBinding reason = (SearchBinding) ((app.shop.order.ShopFragment) m.getCurrentFragment()).getBinding();
        reason.searchEditText.setText("منصرف شدم");
        JobRun.click(reason.getBuyView());
        // Leaving the reason screen shows that the request was sent.
        JobRun.waitFor(() -> !(m.getCurrentFragment() instanceof app.shop.order.ShopFragment));

        ShopOrdersFragment again = orders(m);
        // Position 5 is cancelled, per the status menu's order.
        status(again, 5);
        JobRun.waitFor(() -> JobRun.find(JobRun.layout(again), code) != null);
    }

    @Test
    public void cardToCardReceipt() throws Exception {
        // A number of its own, so that this user's server lists start empty.
        MainActivity m = JobRun.home("09120000031");
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "com.lormevio.app.provider";
        provider.grantUriPermissions = true;
        // Robolectric does not start the manifest's providers, so the app's file provider is
        // registered here under its authority with URI grants on.
        Robolectric.buildContentProvider(AppFileProvider.class).create(provider);
        // A card-to-card order, whose pay button sends a tracking code rather than opening a
        // payment link.
        String code = order("card", false);
        OrderDetailBinding d = detail(m, orders(m), code);
        assertEquals("ارسال کد پیگیری", d.getPayBtn().getText().toString());
        JobRun.click(d.getPayBtn());
        // The pay tap first asks for the lock pattern; drawPattern draws the one that home() set.
        JobRun.drawPattern(ShadowDialog.getLatestDialog());
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof OrderFragment);
        OrderFragment receipt = (OrderFragment) m.getCurrentFragment();
        FragmentOrderBinding f = receipt.getBinding();
        JobRun.waitFor(() -> f.subtitleText.getText().toString().contains("سفارش های پیشین شما"));
        // The receipt screen's toolbar links to the archive address the test expects.
        assertEquals("https://app.example/p/archive", receipt.getToolbar().getArchiveLink());
        assertTrue(f.infoText.getText().toString().contains(code));

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.jpg");
        // Four bytes, so the size the server records is known in advance.
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        Media media = new Media();
        media.uri = Uri.fromFile(file);
        media.title = "receipt.jpg";
        // Handing the file to SelectedFileHandler stands in for picking it in a file chooser.
        new SelectedFileHandler(receipt).onFileSelected(media);
        f.titleField.setText("علی رضایی");
        f.messageField.setText("کد پیگیری 123456");
        JobRun.click(f.sendButton);
        JobRun.waitFor(() -> !(m.getCurrentFragment() instanceof OrderFragment));
        String uploads = JobRun.http("GET", JobRun.server.baseUrl() + "test/uploads", null);
        // The upload's target is the name and the message joined by a space, and the size of 4
        // matches the bytes written above.
        assertTrue(uploads, uploads.contains("\"target\":\"علی رضایی کد پیگیری 123456\",\"file_name\":\"receipt.jpg\",\"size\":4"));
    }

    @Test
    public void editWaitingOrder() throws Exception {
        MainActivity m = JobRun.home("09120000034");
        // place adds each listed stock once, so pr1-s1 is in the cart twice and pr1-s2 once, as
        // two rows.
        String id = place("online", false, "pr1-s1", "pr1-s1", "pr1-s2");
        OrderDetailBinding d = detail(m, orders(m), code(id));
        assertEquals("ویرایش سفارش", d.getCancelOrderBtn().getText().toString());
        JobRun.click(d.getCancelOrderBtn());
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof app.shop.order.ShopOrderFragment);
        ShopDetailBinding e = (ShopDetailBinding) ((app.shop.order.ShopOrderFragment) m.getCurrentFragment()).getBinding();
        JobRun.waitFor(() -> JobRun.layout(m.getCurrentFragment()) != null && e.orderRecyclerView.findViewHolderForAdapterPosition(0) != null);
        // The first total comes first: a reply landing after the edit's would show the old total again.
        JobRun.waitFor(() -> "378,000".equals(e.subtitle.getText().toString()));
        // Removes one pr1-s1: 378,000 to 270,000, so one pr1-s1 costs 108,000.
        JobRun.click(row(e, 0).getBinding().getDeleteBtn());
        JobRun.waitFor(() -> "270,000".equals(e.subtitle.getText().toString()));
        // Removes the pr1-s2 row: 270,000 to 108,000, so pr1-s2 costs 162,000 and one pr1-s1 is
        // left.
        JobRun.click(row(e, 1).getBinding().getDeleteBtn());
        JobRun.waitFor(() -> "108,000".equals(e.subtitle.getText().toString()));
        JobRun.click(JobRun.find(JobRun.layout(m.getCurrentFragment()), "بسته بندی ساده"));
        assertEquals("مبلغ مرجوعی", e.descriptionText.getText().toString());
        // The refund is 108,000 + 162,000 = 270,000, the value of the removed units.
        assertEquals("270,000", e.getBadgeText().getText().toString());
        JobRun.click(e.getBuyView());
        // orderList() wraps the call's checked exception, so it can run inside the BooleanSupplier
        // that waitFor takes.
        JobRun.waitFor(() -> orderList().contains("\"price\":138000,"));
        String order = JobRun.http("GET", JobRun.server.baseUrl() + "shop/order?id=" + id, null);
        // The stored order now has a count of 1, the one pr1-s1 left.
        assertTrue(order, order.contains("\"count\":1,"));
    }

    @Test
    public void returnWholeOrderAndItsDetail() throws Exception {
        MainActivity m = JobRun.home("09120000032");
        // A paid order moved to delivered on the server, so its detail offers a return.
        String code = delivered("pr1-s1");
        ShopOrdersFragment orders = orders(m);
        // Position 4 is where the test expects delivered orders to be listed.
        status(orders, 4);
        // Choice 0 returns the whole order.
        returnChoice(m, detail(m, orders, code), 0);
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof app.order.detail.ShopFragment);
        SearchBinding reason = (SearchBinding) ((app.order.detail.ShopFragment) m.getCurrentFragment()).getBinding();
        reason.searchEditText.setText("اندازه مناسب نبود");
        JobRun.click(reason.getBuyView());
        JobRun.waitFor(() -> !(m.getCurrentFragment() instanceof app.order.detail.ShopFragment));
        assertEquals("درخواست مرجوعی سفارش ثبت شد کارشناسان ما در حال بررسی درخواست شما هستند.", JobRun.toast());
        // The server's order list now holds the return with the reason typed above.
        assertTrue(orderList().contains("اندازه مناسب نبود"));

        ShopOrdersFragment again = orders(m);
        // Position 6 lists the returns, where the new request shows with its review label.
        status(again, 6);
        JobRun.waitFor(() -> JobRun.find(JobRun.layout(again), "در حال بررسی") != null);
        JobRun.click(JobRun.find(again.getView(), "در حال بررسی"));
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof OrderDetailFragment);
        ProfileDetailBinding r = (ProfileDetailBinding) ((OrderDetailFragment) m.getCurrentFragment()).getBinding();
        // The subtitle is filled only after the return loads, so the test waits for the exact
        // reason.
        JobRun.waitFor(() -> r.getSubtitleView().getText().toString().equals("اندازه مناسب نبود"));
        assertEquals("در حال بررسی", r.getFooterNoteView().getText().toString());
    }

    @Test
    public void returnPartOfOrder() throws Exception {
        MainActivity m = JobRun.home("09120000033");
        // The same stock twice makes one row with a count of 2.
        String code = delivered("pr1-s2", "pr1-s2");
        ShopOrdersFragment orders = orders(m);
        status(orders, 4);
        returnChoice(m, detail(m, orders, code), 1);
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof app.order.detail.ShopOrderFragment);
        ProfileFormBinding part = ((app.order.detail.ShopOrderFragment) m.getCurrentFragment()).getBinding();
        // The row's label shows 2 ordered and 0 to return before any change.
        JobRun.waitFor(() -> JobRun.find(JobRun.layout(m.getCurrentFragment()), "تعداد 2 از 0") != null);
        ((ItemListAdapter) part.recyclerView.getAdapter()).getClickHandler().invoke(0);
        Dialog count = ShadowDialog.getLatestDialog();
        ((TextView) count.findViewById(R.id.badgeText)).setText("1");
        JobRun.click(count.findViewById(R.id.irsansBoldTextView));
        JobRun.waitFor(() -> JobRun.find(JobRun.layout(m.getCurrentFragment()), "تعداد 2 از 1") != null);
        // Returning one unit of pr1-s2 gives a refund of 162,000, the unit price seen when the
        // order was edited.
        JobRun.waitFor(() -> part.hintText.getText().toString().equals("مبلغ مرجوعی")
                && part.boldSubtitle.getText().toString().equals("162,000"));
        part.inputField.setText("یکی آسیب دیده بود");
        JobRun.click(part.getBuyView());
        JobRun.waitFor(() -> "درخواست مرجوعی شما ثبت شد و در حال بررسی است.".equals(JobRun.toast()));
        // The greedy (?s).* stops at the last brace from which the reason follows with no brace
        // between, so ret runs from that return's object to the end of the reply.
        String ret = orderList().replaceAll("(?s).*(\\{[^{}]*یکی آسیب دیده بود.*)", "$1");
        assertTrue(ret, ret.contains("\"return_count\":1") && ret.contains("\"price\":162000,"));
        // The order is loaded again after the request; its one row is listed once.
        JobRun.settle();
        // The first settle ends the return request; the pause lets the reload it triggers start,
        // and the second settle waits for that reload too.
        JobRun.idle(300);
        JobRun.settle();
        // A second load must replace the rows, not add to them, so there is still exactly one row.
        assertEquals(1, ((ItemListAdapter) part.recyclerView.getAdapter()).getItems().size());
    }

    /** The +/- control of a row of the order being edited. */
    private static BuyView row(ShopDetailBinding e, int position) {
        // Lays the list out so the view holder at this position exists.
        JobRun.layout(e.orderRecyclerView);
        // The row's first view is the +/- control that BuyView casts to.
        return (BuyView) ((SimpleCartAdapter.SimpleCartViewHolder) e.orderRecyclerView.findViewHolderForAdapterPosition(position)).getBinding().firstView;
    }

    /** Opens the order with the code from the list shown and waits for its detail. */
    private static OrderDetailBinding detail(MainActivity m, ShopOrdersFragment orders, String code) {
        // The code may show only after the list loads and is laid out, so the wait lays it out on
        // each round.
        JobRun.waitFor(() -> JobRun.find(JobRun.layout(orders), code) != null);
        JobRun.click(JobRun.find(orders.getView(), code));
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof CheckoutFragment);
        OrderDetailBinding d = (OrderDetailBinding) ((CheckoutFragment) m.getCurrentFragment()).getBinding();
        // The cancel button's listener is set once the order is loaded, so its presence means the
        // detail is ready.
        JobRun.waitFor(() -> d.getCancelOrderBtn().hasOnClickListeners());
        return d;
    }

    /** A paid order of the stocks that the shop has delivered; returns its code. */
    private static String delivered(String... stocks) throws Exception {
        // Paid at once, since the server is expected to deliver only paid orders.
        String id = place("online", true, stocks);
        JobRun.http("GET", JobRun.server.baseUrl() + "test/deliver?id=" + id, null);
        return code(id);
    }

    /** The signed-in user's orders and returns, as the orders list gives them. */
    private static String orderList() {
        // The call's checked exception becomes an AssertionError, so this can run inside waitFor's
        // lambdas.
        try {
            return JobRun.http("GET", JobRun.server.baseUrl() + "shop/orders", null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Return of a delivered order: agrees to the rules, then picks whole (0) or part (1). */
    private static void returnChoice(MainActivity m, OrderDetailBinding d, int choice) {
        // Taken now, while the detail is still current, because the dialogs and the choice list
        // that follow belong to it.
        CheckoutFragment detail = (CheckoutFragment) m.getCurrentFragment();
        assertEquals("مرجوع کردن مرسوله", d.getCancelOrderBtn().getText().toString());
        JobRun.click(d.getCancelOrderBtn());
        // The rules dialog's text view gets its listener after the dialog is shown; tapping it
        // means agreeing to the rules.
        JobRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.text_view) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.text_view).hasOnClickListeners());
        JobRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.text_view));
        JobRun.waitFor(() -> detail.getChildFragmentManager().findFragmentByTag("cancel") != null);
        ListView choices = detail.getChildFragmentManager().findFragmentByTag("cancel").getView().findViewById(R.id.list);
        // The choice's index is passed both as the position and as the id.
        choices.performItemClick(null, choice, choice);
    }

    /** An online order placed through the server as the checkout places it, paid or left unpaid; returns its code. */
    private static String order(boolean paid) throws Exception {
        return order("online", paid);
    }

    private static String order(String payType, boolean paid) throws Exception {
        // The default cart is one unit of pr2-s1.
        return code(place(payType, paid, "pr2-s1"));
    }

    /** Places the order of the stocks (one of each given); returns its id. */
    private static String place(String payType, boolean paid, String... stocks) throws Exception {
        // Each entry is "product-stock": "pr1-s2" gives productId "pr1" and stockId "pr1-s2"; a
        // repeated entry adds the stock again.
        for (String stock : stocks) {
            JobRun.http("POST", JobRun.server.baseUrl() + "shop/cart/add",
                    "{\"productId\":\"" + stock.split("-")[0] + "\",\"stockId\":\"" + stock + "\"}");
        }
        // The invoice is made from the cart filled above, with the same fixed address, state, city
        // and pack type for every order.
        String reply = JobRun.http("POST", JobRun.server.baseUrl() + "shop/invoice",
                "{\"pay_type\":\"" + payType + "\",\"pack_type\":\"simple\",\"state_id\":\"s1\",\"city_id\":\"c1\","
                        + "\"address\":\"خیابان آزادی\",\"post_code\":\"1234567890\",\"name\":\"علی\",\"plate\":\"۱\","
                        + "\"phonenumber\":\"09120000001\"}");
        // The greedy leading .* makes this take the last "id" field in the reply; a key such as
        // "order_id" does not match, because a quote must come before id. If no id is found,
        // replaceAll returns the whole reply unchanged.
        String id = reply.replaceAll("(?s).*\"id\":\"([^\"]+)\".*", "$1");
        // Paying through the test endpoint skips the payment page.
        if (paid) JobRun.http("GET", JobRun.server.baseUrl() + "test/pay?id=" + id, null);
        return id;
    }

    private static String code(String id) throws Exception {
        String order = JobRun.http("GET", JobRun.server.baseUrl() + "shop/order?id=" + id, null);
        // The same last-match rule as in place, here for order_code; a reply without it is
        // returned whole.
        return order.replaceAll("(?s).*\"order_code\":\"([^\"]+)\".*", "$1");
    }

    /** Picks a status in the orders screen's menu (0 awaiting payment, 1 placed, ... 5 cancelled). */
    private static void status(ShopOrdersFragment orders, int position) {
        UserOrderMenu menu = ((ShopOrdersBinding) orders.getBinding()).menu;
        // The menu scrolls so the wanted status row gets a view holder, and then the orders screen
        // is laid out.
        menu.scrollToPosition(position);
        JobRun.layout(orders);
        // The tap goes to the first view inside the row that has a click listener, not the row
        // itself.
        JobRun.click(JobRun.clickable(menu.findViewHolderForAdapterPosition(position).itemView));
    }

    /** Opens my orders from the profile menu. */
    private static ShopOrdersFragment orders(MainActivity m) {
        ProfileFragment profile = JobRun.profile(m);
        RecyclerPageBinding page = (RecyclerPageBinding) profile.getBinding();
        // The loop does not stop after a click as JobRun.clickMenu does, so every row whose uniqid
        // is "shop" gets tapped.
        for (int i = 0; i < profile.menuAdapter.getItemCount(); i++) {
            if (!"shop".equals(profile.menuAdapter.getItems().get(i).getUniqid())) continue;
            int position = i;
            page.recyclerView.scrollToPosition(position);
            JobRun.waitFor(() -> page.recyclerView.findViewHolderForAdapterPosition(position) != null);
            page.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof ShopOrdersFragment);
        ShopOrdersFragment orders = (ShopOrdersFragment) m.getCurrentFragment();
        // The list is ready only when the binding's loading view exists and the orders have
        // loaded.
        JobRun.waitFor(() -> ((ShopOrdersBinding) orders.getBinding()).loadingView != null && orders.getOrders() != null);
        return orders;
    }
}
