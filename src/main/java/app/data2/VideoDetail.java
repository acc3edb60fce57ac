/*
 * Adds a video link, a list of resolution links and a category list to the shared cover fields;
 * the getters return the stored fields unchanged, possibly null.
 */
package app.data2;

import app.data.Category;
import app.data.Link;

import java.util.ArrayList;

/**
 * Filled by DetailItem.parse for cover "2" (a video).
 */
public final class VideoDetail extends CoverDetail {
    public String videoLink;
    public ArrayList<Link> resolutions;
    public ArrayList<Category> info;

    public ArrayList<Category> getCategories() {
        return info;
    }

    public String getLink() {
        return videoLink;
    }
}
