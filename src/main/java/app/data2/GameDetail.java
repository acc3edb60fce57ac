package app.data2;

import com.lormevio.app.models.items.SlideItem;

import java.util.ArrayList;

/**
 * Filled by DetailItem.parse for cover "6" (an online game).
 */
public final class GameDetail {
    public String title;
    public String keywords;
    public String mainImage;
    public String shortText;
    public String fullText;
    public String serial;
    public String gameUrl;
    public ProductExtra extra;
    public ArrayList<SlideItem> screenshots;

    public String getSerialId() {
        return serial;
    }
}
