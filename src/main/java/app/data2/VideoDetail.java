package app.data2;

import app.data.Category;
import app.data.Link;
import com.lormevio.app.models.items.SlideItem;

import java.util.ArrayList;

/**
 * Filled by DetailItem.parse for cover "2" (a video).
 */
public final class VideoDetail {
    public String title;
    public String keywords;
    public String mainImage;
    public String shortText;
    public String fullText;
    public String serial;
    public String videoLink;
    public ArrayList<Link> resolutions;
    public ProductExtra extra;
    public ArrayList<SlideItem> screenshots;
    public ArrayList<Category> info;

    public String getSerialId() {
        return serial;
    }

    public ArrayList<Category> getCategories() {
        return info;
    }

    public String getLink() {
        return videoLink;
    }
}
