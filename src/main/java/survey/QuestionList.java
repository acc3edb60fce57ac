/*
 * Serializable wrapper around a list of survey questions.
 */
package survey;

import java.io.Serializable;
import java.util.ArrayList;

public final class QuestionList implements Serializable {
    public ArrayList<Question> questions;
}
