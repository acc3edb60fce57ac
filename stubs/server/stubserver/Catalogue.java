/*
 * Stand-in for the app's server (stubs/): the catalogue the server starts with (content, static
 * pages, places, service categories, festivals, products and their stock) and the lookups on it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Catalogue {

    static final String LATEST_VERSION = "1.0.0";
    static final long SEND_PRICE = 30000;
    static final long FREE_SHIPPING = 1000000;
    // the shop's card for card-to-card payments and the number that takes the tracking code
    static final String SHOP_CARD = "6037-9911-2345-6789", SHOP_PHONE = "09121234567";

    private final Map<String, JsonObject> contents = new LinkedHashMap<>();
    private final Map<String, String> sections = new LinkedHashMap<>();
    private final Map<String, String> covers = new LinkedHashMap<>();
    private final Map<String, JsonObject> serials = new HashMap<>();
    private final Map<String, JsonObject> episodeItems = new HashMap<>();
    private final Map<String, JsonObject> staticPages = new HashMap<>();
    private final List<JsonObject> places = new ArrayList<>();
    private final List<JsonObject> serviceCategories = new ArrayList<>();
    private final Map<String, JsonObject> festivals = new LinkedHashMap<>();
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final Map<String, String> shopCategories = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> productComments = new HashMap<>();
    private final Map<String, JsonObject> packs = new LinkedHashMap<>();
    private final Map<String, JsonObject> offCodes = new HashMap<>();

    Catalogue() {
        sections.put("1", "آموزش");
        sections.put("2", "والدین");
        sections.put("3", "سرگرمی");
        covers.put("1", "برنامه");
        covers.put("2", "فیلم");
        covers.put("3", "کتاب");
        covers.put("4", "صوت");
        covers.put("5", "مقاله");
        covers.put("6", "بازی");
        covers.put("7", "نقاشی");
        String[][] items = {
                {"v1", "3", "2", "قصه های شب", "قصه,کودک"}, {"v2", "1", "2", "سفر به کوه", "طبیعت"},
                {"b1", "1", "3", "کتاب رنگ ها", "کودک,رنگ"}, {"b2", "1", "3", "الفبای فارسی", "آموزش"},
                {"a1", "3", "4", "لالایی", "کودک"}, {"g1", "3", "6", "پازل حیوانات", "کودک,بازی"},
                {"p1", "3", "7", "رنگ آمیزی گل", "رنگ"}, {"m1", "2", "5", "تربیت کودک", "والدین"},
                // last, so its row and its cover come after the rows and covers the tests tap by position
                {"n1", "1", "1", "آموزش اعداد", "برنامه"},
        };
        for (String[] i : items) {
            JsonObject c = new JsonObject();
            c.addProperty("uniqid", i[0]);
            c.addProperty("id", i[0]);
            c.addProperty("content_id", i[0]);
            c.addProperty("cat", i[1]);
            c.addProperty("main_cat", i[1]);
            c.addProperty("category_id", i[1]);
            c.addProperty("category_name", sections.get(i[1]));
            c.addProperty("cover_id", i[2]);
            c.addProperty("cover", i[2]);
            // The search filter's keys of the covers.
            c.addProperty("cover_key", new String[]{"app", "film", "book", "sound", "post", "game", "paint"}[Integer.parseInt(i[2]) - 1]);
            c.addProperty("cover_name", covers.get(i[2]));
            c.addProperty("title", i[3]);
            c.addProperty("content_title", i[3]);
            c.addProperty("imgURL", "https://app.example/img/" + i[0] + ".jpg");
            c.addProperty("img", "https://app.example/img/" + i[0] + ".jpg");
            c.addProperty("main_image", "https://app.example/img/" + i[0] + ".jpg");
            c.addProperty("filter_serial", false);
            c.addProperty("short_text", i[3]);
            c.addProperty("full_text", i[3] + " برای کودکان و خانواده ها");
            c.addProperty("keywords", i[4]);
            c.addProperty("serial", "");
            String file = "files/" + i[0];
            switch (i[2]) {
                case "2": c.addProperty("video_link", file + ".mp4"); break;
                case "3": c.addProperty("pdf_link", file + ".pdf"); c.addProperty("book_type", i[0].equals("b1") ? "0" : "1"); break;
                case "4": c.addProperty("sound_link", file + ".mp3"); break;
                case "6": c.addProperty("game_url", "https://app.example/games/" + i[0] + "/"); break;
                case "7": c.addProperty("image_link", file + ".png"); break;
                case "1":
                    c.addProperty("app_link", file + ".apk");
                    c.addProperty("package_name", "com.example.numbers");
                    c.addProperty("app_version", "1");
                    JsonObject price = new JsonObject();
                    price.addProperty("type", "free");
                    price.addProperty("price", "0");
                    c.add("price", price);
                    break;
                default: break;
            }
            JsonArray images = new JsonArray();
            for (int n = 1; n <= 12; n++) images.add("https://app.example/img/" + i[0] + "-" + n + ".jpg");
            c.add("images", images);
            contents.put(i[0], c);
        }
        JsonObject serial = new JsonObject();
        serial.addProperty("id", "s1");
        serial.addProperty("uniqid", "s1");
        serial.addProperty("cat", "3");
        serial.addProperty("cover_id", "2");
        serial.addProperty("filter_serial", true);
        serial.addProperty("title", "ماجراهای دهکده");
        serial.addProperty("imgURL", "https://app.example/img/s1.jpg");
        serial.addProperty("short_text", "مجموعه ماجراهای دهکده");
        serial.addProperty("full_text", "مجموعه ماجراهای دهکده در دو فصل");
        JsonArray seasons = new JsonArray();
        for (int s = 1; s <= 2; s++) {
            JsonObject season = new JsonObject();
            season.addProperty("id", "s1-" + s);
            season.addProperty("title", "فصل " + s);
            JsonArray episodes = new JsonArray();
            for (int e = 1; e <= 3; e++) {
                // An episode is a video item of its own, opened by its id.
                String id = "s1-" + s + "-" + e;
                JsonObject ep = contents.get("v1").deepCopy();
                for (String key : new String[]{"id", "uniqid", "content_id"}) ep.addProperty(key, id);
                for (String key : new String[]{"title", "content_title", "short_text"}) ep.addProperty(key, "قسمت " + e);
                for (String key : new String[]{"imgURL", "img", "main_image"}) ep.addProperty(key, "https://app.example/img/" + id + ".jpg");
                ep.addProperty("full_text", "قسمت " + e + " از فصل " + s + " ماجراهای دهکده");
                ep.addProperty("video_link", "files/" + id + ".mp4");
                episodes.add(ep);
                episodeItems.put(id, ep);
            }
            season.add("contents", episodes);
            seasons.add(season);
        }
        serial.add("seasons", seasons);
        serials.put("s1", serial);

        page("620e54d1ae65cd668083e435", "قوانین تماس", "پیش از تماس با آگهی دهنده این قوانین را بخوانید.");
        page("620e548eae65cd668083e434", "قوانین ثبت آگهی", "آگهی باید واقعی و مطابق قوانین باشد.");
        page("620e5513ae65cd668083e437", "قوانین عمومی", "آگهی ها پس از بررسی منتشر می شوند.");
        page("620e54ecae65cd668083e436", "راهنما", "برای ثبت آگهی دکمه افزودن را بزنید و فرم را پر کنید.");
        page("6277f2f5ff14488f1ae78070", "قوانین لغو سفارش", "سفارش تا پیش از ارسال قابل لغو است.");
        page("6307861518474dd042f988f4", "خوش آمدید", "به خانواده ما خوش آمدید.");
        page("about", "درباره ما", "برنامه ای برای خانواده ها.");
        page("rules", "قوانین", "قوانین استفاده از برنامه.");
        page("archive", "بایگانی", "سفارش های پیشین شما.");

        place("1", "state", null, "تهران");
        place("2", "state", null, "اصفهان");
        place("11", "city", "1", "تهران");
        place("12", "city", "1", "ری");
        place("21", "city", "2", "اصفهان");
        place("111", "zone", "11", "منطقه ۱");
        place("112", "zone", "11", "منطقه ۲");
        place("211", "zone", "21", "مرکز");

        serviceCategory("c1", null, "آموزشی");
        serviceCategory("c2", null, "ورزشی");
        serviceCategory("c11", "c1", "زبان");
        serviceCategory("c12", "c1", "ریاضی");
        serviceCategory("c21", "c2", "شنا");

        festival("f1", "جشنواره داستان", "text", true, 20, 500, 0);
        festival("f2", "نظرسنجی کتاب", "poll", true, 0, 0, 0);
        festival("f3", "جشنواره نقاشی", "image", true, 0, 0, 5 * 1024);
        festival("f4", "مسابقه دانستنی ها", "exam", false, 0, 0, 0);
        festival("f5", "جشنواره عکاسی", "image", true, 0, 0, 5 * 1024);
        festival("f6", "مسابقه هوش", "exam", true, 0, 0, 0);

        shopCategories.put("p1", "کتاب");
        shopCategories.put("p2", "اسباب بازی");
        product("pr1", "p1", "کتاب قصه", new String[]{"جلد نرم", "جلد سخت"}, new long[]{120000, 180000}, 10, 5);
        product("pr2", "p1", "کتاب رنگ آمیزی", new String[]{"A4"}, new long[]{90000}, 0, 2);
        product("pr3", "p2", "پازل ۱۰۰ تکه", new String[]{"کوچک", "بزرگ"}, new long[]{250000, 400000}, 20, 3);
        product("pr4", "p2", "عروسک", new String[]{"آبی", "قرمز"}, new long[]{300000, 300000}, 0, 0);

        pack("simple", "بسته بندی ساده", 0);
        pack("gift", "بسته بندی کادویی", 20000);
        JsonObject price = new JsonObject();
        price.addProperty("type", "price");
        price.addProperty("value", 50000);
        offCodes.put("OFF50", price);
        JsonObject gift = new JsonObject();
        gift.addProperty("type", "gift");
        JsonObject value = new JsonObject();
        value.addProperty("giftType", "delivery");
        value.add("gifts", new JsonArray());
        gift.add("value", value);
        offCodes.put("FREESEND", gift);
    }

    private void page(String id, String title, String text) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("title", title);
        p.addProperty("text", text);
        p.addProperty("link", "https://app.example/p/" + id);
        staticPages.put(id, p);
    }

    private void place(String id, String kind, String parent, String name) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("uniqid", id);
        p.addProperty("name", name);
        p.addProperty("title", name);
        p.addProperty("kind", kind);
        if (parent != null) p.addProperty("parent", parent);
        places.add(p);
    }

    private void serviceCategory(String id, String parent, String title) {
        JsonObject c = new JsonObject();
        c.addProperty("uniqid", id);
        c.addProperty("title", title);
        c.addProperty("isParent", parent == null);
        c.addProperty("iconLink", "https://app.example/icon/" + id + ".png");
        if (parent != null) c.addProperty("parent", parent);
        serviceCategories.add(c);
    }

    /** type is 0 before the festival starts; mime_type says what an entry holds; max_file_size is in kilobytes. */
    private void festival(String id, String title, String mimeType, boolean active, int minChar, int maxChar, int maxFileSize) {
        JsonObject f = new JsonObject();
        f.addProperty("uniqid", id);
        f.addProperty("title", title);
        f.addProperty("type", 1);
        f.addProperty("mime_type", mimeType);
        f.addProperty("date", "1405-01-01");
        f.addProperty("is_active", active);
        f.addProperty("allow_register", active);
        f.addProperty("content_available", true);
        f.addProperty("max_file_size", maxFileSize);
        f.addProperty("limit_register", 1);
        f.addProperty("max_items", 3);
        f.addProperty("max_register", 1000);
        f.addProperty("min_char", minChar);
        f.addProperty("max_char", maxChar);
        f.addProperty("imgURL", "https://app.example/festival/" + id + ".jpg");
        f.addProperty("main_image", "https://app.example/festival/" + id + ".jpg");
        f.addProperty("content_url", "https://app.example/festival/" + id + ".pdf");
        f.addProperty("text", title + ": شرایط شرکت در جشنواره");
        JsonArray questions = new JsonArray();
        if (mimeType.equals("poll") || mimeType.equals("exam")) {
            for (int q = 1; q <= 2; q++) {
                JsonObject question = new JsonObject();
                question.addProperty("uniqId", id + "-q" + q);
                question.addProperty("title", "پرسش " + q);
                question.addProperty("type", "multiple");
                JsonArray answers = new JsonArray();
                answers.add("بله");
                answers.add("خیر");
                question.add("answers", answers);
                question.addProperty("true_answer", q == 1 ? "بله" : "خیر");
                questions.add(question);
            }
        }
        f.add("questions", questions);
        festivals.put(id, f);
    }

    private void product(String id, String cat, String title, String[] tags, long[] prices, int percent, int count) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("cat", cat);
        p.addProperty("title", title);
        p.addProperty("imgURL", "https://app.example/shop/" + id + ".jpg");
        p.addProperty("full_text", title + " با کیفیت خوب");
        JsonArray stocks = new JsonArray();
        for (int i = 0; i < tags.length; i++) {
            JsonObject s = new JsonObject();
            s.addProperty("id", id + "-s" + (i + 1));
            s.addProperty("title", tags[i]);
            s.addProperty("price", prices[i]);
            s.addProperty("percent", percent);
            s.addProperty("price_off", prices[i] - prices[i] * percent / 100);
            s.addProperty("count", count);
            stocks.add(s);
        }
        p.add("stocks", stocks);
        products.put(id, p);
        productComments.put(id, new ArrayList<>());
    }

    private void pack(String id, String title, long price) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("title", title);
        p.addProperty("name", title);
        p.addProperty("description", title);
        p.addProperty("price", price);
        packs.put(id, p);
    }

    // ---- content ----

    /** The content item's keys that hold one of its files, a path under files/ on this server. */
    static final String[] FILE_KEYS = {"video_link", "pdf_link", "sound_link", "image_link", "app_link"};

    /**
     * A content file by its name (id.ext): a PDF of the book's pages, a PNG outline to colour in,
     * or the bytes of the item's media or app package; null when no item holds that file.
     */
    byte[] file(String name) {
        JsonObject c = content(name.replaceAll("\\..*", ""));
        if (c == null) return null;
        for (String key : FILE_KEYS) {
            if (!c.has(key) || !c.get(key).getAsString().equals("files/" + name)) continue;
            if (name.endsWith(".pdf")) return pdf(c.getAsJsonArray("images").size());
            if (name.endsWith(".png")) return outline();
            byte[] media = new byte[256 * 1024];
            new java.util.Random(name.hashCode()).nextBytes(media);
            return media;
        }
        return null;
    }

    private static byte[] pdf(int pages) {
        StringBuilder kids = new StringBuilder();
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add(null);
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int n = 1; n <= pages; n++) {
            String text = "BT /F1 24 Tf 72 720 Td (Page " + n + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (objects.size() + 2) + " 0 R >>");
            kids.append(objects.size()).append(" 0 R ");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) out.append(String.format("%010d 00000 n \n", o));
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    /** An item's main picture (img/id.jpg), a tile in a colour of its own; null for no item. */
    byte[] picture(String name) {
        JsonObject c = content(name.replaceAll("\\..*", ""));
        if (c == null) return null;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(c.get("uniqid").getAsString().hashCode() & 0xffffff));
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        return encode(image, "jpg");
    }

    private static byte[] outline() {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(400, 400, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 400, 400);
        g.setColor(java.awt.Color.BLACK);
        g.setStroke(new java.awt.BasicStroke(6));
        for (int petal = 0; petal < 6; petal++) {
            double a = petal * Math.PI / 3;
            g.drawOval((int) (200 + 90 * Math.cos(a)) - 50, (int) (200 + 90 * Math.sin(a)) - 50, 100, 100);
        }
        g.drawOval(150, 150, 100, 100);
        g.dispose();
        return encode(image, "png");
    }

    private static byte[] encode(java.awt.image.BufferedImage image, String format) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, format, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    String sectionTitle(String cat) {
        return sections.getOrDefault(cat, cat);
    }

    JsonObject content(String id) {
        return id == null ? null : contents.getOrDefault(id, episodeItems.get(id));
    }

    List<JsonObject> contents(Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : contents.values()) if (filter.test(c)) list.add(c);
        return list;
    }

    String coverTitle(String cover) {
        return covers.getOrDefault(cover, "");
    }

    /** A box of a page, as the app's page lists read them (box_type promotion, cover, slider, ...). */
    JsonObject box(String type, String name, String category, String keyId, JsonArray items) {
        JsonObject box = new JsonObject();
        box.addProperty("box_type", type);
        box.addProperty("box_name", name);
        box.addProperty("box_key_id", keyId == null ? "" : keyId);
        box.addProperty("box_key_name", name);
        box.addProperty("box_category", category == null ? "" : category);
        box.addProperty("box_cat", category == null ? "" : category);
        box.addProperty("promotion_id", keyId == null ? "" : keyId);
        box.add("items", items);
        return box;
    }

    /** A section's first page: a slider of its items, a row per cover and the covers themselves. */
    JsonArray contentPage(String cat) {
        List<JsonObject> list = contents(c -> cat == null || c.get("cat").getAsString().equals(cat));
        JsonArray slides = new JsonArray();
        Map<String, JsonArray> rows = new LinkedHashMap<>();
        for (JsonObject c : list) {
            JsonObject slide = new JsonObject();
            slide.addProperty("slide_image", c.get("imgURL").getAsString());
            slide.addProperty("type_code", "1");
            slide.addProperty("type_name", c.get("title").getAsString());
            JsonObject link = new JsonObject();
            link.addProperty("uniqid", c.get("uniqid").getAsString());
            link.addProperty("online_game", false);
            slide.add("link", link);
            slides.add(slide);
            rows.computeIfAbsent(c.get("cover_id").getAsString(), k -> new JsonArray()).add(c);
        }
        for (JsonObject serial : serials.values()) {
            if (cat != null && !serial.get("cat").getAsString().equals(cat)) continue;
            JsonObject row = serial.deepCopy();
            row.remove("seasons");
            rows.computeIfAbsent(serial.get("cover_id").getAsString(), k -> new JsonArray()).add(row);
        }
        JsonArray boxes = new JsonArray();
        if (list.isEmpty()) return boxes;
        JsonObject slider = box("slider", "", cat, "slider", slides);
        slider.addProperty("box_show", "pager");
        slider.addProperty("box_slide_type", "1");
        boxes.add(slider);
        JsonArray coverItems = new JsonArray();
        for (Map.Entry<String, JsonArray> e : rows.entrySet()) {
            boxes.add(box("promotion", coverTitle(e.getKey()), cat, e.getKey(), e.getValue()));
            JsonObject cover = new JsonObject();
            cover.addProperty("uniqid", e.getKey());
            cover.addProperty("name", coverTitle(e.getKey()));
            cover.addProperty("image", "https://app.example/cover/" + e.getKey() + ".png");
            cover.addProperty("category", cat == null ? "" : cat);
            cover.addProperty("cover", e.getKey());
            coverItems.add(cover);
        }
        boxes.add(box("cover", "دسته ها", cat, "cover", coverItems));
        JsonArray best = new JsonArray();
        for (JsonObject c : list) best.add(c);
        JsonObject bestBox = box("best", "برترین ها", cat, "best", best);
        bestBox.addProperty("best_id", cat == null ? "" : cat);
        boxes.add(bestBox);
        return boxes;
    }

    /** The shop's page: a row of products per category, or the given category's products. */
    JsonArray shopPage(String cat) {
        JsonArray boxes = new JsonArray();
        JsonArray cats = new JsonArray();
        for (Map.Entry<String, String> e : shopCategories.entrySet()) {
            JsonObject c = new JsonObject();
            c.addProperty("id", e.getKey());
            c.addProperty("title", e.getValue());
            c.addProperty("image", "https://app.example/shop/" + e.getKey() + ".png");
            c.addProperty("is_parent", false);
            if (cat == null) cats.add(c);
        }
        if (cats.size() > 0) boxes.add(box("shop_category", "دسته ها", null, "cats", cats));
        for (String c : shopCategories.keySet()) {
            if (cat != null && !cat.equals(c)) continue;
            JsonArray rows = new JsonArray();
            for (JsonObject p : products(p -> p.get("cat").getAsString().equals(c))) rows.add(p);
            if (rows.size() > 0) boxes.add(box("shop_promotion", shopCategories.get(c), c, c, rows));
        }
        return boxes;
    }

    JsonArray searchContent(String value, String cats, String cover) {
        JsonArray out = new JsonArray();
        List<String> catList = cats == null || cats.isEmpty() ? null : List.of(cats.split(","));
        for (JsonObject c : contents.values()) {
            if (value != null && !c.get("title").getAsString().contains(value)) continue;
            if (catList != null && !catList.contains(c.get("cat").getAsString())) continue;
            if (cover != null && !cover.isEmpty() && !c.get("cover_key").getAsString().equals(cover)) continue;
            out.add(c);
        }
        return out;
    }

    JsonArray staticItems() {
        JsonArray out = new JsonArray();
        for (String id : new String[]{"about", "rules"}) out.add(staticPages.get(id));
        return out;
    }

    JsonObject serial(String id) {
        return id == null ? null : serials.get(id);
    }

    JsonObject staticPage(String id) {
        return id == null ? null : staticPages.get(id);
    }

    JsonObject colorLogo() {
        JsonObject o = new JsonObject();
        o.addProperty("color", "#3F51B5");
        o.addProperty("logo", "https://app.example/logo.png");
        return o;
    }

    /** The background music's tracks, paths on this server. */
    static final String[] TUNES = {"music/1.wav", "music/2.wav", "music/3.wav"};

    /** A track of the background music (n.wav): a WAV of one second of a tone of its own pitch; null for no track. */
    byte[] tune(String name) {
        int n = java.util.Arrays.asList(TUNES).indexOf("music/" + name);
        if (n < 0) return null;
        int rate = 8000;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + 2 * rate).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + 2 * rate).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(2 * rate);
        for (int i = 0; i < rate; i++) wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 110 * (4 + n) * i / rate)));
        return wav.array();
    }

    /** The parental filter's options of one group: ages, genders, content sections, covers, ... */
    List<JsonObject> filterOptions(String group) {
        List<JsonObject> list = new ArrayList<>();
        switch (group) {
            case "age":
            case "gender":
                for (JsonElement e : options(group)) {
                    JsonObject o = e.getAsJsonObject();
                    list.add(option(o.get("uniqid").getAsString(), o.get("title").getAsString()));
                }
                break;
            case "cat":
            case "category":
                for (Map.Entry<String, String> e : sections.entrySet()) list.add(option(e.getKey(), e.getValue()));
                break;
            case "cover":
                for (Map.Entry<String, String> e : covers.entrySet()) list.add(option(e.getKey(), e.getValue()));
                break;
            case "festival_cat":
                for (JsonObject f : festivals.values()) list.add(option(f.get("uniqid").getAsString(), f.get("title").getAsString()));
                break;
            case "service_cat":
                for (JsonObject c : serviceCategories) if (c.get("isParent").getAsBoolean()) list.add(option(c.get("uniqid").getAsString(), c.get("title").getAsString()));
                break;
            default:
                for (Map.Entry<String, String> e : shopCategories.entrySet()) list.add(option(e.getKey(), e.getValue()));
        }
        return list;
    }

    private static JsonObject option(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    // ---- festivals ----

    JsonObject festival(String id) {
        return id == null ? null : festivals.get(id);
    }

    java.util.Collection<JsonObject> festivals() {
        return festivals.values();
    }

    JsonArray searchFestivals(String value) {
        JsonArray out = new JsonArray();
        for (JsonObject f : festivals.values()) if (value == null || f.get("title").getAsString().contains(value)) out.add(f);
        return out;
    }

    // ---- services ----

    JsonArray serviceCategories(String parent) {
        JsonArray out = new JsonArray();
        for (JsonObject c : serviceCategories) {
            boolean top = !c.has("parent");
            if (parent == null ? top : !top && c.get("parent").getAsString().equals(parent)) out.add(c);
        }
        return out;
    }

    JsonArray places(String kind, String parent) {
        JsonArray out = new JsonArray();
        for (JsonObject p : places) {
            if (!p.get("kind").getAsString().equals(kind)) continue;
            if (parent != null && !parent.equals(p.has("parent") ? p.get("parent").getAsString() : null)) continue;
            out.add(p);
        }
        return out;
    }

    /** {data: [{id, name}]} for the user's address forms. */
    JsonArray states() {
        return places("state", null);
    }

    JsonArray cities(String stateId) {
        return stateId == null ? new JsonArray() : places("city", stateId);
    }

    JsonArray options(String kind) {
        JsonArray out = new JsonArray();
        String[][] values = kind.equals("gender")
                ? new String[][]{{"g1", "پسر"}, {"g2", "دختر"}}
                : new String[][]{{"a1", "زیر ۷ سال"}, {"a2", "۷ تا ۱۲ سال"}, {"a3", "بالای ۱۲ سال"}};
        for (String[] v : values) {
            JsonObject o = new JsonObject();
            o.addProperty("uniqid", v[0]);
            o.addProperty("title", v[1]);
            out.add(o);
        }
        return out;
    }

    String placeName(String id) {
        for (JsonObject p : places) if (p.get("id").getAsString().equals(id)) return p.get("name").getAsString();
        return "";
    }

    String serviceCategoryTitle(String id) {
        for (JsonObject c : serviceCategories) if (c.get("uniqid").getAsString().equals(id)) return c.get("title").getAsString();
        return "";
    }

    /** The accepted ads the directory starts with, of a provider outside the app, all published country-wide (no place). */
    List<JsonObject> serviceAds() {
        String[] titles = {"کلاس موسیقی کودک", "آموزش شطرنج", "کلاس خوشنویسی", "کلاس رباتیک", "آموزش برنامه نویسی کودکان",
                "کلاس تئاتر کودک", "مشاوره تحصیلی", "کلاس یوگای کودک", "آموزش سفالگری", "کلاس داستان نویسی", "کلاس ژیمناستیک"};
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            JsonObject ad = new JsonObject();
            ad.addProperty("id", "sa" + (i + 1));
            ad.addProperty("title", titles[i]);
            ad.addProperty("price", String.valueOf(100000 + 10000 * i));
            ad.addProperty("description", titles[i] + " در سراسر کشور");
            ad.addProperty("categoryId", "c1");
            ad.addProperty("user_id", "provider");
            ad.addProperty("phoneNumber", "09120000099");
            ad.addProperty("date", String.format("2024-05-%02d 10:00", i + 1));
            ad.addProperty("status", "accepted");
            ad.add("images", new JsonArray());
            out.add(ad);
        }
        return out;
    }

    JsonObject serviceInfo() {
        JsonObject o = new JsonObject();
        o.addProperty("color", "#009688");
        o.addProperty("logo", "نیازمندی ها");
        return o;
    }

    JsonArray promotionPlans() {
        JsonArray out = new JsonArray();
        for (String type : new String[]{"top", "urgent", "special"}) out.add(promotionPlan(type));
        return out;
    }

    JsonObject promotionPlan(String type) {
        if (!"top".equals(type) && !"urgent".equals(type) && !"special".equals(type)) return null;
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("title", type.equals("top") ? "نمایش در بالای فهرست" : type.equals("urgent") ? "برچسب فوری" : "آگهی ویژه");
        o.addProperty("description", "به مدت یک هفته");
        o.addProperty("price", type.equals("top") ? 50000 : type.equals("urgent") ? 30000 : 100000);
        return o;
    }

    // ---- shop ----

    String shopCategoryTitle(String cat) {
        return shopCategories.getOrDefault(cat, cat);
    }

    JsonObject product(String id) {
        return id == null ? null : products.get(id);
    }

    JsonObject stock(String productId, String stockId) {
        JsonObject p = product(productId);
        if (p == null) return null;
        for (JsonElement s : p.getAsJsonArray("stocks")) {
            if (s.getAsJsonObject().get("id").getAsString().equals(stockId)) return s.getAsJsonObject();
        }
        return null;
    }

    /** Products as list rows (ShopRowItem), priced by their first stock. */
    List<JsonObject> products(Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products.values()) if (filter.test(p)) list.add(row(p));
        return list;
    }

    boolean hasTags(JsonObject product, Map<String, String> tags) {
        String stockTag = tags.get("stock");
        if (stockTag == null) return true;
        for (JsonElement s : product.getAsJsonArray("stocks")) {
            if (s.getAsJsonObject().get("title").getAsString().equals(stockTag)) return true;
        }
        return false;
    }

    JsonArray shopFilters(String cat) {
        JsonObject tag = new JsonObject();
        tag.addProperty("id", "stock");
        tag.addProperty("title", "نوع");
        tag.addProperty("type", "single");
        JsonArray values = new JsonArray();
        for (JsonObject p : products.values()) {
            if (cat != null && !p.get("cat").getAsString().equals(cat)) continue;
            for (JsonElement s : p.getAsJsonArray("stocks")) {
                String title = s.getAsJsonObject().get("title").getAsString();
                JsonObject v = new JsonObject();
                v.addProperty("id", title);
                v.addProperty("title", title);
                v.addProperty("value", title);
                if (!values.contains(v)) values.add(v);
            }
        }
        tag.add("values", values);
        JsonArray out = new JsonArray();
        out.add(tag);
        return out;
    }

    private JsonObject row(JsonObject p) {
        JsonObject first = p.getAsJsonArray("stocks").get(0).getAsJsonObject();
        int available = 0;
        for (JsonElement s : p.getAsJsonArray("stocks")) available += s.getAsJsonObject().get("count").getAsInt();
        JsonObject r = new JsonObject();
        r.addProperty("id", p.get("id").getAsString());
        r.addProperty("title", p.get("title").getAsString());
        r.addProperty("imgURL", p.get("imgURL").getAsString());
        r.addProperty("price", first.get("price").getAsLong());
        r.addProperty("price_off", first.get("price_off").getAsLong());
        r.addProperty("percent", first.get("percent").getAsInt());
        r.addProperty("stock_last", available == 1);
        r.addProperty("available_type", available > 0 ? "available" : "unavailable");
        r.addProperty("isavailable", available > 0);
        r.addProperty("cat", p.get("cat").getAsString());
        return r;
    }

    /** ShopDetailItem's data: the product, its stock choices as a tag, related rows and comments. */
    JsonObject productDetail(JsonObject p) {
        JsonObject d = new JsonObject();
        d.addProperty("id", p.get("id").getAsString());
        d.addProperty("title", p.get("title").getAsString());
        d.addProperty("full_text", p.get("full_text").getAsString());
        d.addProperty("imgURL", p.get("imgURL").getAsString());
        JsonArray images = new JsonArray();
        images.add(p.get("imgURL").getAsString());
        d.add("images", images);
        JsonObject tag = new JsonObject();
        tag.addProperty("id", "stock");
        tag.addProperty("title", "نوع");
        tag.addProperty("type", "single");
        JsonArray values = new JsonArray();
        int available = 0;
        for (JsonElement e : p.getAsJsonArray("stocks")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject v = new JsonObject();
            v.addProperty("id", s.get("id").getAsString());
            v.addProperty("title", s.get("title").getAsString());
            v.addProperty("value", s.get("title").getAsString());
            values.add(v);
            available += s.get("count").getAsInt();
        }
        tag.add("values", values);
        d.add("tag", tag);
        d.addProperty("available_type", available > 0 ? "available" : "unavailable");
        JsonArray filter = new JsonArray();
        filter.add(tag);
        d.add("filter", filter);
        JsonArray related = new JsonArray();
        for (JsonObject r : products(o -> o.get("cat").equals(p.get("cat")) && !o.get("id").equals(p.get("id")))) related.add(r);
        d.add("related", related);
        JsonArray comments = new JsonArray();
        for (JsonObject c : productComments(p.get("id").getAsString())) comments.add(c);
        d.add("comments", comments);
        return d;
    }

    List<JsonObject> productComments(String productId) {
        return productComments.computeIfAbsent(productId == null ? "" : productId, k -> new ArrayList<>());
    }

    /** One line of a basket or order (ShopOrderItem / ShopBasketItem). */
    JsonObject orderLine(String productId, String stockId, int count) {
        JsonObject p = product(productId);
        JsonObject s = stock(productId, stockId);
        if (p == null || s == null) return null;
        JsonObject line = new JsonObject();
        line.addProperty("productId", productId);
        line.addProperty("stockId", stockId);
        line.addProperty("tag", s.get("title").getAsString());
        line.addProperty("title", p.get("title").getAsString());
        line.addProperty("imgURL", p.get("imgURL").getAsString());
        line.addProperty("price", s.get("price").getAsLong());
        line.addProperty("price_off", s.get("price_off").getAsLong());
        line.addProperty("count", count);
        // the line's bulk-buy discount, which the app takes off the line total; this shop gives none
        line.addProperty("max_sell", 0);
        line.addProperty("return_count", 0);
        line.addProperty("is_gift", false);
        return line;
    }

    /** Puts count items of an order line back in stock (a negative count takes them out). */
    void restock(JsonObject line, int count) {
        JsonObject s = stock(line.get("productId").getAsString(), line.get("stockId").getAsString());
        if (s != null) s.addProperty("count", s.get("count").getAsInt() + count);
    }

    JsonArray packs() {
        JsonArray out = new JsonArray();
        for (JsonObject p : packs.values()) out.add(p);
        return out;
    }

    JsonObject pack(String id) {
        return id == null ? null : packs.get(id);
    }

    JsonArray payOptions() {
        JsonArray out = new JsonArray();
        String[][] options = {{"online", "پرداخت اینترنتی"}, {"wallet", "کیف پول"}, {"card", "کارت به کارت"}};
        for (String[] o : options) {
            JsonObject row = new JsonObject();
            row.addProperty("id", o[0]);
            row.addProperty("title", o[1]);
            row.addProperty("name", o[1]);
            row.addProperty("price", 0);
            if (o[0].equals("card")) row.addProperty("description", SHOP_CARD + "*" + SHOP_PHONE);
            out.add(row);
        }
        return out;
    }

    /** {type: price, value: amount} or {type: gift, value: {giftType, gifts}} */
    JsonObject offCode(String code) {
        return code == null ? null : offCodes.get(code);
    }
}
