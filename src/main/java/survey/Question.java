/*
 * Serializable record for one survey question and its answer options.
 */
package survey;

import java.io.Serializable;
import java.util.ArrayList;

import app.media3.OptionItem;

public final class Question implements Serializable {
    public String title;
    public String type;
    public String uniqueId;
    public String text;
    /**
     * Null when the source JSON had no "answers" array.
     */
    public ArrayList<OptionItem> answers;
}
