/*
 * Holds a slide box's metadata and its items, and turns a JSON array into tagged slide items.
 */
package slides;

import com.lormevio.app.models.items.SlideItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SlideBox {
    public String box_key_id;
    public String box_name;
    public String box_type;
    public String box_slide_type;
    public List<Object> slideItems;

    /**
     * Converts each array entry with SlideItem.fromJson and stamps it with slideType; an empty
     * array yields an empty list.
     */
    public static ArrayList<Object> slideItemsFromArray(JSONArray itemsArray, String slideType){
        ArrayList<Object> items = new ArrayList<>();
        int len = itemsArray.length();
        for (int i = 0; i < len; i++) {
            SlideItem slideItem = SlideItem.fromJson(itemsArray.optJSONObject(i));
            slideItem.setBoxSlideType(slideType);
            items.add(slideItem);
        }
        return items;
    }
}
