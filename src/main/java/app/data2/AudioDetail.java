/*
 * Adds a sound link and a category list to the shared cover fields; both getters return the stored
 * fields as they are, possibly null.
 */
package app.data2;

import app.data.Category;

import java.util.ArrayList;

/**
 * Filled by DetailItem.parse for cover "4" (a sound).
 */
public final class AudioDetail extends CoverDetail {
    public String soundLink;
    public ArrayList<Category> info;

    public ArrayList<Category> getCategories() {
        return info;
    }

    public String getLink() {
        return soundLink;
    }
}
