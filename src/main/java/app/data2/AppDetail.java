package app.data2;

import app.data.Category;
import app.data.Credential;
import com.lormevio.app.models.items.SlideItem;

import java.util.ArrayList;

/**
 * Filled by DetailItem.parse for cover "1" (an app); price maps type to user and price to token.
 */
public final class AppDetail {
    public String title;
    public String keywords;
    public String mainImage;
    public String shortText;
    public String fullText;
    public String serial;
    public String videoLink;
    public Credential price;
    public String packageName;
    public String appVersion;
    public String appLink;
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

    public String getVersionCode() {
        return appVersion;
    }
}
