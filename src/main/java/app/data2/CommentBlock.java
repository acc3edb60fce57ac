/*
 * Plain holder pairing a title with a list of Detail sections.
 */
package app.data2;

import app.data.Detail;

import java.util.ArrayList;

public final class CommentBlock {
    public ArrayList<Detail> sections;
    public String title;
}
