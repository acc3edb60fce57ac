package app.data2;

import com.lormevio.app.models.items.SlideItem;

import java.util.ArrayList;

/**
 * The fields that DetailItem.parse fills for every cover type; each type adds its own.
 */
public abstract class CoverDetail {
    public String title;
    public String keywords;
    public String mainImage;
    public String shortText;
    public String fullText;
    public String serial;
    public ProductExtra extra;
    public ArrayList<SlideItem> screenshots;

    public String getSerialId() {
        return serial;
    }
}
