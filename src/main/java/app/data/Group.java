/*
 * Holds a titled, described group whose items are name and value string pairs.
 */
package app.data;

import java.util.ArrayList;

public final class Group {

    public String title;
    public String description;
    public ArrayList<Item> items;

    public static final class Item {
        public String name;
        public String value;
    }



}
