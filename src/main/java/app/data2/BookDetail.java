package app.data2;

import app.data.Category;

import java.util.ArrayList;

/**
 * Filled by DetailItem.parse for cover "3" (a book); book_type "0" marks a free book.
 */
public final class BookDetail extends CoverDetail {
    public String bookType;
    public String pdfLink;
    public ArrayList<Category> info;

    public ArrayList<Category> getCategories() {
        return info;
    }

    public String getIsFree() {
        return bookType;
    }
}
