/*
 * Robolectric tests that walk MainActivity through the shop against JobRun's stub server. They
 * cover the shop home, category list, filter and sort, then a product page with its buy control,
 * badge and review. They also cover the basket's plus and minus controls, and checkout from
 * address entry to the invoice, the gateway intent and the return to the app. Helpers open the
 * shop from the bottom bar, a product by its title and the basket from the toolbar. They also find
 * views by exact text or by type through depth-first search. Amounts are compared as strings
 * formatted by money(), with values read from the server's cart JSON.
 */
package com.lormevio.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.shop.AddressConfirmFragment;
import app.shop.BasketFragment;
import app.shop.CheckoutFragment;
import app.shop.ShopFragment;
import app.ui.binding.BasketBinding;
import app.ui.binding.BasketBinding2;
import app.ui.binding.AnimatedListBinding2;
import app.ui.binding.BuyPanelBinding;
import app.ui.binding.CheckoutBinding;
import app.ui.binding.FilterFragmentBinding;
import app.ui.binding.OrderDetailBinding;
import app.ui.binding.ShopFragment2Binding;
import app.ui.binding.SubmitFormBinding;
import app.ui.shop2.DelayedLoadFragment;
import app.ui.shop2.FilterFragment;
import app.ui.shop2.ShopDetailFragment;
import app.ui.shop2.ShopFragment2;
import app.ui.shop2.ShopFragment3;
import app.ui.shop2.ShopFragment4;
import com.lormevio.app.R;
import com.lormevio.app.libs.rangeseekbar.RangeBar;
import com.lormevio.app.ui.activity.MainActivity;
import com.lormevio.app.ui.widget.shop.BuyView;
import com.lormevio.app.ui.widget.viewgroup.BadgeTextView;
import java.lang.reflect.Method;
import nl.joery.animatedbottombar.AnimatedBottomBar;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** J25-J28: the shop, a product, the basket and the checkout with its online payment. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobTest {
    /**
     * Starts the stub server once, before any test of the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        // JobRun.settle runs after every test, pass or fail.
        JobRun.startServer();
    }

    @After
    public void settle() {
        JobRun.settle();
    }

    @Test
    public void shopHome() throws Exception {
        MainActivity m = JobRun.home();
        // shop() selects the bottom-bar tab with id profileTab and waits until the home shows a
        // known product.
        ShopFragment3 shop = shop(m);
        String home = JobRun.texts(shop.getView());
        // The full screen text is the failure message, so a failing run shows what was on screen.
        assertTrue(home, home.contains("کتاب قصه") && home.contains("اسباب بازی"));
        // find matches the whole text exactly, so the view tapped is the category label itself.
        JobRun.click(find(shop.getView(), "اسباب بازی"));
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof ShopFragment4);
        ShopFragment4 list = (ShopFragment4) m.getCurrentFragment();
        JobRun.waitFor(() -> JobRun.texts(JobRun.layout(list)).contains("عروسک"));
        // The category list must not show the product from the other category.
        assertFalse(JobRun.texts(list.getView()).contains("کتاب قصه"));

        // The filter applies with its two price thumbs and the list comes back.
        JobRun.click(((AnimatedListBinding2) list.getBinding()).getFilterBtn());
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof FilterFragment);
        FilterFragmentBinding filter = (FilterFragmentBinding) ((FilterFragment) m.getCurrentFragment()).getBinding();
        // The price range slider holds two values, one per thumb.
        assertEquals(2, filter.rangeSlider.getValues().size());
        JobRun.click(filter.applyFilter);
        // Applying the filter must return to the same list instance, with its product still shown.
        JobRun.waitFor(() -> m.getCurrentFragment() == list && JobRun.texts(JobRun.layout(list)).contains("عروسک"));

        // The sort dialog lists its choices.
        JobRun.click(((AnimatedListBinding2) list.getBinding()).headerText);
        // The bracketed checks match whole view texts in the form JobRun.texts returns them.
        String sorts = JobRun.texts(JobRun.layout(ShadowDialog.getLatestDialog().findViewById(R.id.sortTabs)));
        assertTrue(sorts, sorts.contains("[پربازدیدترین]") && sorts.contains("[گران ترین]"));
    }

    @Test
    public void productDetailReviewAndAdd() throws Exception {
        MainActivity m = JobRun.home();
        ShopDetailFragment detail = product(m, shop(m), "کتاب قصه");
        BuyPanelBinding page = (BuyPanelBinding) detail.getBinding();
        // The first stock's price: 10% off 120,000.
        JobRun.waitFor(() -> "108,000".equals(page.priceText.getText().toString()));
        String shown = JobRun.texts(detail.getView());
        // Besides the final price, the page shows the original 120,000 with its 10% off, and no
        // out-of-stock label.
        assertTrue(shown, shown.contains("[کتاب قصه]") && shown.contains("[جلد سخت]")
                && shown.contains("[120,000][10%]") && !shown.contains("ناموجود"));
        BadgeTextView badge = m.getToolbarView().getBinding().basket;
        // The badge is checked relative to its count before adding, not as an absolute number.
        int before = badge.getBadgeNumber();
        JobRun.click(page.buyView.getBinding().getNormalView());
        JobRun.waitFor(() -> page.buyView.getNumber() == 1);
        assertEquals("1", page.buyView.getBinding().getNumberTxt().getText().toString());
        assertEquals(before + 1, badge.getBadgeNumber());
        JobRun.click(page.buyView.getBinding().getDeleteBtn());
        JobRun.waitFor(() -> page.buyView.getNumber() == 0);
        assertEquals(before, badge.getBadgeNumber());

        // JobRun.clickable gives the view to tap within the add-review area.
        JobRun.click(JobRun.clickable(detail.commentsView.getAddCommentView()));
        Dialog review = ShadowDialog.getLatestDialog();
        ((TextView) review.findViewById(R.id.title_input)).setText("خوب");
        ((TextView) review.findViewById(R.id.comment_edt)).setText("کتاب خوبی بود");
        ((RangeBar) review.findViewById(R.id.rangeBar)).setPosition(3);
        JobRun.click(review.findViewById(R.id.confirm_button));
        // The dialog closing is taken as the review being sent.
        JobRun.waitFor(() -> !review.isShowing());

        // Reopened, the page links its reviews: the list with the text and the average.
        m.onBackPressed();
        // The product is opened again from the shop so the page reloads with the new review.
        ShopDetailFragment again = product(m, shop(m), "کتاب قصه");
        // The more view gets its click listener only once reviews are loaded, so its presence is
        // polled.
        JobRun.waitFor(() -> again.commentsView.getCommentView().getMoreView().hasOnClickListeners());
        JobRun.click(again.commentsView.getCommentView().getMoreView());
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof ShopFragment2);
        ShopFragment2 reviews = (ShopFragment2) m.getCurrentFragment();
        JobRun.waitFor(() -> JobRun.texts(JobRun.layout(reviews)).contains("[کتاب خوبی بود]"));
        assertEquals("3.0", ((ShopFragment2Binding) reviews.getBinding()).ratingText.getText().toString());
    }

    @Test
    public void basket() throws Exception {
        MainActivity m = JobRun.home();
        buyOne(m);

        ShopFragment basket = basket(m);
        // The summary text before adding is the baseline: one more puzzle must change it, and one
        // less must restore the identical string.
        String before = summary(basket);
        // rowBuy finds the row again before each use instead of keeping the BuyView from an
        // earlier layout.
        JobRun.click(rowBuy(basket, "پازل ۱۰۰ تکه").getBinding().getAddBtn());
        JobRun.waitFor(() -> !summary(basket).equals(before));
        assertEquals(2, rowBuy(basket, "پازل ۱۰۰ تکه").getNumber());
        JobRun.click(rowBuy(basket, "پازل ۱۰۰ تکه").getBinding().getDeleteBtn());
        JobRun.waitFor(() -> summary(basket).equals(before));
        assertEquals(1, rowBuy(basket, "پازل ۱۰۰ تکه").getNumber());
    }

    @Test
    public void checkoutAndOnlinePayment() throws Exception {
        MainActivity m = JobRun.home();
        buyOne(m);
        // The basket's buy view leads to checkout.
        JobRun.click(((BasketBinding) basket(m).getBinding()).getBuyView());
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof CheckoutFragment);
        CheckoutFragment checkout = (CheckoutFragment) m.getCurrentFragment();
        CheckoutBinding c = (CheckoutBinding) checkout.getBinding();

        JobRun.click(c.infoView);
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof AddressConfirmFragment);
        SubmitFormBinding form = (SubmitFormBinding) ((AddressConfirmFragment) m.getCurrentFragment()).getBinding();
        // The second spinner is filled and set first; the first spinner is waited on only
        // afterwards, and index 1 is picked in each.
        JobRun.waitFor(() -> form.secondSpinner.getCount() > 1);
        form.secondSpinner.setSelection(1);
        JobRun.waitFor(() -> form.firstSpinner.getCount() > 1);
        form.firstSpinner.setSelection(1);
        form.getFirstInput().setText("خیابان آزادی، کوچه ۲");
        form.getSecondInput().setText("1234567890");
        form.getThirdInput().setText("علی رضایی");
        form.getFourthInput().setText("09120000001");
        form.getFifthInput().setText("۱۲");
        JobRun.click(form.getApplyFilter());
        // Saving must return to the same checkout instance, which then shows the entered postal
        // code.
        JobRun.waitFor(() -> m.getCurrentFragment() == checkout && c.titleView.getText().toString().contains("کد پستی:1234567890"));

        // Checkout and invoice: the basket's price, shipping 30,000 and gift packing 20,000, what the server bills.
        String cart = JobRun.http("GET", JobRun.server.baseUrl() + "shop/cart", null);
        // The regexes pull final_price and total_off from the raw cart JSON, with (?s) letting .*
        // cross line breaks; if a key is missing, replaceAll leaves the whole text and parseLong
        // throws.
        long items = Long.parseLong(cart.replaceAll("(?s).*\"final_price\":(\\d+).*", "$1"));
        String off = money(Long.parseLong(cart.replaceAll("(?s).*\"total_off\":(\\d+).*", "$1")));
        JobRun.waitFor(() -> JobRun.find(JobRun.layout(checkout), "بسته بندی کادویی") != null);
        JobRun.click(JobRun.find(checkout.getView(), "بسته بندی کادویی"));
        // With gift packing, pay equals items plus 30,000 shipping and 20,000 packing: items
        // 200000 gives money(250000), "250,000".
        JobRun.waitFor(() -> c.payView.getText().toString().equals(money(items + 50000)));
        assertEquals("30,000", c.feeView.getText().toString());
        JobRun.click(c.amountView);
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof BasketFragment);
        BasketFragment invoice = (BasketFragment) m.getCurrentFragment();
        BasketBinding2 inv = (BasketBinding2) invoice.getBinding();
        JobRun.waitFor(() -> inv.totalView.getText().toString().equals(money(items + 50000)));
        // The four invoice fields joined in this order are items, shipping, packing and discount,
        // for example "200,000 30,000 20,000 15,000" when total_off is 15000.
        assertEquals(money(items) + " 30,000 20,000 " + off, inv.noteView.getText() + " " + inv.footerView.getText()
                + " " + inv.subtitleView.getText() + " " + inv.headerView.getText());
        JobRun.waitFor(() -> JobRun.find(JobRun.layout(invoice), "پرداخت اینترنتی") != null);
        // The card-transfer note must show exactly this text.
        assertNotNull(JobRun.find(invoice.getView(), "کارت 6037-9911-2345-6789 واریز کنید و کد پیگیری را به شماره 09121234567"));
        // Online payment is chosen first; titleView then starts the gateway intent.
        JobRun.click(JobRun.find(invoice.getView(), "پرداخت اینترنتی"));
        JobRun.click(((BasketBinding2) invoice.getBinding()).titleView);
        JobRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent gateway = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String link = gateway.getDataString();
        // The link must sit under the server's pay/ path, and fetching it reports the invoice
        // total as unpaid.
        assertTrue(link, link.startsWith(JobRun.server.baseUrl() + "pay/"));
        assertTrue(JobRun.http("GET", link, null).contains("\"amount\":" + (items + 50000) + ",\"paid\":false"));

        // The last path segment of the gateway link identifies the payment for test/pay.
        JobRun.http("GET", JobRun.server.baseUrl() + "test/pay?id=" + gateway.getData().getLastPathSegment(), null);

        // Back from the browser without a link: the invoice screen opens the order it paid.
        ReflectionHelpers.callInstanceMethod(Activity.class, m, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, m, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "back"));
        // This CheckoutFragment is the one in app.shop.checkout, a different class from
        // app.shop.CheckoutFragment above.
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof app.shop.checkout.CheckoutFragment);
        OrderDetailBinding order = (OrderDetailBinding) ((app.shop.checkout.CheckoutFragment) m.getCurrentFragment()).getBinding();
        JobRun.waitFor(() -> "در حال پردازش".equals(order.statusView.getStatusText().getText().toString()));
        // With the gateway's return link, the order-placed page opens, then the shop home.
        deepLink(m, "https://app.example/shoppay/success");
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof DelayedLoadFragment);
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof ShopFragment3);
    }

    private static String money(long amount) {
        // Locale.US fixes the grouping separator as a comma whatever the default locale, so 108000
        // formats as "108,000".
        return String.format(java.util.Locale.US, "%,d", amount);
    }

    /** The browser's return to the app: MainActivity gets the link as a new intent. */
    private static void deepLink(MainActivity m, String link) throws Exception {
        // onNewIntent is protected on Activity; the reflective call still dispatches to
        // MainActivity's override, and JobRun.idle then lets the app react.
        Method onNewIntent = Activity.class.getDeclaredMethod("onNewIntent", Intent.class);
        onNewIntent.setAccessible(true);
        onNewIntent.invoke(m, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        JobRun.idle(300);
    }

    /** The +/- control of the basket row of a product. */
    private static BuyView rowBuy(ShopFragment basket, String title) {
        // Climbs from the title's view up to the RecyclerView's direct child, the row, then
        // searches that row depth-first for its BuyView; a missing title makes row null and the
        // loop throws.
        View row = find(JobRun.layout(basket), title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return (BuyView) first(row, BuyView.class);
    }

    /** Puts one puzzle in the basket from its product page. */
    private static void buyOne(MainActivity m) {
        ShopDetailFragment detail = product(m, shop(m), "پازل ۱۰۰ تکه");
        BuyView buy = ((BuyPanelBinding) detail.getBinding()).buyView;
        // The normal view adds the first item; the helper returns once the control shows 1.
        JobRun.click(buy.getBinding().getNormalView());
        JobRun.waitFor(() -> buy.getNumber() == 1);
    }

    /** Opens the basket from the toolbar and waits for its rows. */
    private static ShopFragment basket(MainActivity m) {
        JobRun.click(m.findViewById(R.id.basket_container));
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof ShopFragment);
        ShopFragment basket = (ShopFragment) m.getCurrentFragment();
        // Waits until the basket has laid out the puzzle row that buyOne added.
        JobRun.waitFor(() -> find(JobRun.layout(basket), "پازل ۱۰۰ تکه") != null);
        return basket;
    }

    private static String summary(ShopFragment basket) {
        // Laid out first so the summary and total views show current values; the two are joined
        // with a space into one comparable string.
        JobRun.layout(basket);
        BasketBinding b = (BasketBinding) basket.getBinding();
        return b.getSummaryTextView().getText() + " " + b.getTotalTextView().getText();
    }

    private static View first(View root, Class<?> type) {
        // Depth-first and pre-order, with root itself checked first; null when nothing under root
        // is of that type.
        if (type.isInstance(root)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = first(((ViewGroup) root).getChildAt(i), type);
            if (v != null) return v;
        }
        return null;
    }

    /** Opens a product of the shop home by its title. */
    private static ShopDetailFragment product(MainActivity m, ShopFragment3 shop, String title) {
        JobRun.click(find(JobRun.layout(shop), title));
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof ShopDetailFragment);
        ShopDetailFragment detail = (ShopDetailFragment) m.getCurrentFragment();
        // sellerId and commentsView are polled until non-null, since the review steps use
        // commentsView.
        JobRun.waitFor(() -> detail.sellerId != null && detail.commentsView != null);
        return detail;
    }

    /** Opens the shop from the bottom bar and waits for its first page. */
    private static ShopFragment3 shop(MainActivity m) {
        ((AnimatedBottomBar) m.findViewById(R.id.bottomBar)).selectTabById(R.id.profileTab, false);
        JobRun.waitFor(() -> m.getCurrentFragment() instanceof ShopFragment3);
        ShopFragment3 shop = (ShopFragment3) m.getCurrentFragment();
        // Waits until the shop home shows a known product, not just until the fragment is current.
        JobRun.waitFor(() -> JobRun.texts(JobRun.layout(shop)).contains("کتاب قصه"));
        return shop;
    }

    /** The first text view under root that shows exactly this text. */
    private static View find(View root, String text) {
        // contentEquals compares any CharSequence by its characters, so styled text still matches;
        // the search is pre-order depth-first and returns null when nothing matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }
}
