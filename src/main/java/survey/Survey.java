/*
 * Serializable survey settings and questions, built from JSON by fromJson. Limits, dates and flags
 * are copied with the lenient opt getters. Each question object and each answer string is then
 * turned into Question and OptionItem instances.
 */
package survey;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.media3.OptionItem;

public final class Survey implements Serializable {
    public int maxItems;
    public int maxRegister;
    public int maxFileSize;
    public int minChars;
    public int maxChars;
    public int limitRegister;
    public String mimeType;
    public String date;
    public String uniqueId;
    public boolean allowRegister;
    public ArrayList<Question> questions;

    /**
     * Missing keys never throw here: absent strings become "", absent numbers 0 and an absent
     * allow_register false.
     */
    public static Survey fromJson(JSONObject jsonObject) {
        Survey survey = new Survey();
        survey.uniqueId = jsonObject.optString("uniqid");

        survey.mimeType = jsonObject.optString("mime_type");

        survey.allowRegister = jsonObject.optBoolean("allow_register");
        survey.date = jsonObject.optString("date");
        survey.maxFileSize = jsonObject.optInt("max_file_size");
        survey.limitRegister = jsonObject.optInt("limit_register");
        survey.maxItems = jsonObject.optInt("max_items");
        survey.maxRegister = jsonObject.optInt("max_register");
        survey.maxChars = jsonObject.optInt("max_char");
        survey.minChars = jsonObject.optInt("min_char");

        // If "questions" is missing or not an array, survey.questions stays null rather than
        // becoming an empty list.
        JSONArray questionArray = jsonObject.optJSONArray("questions");
        if (questionArray != null) {
            ArrayList<Question> questionList = new ArrayList<>();
            for (int i = 0; i < questionArray.length(); i++) {
                Question question = new Question();
                JSONObject object = questionArray.optJSONObject(i);
                question.title = object.optString("title");
                question.type = object.optString("type");
                // Question ids are read from "uniqId", while the survey id above comes from
                // "uniqid".
                question.uniqueId = object.optString("uniqId");

                // Each answer element is read as a string. For example, ["Yes","No"] produces two
                // OptionItems with values "Yes" and "No". Question.text is never filled here.
                JSONArray options = object.optJSONArray("answers");
                if (options != null) {
                    ArrayList<OptionItem> items = new ArrayList<>();
                    for (int j = 0; j < options.length(); j++) {
                        OptionItem item = new OptionItem();

                        item.value = options.optString(j);
                        items.add(item);
                    }

                    question.answers = items;
                }

                questionList.add(question);
            }
            survey.questions = questionList;
        }
        return survey;
    }
}
