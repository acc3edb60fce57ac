/*
 * Plain holder pairing a title with a list of Summary entries.
 */
package app.data2;

import app.data.Summary;

import java.util.ArrayList;

public final class GroupInfo {
    public ArrayList<Summary> items;
    public String title;
}
