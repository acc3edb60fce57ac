package app.data2;

/**
 * Filled by DetailItem.parse for cover "7" (a picture to colour).
 */
public final class ImageDetail extends CoverDetail {
    public String imageLink;

    public String getPaintImage() {
        return imageLink;
    }
}
