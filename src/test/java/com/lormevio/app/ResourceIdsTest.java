/*
 * Checks that the generated resource classes give the same numbers as the hand-written R sources,
 * which are read as plain text. check matches each public static final int field with a hex value,
 * reads the field of the same name from the generated class, asserts that the two values are
 * equal, and returns how many matched.
 */
package com.lormevio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

/** The R that aapt makes keeps the numbers of the first commit's R classes, which the code uses as literals. */
public class ResourceIdsTest {
    /**
     * Only lowercase hex on one line matches: "public static final int title = 0x1a;" gives the
     * name title and the value 0x1a.
     */
    private static final Pattern FIELD = Pattern.compile("public static final int (\\w+) = (0x[0-9a-f]+);");

    private static int check(String source, Class<?> generated, boolean all) throws Exception {
        // The path is relative to the working directory, so the test has to run from the module
        // root.
        Matcher m = FIELD.matcher(new String(Files.readAllBytes(Paths.get("src/main/java/com/lormevio/app", source)), "UTF-8"));
        int checked = 0;
        while (m.find()) {
            int value;
            try {
                value = generated.getField(m.group(1)).getInt(null);
            } catch (NoSuchFieldException e) {
                // When all is set, a name missing from the generated class fails the test.
                // Otherwise the name is skipped and not counted.
                if (all) throw e;
                continue;
            }
            assertEquals(m.group(1), Integer.decode(m.group(2)).intValue(), value);
            checked++;
        }
        return checked;
    }

    @Test
    public void idsStringsAndColorsKeepTheirValues() throws Exception {
        // Every id must exist and match, and there must be exactly 1170 of them. Strings and
        // colors only need more matches than a lower bound.
        assertEquals(1170, check("R$id.java", R.id.class, true));
        assertTrue(check("R$string.java", R.string.class, false) > 180);
        assertTrue(check("R.java", R.color.class, false) > 400);
    }
}
