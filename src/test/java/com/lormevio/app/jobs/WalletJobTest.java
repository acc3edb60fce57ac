/*
 * Drives the wallet screens under Robolectric against the stub server, which JobRun starts once
 * for the class, with JobRun.settle run after each test. The first test reads the balance shown on
 * the wallet page and follows the charge link the app opens. It pays that bill for 500000 through
 * the server's test path, then files a withdrawal from the withdrawals page and watches the
 * balance there. The second test builds its state over HTTP for a given mobile number, then edits
 * and cancels the pending withdrawal through the UI. amount() turns a label into the number its
 * digits spell, so the waits can compare balances.
 */
package com.lormevio.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.cache.actions.ProfileFragment;
import app.cache.actions.ShopFragment;
import app.cache.actions.ShopFragment2;
import app.ui.binding.DetailPageBinding;
import app.ui.binding.RecyclerPageBinding;
import app.ui.binding.ShopFragmentBinding;
import com.lormevio.app.R;
import com.lormevio.app.ui.activity.MainActivity;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import session.SessionManager;

/** J30: the wallet (balance, charge, withdraw) and the pending withdrawal's edit and cancel. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {
    @BeforeClass
    public static void server() throws Exception {
        JobRun.startServer();
    }

    @After
    public void settle() {
        JobRun.settle();
    }

    @Test
    public void walletChargeAndWithdraw() throws Exception {
        MainActivity m = JobRun.home();
        JobRun.click(((RecyclerPageBinding) JobRun.profile(m).getBinding()).getWalletManage());
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof ShopFragment);
        ShopFragmentBinding wallet = (ShopFragmentBinding) ((ShopFragment) m.getCurrentFragment()).getBinding();
        // Reading the balance before its text ends in the currency suffix would parse unloaded
        // text.
        JobRun.waitFor(() -> wallet.walletBalance.getText().toString().endsWith(" تومان"));
        long balance = amount(wallet.walletBalance);
        JobRun.waitFor(() -> wallet.loadingView.getVisibility() != View.VISIBLE);

        JobRun.click(wallet.chargeWallet);
        // peekNextStartedActivity leaves the intent queued, so the next line can take it with
        // getNextStartedActivity; the link is that intent's data.
        JobRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        String link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
        assertTrue(link, link.startsWith(JobRun.server.baseUrl() + "pay/"));
        // The stub server creates a charge bill with amount 0 and paid false; only test/pay sets
        // the amount and marks it paid.
        assertTrue(JobRun.http("GET", link, null).contains("\"paid\":false"));
        // The bill id is the link's last path segment; for a charge bill, test/pay adds the query
        // amount to the wallet.
        JobRun.http("GET", JobRun.server.baseUrl() + "test/pay?amount=500000&id=" + link.substring(link.lastIndexOf('/') + 1), null);

        JobRun.click(wallet.withdraw);
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof ShopFragment2);
        DetailPageBinding withdrawals = (DetailPageBinding) ((ShopFragment2) m.getCurrentFragment()).getBinding();
        JobRun.waitFor(() -> amount(withdrawals.subtitleText) == balance + 500000);
        JobRun.click(withdrawals.floatBtn);
        Dialog form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.emailInput)).setText("6037991234567890");
        ((TextView) form.findViewById(R.id.name_input)).setText("علی رضایی");
        // More than an Int holds: the form stays open for a new amount.
        ((TextView) form.findViewById(R.id.phone_input)).setText("3000000000");
        // The title view is what the test clicks to submit; with the oversized amount the form
        // must still be showing.
        JobRun.click(form.findViewById(R.id.title));
        assertTrue(form.isShowing());
        JobRun.idle(400);
        ((TextView) form.findViewById(R.id.phone_input)).setText("200000");
        JobRun.click(form.findViewById(R.id.title));
        JobRun.waitFor(() -> "درخواست برداشت شما ثبت شد.".equals(JobRun.toast()));
        // The stub server takes a withdrawal out of the wallet as soon as it is filed, so balance
        // + 500000 - 200000 shows while it is pending.
        JobRun.waitFor(() -> amount(withdrawals.subtitleText) == balance + 300000);
        JobRun.waitFor(() -> JobRun.find(JobRun.layout(m.getCurrentFragment()), "200,000") != null);
    }

    @Test
    public void editAndCancelPendingWithdrawal() throws Exception {
        MainActivity m = JobRun.home("09120000041");
        // The regex pulls the link value out of the JSON reply; (?s) lets .* run across line
        // breaks.
        String charge = JobRun.http("GET", JobRun.server.baseUrl() + "wallet/charge", null).replaceAll("(?s).*\"link\":\"([^\"]+)\".*", "$1");
        JobRun.http("GET", JobRun.server.baseUrl() + "test/pay?amount=500000&id=" + charge.substring(charge.lastIndexOf('/') + 1), null);
        // The card has 16 digits and 200000 fits in the 500000 just charged, so the server accepts
        // it and leaves 300000.
        JobRun.http("POST", JobRun.server.baseUrl() + "wallet/withdraw", "{\"card\":\"6037991234567890\",\"name\":\"علی رضایی\",\"amount\":200000}");

        JobRun.click(((RecyclerPageBinding) JobRun.profile(m).getBinding()).getWalletManage());
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof ShopFragment);
        JobRun.click(((ShopFragmentBinding) ((ShopFragment) m.getCurrentFragment()).getBinding()).withdraw);
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof ShopFragment2);
        DetailPageBinding withdrawals = (DetailPageBinding) ((ShopFragment2) m.getCurrentFragment()).getBinding();
        JobRun.waitFor(() -> withdrawals.pendingView.getVisibility() == View.VISIBLE && amount(withdrawals.value) == 200000);

        JobRun.click(withdrawals.edit);
        Dialog form = ShadowDialog.getLatestDialog();
        assertEquals("علی رضایی", ((TextView) form.findViewById(R.id.name_input)).getText().toString());
        ((TextView) form.findViewById(R.id.phone_input)).setText("150000");
        JobRun.click(form.findViewById(R.id.title));
        JobRun.waitFor(() -> ShadowDialog.getLatestDialog() != form && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();

        JobRun.click(withdrawals.cancel);
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        // The edit gives back the old 200000 and takes 150000, leaving 350000; cancelling adds the
        // 150000 back, giving 500000.
        JobRun.waitFor(() -> withdrawals.pendingView.getVisibility() != View.VISIBLE && amount(withdrawals.subtitleText) == 500000);
        // The cancelled withdrawal keeps its edited amount.
        JobRun.waitFor(() -> JobRun.find(JobRun.layout(m.getCurrentFragment()), "150,000 تومان") != null);
        assertTrue(JobRun.find(m.getCurrentFragment().getView(), "لغو شده") != null);
    }

    private static long amount(TextView view) {
        String digits = view.getText().toString().replaceAll("[^0-9]", "");
        // Keeps only ASCII digits, so "1,200,000 تومان" gives 1200000; text with none gives -1,
        // which never equals an expected amount.
        return digits.isEmpty() ? -1 : Long.parseLong(digits);
    }
}
