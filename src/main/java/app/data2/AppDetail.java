package app.data2;

import app.data.Category;
import app.data.Credential;

import java.util.ArrayList;

/**
 * Filled by DetailItem.parse for cover "1" (an app); price maps type to user and price to token.
 */
public final class AppDetail extends CoverDetail {
    public String videoLink;
    public Credential price;
    public String packageName;
    public String appVersion;
    public String appLink;
    public ArrayList<Category> info;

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
