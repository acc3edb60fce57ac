package com.lormevio.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import app.cache.actions.ProfileFragment;
import app.cache.actions.ShopFragment;
import app.cache.actions.ShopFragment2;
import app.shop.checkout.CheckoutFragment;
import app.shop.checkout.ShopOrdersFragment;
import app.ui.binding.DetailPageBinding;
import app.ui.binding.OrderDetailBinding;
import app.ui.binding.RecyclerPageBinding;
import app.ui.binding.SearchBinding;
import app.ui.binding.ShopFragmentBinding;
import app.ui.binding.ShopOrdersBinding;
import com.lormevio.app.R;
import com.lormevio.app.ui.activity.MainActivity;
import com.lormevio.app.ui.widget.shop.UserOrderMenu;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import session.SessionManager;

/** J29 and J30: my orders (list, detail, online payment, cancel) and the wallet (balance, charge, withdraw). */
@RunWith(RobolectricTestRunner.class)
public class OrderJobTest {
    @BeforeClass
    public static void server() throws Exception {
        JobRun.startServer();
    }

    @Test
    public void myOrdersDetailAndPay() throws Exception {
        MainActivity m = JobRun.home();
        String code = order(false);
        ShopOrdersFragment orders = orders(m);
        JobRun.waitFor(() -> find(layout(orders), code) != null);
        click(find(orders.getView(), code));
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof CheckoutFragment);
        CheckoutFragment detail = (CheckoutFragment) m.getCurrentFragment();
        OrderDetailBinding d = (OrderDetailBinding) detail.getBinding();
        JobRun.waitFor(() -> d.getPayBtn().hasOnClickListeners());
        assertEquals("منتظر پرداخت", d.statusView.getStatusText().getText().toString());

        click(d.getPayBtn());
        JobRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        String link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
        assertTrue(link, link.startsWith(JobRun.server.baseUrl() + "pay/"));
        assertTrue(http("GET", link, null).contains("\"paid\":false"));
        http("GET", JobRun.server.baseUrl() + "test/pay?id=" + link.substring(link.lastIndexOf('/') + 1), null);

        m.onBackPressed();
        m.onBackPressed();
        ShopOrdersFragment again = orders(m);
        status(again, 1);
        JobRun.waitFor(() -> find(layout(again), code) != null);
    }

    @Test
    public void cancelPaidOrder() throws Exception {
        MainActivity m = JobRun.home();
        String code = order(true);
        ShopOrdersFragment orders = orders(m);
        status(orders, 1);
        JobRun.waitFor(() -> find(layout(orders), code) != null);
        click(find(orders.getView(), code));
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof CheckoutFragment);
        CheckoutFragment detail = (CheckoutFragment) m.getCurrentFragment();
        OrderDetailBinding d = (OrderDetailBinding) detail.getBinding();
        JobRun.waitFor(() -> d.getCancelOrderBtn().hasOnClickListeners());
        click(d.getCancelOrderBtn());
        JobRun.waitFor(() -> detail.getChildFragmentManager().findFragmentByTag("cancel") != null);
        ListView choices = detail.getChildFragmentManager().findFragmentByTag("cancel").getView().findViewById(R.id.list);
        choices.performItemClick(null, 0, 0);
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof app.shop.order.ShopFragment);
        SearchBinding reason = (SearchBinding) ((app.shop.order.ShopFragment) m.getCurrentFragment()).getBinding();
        reason.searchEditText.setText("منصرف شدم");
        click(reason.getBuyView());
        JobRun.waitFor(() -> !(m.getCurrentFragment() instanceof app.shop.order.ShopFragment));

        ShopOrdersFragment again = orders(m);
        status(again, 5);
        JobRun.waitFor(() -> find(layout(again), code) != null);
    }

    @Test
    public void walletChargeAndWithdraw() throws Exception {
        MainActivity m = JobRun.home();
        click(((RecyclerPageBinding) profile(m).getBinding()).getWalletManage());
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof ShopFragment);
        ShopFragmentBinding wallet = (ShopFragmentBinding) ((ShopFragment) m.getCurrentFragment()).getBinding();
        JobRun.waitFor(() -> wallet.walletBalance.getText().toString().endsWith(" تومان"));
        long balance = amount(wallet.walletBalance);

        click(wallet.chargeWallet);
        JobRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        String link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
        assertTrue(link, link.startsWith(JobRun.server.baseUrl() + "pay/"));
        assertTrue(http("GET", link, null).contains("\"paid\":false"));
        http("GET", JobRun.server.baseUrl() + "test/pay?amount=500000&id=" + link.substring(link.lastIndexOf('/') + 1), null);

        click(wallet.withdraw);
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof ShopFragment2);
        DetailPageBinding withdrawals = (DetailPageBinding) ((ShopFragment2) m.getCurrentFragment()).getBinding();
        JobRun.waitFor(() -> amount(withdrawals.subtitleText) == balance + 500000);
        click(withdrawals.floatBtn);
        Dialog form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.emailInput)).setText("6037991234567890");
        ((TextView) form.findViewById(R.id.name_input)).setText("علی رضایی");
        ((TextView) form.findViewById(R.id.phone_input)).setText("200000");
        click(form.findViewById(R.id.title));
        JobRun.waitFor(() -> amount(withdrawals.subtitleText) == balance + 300000);
        JobRun.waitFor(() -> find(layout(m.getCurrentFragment()), "200,000") != null);
    }

    private static long amount(TextView view) {
        String digits = view.getText().toString().replaceAll("[^0-9]", "");
        return digits.isEmpty() ? -1 : Long.parseLong(digits);
    }

    /** An online order placed through the server as the checkout places it, paid or left unpaid; returns its code. */
    private static String order(boolean paid) throws Exception {
        http("POST", JobRun.server.baseUrl() + "shop/cart/add", "{\"productId\":\"pr2\",\"stockId\":\"pr2-s1\"}");
        String reply = http("POST", JobRun.server.baseUrl() + "shop/invoice",
                "{\"pay_type\":\"online\",\"pack_type\":\"simple\",\"state_id\":\"s1\",\"city_id\":\"c1\","
                        + "\"address\":\"خیابان آزادی\",\"post_code\":\"1234567890\",\"name\":\"علی\",\"plate\":\"۱\","
                        + "\"phonenumber\":\"09120000001\"}");
        String id = reply.replaceAll("(?s).*\"id\":\"([^\"]+)\".*", "$1");
        String link = reply.replaceAll("(?s).*\"link\":\"([^\"]+)\".*", "$1");
        if (paid) http("GET", JobRun.server.baseUrl() + "test/pay?id=" + link.substring(link.lastIndexOf('/') + 1), null);
        String order = http("GET", JobRun.server.baseUrl() + "shop/order?id=" + id, null);
        return order.replaceAll("(?s).*\"order_code\":\"([^\"]+)\".*", "$1");
    }

    /** Picks a status in the orders screen's menu (0 awaiting payment, 1 placed, ... 5 cancelled). */
    private static void status(ShopOrdersFragment orders, int position) {
        UserOrderMenu menu = ((ShopOrdersBinding) orders.getBinding()).menu;
        menu.scrollToPosition(position);
        layout(orders);
        click(clickable(menu.findViewHolderForAdapterPosition(position).itemView));
    }

    private static View clickable(View root) {
        if (root.hasOnClickListeners()) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = clickable(((ViewGroup) root).getChildAt(i));
            if (v != null) return v;
        }
        return null;
    }

    /** Opens my orders from the profile menu. */
    private static ShopOrdersFragment orders(MainActivity m) {
        ProfileFragment profile = profile(m);
        RecyclerPageBinding page = (RecyclerPageBinding) profile.getBinding();
        for (int i = 0; i < profile.menuAdapter.getItemCount(); i++) {
            if (!"shop".equals(profile.menuAdapter.getItems().get(i).getUniqid())) continue;
            int position = i;
            page.recyclerView.scrollToPosition(position);
            JobRun.waitFor(() -> page.recyclerView.findViewHolderForAdapterPosition(position) != null);
            page.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof ShopOrdersFragment);
        ShopOrdersFragment orders = (ShopOrdersFragment) m.getCurrentFragment();
        JobRun.waitFor(() -> ((ShopOrdersBinding) orders.getBinding()).loadingView != null && orders.getOrders() != null);
        return orders;
    }

    private static ProfileFragment profile(MainActivity m) {
        m.findViewById(R.id.profile).performClick();
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof ProfileFragment);
        ProfileFragment profile = (ProfileFragment) m.getCurrentFragment();
        JobRun.waitFor(() -> profile.menuAdapter != null && profile.menuAdapter.getItemCount() > 11);
        return profile;
    }

    private static View layout(androidx.fragment.app.Fragment f) {
        View v = f.getView();
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        return v;
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** Clicks the view or the nearest parent that takes clicks, as a tap on it would. */
    private static void click(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        JobRun.idle(300);
    }

    /** A call to the server as the signed-in user's client would make it. */
    private static String http(String method, String url, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", SessionManager.INSTANCE.getToken());
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
