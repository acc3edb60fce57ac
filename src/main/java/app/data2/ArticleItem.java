/*
 * Plain holder for one article entry's title, texts, images, screenshots and extra data;
 * getSerialId returns serial.
 */
package app.data2;

import com.lormevio.app.models.items.SlideItem;

import java.util.ArrayList;

public final class ArticleItem {
    public String title;
    public String serial;
    public String keywords;
    public String fullText;
    public String shortText;
    public String mainImage;
    public ArrayList<SlideItem> screenshots;
    public ProductExtra extra;

    public String getSerialId() {
        return serial;
    }
}
