/*
 * Turns a product detail JSON object into a DetailItem in which only one typed sub-object is
 * filled, chosen by the content's cover_id. parse reads the top-level lock flag and then, if a
 * "content" object exists, switches on cover_id and builds one of seven detail types. Each branch
 * copies titles, texts and links, builds a screenshot list, and hands the nested extra block to
 * ProductExtra.parse. Some branches also pass category lists to Category.parseList and resolution
 * lists to Link.parseList. Most link strings pass through resolveUrl. Each branch catches its own
 * exceptions, so a bad field stops only that branch and leaves its object partly filled.
 */
package app.data2;

import app.data.Category;
import app.data.Credential;
import app.data.Link;
import com.lormevio.app.models.items.SlideItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import static com.google.gson.internal.CoroutineUtils.hasText;
import static com.google.gson.internal.CoroutineUtils.resolveUrl;

/**
 * Result of parse. Of app, book, video, image, audio, game and article, at most one is non-null,
 * and which one depends on coverId; callers must check the field that matches coverId.
 */
public final class DetailItem {
    /**
     * Copied from the top-level "lock" key; optBoolean gives false when the key is absent.
     */
    public boolean locked;
    public AppDetail app;
    public BookDetail book;
    public VideoDetail video;
    /**
     * Raw cover_id of the content object, and the value that selects the typed field: "1" app, "2"
     * video, "3" book, "4" audio, "5" article, "6" game, "7" image. It stays null when the JSON
     * has no content object.
     */
    public String coverId;
    public ImageDetail image;
    public AudioDetail audio;
    public GameDetail game;
    public ArticleItem article;

    /**
     * json must not be null, because the first statement dereferences it. A new DetailItem is
     * always returned, even when content is missing or its cover_id is unrecognised.
     */
    public static DetailItem parse(JSONObject json) {
        DetailItem item = new DetailItem();
        item.locked = json.optBoolean("lock");

        // With no content object, the item keeps only locked, and coverId and every typed field
        // stay null.
        JSONObject content = json.optJSONObject("content");
        if (content != null){
            item.coverId = content.optString("cover_id");
            // optString returns an empty string rather than null for a missing key, so the switch
            // never sees null. A value outside "1" to "7" matches no case and leaves every typed
            // field null; for example, cover_id "4" fills only audio.
            switch (item.coverId) {
                // App branch: besides the shared fields, it reads package name, app version, app
                // link, an optional price and the info categories.
                case "1": {
                    AppDetail data = new AppDetail();
                    try {
                        String id = content.optString("id");
                        String coverId = content.optString("cover_id");
                        data.keywords = content.optString("keywords");
                        String coverKey = content.optString("cover_key");
                        data.title = content.optString("title");
                        String intro = content.optString("intro");
                        data.mainImage = resolveUrl(content.optString("main_image"));
                        String size = content.optString("size");
                        String videoLink = content.optString("video_link");
                        // The video link is assigned only when hasText accepts the raw value, so
                        // an empty video_link leaves videoLink unassigned here, unlike the video
                        // branch, which always assigns it.
                        if (hasText(videoLink))
                            data.videoLink = resolveUrl(videoLink);

                        // The price object is optional. Its "type" goes into Credential.user and
                        // its "price" into Credential.token; for example,
                        // {"type":"x","price":"10"} gives user "x" and token "10".
                        JSONObject priceJson = content.optJSONObject("price");
                        if (null != priceJson) {
                            Credential price = new Credential();
                            String priceTitle = priceJson.optString("title");
                            price.user = priceJson.optString("type");
                            price.token = priceJson.optString("price");
                            data.price = price;
                        }

                        data.packageName = content.optString("package_name");
                        data.appVersion = content.optString("app_version");
                        // The app link is resolved unconditionally, so a missing app_link still
                        // calls resolveUrl, with an empty string.
                        data.appLink = resolveUrl(content.optString("app_link"));
                        String fileVerion = content.optString("file_verion");
                        data.shortText = content.optString("short_text");
                        data.fullText = content.optString("full_text");
                        data.serial = content.optString("serial");
                        String uniqid = content.optString("uniqid");

                        // Without an extra object, data.extra is not assigned; with one, all of
                        // its sub-parsing happens inside ProductExtra.parse.
                        JSONObject extraJson = content.optJSONObject("extra");
                        if (null != extraJson) {
                            data.extra = ProductExtra.parse(extraJson);
                        }

                        // Each screenshot array element is read as a string, passed through
                        // resolveUrl and wrapped in its own SlideItem, in array order. An empty
                        // array gives an empty list, and a missing key leaves screenshots
                        // unassigned.
                        JSONArray screenshotsJSON = content.optJSONArray("screenshot");
                        if (null != screenshotsJSON) {
                            ArrayList<SlideItem> screenItems = new ArrayList<>();
                            for (int i = 0; i < screenshotsJSON.length(); i++) {
                                SlideItem sc1 = new SlideItem();
                                sc1.slideImage = resolveUrl(screenshotsJSON.optString(i));
                                screenItems.add(sc1);
                            }
                            data.screenshots = screenItems;
                        }

                        // Category lists are read only by the app, video, book and audio branches;
                        // the article, game and image branches ignore "info".
                        JSONArray infoCategories = content.optJSONArray("info");
                        if (null != infoCategories)
                            data.info = Category.parseList(infoCategories);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The assignment comes after the catch, so item.app is set even when parsing
                    // stopped partway.
                    item.app = data;
                }
                break;
                // Video branch: the shared fields plus the video link, the info categories and the
                // resolution links.
                case "2": {
                    VideoDetail data = new VideoDetail();

                    try {
                        String id = content.optString("id");
                        String coverId = content.optString("cover_id");
                        data.keywords = content.optString("keywords");
                        String coverKey = content.optString("cover_key");
                        data.title = content.optString("title");
                        String intro = content.optString("intro");
                        data.mainImage = resolveUrl(content.optString("main_image"));
                        data.shortText = content.optString("short_text");
                        data.fullText = content.optString("full_text");
                        String producer = content.optString("producer");
                        // Unlike the app branch, this branch always resolves and assigns the video
                        // link, even when video_link is missing.
                        data.videoLink = resolveUrl(content.optString("video_link"));
                        data.serial = content.optString("serial");
                        String uniqid = content.optString("uniqid");

                        JSONObject extraJson = content.optJSONObject("extra");
                        if (null != extraJson)
                            data.extra = ProductExtra.parse(extraJson);

                        JSONArray screenshotsJSON = content.optJSONArray("screenshot");
                        if (null != screenshotsJSON) {
                            ArrayList<SlideItem> screenItems = new ArrayList<>();
                            for (int i = 0; i < screenshotsJSON.length(); i++) {
                                SlideItem sc1 = new SlideItem();
                                sc1.slideImage = resolveUrl(screenshotsJSON.optString(i));
                                screenItems.add(sc1);
                            }
                            data.screenshots = screenItems;
                        }

                        JSONArray infoCategories = content.optJSONArray("info");
                        if (null != infoCategories)
                            data.info = Category.parseList(infoCategories);

                        // Only the video branch reads "resolutions"; Link.parseList turns the
                        // array into the resolutions list.
                        JSONArray resolutionsJSON = content.optJSONArray("resolutions");
                        if (null != resolutionsJSON)
                            data.resolutions = Link.parseList(resolutionsJSON);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Assigned after the catch, so a failure above still leaves a partly filled
                    // video object.
                    item.video = data;
                }
                break;
                // Book branch: the shared fields plus the book type and a resolved PDF link.
                case "3": {
                    BookDetail data = new BookDetail();
                    try {
                        String id = content.optString("id");
                        String coverId = content.optString("cover_id");
                        data.keywords = content.optString("keywords");
                        data.bookType = content.optString("book_type");
                        String coverKey = content.optString("cover_key");
                        data.title = content.optString("title");
                        data.mainImage = resolveUrl(content.optString("main_image"));
                        String writer = content.optString("writer");
                        // The PDF link is resolved unconditionally, so a missing pdf_link calls
                        // resolveUrl with an empty string.
                        data.pdfLink = resolveUrl(content.optString("pdf_link"));
                        data.shortText = content.optString("short_text");
                        data.fullText = content.optString("full_text");
                        data.serial = content.optString("serial");
                        String uniqid = content.optString("uniqid");

                        JSONObject extraJson = content.optJSONObject("extra");
                        if (null != extraJson)
                            data.extra = ProductExtra.parse(extraJson);

                        JSONArray screenshotsJSON = content.optJSONArray("screenshot");
                        if (null != screenshotsJSON) {
                            ArrayList<SlideItem> screenItems = new ArrayList<>();
                            for (int i = 0; i < screenshotsJSON.length(); i++) {
                                SlideItem sc1 = new SlideItem();
                                sc1.slideImage = resolveUrl(screenshotsJSON.optString(i));
                                screenItems.add(sc1);
                            }
                            data.screenshots = screenItems;
                        }

                        JSONArray infoCategories = content.optJSONArray("info");
                        if (null != infoCategories)
                            data.info = Category.parseList(infoCategories);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Assigned even if the try block stopped early.
                    item.book = data;
                }
                break;
                // Audio branch: the shared fields plus a resolved sound link.
                case "4": {
                    AudioDetail data = new AudioDetail();
                    try {
                        String id = content.optString("id");
                        String coverId = content.optString("cover_id");
                        data.keywords = content.optString("keywords");
                        String coverKey = content.optString("cover_key");
                        data.title = content.optString("title");
                        data.mainImage = resolveUrl(content.optString("main_image"));
                        String others = content.optString("others");
                        // The sound link is resolved unconditionally, so a missing sound_link
                        // calls resolveUrl with an empty string.
                        data.soundLink = resolveUrl(content.optString("sound_link"));
                        data.shortText = content.optString("short_text");
                        data.fullText = content.optString("full_text");
                        data.serial = content.optString("serial");
                        String uniqid = content.optString("uniqid");

                        JSONObject extraJson = content.optJSONObject("extra");
                        if (null != extraJson) data.extra = ProductExtra.parse(extraJson);

                        JSONArray screenshotsJSON = content.optJSONArray("screenshot");
                        if (null != screenshotsJSON) {
                            ArrayList<SlideItem> screenItems = new ArrayList<>();
                            for (int i = 0; i < screenshotsJSON.length(); i++) {
                                SlideItem sc1 = new SlideItem();
                                sc1.slideImage = resolveUrl(screenshotsJSON.optString(i));
                                screenItems.add(sc1);
                            }
                            data.screenshots = screenItems;
                        }

                        JSONArray infoCategories = content.optJSONArray("info");
                        if (null != infoCategories)
                            data.info = Category.parseList(infoCategories);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    item.audio = data;
                }
                break;
                // Article branch: it fills an ArticleItem with the shared text, image, extra and
                // screenshot fields, and reads no info categories.
                case "5": {
                    ArticleItem article = new ArticleItem();
                    try {
                        String id = content.optString("id");
                        String coverId = content.optString("cover_id");
                        String coverKey = content.optString("cover_key");
                        article.title = content.optString("title");
                        article.keywords = content.optString("keywords");
                        article.mainImage = resolveUrl(content.optString("main_image"));
                        article.shortText = content.optString("short_text");
                        article.fullText = content.optString("full_text");
                        article.serial = content.optString("serial");
                        String uniqid = content.optString("uniqid");

                        JSONObject extraJson = content.optJSONObject("extra");
                        if (null != extraJson)
                            article.extra = ProductExtra.parse(extraJson);

                        JSONArray screenshotsJSON = content.optJSONArray("screenshot");
                        if (null != screenshotsJSON) {
                            ArrayList<SlideItem> screenItems = new ArrayList<>();
                            for (int i = 0; i < screenshotsJSON.length(); i++) {
                                SlideItem sc1 = new SlideItem();
                                sc1.slideImage = resolveUrl(screenshotsJSON.optString(i));
                                screenItems.add(sc1);
                            }
                            article.screenshots = screenItems;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Assigned after the catch, like the other branches.
                    item.article = article;
                }
                break;
                // Game branch: the shared fields plus the game URL, with no info categories.
                case "6": {
                    GameDetail data = new GameDetail();
                    try {
                        String id = content.optString("id");
                        String coverId = content.optString("cover_id");
                        String coverKey = content.optString("cover_key");
                        data.keywords = content.optString("keywords");
                        data.title = content.optString("title");
                        data.mainImage = resolveUrl(content.optString("main_image"));
                        data.shortText = content.optString("short_text");
                        data.fullText = content.optString("full_text");
                        data.serial = content.optString("serial");
                        // game_url is copied as the raw string without passing through resolveUrl,
                        // unlike the other links in this method.
                        data.gameUrl = content.optString("game_url");
                        String uniqid = content.optString("uniqid");

                        JSONObject extraJson = content.optJSONObject("extra");
                        if (null != extraJson)
                            data.extra = ProductExtra.parse(extraJson);

                        JSONArray screenshotsJSON = content.optJSONArray("screenshot");
                        if (null != screenshotsJSON) {
                            ArrayList<SlideItem> screenItems = new ArrayList<>();
                            for (int i = 0; i < screenshotsJSON.length(); i++) {
                                SlideItem sc1 = new SlideItem();
                                sc1.slideImage = resolveUrl(screenshotsJSON.optString(i));
                                screenItems.add(sc1);
                            }
                            data.screenshots = screenItems;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    item.game = data;
                }
                break;
                // Image branch: the shared fields plus a resolved image link, with no info
                // categories.
                case "7": {
                    ImageDetail data = new ImageDetail();
                    try {
                        String id = content.optString("id");
                        String coverId = content.optString("cover_id");
                        String coverKey = content.optString("cover_key");
                        data.title = content.optString("title");
                        data.keywords = content.optString("keywords");
                        data.mainImage = resolveUrl(content.optString("main_image"));
                        // The image link is resolved separately from mainImage, so the two can
                        // hold different URLs.
                        data.imageLink = resolveUrl(content.optString("image_link"));
                        data.shortText = content.optString("short_text");
                        data.fullText = content.optString("full_text");
                        data.serial = content.optString("serial");
                        String uniqid = content.optString("uniqid");

                        JSONObject extraJson = content.optJSONObject("extra");
                        if (null != extraJson)
                            data.extra = ProductExtra.parse(extraJson);

                        JSONArray screenshotsJSON = content.optJSONArray("screenshot");
                        if (null != screenshotsJSON) {
                            ArrayList<SlideItem> screenItems = new ArrayList<>();
                            for (int i = 0; i < screenshotsJSON.length(); i++) {
                                SlideItem sc1 = new SlideItem();
                                sc1.slideImage = resolveUrl(screenshotsJSON.optString(i));
                                screenItems.add(sc1);
                            }
                            data.screenshots = screenItems;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    item.image = data;
                }
                break;
            }
        }
        // At this point at most one typed field has been assigned, and the others remain null.
        return item;
    }

}
