/*
 * Plain mutable record describing one survey entry: its type, id, texts, images, flags and
 * ProductExtra payload.
 */
package survey;

import app.data2.ProductExtra;

public final class SurveyItem {
    public boolean enabled;
    public String type;
    public String uniqueId;
    public String title;
    public String description;
    public boolean required;
    public ProductExtra payload;
    public String contentUrl;
    public String mainImage;
    public String text;
    public boolean allowRegister;
}
