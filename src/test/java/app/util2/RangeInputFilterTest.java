package app.util2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.InputFilter;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The count typed into the cancel/return dialog stays between 0 and the ordered count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RangeInputFilterTest {
    @Test
    public void typedCountStaysWithinTheOrderedCount() {
        EditText input = new EditText(RuntimeEnvironment.getApplication());
        input.setFilters(new InputFilter[] {new RangeInputFilter(12)});
        input.append("1");
        input.append("5");
        assertEquals("1", input.getText().toString());
        input.append("2");
        assertEquals("12", input.getText().toString());
        input.append("-");
        assertEquals("12", input.getText().toString());
        // A digit typed before the others makes the number that the field then shows.
        input.setText("2");
        input.getText().insert(0, "1");
        assertEquals("12", input.getText().toString());
    }
}
