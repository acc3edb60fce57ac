package app.data2;

import com.lormevio.app.models.items.SlideItem;

import java.util.ArrayList;

/**
 * Filled by DetailItem.parse for cover "7" (a picture to colour).
 */
public final class ImageDetail {
    public String title;
    public String keywords;
    public String mainImage;
    public String shortText;
    public String fullText;
    public String serial;
    public String imageLink;
    public ProductExtra extra;
    public ArrayList<SlideItem> screenshots;

    public String getSerialId() {
        return serial;
    }

    public String getPaintImage() {
        return imageLink;
    }
}
