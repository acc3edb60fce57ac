package app.data2;

import app.data.Category;
import com.lormevio.app.models.items.SlideItem;

import java.util.ArrayList;

/**
 * Filled by DetailItem.parse for cover "3" (a book); book_type "0" marks a free book.
 */
public final class BookDetail {
    public String title;
    public String keywords;
    public String mainImage;
    public String shortText;
    public String fullText;
    public String serial;
    public String bookType;
    public String pdfLink;
    public ProductExtra extra;
    public ArrayList<SlideItem> screenshots;
    public ArrayList<Category> info;

    public String getSerialId() {
        return serial;
    }

    public ArrayList<Category> getCategories() {
        return info;
    }

    public String getIsFree() {
        return bookType;
    }
}
