/*
 * Runs under Robolectric with a plain Application and inflates five binding classes through an
 * inflater themed with AppTheme. Each check asserts that the bound views exist. For some bindings
 * it also asserts that the stored root field is the same object as getRoot(), and for the list
 * binding that the root is the RecyclerView itself.
 */
package app.ui.binding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import com.lormevio.app.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The given bindings (an item, a list, a row, a screen, a dialog sheet) inflate their layouts by number with the app's theme and find every view they bind. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {
    @Test
    public void itemListScreenAndSheetBindingsInflate() {
        // The inflater is wrapped in AppTheme so the layouts inflate with the app's theme rather
        // than the bare Application's.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // A detached parent, used by the inflate calls that take one.
        FrameLayout parent = new FrameLayout(inflater.getContext());

        ImageTextItemBinding item = ImageTextItemBinding.inflate(inflater, parent, false);
        assertNotNull(item.title);
        assertSame(item.root, item.getRoot());

        HorizontalListBinding list = HorizontalListBinding.inflate(inflater, parent, false);
        // The list layout's root is the RecyclerView, so both fields must name one view.
        assertSame(list.root, list.recyclerView);

        OrderSummaryBinding row = OrderSummaryBinding.inflate(inflater, parent);
        assertNotNull(row.priceView);
        assertSame(row.rootView, row.getRoot());

        RecyclerScreenBinding screen = RecyclerScreenBinding.inflate(inflater);
        assertNotNull(screen.recyclerView);
        assertNotNull(screen.loadingView);

        ProgressSheetBinding sheet = ProgressSheetBinding.inflate(inflater);
        assertNotNull(sheet.inputLayout);
        assertNotNull(sheet.submitButton);
    }
}
