/*
 * Stand-in for the app's server (stubs/): the state and the work behind every path. Replies are
 * {"status": true, "message": "" (or the text a request's success toast shows), "data": ...} on
 * success and {"status": false, "message": ..., "code": n} with a 4xx status otherwise, the shape
 * the app's callbacks read.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

final class Backend {

    static final int PAGE_SIZE = 10;

    String baseUrl = "";
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    // ---- state ----

    static final class User {
        final String id;
        final String mobile;
        String name = "", city = "", cityId = "", state = "", stateId = "", plate = "", address = "", postalCode = "";
        String profileImage = "";
        String fcmToken;
        long wallet;
        final Set<String> likes = new LinkedHashSet<>();
        final Set<String> favorites = new LinkedHashSet<>();
        final Set<String> serviceWishes = new LinkedHashSet<>();
        final Set<String> festivalWishes = new LinkedHashSet<>();
        final Set<String> shopFaves = new LinkedHashSet<>();
        final Set<String> readNotifications = new LinkedHashSet<>();
        final Map<String, Integer> basket = new LinkedHashMap<>();
        JsonObject filter = new JsonObject();

        User(String id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }
    }

    static final class Comment {
        String id, userId, itemId, text, time;
        boolean approved;
    }

    static final class Upload {
        String id, userId, kind, target, fileName;
        int size;
        byte[] bytes;
    }

    /** A bill at the payment gateway: an order, a wallet charge or an ad promotion. */
    static final class Bill {
        String id, userId, kind, target;
        long amount;
        boolean paid;
    }

    static final class Order {
        String id, code, userId, date, status = "pending", payType, packType, trackCode = "";
        String name, phone, plate, stateId, cityId, address, postCode;
        String offCode = "";
        long totalPrice, off, packPrice, sendPrice, finalPrice;
        boolean paid;
        final List<JsonObject> products = new ArrayList<>();
    }

    static final class Withdrawal {
        String id, userId, card, name, date, status = "new", refCode = "";
        long amount;
    }

    static final class ShopReturn {
        String id, code, userId, orderId, reason, date, status = "new";
        long price;
        final List<JsonObject> products = new ArrayList<>();
    }

    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> usersByMobile = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Upload> uploads = new ArrayList<>();
    private final Map<String, Bill> bills = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Withdrawal> withdrawals = new LinkedHashMap<>();
    private final Map<String, ShopReturn> returns = new LinkedHashMap<>();
    private final Map<String, JsonObject> ads = new LinkedHashMap<>();
    private final Map<String, String> promotions = new HashMap<>();
    /** Reserved weeks of special placement: code -> {ad id, first day, last day, bill id}. */
    private final Map<String, String[]> specialSlots = new HashMap<>();
    private final List<JsonObject> registrations = new ArrayList<>();
    private final List<JsonObject> notifications = new ArrayList<>();
    private final Map<String, String> orderEdits = new HashMap<>();

    private final Catalogue catalogue = new Catalogue();

    String lastCode(String mobile) {
        return codes.get(mobile);
    }

    Backend() {
        JsonObject welcome = new JsonObject();
        welcome.addProperty("id", "n1");
        welcome.addProperty("title", "خوش آمدید");
        welcome.addProperty("body", "به برنامه خوش آمدید.");
        welcome.addProperty("date", today());
        welcome.addProperty("is_expire", false);
        notifications.add(welcome);
        for (JsonObject ad : catalogue.serviceAds()) ads.put(ad.get("id").getAsString(), ad);
    }

    // ---- dispatch ----

    StubServer.Reply handle(Exchange ex) {
        User user = ex.token == null ? null : usersByToken.get(ex.token);
        String p = ex.path;
        if (p.startsWith("test/")) return test(ex);
        if (p.equals("user/sign_in")) return signIn(ex);
        if (p.equals("user/login")) return login(ex);
        if (p.equals("user/states")) return ok(catalogue.states());
        if (p.equals("user/cities")) return ok(catalogue.cities(ex.query("state_id")));
        if (p.equals("notifications/public")) return ok(notificationList(user, false));
        if (p.startsWith("content/") || p.startsWith("app/")) return content(ex, user);
        if (p.startsWith("festival/")) return festival(ex, user);
        if (p.startsWith("service/")) return service(ex, user);
        if (p.startsWith("pay/")) return gateway(p.substring(4));
        if (p.startsWith("uploads/")) return uploaded(p.substring(8).replaceAll("\\..*", ""));
        if (p.startsWith("files/")) return contentFile(catalogue.file(p.substring(6)));
        if (p.startsWith("img/")) return contentFile(catalogue.picture(p.substring(4)));
        if (p.startsWith("music/")) return contentFile(catalogue.tune(p.substring(6)));
        if (p.startsWith("shop/") && !needsUser(p)) return shop(ex, null);
        if (user == null) return fail(401, "ابتدا وارد شوید.");
        if (p.startsWith("user/") || p.startsWith("notifications/")) return user(ex, user);
        if (p.startsWith("shop/")) return shop(ex, user);
        if (p.startsWith("wallet/")) return wallet(ex, user);
        return fail(404, "no such path: " + p);
    }

    private static boolean needsUser(String p) {
        return p.startsWith("shop/cart") || p.startsWith("shop/order") || p.startsWith("shop/invoice")
                || p.startsWith("shop/return") || p.equals("shop/comment") || p.equals("shop/favorite")
                || p.equals("shop/merged_orders") || p.equals("shop/pay_online") || p.equals("shop/send_price")
                || p.equals("shop/off_code");
    }

    // ---- login and profile ----

    private StubServer.Reply signIn(Exchange ex) {
        String mobile = ex.str("mobile");
        if (mobile == null || !mobile.matches("0?9\\d{9}")) return fail(400, "شماره موبایل معتبر نیست.");
        String code = String.valueOf(10000 + random.nextInt(90000));
        codes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": code " + code);
        JsonObject data = new JsonObject();
        data.addProperty("mobile", mobile);
        return ok(data);
    }

    private StubServer.Reply login(Exchange ex) {
        String mobile = ex.str("mobile");
        String code = mobile == null ? null : codes.get(mobile);
        if (code == null || !code.equals(ex.str("password"))) return fail(400, "کد وارد شده اشتباه است.");
        codes.remove(mobile);
        User user = usersByMobile.computeIfAbsent(mobile, m -> new User(newId("u"), m));
        String token = UUID.randomUUID().toString();
        usersByToken.put(token, user);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return ok(data);
    }

    private StubServer.Reply user(Exchange ex, User u) {
        switch (ex.path) {
            case "user/check_login":
                return ok(new JsonObject());
            case "user/forget_pattern": {
                String code = String.valueOf(10000 + random.nextInt(90000));
                codes.put(u.mobile, code);
                System.out.println("SMS to " + u.mobile + ": code " + code);
                return ok(profile(u));
            }
            case "user/confirm_code": {
                String code = codes.get(u.mobile);
                if (code == null || !code.equals(ex.str("code"))) return fail(400, "کد وارد شده اشتباه است.");
                codes.remove(u.mobile);
                return ok(new JsonObject());
            }
            case "user/profile":
                if (ex.method.equals("GET")) return ok(profile(u));
                u.name = orEmpty(ex.str("name"));
                u.city = orEmpty(ex.str("city"));
                u.cityId = orEmpty(ex.str("city_id"));
                u.state = orEmpty(ex.str("state"));
                u.stateId = orEmpty(ex.str("state_id"));
                u.plate = orEmpty(ex.str("plate"));
                u.postalCode = orEmpty(ex.str("postal_code"));
                u.address = orEmpty(ex.str("address"));
                return ok(profile(u));
            case "user/short_profile": {
                JsonObject data = new JsonObject();
                data.addProperty("name", u.name);
                data.addProperty("mobile", u.mobile);
                data.addProperty("profile_image", u.profileImage);
                return ok(data);
            }
            case "user/profile_photo":
                if (ex.method.equals("DELETE")) {
                    u.profileImage = "";
                    return ok(profile(u));
                }
                if (ex.files().isEmpty()) return fail(400, "فایلی ارسال نشد.");
                Upload photo = record(u, "profile_photo", u.id, ex.files().get(0));
                u.profileImage = uploadUrl(photo.id);
                return ok(profile(u));
            case "user/comments":
            case "user/comments/pending":
                return ok(userComments(u, ex.path.endsWith("pending")));
            case "user/favorites": {
                JsonObject groups = new JsonObject();
                for (String id : u.favorites) {
                    JsonObject item = catalogue.content(id);
                    if (item == null) continue;
                    String section = catalogue.sectionTitle(item.get("cat").getAsString());
                    if (!groups.has(section)) groups.add(section, new JsonArray());
                    groups.getAsJsonArray(section).add(item);
                }
                return ok(groups);
            }
            case "user/order": {
                String target = orEmpty(ex.partText("name")) + " " + orEmpty(ex.partText("phone"));
                if (target.trim().isEmpty()) return fail(400, "پیام خالی است.");
                System.out.println("message from " + u.mobile + ": " + target.trim());
                for (Exchange.Part part : ex.files()) record(u, "card_receipt", target.trim(), part);
                return ok(new JsonObject());
            }
            case "user/fcm_token":
                u.fcmToken = ex.str("token");
                return ok(new JsonObject());
            case "user/filter":
                if (ex.method.equals("GET")) return raw(200, lockedFilter(u));
                u.filter = ex.json();
                return ok(new JsonObject());
            case "user/filter/reset":
                u.filter = new JsonObject();
                return ok(new JsonObject());
            case "notifications/private":
                return ok(notificationList(u, true));
            case "notifications/read": {
                String id = ex.query("id");
                for (JsonObject n : notifications) {
                    if (n.get("id").getAsString().equals(id)) {
                        u.readNotifications.add(id);
                        return ok(new JsonObject());
                    }
                }
                return fail(404, "اعلان پیدا نشد.");
            }
            default:
                return fail(404, "no such path: " + ex.path);
        }
    }

    private JsonObject profile(User u) {
        JsonObject data = new JsonObject();
        data.addProperty("name", u.name);
        data.addProperty("mobile", u.mobile);
        data.addProperty("city", u.city);
        data.addProperty("city_Id", u.cityId);
        data.addProperty("state", u.state);
        data.addProperty("state_Id", u.stateId);
        data.addProperty("plate", u.plate);
        data.addProperty("address", u.address);
        data.addProperty("postal_code", u.postalCode);
        data.addProperty("profile_image", u.profileImage);
        data.addProperty("wallet", u.wallet);
        return data;
    }

    private JsonObject userComments(User u, boolean pending) {
        JsonObject groups = new JsonObject();
        for (Comment c : comments) {
            if (!c.userId.equals(u.id) || c.approved == pending) continue;
            JsonObject item = catalogue.content(c.itemId);
            if (item == null) continue;
            JsonObject row = item.deepCopy();
            JsonObject comment = new JsonObject();
            comment.addProperty("comment_time", c.time);
            comment.addProperty("comment_text", c.text);
            row.add("user_comment", comment);
            String section = catalogue.sectionTitle(item.get("cat").getAsString());
            if (!groups.has(section)) groups.add(section, new JsonArray());
            groups.getAsJsonArray(section).add(row);
        }
        return groups;
    }

    private JsonArray notificationList(User u, boolean privateOnly) {
        JsonArray list = new JsonArray();
        for (JsonObject n : notifications) {
            boolean mine = n.has("user_id");
            if (mine != privateOnly || (mine && (u == null || !n.get("user_id").getAsString().equals(u.id)))) continue;
            JsonObject row = n.deepCopy();
            row.remove("user_id");
            row.addProperty("is_read", u != null && u.readNotifications.contains(n.get("id").getAsString()));
            list.add(row);
        }
        return list;
    }

    private void notify(User u, String title, String body) {
        JsonObject n = new JsonObject();
        n.addProperty("id", newId("n"));
        n.addProperty("user_id", u.id);
        n.addProperty("title", title);
        n.addProperty("body", body);
        n.addProperty("date", today());
        n.addProperty("is_expire", false);
        notifications.add(n);
    }

    /** The parental filter: every option, locked where the user's saved settings select it. */
    private JsonObject lockedFilter(User u) {
        JsonObject data = new JsonObject();
        for (String group : new String[]{"age", "gender", "cat", "cover", "category", "festival_cat", "service_cat", "shop_cat"}) {
            Set<String> selected = selectedIds(u.filter.get(group));
            JsonArray items = new JsonArray();
            for (JsonObject option : catalogue.filterOptions(group)) {
                JsonObject item = option.deepCopy();
                item.addProperty("locked", selected.contains(option.get("id").getAsString()));
                items.add(item);
            }
            data.add(group, items);
        }
        // A time window is saved as "startHour,startMinute,endHour,endMinute".
        for (int i = 1; i <= 4; i++) {
            JsonElement time = u.filter.get("time" + i);
            String[] parts = time == null || time.isJsonNull() ? new String[0] : time.getAsString().split(",");
            if (parts.length != 4) continue;
            JsonObject window = new JsonObject();
            String[] keys = {"start_hour", "start_minute", "end_hour", "end_minute"};
            for (int k = 0; k < 4; k++) window.addProperty(keys[k], parseOr0(parts[k]));
            data.add("time" + i, window);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.add("data", data);
        return reply;
    }

    private static Set<String> selectedIds(JsonElement e) {
        Set<String> ids = new LinkedHashSet<>();
        if (e != null && e.isJsonPrimitive()) {
            for (String id : e.getAsString().split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        }
        if (e == null || !e.isJsonArray()) return ids;
        for (JsonElement item : e.getAsJsonArray()) {
            if (item.isJsonObject() && item.getAsJsonObject().has("id")) ids.add(item.getAsJsonObject().get("id").getAsString());
            else if (item.isJsonPrimitive()) ids.add(item.getAsString());
        }
        return ids;
    }

    // ---- content ----

    private StubServer.Reply content(Exchange ex, User u) {
        switch (ex.path) {
            case "content/search":
                return ok(catalogue.searchContent(ex.str("search_value"), ex.str("search_cat"), ex.str("search_cover")));
            case "content/static_items":
                return ok(catalogue.staticItems());
            case "content/item": {
                JsonObject item = catalogue.content(ex.query("id"));
                if (item == null) return fail(404, "محتوا پیدا نشد.");
                String id = item.get("uniqid").getAsString();
                JsonObject content = item.deepCopy();
                content.remove("images");
                JsonArray screenshots = new JsonArray();
                for (int i = 0; i < 3; i++) screenshots.add(item.getAsJsonArray("images").get(i));
                content.add("screenshot", screenshots);
                JsonObject extra = extra(id, u, u != null && u.favorites.contains(id));
                JsonArray relate = new JsonArray();
                for (JsonObject c : catalogue.contents(c -> c.get("cover_id").equals(item.get("cover_id")) && !c.get("uniqid").getAsString().equals(id))) relate.add(c);
                extra.add("relate", relate);
                content.add("extra", extra);
                for (String key : Catalogue.FILE_KEYS) if (item.has(key)) content.addProperty(key, baseUrl + item.get(key).getAsString());
                content.addProperty("main_image", baseUrl + "img/" + id + ".jpg");
                JsonObject data = new JsonObject();
                data.addProperty("lock", locked(u, item.get("cat").getAsString(), item.get("cover_id").getAsString()));
                data.add("content", content);
                return ok(data);
            }
            case "content/list": {
                JsonObject body = ex.json();
                int page = body.has("page") ? body.get("page").getAsInt() : 1;
                String cat = body.has("label") ? body.get("label").getAsString() : body.has("url") ? body.get("url").getAsString() : null;
                String cover = body.has("token") ? body.get("token").getAsString() : null;
                JsonArray rows = page(catalogue.contents(c -> (cat == null || c.get("cat").getAsString().equals(cat))
                        && (cover == null || c.get("cover_id").getAsString().equals(cover))), page);
                JsonArray boxes = new JsonArray();
                if (rows.size() > 0) boxes.add(catalogue.box("promotion", cover == null ? "" : catalogue.coverTitle(cover), cat, cover, rows));
                JsonObject data = new JsonObject();
                data.addProperty("lock", locked(u, cat, cover));
                data.add("items", boxes);
                return ok(data);
            }
            case "content/page": {
                JsonObject body = ex.json();
                int page = body.has("page") ? body.get("page").getAsInt() : 1;
                String cat = body.has("label") ? body.get("label").getAsString() : null;
                JsonObject data = new JsonObject();
                data.addProperty("lock", locked(u, cat, null));
                data.add("items", page > 1 ? new JsonArray() : catalogue.contentPage(cat));
                return ok(data);
            }
            case "content/best": {
                String cat = ex.query("id");
                List<JsonObject> list = catalogue.contents(c -> cat == null || c.get("cat").getAsString().equals(cat));
                list.sort((a, b) -> likeCount(b.get("uniqid").getAsString()) - likeCount(a.get("uniqid").getAsString()));
                return ok(page(list, ex.queryInt("page", 1)));
            }
            case "content/keywords": {
                String keyword = ex.query("keyword");
                return ok(page(catalogue.contents(c -> keyword != null && List.of(c.get("keywords").getAsString().split(",")).contains(keyword)), 1));
            }
            case "content/serial": {
                JsonObject serial = catalogue.serial(ex.query("id"));
                return serial == null ? fail(404, "سریال پیدا نشد.") : ok(serial);
            }
            case "content/serials": {
                JsonObject serial = catalogue.serial(ex.str("serialid"));
                if (serial == null) return fail(404, "سریال پیدا نشد.");
                for (JsonElement season : serial.getAsJsonArray("seasons")) {
                    if (season.getAsJsonObject().get("id").getAsString().equals(ex.str("seasonid"))) {
                        return ok(season.getAsJsonObject().getAsJsonArray("contents"));
                    }
                }
                return fail(404, "فصل پیدا نشد.");
            }
            case "content/static":
            case "content/archive": {
                JsonObject page = catalogue.staticPage(ex.path.equals("content/archive") ? "archive" : ex.query("id"));
                return page == null ? fail(404, "صفحه پیدا نشد.") : ok(page);
            }
            case "content/slider": {
                JsonObject item = catalogue.content(ex.query("id"));
                if (item == null) return fail(404, "محتوا پیدا نشد.");
                JsonArray all = item.getAsJsonArray("images");
                int page = ex.queryInt("page", 1);
                JsonArray images = new JsonArray();
                for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) images.add(all.get(i));
                JsonObject data = new JsonObject();
                data.add("images", images);
                data.addProperty("pages", all.size());
                return ok(data);
            }
            case "app/music": {
                JsonArray tunes = new JsonArray();
                for (String tune : Catalogue.TUNES) tunes.add(baseUrl + tune);
                return ok(tunes);
            }
            case "app/color_logo":
                return ok(catalogue.colorLogo());
            case "app/update": {
                JsonObject data = new JsonObject();
                String version = ex.query("version");
                data.addProperty("update", version != null && compareVersions(version, Catalogue.LATEST_VERSION) < 0);
                data.addProperty("link", "https://download.example/app.apk");
                return ok(data);
            }
            default:
                break;
        }
        if (u == null) return fail(401, "ابتدا وارد شوید.");
        String id = ex.query("id");
        if (!ex.path.equals("content/comment") && catalogue.content(id) == null) return fail(404, "محتوا پیدا نشد.");
        switch (ex.path) {
            case "content/comment": {
                String itemId = ex.str("uniqid");
                String text = ex.str("comment_text");
                if (catalogue.content(itemId) == null) return fail(404, "محتوا پیدا نشد.");
                if (text == null || text.trim().isEmpty()) return fail(400, "متن نظر خالی است.");
                Comment c = new Comment();
                c.id = newId("c");
                c.userId = u.id;
                c.itemId = itemId;
                c.text = text.trim();
                c.time = today();
                comments.add(c);
                JsonObject reply = envelope(true, "نظر شما ثبت شد و پس از تایید نمایش داده می شود.");
                reply.add("data", new JsonObject());
                return raw(200, reply);
            }
            case "content/like":
                return toggled(u.likes.add(id), "قبلا پسندیده اید.");
            case "content/unlike":
                return toggled(u.likes.remove(id), "پسندیده نشده است.");
            case "content/favorite/add":
                return toggled(u.favorites.add(id), "قبلا نشان شده است.");
            case "content/favorite/remove":
                return toggled(u.favorites.remove(id), "نشان نشده است.");
            default:
                return fail(404, "no such path: " + ex.path);
        }
    }

    /** Whether the parental filter the user saved restricts this section or cover. */
    private static boolean locked(User u, String cat, String cover) {
        if (u == null) return false;
        return (cat != null && selectedIds(u.filter.get("cat")).contains(cat))
                || (cover != null && selectedIds(u.filter.get("cover")).contains(cover));
    }

    private int likeCount(String itemId) {
        int n = 0;
        for (User u : usersByMobile.values()) if (u.likes.contains(itemId)) n++;
        return n;
    }

    // ---- festivals ----

    private StubServer.Reply festival(Exchange ex, User u) {
        if (ex.path.equals("festival/search")) {
            return ok(catalogue.searchFestivals(ex.str("search_value")));
        }
        if (ex.path.equals("festival/list")) {
            JsonObject data = new JsonObject();
            data.addProperty("lock", false);
            data.add("list", page(new ArrayList<>(catalogue.festivals()), ex.queryInt("page", 1)));
            return ok(data);
        }
        if (ex.path.equals("festival/winners")) {
            String uniqid = ex.query("uniqid");
            if (catalogue.festival(uniqid) == null) return fail(404, "جشنواره پیدا نشد.");
            JsonArray list = new JsonArray();
            for (JsonObject r : registrations) {
                if (!r.get("uniqid").getAsString().equals(uniqid) || !r.has("rank")) continue;
                User owner = userById(r.get("user_id").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("uniqId", r.get("id").getAsString());
                row.addProperty("name", r.has("name") && !r.get("name").isJsonNull() ? r.get("name").getAsString() : "");
                row.addProperty("phoneNumber", owner == null ? "" : owner.mobile);
                row.addProperty("rank", r.get("rank").getAsInt());
                JsonArray files = r.has("files") ? r.getAsJsonArray("files") : new JsonArray();
                row.addProperty("imageLink", files.size() > 0 ? uploadUrl(files.get(0).getAsString()) : "");
                row.add("videoLink", com.google.gson.JsonNull.INSTANCE);
                for (JsonElement f : files) {
                    String link = uploadUrl(f.getAsString());
                    if (String.valueOf(java.net.URLConnection.guessContentTypeFromName(link)).startsWith("video")) row.addProperty("videoLink", link);
                }
                list.add(row);
            }
            // A winner without a video has a null link, which the server's own writer would leave out.
            StubServer.Reply reply = ok(list);
            reply.file = new com.google.gson.GsonBuilder().serializeNulls().create().toJson(reply.body).getBytes(java.nio.charset.StandardCharsets.UTF_8);
            return reply;
        }
        if (ex.path.equals("festival/detail")) {
            JsonObject festival = catalogue.festival(ex.query("uniqid"));
            if (festival == null) return entryView(ex.query("uniqid"), u);
            JsonObject data = festival.deepCopy();
            for (JsonElement q : data.getAsJsonArray("questions")) q.getAsJsonObject().remove("true_answer");
            int count = 0;
            boolean registered = false;
            for (JsonObject r : registrations) {
                if (!r.get("uniqid").getAsString().equals(festival.get("uniqid").getAsString())) continue;
                count++;
                registered |= u != null && r.get("user_id").getAsString().equals(u.id);
            }
            boolean fave = u != null && u.festivalWishes.contains(festival.get("uniqid").getAsString());
            data.addProperty("register_count", count);
            data.addProperty("is_registered", registered);
            data.addProperty("is_fave", fave);
            data.addProperty("allow_register", festival.get("allow_register").getAsBoolean()
                    && !registered && count < festival.get("max_register").getAsInt());
            // The info page reads the same festival as {lock, content: {..., extra}}.
            JsonObject content = data.deepCopy();
            content.remove("questions");
            content.add("extra", extra(festival.get("uniqid").getAsString(), u, fave));
            // Its like is a festival like, as festival/wishlist/add stores it.
            content.getAsJsonObject("extra").add("wishlist", wishlist(festival.get("uniqid").getAsString(), u, u == null ? null : u.festivalWishes));
            data.addProperty("lock", false);
            data.add("content", content);
            return ok(data);
        }
        if (u == null) return fail(401, "ابتدا وارد شوید.");
        switch (ex.path) {
            case "festival/register":
            case "festival/register_file": {
                boolean file = ex.path.endsWith("file");
                String uniqid = file ? ex.partText("uniqid") : ex.str("uniqid");
                JsonObject festival = catalogue.festival(uniqid);
                if (festival == null) return fail(404, "جشنواره پیدا نشد.");
                if (!festival.get("is_active").getAsBoolean()) return fail(400, "جشنواره به اتمام رسیده است.");
                for (JsonObject r : registrations) {
                    if (r.get("uniqid").getAsString().equals(uniqid) && r.get("user_id").getAsString().equals(u.id)) {
                        return fail(400, "قبلا در این جشنواره شرکت کرده اید.");
                    }
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("id", newId("r"));
                entry.addProperty("uniqid", uniqid);
                entry.addProperty("user_id", u.id);
                entry.addProperty("name", file ? ex.partText("name") : ex.str("name"));
                if (file) {
                    if (ex.files().isEmpty()) return fail(400, "فایلی ارسال نشد.");
                    int max = festival.get("max_file_size").getAsInt();
                    JsonArray files = new JsonArray();
                    for (Exchange.Part part : ex.files()) {
                        if (max > 0 && part.bytes.length > max * 1024L) return fail(400, "حجم فایل بیش از حد مجاز است.");
                        files.add(record(u, "festival", uniqid, part).id);
                    }
                    entry.addProperty("description", ex.partText("description"));
                    entry.add("files", files);
                } else if (ex.json().has("answers")) {
                    JsonArray answers = ex.json().getAsJsonArray("answers");
                    for (JsonElement q : festival.getAsJsonArray("questions")) {
                        boolean answered = false;
                        for (JsonElement a : answers) {
                            JsonObject answer = a.getAsJsonObject();
                            answered |= str(answer, "uniqid") != null && str(answer, "uniqid").equals(str(q.getAsJsonObject(), "uniqId"))
                                    && q.getAsJsonObject().getAsJsonArray("answers").contains(answer.get("answer"));
                        }
                        if (!answered) return fail(400, "به همه سوالات پاسخ دهید.");
                    }
                    entry.add("answers", answers);
                } else {
                    String text = ex.str("text");
                    int min = festival.get("min_char").getAsInt();
                    int maxChar = festival.get("max_char").getAsInt();
                    if (text == null || text.length() < min || (maxChar > 0 && text.length() > maxChar)) {
                        return fail(400, "طول متن مجاز نیست.");
                    }
                    entry.addProperty("text", text);
                }
                registrations.add(entry);
                return ok(entry);
            }
            case "festival/comment":
            case "festival/entry/comment": {
                String text = ex.str("comment_text");
                if (text == null || text.trim().isEmpty()) return fail(400, "متن نظر خالی است.");
                Comment c = new Comment();
                c.id = newId("c");
                c.userId = u.id;
                c.itemId = ex.str("uniqid");
                c.text = text.trim();
                c.time = today();
                comments.add(c);
                return ok(new JsonObject());
            }
            case "festival/true_answers": {
                JsonObject festival = catalogue.festival(ex.query("uniqid"));
                if (festival == null) return fail(404, "جشنواره پیدا نشد.");
                if (festival.get("is_active").getAsBoolean() || !festival.get("mime_type").getAsString().equals("exam")) {
                    return fail(400, "امکان مشاهده پاسخ های صحیح وجود ندارد.");
                }
                JsonArray questions = new JsonArray();
                for (JsonElement e : festival.getAsJsonArray("questions")) {
                    JsonObject q = e.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("title", q.get("title").getAsString());
                    row.addProperty("uniqId", q.get("uniqId").getAsString());
                    JsonArray answers = new JsonArray();
                    for (JsonElement a : q.getAsJsonArray("answers")) {
                        JsonObject answer = new JsonObject();
                        answer.addProperty("title", a.getAsString());
                        answer.addProperty("isCorrect", a.getAsString().equals(q.get("true_answer").getAsString()));
                        answers.add(answer);
                    }
                    row.add("answers", answers);
                    questions.add(row);
                }
                JsonObject data = new JsonObject();
                data.addProperty("uniqid", festival.get("uniqid").getAsString());
                data.addProperty("title", festival.get("title").getAsString());
                data.add("questions", questions);
                return ok(data);
            }
            case "festival/sent_files": {
                JsonArray list = new JsonArray();
                for (JsonObject r : registrations) {
                    if (!r.get("uniqid").getAsString().equals(ex.query("uniqid")) || !r.get("user_id").getAsString().equals(u.id) || !r.has("files")) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("uniqid", r.get("id").getAsString());
                    row.addProperty("title", r.has("description") && !r.get("description").isJsonNull() ? r.get("description").getAsString() : "");
                    JsonArray urls = new JsonArray();
                    for (JsonElement f : r.getAsJsonArray("files")) urls.add(uploadUrl(f.getAsString()));
                    row.add("content_url", urls);
                    list.add(row);
                }
                return ok(list);
            }
            case "festival/wishlist/add":
                return toggled(u.festivalWishes.add(ex.query("uniqid")), "قبلا نشان شده است.");
            case "festival/wishlist/remove":
                return toggled(u.festivalWishes.remove(ex.query("uniqid")), "نشان نشده است.");
            default:
                return fail(404, "no such path: " + ex.path);
        }
    }

    /** An entry of a festival as its own page: the sender, the files sent, comments and likes. */
    private StubServer.Reply entryView(String id, User u) {
        for (JsonObject r : registrations) {
            if (!r.get("id").getAsString().equals(id)) continue;
            JsonObject data = new JsonObject();
            data.addProperty("uniqid", id);
            data.addProperty("sender", r.has("name") && !r.get("name").isJsonNull() ? r.get("name").getAsString() : "");
            JsonArray urls = new JsonArray();
            if (r.has("files")) for (JsonElement f : r.getAsJsonArray("files")) urls.add(uploadUrl(f.getAsString()));
            data.add("content_url", urls);
            data.add("comment", commentBlock(id));
            data.add("wishlist", wishlist(id, u, u == null ? null : u.festivalWishes));
            return ok(data);
        }
        return fail(404, "جشنواره پیدا نشد.");
    }

    /** The extra block of a page: favourite and like state, and its comments. */
    private JsonObject extra(String id, User u, boolean fave) {
        JsonObject extra = new JsonObject();
        extra.addProperty("is_fave", fave);
        extra.addProperty("producers", "");
        extra.add("wishlist", wishlist(id, u, u == null ? null : u.likes));
        extra.add("comment", commentBlock(id));
        return extra;
    }

    private JsonObject wishlist(String id, User u, Set<String> mine) {
        int count = 0;
        for (User other : usersByMobile.values()) {
            if (other.likes.contains(id) || other.festivalWishes.contains(id)) count++;
        }
        JsonObject wishlist = new JsonObject();
        wishlist.addProperty("wishlist_count", String.valueOf(count));
        wishlist.addProperty("wishlist_user", mine != null && mine.contains(id));
        return wishlist;
    }

    /** {comment_count, comments: [{title: the writer, text, url: the writer's picture}]} of the approved comments. */
    private JsonObject commentBlock(String itemId) {
        JsonArray list = new JsonArray();
        for (Comment c : comments) {
            if (!c.approved || !itemId.equals(c.itemId)) continue;
            User writer = userById(c.userId);
            JsonObject row = new JsonObject();
            row.addProperty("title", writer == null ? "" : writer.name.isEmpty() ? writer.mobile : writer.name);
            row.addProperty("text", c.text);
            row.addProperty("url", writer == null ? "" : writer.profileImage);
            list.add(row);
        }
        JsonObject block = new JsonObject();
        block.addProperty("comment_count", String.valueOf(list.size()));
        block.add("comments", list);
        return block;
    }

    // ---- service ads ----

    private StubServer.Reply service(Exchange ex, User u) {
        switch (ex.path) {
            case "service/categories":
                return ok(catalogue.serviceCategories(null));
            case "service/subcategories":
                return ok(catalogue.serviceCategories(ex.query("parent")));
            case "service/states":
                return ok(catalogue.places("state", null));
            case "service/cities":
                return ok(catalogue.places("city", ex.query("state")));
            case "service/zones":
                return ok(catalogue.places("zone", ex.query("city")));
            case "service/genders":
                return ok(catalogue.options("gender"));
            case "service/age_groups":
                return ok(catalogue.options("age"));
            case "service/info":
                return ok(catalogue.serviceInfo());
            case "service/search": {
                String value = ex.str("search_value");
                return ok(adList(ad -> accepted(ad) && value != null && ad.get("title").getAsString().contains(value), 1, u));
            }
            case "service/country":
                // Every country-wide ad, unpaged: past ten the app's box ends in 'show all'.
                return ok(adList(ad -> accepted(ad) && countryWide(ad), 0, u));
            case "service/list": {
                JsonObject f = ex.json();
                int page = f.has("page") && !f.get("page").isJsonNull() ? f.get("page").getAsInt() : 1;
                boolean country = f.has("countryForce") && !f.get("countryForce").isJsonNull() && f.get("countryForce").getAsBoolean();
                JsonObject data = new JsonObject();
                data.addProperty("lock", false);
                data.add("items", adList(ad -> accepted(ad) && (!country || countryWide(ad)) && matches(ad, f, "stateId", "state") && matches(ad, f, "cityId", "city")
                        && matches(ad, f, "zoneId", "zone") && matches(ad, f, "categoryId", "categoryId")
                        && matches(ad, f, "subCategoryId", "subCategoryId"), page, u));
                return ok(data);
            }
            case "service/detail": {
                JsonObject ad = ads.get(ex.query("id"));
                return ad == null ? fail(404, "آگهی پیدا نشد.") : ok(adView(ad, u));
            }
            default:
                break;
        }
        if (u == null) return fail(401, "ابتدا وارد شوید.");
        String id = ex.query("id");
        switch (ex.path) {
            case "service/mine": {
                JsonArray list = new JsonArray();
                for (JsonObject ad : ads.values()) {
                    if (!ad.get("user_id").getAsString().equals(u.id)) continue;
                    JsonObject view = adView(ad, u);
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"id", "title", "status", "location", "price", "date_format"}) row.add(key, view.get(key));
                    row.add("crateDate", view.get("date"));
                    row.addProperty("startDate", promotions.containsKey(ad.get("id").getAsString()) ? view.get("date").getAsString() : "");
                    row.add("imageURL", view.get("imgURL"));
                    list.add(row);
                }
                return ok(list);
            }
            case "service/submit":
            case "service/add": {
                JsonObject ad = new JsonObject();
                if (ex.path.equals("service/submit")) {
                    for (Exchange.Part part : ex.parts()) if (part.fileName == null) ad.addProperty(part.name, part.text());
                } else {
                    for (Map.Entry<String, JsonElement> e : ex.json().entrySet()) ad.add(e.getKey(), e.getValue());
                }
                if (!ad.has("title") || ad.get("title").getAsString().trim().isEmpty()) return fail(400, "عنوان آگهی را وارد کنید.");
                String adId = newId("s");
                ad.addProperty("id", adId);
                ad.addProperty("user_id", u.id);
                ad.addProperty("phoneNumber", u.mobile);
                ad.addProperty("date", today());
                ad.addProperty("status", "pending");
                JsonArray images = new JsonArray();
                for (Exchange.Part part : ex.files()) images.add(uploadUrl(record(u, "service", adId, part).id));
                ad.add("images", images);
                ads.put(adId, ad);
                return ok(adView(ad, u));
            }
            case "service/update": {
                JsonObject body = ex.json();
                String adId = body.has("id") ? body.get("id").getAsString() : null;
                JsonObject ad = adId == null ? null : ads.get(adId);
                if (ad == null || !ad.get("user_id").getAsString().equals(u.id)) return fail(404, "آگهی پیدا نشد.");
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    if (!e.getKey().equals("user_id") && !e.getKey().equals("status") && !e.getKey().equals("images")) ad.add(e.getKey(), e.getValue());
                }
                ad.addProperty("status", "pending");
                return ok(adView(ad, u));
            }
            case "service/deactivate": {
                JsonObject ad = ads.get(id);
                if (ad == null || !ad.get("user_id").getAsString().equals(u.id)) return fail(404, "آگهی پیدا نشد.");
                if (!ad.get("status").getAsString().equals("accepted")) return fail(400, "این آگهی فعال نیست.");
                ad.addProperty("status", "expired");
                return ok(adView(ad, u));
            }
            case "service/photo": {
                JsonObject ad = ads.get(id);
                if (ad == null || !ad.get("user_id").getAsString().equals(u.id)) return fail(404, "آگهی پیدا نشد.");
                if (ex.files().isEmpty() || ex.files().get(0).bytes.length == 0) return fail(400, "تصویری ارسال نشد.");
                Upload photo = record(u, "service", id, ex.files().get(0));
                String name = photo.id + ".jpg";
                ad.getAsJsonArray("images").add(uploadUrl(photo.id));
                JsonObject reply = envelope(true, "");
                reply.addProperty("data", name);
                return raw(200, reply);
            }
            case "service/promotions": {
                JsonObject ad = ads.get(id);
                if (ad == null || !ad.get("user_id").getAsString().equals(u.id)) return fail(404, "آگهی پیدا نشد.");
                if (!ad.get("status").getAsString().equals("accepted") && !ad.get("status").getAsString().equals("expired")) {
                    JsonObject reply = envelope(false, "این آگهی قابل ترفیع نیست.");
                    reply.addProperty("code", 2);
                    return raw(400, reply);
                }
                return ok(catalogue.promotionPlans());
            }
            case "service/promotion/check": {
                // A special placement runs a week; the next free week after the paid ones is reserved.
                JsonObject ad = ads.get(id);
                if (ad == null || !ad.get("user_id").getAsString().equals(u.id)) return fail(404, "آگهی پیدا نشد.");
                LocalDate start = LocalDate.now().plusDays(1);
                for (String[] slot : specialSlots.values()) {
                    Bill paid = slot[3] == null ? null : bills.get(slot[3]);
                    if (paid != null && paid.paid && !LocalDate.parse(slot[2]).isBefore(start)) start = LocalDate.parse(slot[2]).plusDays(1);
                }
                String code = newId("sp");
                specialSlots.put(code, new String[]{id, start.toString(), start.plusDays(6).toString(), null});
                JsonObject data = new JsonObject();
                data.addProperty("code", code);
                data.addProperty("start_date", jalali(start));
                data.addProperty("end_date", jalali(start.plusDays(6)));
                return ok(data);
            }
            case "service/promotion/reserve": {
                String adId = ex.str("id");
                JsonObject ad = ads.get(adId);
                JsonObject plan = catalogue.promotionPlan(ex.str("type"));
                if (ad == null || !ad.get("user_id").getAsString().equals(u.id)) return fail(404, "آگهی پیدا نشد.");
                if (plan == null) return fail(400, "نوع ترفیع معتبر نیست.");
                String[] slot = specialSlots.get(ex.str("code"));
                if (ex.str("type").equals("special") && (slot == null || !slot[0].equals(adId))) return fail(400, "زمان ویژه رزرو نشده است.");
                Bill bill = bill(u, "promotion", adId + ":" + ex.str("type"), plan.get("price").getAsLong());
                if (slot != null) slot[3] = bill.id;
                JsonObject data = new JsonObject();
                data.addProperty("link", baseUrl + "pay/" + bill.id);
                return ok(data);
            }
            case "service/wishlist/add":
                if (!ads.containsKey(id)) return fail(404, "آگهی پیدا نشد.");
                return toggled(u.serviceWishes.add(id), "قبلا نشان شده است.");
            case "service/wishlist/remove":
                return toggled(u.serviceWishes.remove(id), "نشان نشده است.");
            default:
                return fail(404, "no such path: " + ex.path);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean accepted(JsonObject ad) {
        return ad.get("status").getAsString().equals("accepted");
    }

    /** An ad posted without a place is published in the whole country. */
    private static boolean countryWide(JsonObject ad) {
        String state = str(ad, "state");
        return state == null || state.isEmpty();
    }

    private static boolean matches(JsonObject ad, JsonObject filter, String key, String field) {
        JsonElement wanted = filter.get(key);
        if (wanted == null || wanted.isJsonNull() || wanted.getAsString().isEmpty()) return true;
        return ad.has(field) && ad.get(field).getAsString().equals(wanted.getAsString());
    }

    private JsonArray adList(Predicate<JsonObject> filter, int page, User u) {
        List<JsonObject> list = new ArrayList<>();
        // newest first, promoted ads on top; page 0 is the whole list
        for (JsonObject ad : ads.values()) if (filter.test(ad)) list.add(0, adView(ad, u));
        list.sort((a, b) -> Boolean.compare(b.get("isTop").getAsBoolean(), a.get("isTop").getAsBoolean()));
        if (page > 0) return page(list, page);
        JsonArray all = new JsonArray();
        list.forEach(all::add);
        return all;
    }

    private JsonObject adView(JsonObject ad, User u) {
        JsonObject view = ad.deepCopy();
        view.remove("user_id");
        String id = ad.get("id").getAsString();
        view.addProperty("isTop", promotions.containsKey(id));
        view.addProperty("isUrgent", "urgent".equals(promotions.get(id)));
        JsonArray images = ad.getAsJsonArray("images");
        view.addProperty("imgURL", images.size() > 0 ? images.get(0).getAsString() : "");
        view.addProperty("mainImage", images.size() > 0 ? images.get(0).getAsString() : "");
        view.addProperty("uniqid", id);
        view.addProperty("is_top", promotions.containsKey(id));
        view.addProperty("is_urgent", "urgent".equals(promotions.get(id)));
        view.addProperty("date_format", ad.get("date").getAsString());
        view.addProperty("phone", ad.get("phoneNumber").getAsString());
        view.addProperty("is_phone", true);
        view.addProperty("location", catalogue.placeName(str(ad, "city")) + " " + catalogue.placeName(str(ad, "zone")));
        view.addProperty("category", catalogue.serviceCategoryTitle(str(ad, "categoryId")));
        for (String list : new String[]{"gender", "ageGroup"}) {
            JsonElement value = ad.get(list);
            if (value != null && value.isJsonPrimitive()) {
                JsonArray items = new JsonArray();
                for (String item : value.getAsString().split(",")) if (!item.trim().isEmpty()) items.add(item.trim());
                view.add(list, items);
            }
        }
        JsonObject wishlist = new JsonObject();
        wishlist.addProperty("wishlist_user", u != null && u.serviceWishes.contains(id));
        JsonObject extra = new JsonObject();
        extra.add("wishlist", wishlist);
        view.add("extra", extra);
        return view;
    }

    // ---- shop ----

    private StubServer.Reply shop(Exchange ex, User u) {
        switch (ex.path) {
            case "shop/first_page":
            case "shop/category_page": {
                JsonObject data = new JsonObject();
                data.addProperty("lock", false);
                String cat = ex.path.equals("shop/first_page") ? null : orEmpty(ex.query("cat"));
                data.add("items", ex.queryInt("page", 1) > 1 ? new JsonArray() : catalogue.shopPage(cat));
                return ok(data);
            }
            case "shop/list": {
                JsonObject body = ex.json();
                String cat = str(body, "cat_id") == null || str(body, "cat_id").isEmpty() ? null : str(body, "cat_id");
                JsonObject price = body.has("price") && body.get("price").isJsonObject() ? body.getAsJsonObject("price") : null;
                long min = price != null && price.has("min") ? price.get("min").getAsLong() : 0;
                long max = price != null && price.has("max") ? price.get("max").getAsLong() : Long.MAX_VALUE;
                boolean availableOnly = body.has("is_available") && body.get("is_available").getAsBoolean();
                Map<String, String> tags = new HashMap<>();
                if (body.has("filters")) {
                    for (JsonElement f : body.getAsJsonArray("filters")) {
                        JsonObject filter = f.getAsJsonObject();
                        if (filter.has("selected_id") && !filter.get("selected_id").isJsonNull()) {
                            tags.put(filter.get("id").getAsString(), filter.get("selected_id").getAsString());
                        }
                    }
                }
                List<JsonObject> list = catalogue.products(p -> (cat == null || p.get("cat").getAsString().equals(cat)) && catalogue.hasTags(p, tags));
                list.removeIf(r -> r.get("price_off").getAsLong() < min || r.get("price_off").getAsLong() > max
                        || (availableOnly && !r.get("isavailable").getAsBoolean()));
                String sort = orEmpty(str(body, "sort_type"));
                if (sort.equals("cheap")) list.sort((a, b) -> Long.compare(a.get("price_off").getAsLong(), b.get("price_off").getAsLong()));
                if (sort.equals("expensive")) list.sort((a, b) -> Long.compare(b.get("price_off").getAsLong(), a.get("price_off").getAsLong()));
                if (sort.equals("new")) java.util.Collections.reverse(list);
                JsonObject count = new JsonObject();
                count.addProperty("count", list.size());
                count.addProperty("title", cat == null ? "همه" : catalogue.shopCategoryTitle(cat));
                JsonObject data = new JsonObject();
                data.add("cat_count", count);
                data.add("list", page(list, body.has("page") ? body.get("page").getAsInt() : 1));
                return ok(data);
            }
            case "shop/filter":
                return ok(catalogue.shopFilters(ex.query("cat")));
            case "shop/best": {
                List<JsonObject> list = catalogue.products(p -> p.get("cat").getAsString().equals(ex.query("id")));
                list.sort((a, b) -> Integer.compare(b.get("percent").getAsInt(), a.get("percent").getAsInt()));
                return ok(page(list, 1));
            }
            case "shop/all":
                return ok(page(catalogue.products(p -> p.get("cat").getAsString().equals(ex.query("id"))), ex.queryInt("page", 1)));
            case "shop/search": {
                String q = ex.query("q");
                return ok(page(catalogue.products(p -> q != null && p.get("title").getAsString().contains(q)), 1));
            }
            case "shop/comments": {
                List<JsonObject> list = new ArrayList<>();
                int sum = 0;
                for (JsonObject c : catalogue.productComments(ex.query("id"))) {
                    list.add(c);
                    sum += c.get("point").getAsInt();
                }
                JsonObject data = new JsonObject();
                data.addProperty("average", list.isEmpty() ? "0" : String.format(Locale.US, "%.1f", sum / (double) list.size()));
                data.add("list", page(list, ex.queryInt("page", 1)));
                return ok(data);
            }
            case "shop/product": {
                JsonObject product = catalogue.product(ex.query("id"));
                if (product == null) return fail(404, "کالا پیدا نشد.");
                JsonObject data = catalogue.productDetail(product);
                data.addProperty("is_fave", u != null && u.shopFaves.contains(ex.query("id")));
                return ok(data);
            }
            case "shop/price": {
                JsonObject stock = catalogue.stock(ex.query("productId"), ex.query("stockId"));
                if (stock == null) return fail(404, "کالا پیدا نشد.");
                JsonObject data = new JsonObject();
                data.addProperty("price", stock.get("price").getAsLong());
                data.addProperty("price_off", stock.get("price_off").getAsLong());
                data.addProperty("percent", stock.get("percent").getAsInt());
                data.addProperty("is_available", stock.get("count").getAsInt() > 0);
                data.addProperty("available_type", stock.get("count").getAsInt() > 0 ? "available" : "unavailable");
                Integer inBasket = u == null ? null : u.basket.get(ex.query("productId") + "|" + ex.query("stockId"));
                data.addProperty("in_basket", inBasket != null);
                data.addProperty("basket_count", inBasket == null ? 0 : inBasket);
                return ok(data);
            }
            case "shop/packs":
                return ok(catalogue.packs());
            case "shop/pay_options":
                return ok(catalogue.payOptions());
            case "shop/pack": {
                JsonObject pack = catalogue.pack(ex.query("id"));
                if (pack == null) return fail(404, "روش ارسال پیدا نشد.");
                JsonObject data = new JsonObject();
                data.addProperty("id", pack.get("id").getAsString());
                data.addProperty("price", pack.get("price").getAsLong());
                return ok(data);
            }
            default:
                break;
        }
        switch (ex.path) {
            case "shop/cart":
                return ok(basket(u));
            case "shop/cart/add":
            case "shop/cart/remove": {
                String productId = ex.str("productId");
                String stockId = ex.str("stockId");
                JsonObject stock = catalogue.stock(productId, stockId);
                if (stock == null) return fail(404, "کالا پیدا نشد.");
                String key = productId + "|" + stockId;
                int count = u.basket.getOrDefault(key, 0);
                if (ex.path.endsWith("add")) {
                    if (count + 1 > stock.get("count").getAsInt()) return fail(400, "موجودی کافی نیست.");
                    u.basket.put(key, count + 1);
                } else if (count <= 1) {
                    u.basket.remove(key);
                } else {
                    u.basket.put(key, count - 1);
                }
                return ok(basket(u));
            }
            case "shop/comment": {
                JsonObject body = ex.json();
                if (catalogue.product(ex.str("productId")) == null) return fail(404, "کالا پیدا نشد.");
                int point = body.has("point") ? body.get("point").getAsInt() : 0;
                // the review dialog's range bar has five stops, sent as 0..4
                if (point < 0 || point > 4) return fail(400, "امتیاز باید بین ۰ و ۴ باشد.");
                JsonObject c = new JsonObject();
                c.addProperty("id", newId("c"));
                c.addProperty("name", u.name.isEmpty() ? u.mobile : u.name);
                c.addProperty("title", ex.str("title"));
                c.addProperty("text", ex.str("text"));
                c.addProperty("time", today());
                c.addProperty("point", point);
                catalogue.productComments(ex.str("productId")).add(c);
                return ok(c);
            }
            case "shop/favorite": {
                String id = ex.query("id");
                if (catalogue.product(id) == null) return fail(404, "کالا پیدا نشد.");
                if (!u.shopFaves.remove(id)) u.shopFaves.add(id);
                JsonObject data = new JsonObject();
                data.addProperty("is_fave", u.shopFaves.contains(id));
                return ok(data);
            }
            case "shop/merged_orders": {
                JsonArray list = new JsonArray();
                for (Order o : orders.values()) {
                    if (!o.userId.equals(u.id) || !o.paid || !o.status.equals("pending")) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("invoice_id", o.id);
                    row.addProperty("order_code", o.code);
                    row.addProperty("full_address", o.address);
                    list.add(row);
                }
                return ok(list);
            }
            case "shop/send_price": {
                long total = basketTotals(u)[2];
                JsonObject data = new JsonObject();
                data.addProperty("id", "send");
                data.addProperty("price", sendPrice(total));
                return ok(data);
            }
            case "shop/off_code": {
                JsonObject off = catalogue.offCode(ex.query("code"));
                if (off == null) return fail(400, "کد تخفیف معتبر نیست.");
                JsonObject data = off.deepCopy();
                data.addProperty("code", ex.query("code"));
                return ok(data);
            }
            case "shop/invoice":
                return invoice(ex, u);
            case "shop/orders": {
                JsonArray list = new JsonArray();
                for (Order o : orders.values()) {
                    if (!o.userId.equals(u.id)) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("id", o.id);
                    row.addProperty("price", o.finalPrice);
                    row.addProperty("date", o.date);
                    row.addProperty("order_code", o.code);
                    row.addProperty("order_type", orderType(o, false));
                    row.addProperty("return_type", returnStatus(o));
                    JsonArray images = new JsonArray();
                    for (JsonObject p : o.products) images.add(p.get("imgURL"));
                    row.add("images", images);
                    list.add(row);
                }
                for (ShopReturn r : returns.values()) {
                    if (!r.userId.equals(u.id)) continue;
                    JsonObject row = returnDetail(r);
                    row.addProperty("id", r.code);
                    row.addProperty("order_type", "returned");
                    row.addProperty("return_type", r.status);
                    list.add(row);
                }
                return ok(list);
            }
            case "shop/order": {
                Order o = order(u, ex.query("id"));
                return o == null ? fail(404, "سفارش پیدا نشد.") : ok(orderDetail(o));
            }
            case "shop/pay_online": {
                Order o = order(u, ex.query("invoice_id"));
                if (o == null) return fail(404, "سفارش پیدا نشد.");
                if (o.paid) return fail(400, "این سفارش پرداخت شده است.");
                JsonObject data = new JsonObject();
                data.addProperty("link", baseUrl + "pay/" + bill(u, "order", o.id, o.finalPrice).id);
                return ok(data);
            }
            case "shop/order/address": {
                Order o = order(u, ex.str("invoice_id"));
                if (o == null) return fail(404, "سفارش پیدا نشد.");
                if (!o.status.equals("pending")) return fail(400, "سفارش ارسال شده است.");
                readAddress(o, ex);
                return ok(orderDetail(o));
            }
            case "shop/order/cancel": {
                Order o = order(u, ex.str("invoice_id"));
                if (o == null) return fail(404, "سفارش پیدا نشد.");
                if (!o.status.equals("pending")) return fail(400, "این سفارش قابل لغو نیست.");
                o.status = "canceled";
                for (JsonObject p : o.products) catalogue.restock(p, p.get("count").getAsInt());
                if (o.paid) u.wallet += o.finalPrice;
                return ok(orderDetail(o));
            }
            case "shop/order/edit":
            case "shop/order/edit/apply":
                return editOrder(ex, u);
            case "shop/returns": {
                Order o = order(u, ex.str("invoice_id"));
                if (o == null) return fail(404, "سفارش پیدا نشد.");
                if (!o.status.equals("delivered")) return fail(400, "این سفارش قابل مرجوعی نیست.");
                JsonArray list = new JsonArray();
                for (JsonObject p : o.products) list.add(p);
                // {invoice_id, reason}: the whole order goes back.
                ex.json().add("items", list);
                return requestReturn(ex, u);
            }
            case "shop/return/request":
                return requestReturn(ex, u);
            case "shop/return": {
                ShopReturn r = returns.get(ex.query("code"));
                if (r == null || !r.userId.equals(u.id)) return fail(404, "درخواست مرجوعی پیدا نشد.");
                return ok(returnDetail(r));
            }
            case "shop/return/cancel": {
                ShopReturn r = returns.get(ex.query("id"));
                if (r == null || !r.userId.equals(u.id)) return fail(404, "درخواست مرجوعی پیدا نشد.");
                if (!r.status.equals("new")) return fail(400, "این درخواست قابل لغو نیست.");
                r.status = "reject";
                return ok(returnDetail(r));
            }
            default:
                return fail(404, "no such path: " + ex.path);
        }
    }

    /** {data: {total_count, total_price, total_off, total_percent, final_price, list}} computed from the basket. */
    private JsonObject basket(User u) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : u.basket.entrySet()) {
            String[] key = e.getKey().split("\\|");
            JsonObject row = catalogue.orderLine(key[0], key[1], e.getValue());
            if (row == null) continue;
            JsonObject tag = new JsonObject();
            tag.addProperty("id", key[1]);
            tag.addProperty("title", row.get("tag").getAsString());
            row.add("tag", tag);
            list.add(row);
        }
        long[] t = basketTotals(u);
        JsonObject data = new JsonObject();
        data.addProperty("total_count", (int) t[3]);
        data.addProperty("total_price", t[0]);
        data.addProperty("total_off", t[1]);
        data.addProperty("total_percent", t[0] == 0 ? 0 : (int) (t[1] * 100 / t[0]));
        data.addProperty("final_price", t[2]);
        data.add("list", list);
        return data;
    }

    /** {price before discount, discount, price to pay, item count} */
    private long[] basketTotals(User u) {
        long total = 0, off = 0, count = 0;
        for (Map.Entry<String, Integer> e : u.basket.entrySet()) {
            String[] key = e.getKey().split("\\|");
            JsonObject stock = catalogue.stock(key[0], key[1]);
            if (stock == null) continue;
            total += stock.get("price").getAsLong() * e.getValue();
            off += (stock.get("price").getAsLong() - stock.get("price_off").getAsLong()) * e.getValue();
            count += e.getValue();
        }
        return new long[]{total, off, total - off, count};
    }

    private StubServer.Reply invoice(Exchange ex, User u) {
        if (u.basket.isEmpty()) return fail(400, "سبد خرید خالی است.");
        String payType = ex.str("pay_type");
        JsonObject pack = catalogue.pack(ex.str("pack_type"));
        if (pack == null) return fail(400, "روش ارسال را انتخاب کنید.");
        if (!"online".equals(payType) && !"wallet".equals(payType) && !"card".equals(payType)) return fail(400, "روش پرداخت را انتخاب کنید.");
        for (Map.Entry<String, Integer> e : u.basket.entrySet()) {
            String[] key = e.getKey().split("\\|");
            JsonObject stock = catalogue.stock(key[0], key[1]);
            if (stock == null || stock.get("count").getAsInt() < e.getValue()) return fail(400, "موجودی کافی نیست.");
        }
        long[] t = basketTotals(u);
        String offCode = orEmpty(ex.str("off_code"));
        if (!offCode.isEmpty() && catalogue.offCode(offCode) == null) return fail(400, "کد تخفیف معتبر نیست.");
        Order merged = ex.str("merge_id") == null || ex.str("merge_id").isEmpty() ? null : order(u, ex.str("merge_id"));
        long codeOff = codeOff(offCode, t[2]);
        long packPrice = "pack".equals(giftType(offCode)) ? 0 : pack.get("price").getAsLong();
        long sendPrice = merged != null || "delivery".equals(giftType(offCode)) ? 0 : sendPrice(t[2]);
        Order o = new Order();
        o.id = newId("i");
        o.code = String.valueOf(100000 + random.nextInt(900000));
        o.userId = u.id;
        o.date = today();
        o.payType = payType;
        o.packType = pack.get("id").getAsString();
        readAddress(o, ex);
        o.totalPrice = t[0];
        o.off = t[1] + codeOff;
        o.offCode = offCode;
        o.packPrice = packPrice;
        o.sendPrice = sendPrice;
        o.finalPrice = t[2] - codeOff + packPrice + sendPrice;
        if ("wallet".equals(payType)) {
            if (u.wallet < o.finalPrice) return fail(400, "موجودی کیف پول کافی نیست.");
            u.wallet -= o.finalPrice;
            o.paid = true;
        }
        for (Map.Entry<String, Integer> e : u.basket.entrySet()) {
            String[] key = e.getKey().split("\\|");
            JsonObject line = catalogue.orderLine(key[0], key[1], e.getValue());
            o.products.add(line);
            catalogue.restock(line, -e.getValue());
        }
        u.basket.clear();
        orders.put(o.id, o);
        JsonObject data = new JsonObject();
        data.addProperty("type", payType);
        data.addProperty("id", o.id);
        if ("online".equals(payType)) data.addProperty("link", baseUrl + "pay/" + bill(u, "order", o.id, o.finalPrice).id);
        else data.addProperty("link", "");
        if (o.paid) notify(u, "سفارش ثبت شد", "سفارش " + o.code + " پرداخت شد.");
        return ok(data);
    }

    private static void readAddress(Order o, Exchange ex) {
        o.stateId = ex.str("state_id");
        o.cityId = ex.str("city_id");
        o.address = ex.str("address");
        o.postCode = ex.str("post_code");
        o.name = ex.str("name");
        o.plate = ex.str("plate");
        o.phone = ex.str("phonenumber");
    }

    private Order order(User u, String id) {
        Order o = id == null ? null : orders.get(id);
        return o != null && o.userId.equals(u.id) ? o : null;
    }

    private JsonObject orderDetail(Order o) {
        JsonObject d = new JsonObject();
        d.addProperty("order_code", o.code);
        d.addProperty("track_code", o.trackCode);
        d.addProperty("date", o.date);
        d.addProperty("order_type", orderType(o, true));
        d.addProperty("name", o.name);
        d.addProperty("number", o.phone);
        d.addProperty("plate", o.plate);
        d.addProperty("state_id", o.stateId);
        d.addProperty("city_id", o.cityId);
        d.addProperty("address", o.address);
        d.addProperty("post_code", o.postCode);
        d.addProperty("full_address", o.address);
        d.addProperty("can_return", o.status.equals("delivered"));
        d.addProperty("final_price", o.finalPrice);
        d.addProperty("pay_type", o.payType);
        d.addProperty("pay_gateway", "online".equals(o.payType) ? "stub" : "");
        d.addProperty("pay_code", o.paid ? o.id : "");
        d.addProperty("pack_type", o.packType);
        d.addProperty("total_price", o.totalPrice);
        d.addProperty("pack_price", o.packPrice);
        d.addProperty("send_price", o.sendPrice);
        JsonArray products = new JsonArray();
        for (JsonObject p : o.products) products.add(p);
        d.add("products", products);
        return d;
    }

    private static long sendPrice(long itemsPrice) {
        return itemsPrice >= Catalogue.FREE_SHIPPING ? 0 : Catalogue.SEND_PRICE;
    }

    private String giftType(String offCode) {
        JsonObject off = catalogue.offCode(offCode);
        return off == null || !off.get("type").getAsString().equals("gift") ? null
                : off.getAsJsonObject("value").get("giftType").getAsString();
    }

    /** What a price code takes off the items' price. */
    private long codeOff(String offCode, long itemsPrice) {
        JsonObject off = catalogue.offCode(offCode);
        return off == null || !off.get("type").getAsString().equals("price") ? 0 : Math.min(itemsPrice, off.get("value").getAsLong());
    }

    private static String orderId(JsonObject body) {
        String id = str(body, "order_id");
        return id == null ? str(body, "invoice_id") : id;
    }

    private static JsonArray orderItems(JsonObject body) {
        JsonElement items = body.has("items") ? body.get("items") : body.get("products");
        return items != null && items.isJsonArray() ? items.getAsJsonArray() : null;
    }

    /**
     * {order_id, payment_id, code, description, items: [{productId, stockId, count}]}: edit computes
     * the new price (new_price, sent_price, off_detail), apply keeps it. Counts only go down.
     */
    private StubServer.Reply editOrder(Exchange ex, User u) {
        JsonObject body = ex.json();
        Order o = order(u, orderId(body));
        if (o == null) return fail(404, "سفارش پیدا نشد.");
        boolean apply = ex.path.endsWith("apply");
        // A delivered order's edit only prices what stays after a return (count less return_count).
        boolean returning = !apply && o.status.equals("delivered");
        if (!o.status.equals("pending") && !returning) return fail(400, "این سفارش قابل ویرایش نیست.");
        JsonArray wanted = orderItems(body);
        if (wanted == null && apply && orderEdits.containsKey(o.id)) {
            wanted = com.google.gson.JsonParser.parseString(orderEdits.get(o.id)).getAsJsonArray();
        }
        if (wanted == null) return fail(400, "کالایی انتخاب نشد.");
        String code = str(body, "code");
        if (code == null || code.isEmpty()) code = o.offCode;
        else if (catalogue.offCode(code) == null) return fail(400, "کد تخفیف معتبر نیست.");
        long itemsPrice = 0;
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : wanted) {
            JsonObject w = e.getAsJsonObject();
            int count = w.get("count").getAsInt() - (returning && w.has("return_count") ? w.get("return_count").getAsInt() : 0);
            int had = 0;
            for (JsonObject p : o.products) {
                if (p.get("productId").getAsString().equals(w.get("productId").getAsString())
                        && p.get("stockId").getAsString().equals(w.get("stockId").getAsString())) had = p.get("count").getAsInt();
            }
            if (count > had) return fail(400, "فقط کاهش تعداد کالا ممکن است.");
            if (count <= 0) continue;
            JsonObject line = catalogue.orderLine(w.get("productId").getAsString(), w.get("stockId").getAsString(), count);
            if (line == null) return fail(404, "کالا پیدا نشد.");
            lines.add(line);
            itemsPrice += line.get("price_off").getAsLong() * count;
        }
        if (lines.isEmpty()) return fail(400, "برای حذف همه کالاها سفارش را لغو کنید.");
        long newPrice = itemsPrice - codeOff(code, itemsPrice);
        long sendPrice = o.sendPrice == 0 ? 0 : sendPrice(itemsPrice);
        long finalPrice = newPrice + o.packPrice + sendPrice;
        long refund = o.finalPrice - finalPrice;
        JsonObject data = new JsonObject();
        data.addProperty("invoice_id", o.id);
        data.addProperty("new_price", newPrice);
        data.addProperty("sent_price", sendPrice);
        if (!code.isEmpty()) data.add("off_detail", catalogue.offCode(code));
        data.addProperty("final_price", finalPrice);
        data.addProperty("refund", Math.max(0, refund));
        if (!apply) {
            orderEdits.put(o.id, wanted.toString());
            return ok(data);
        }
        for (JsonObject p : o.products) catalogue.restock(p, p.get("count").getAsInt());
        for (JsonObject line : lines) catalogue.restock(line, -line.get("count").getAsInt());
        o.products.clear();
        o.products.addAll(lines);
        o.offCode = code;
        o.sendPrice = sendPrice;
        o.finalPrice = finalPrice;
        if (o.paid && refund > 0) u.wallet += refund;
        orderEdits.remove(o.id);
        return ok(data);
    }

    /** {order_id, description, items: [{productId, stockId, return_count}]} of a delivered order. */
    private StubServer.Reply requestReturn(Exchange ex, User u) {
        JsonObject body = ex.json();
        Order o = order(u, orderId(body));
        if (o == null) return fail(404, "سفارش پیدا نشد.");
        if (!o.status.equals("delivered")) return fail(400, "این سفارش قابل مرجوعی نیست.");
        ShopReturn r = new ShopReturn();
        r.id = String.valueOf(100000 + random.nextInt(900000));
        r.code = r.id;
        r.userId = u.id;
        r.orderId = o.id;
        r.reason = orEmpty(body.has("description") ? str(body, "description") : str(body, "reason"));
        r.date = today();
        JsonArray items = orderItems(body);
        for (JsonElement e : items == null ? new JsonArray() : items) {
            JsonObject w = e.getAsJsonObject();
            int wantedCount = w.has("return_count") && w.get("return_count").getAsInt() > 0 ? w.get("return_count").getAsInt()
                    : w.has("count") ? w.get("count").getAsInt() : 0;
            for (JsonObject p : o.products) {
                if (!p.get("productId").getAsString().equals(w.get("productId").getAsString())
                        || !p.get("stockId").getAsString().equals(w.get("stockId").getAsString())) continue;
                int count = Math.min(wantedCount, p.get("count").getAsInt());
                if (count <= 0) continue;
                JsonObject line = p.deepCopy();
                line.addProperty("return_count", count);
                r.products.add(line);
                r.price += p.get("price_off").getAsLong() * count;
            }
        }
        if (r.products.isEmpty()) return fail(400, "کالایی برای مرجوعی انتخاب نشد.");
        returns.put(r.id, r);
        return ok(returnDetail(r), "درخواست مرجوعی شما ثبت شد و در حال بررسی است.");
    }

    /** The order's status in the app's words: the list's menu ids, or the detail's OrderStatus names. */
    private static String orderType(Order o, boolean detail) {
        if (!o.paid && !o.status.equals("canceled")) return detail ? "waiting" : "pending";
        switch (o.status) {
            case "pending": return detail ? "process" : "new";
            case "canceled": return "cancel";
            case "delivered": return detail ? "send" : "delivered";
            default: return o.status;
        }
    }

    private String returnStatus(Order o) {
        for (ShopReturn r : returns.values()) if (r.orderId.equals(o.id)) return r.status;
        return "";
    }

    private static JsonObject returnDetail(ShopReturn r) {
        JsonObject d = new JsonObject();
        d.addProperty("order_code", r.code);
        d.addProperty("date", r.date);
        d.addProperty("status", r.status);
        d.addProperty("reason", r.reason);
        d.addProperty("price", r.price);
        JsonArray list = new JsonArray();
        for (JsonObject p : r.products) list.add(p);
        d.add("list", list);
        return d;
    }

    // ---- wallet ----

    private StubServer.Reply wallet(Exchange ex, User u) {
        switch (ex.path) {
            case "wallet/amount": {
                JsonObject data = new JsonObject();
                data.addProperty("amount", u.wallet);
                return ok(data);
            }
            case "wallet/charge": {
                JsonObject data = new JsonObject();
                data.addProperty("link", baseUrl + "pay/" + bill(u, "charge", u.id, 0).id);
                return ok(data);
            }
            case "wallet/withdrawals": {
                JsonArray list = new JsonArray();
                for (Withdrawal w : withdrawals.values()) {
                    if (!w.userId.equals(u.id)) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("id", w.id);
                    row.addProperty("card", w.card);
                    row.addProperty("amount", w.amount);
                    row.addProperty("name", w.name);
                    row.addProperty("date", w.date);
                    row.addProperty("status", w.status);
                    row.addProperty("ref_code", w.refCode);
                    list.add(row);
                }
                return ok(list);
            }
            case "wallet/withdraw":
            case "wallet/withdraw/edit": {
                String card = ex.str("card");
                long amount = ex.json().has("amount") ? ex.json().get("amount").getAsLong() : 0;
                if (card == null || !card.replace("-", "").matches("\\d{16}")) return fail(400, "شماره کارت معتبر نیست.");
                if (amount <= 0) return fail(400, "مبلغ معتبر نیست.");
                Withdrawal w;
                if (ex.path.endsWith("edit")) {
                    w = withdrawals.get(ex.str("id"));
                    if (w == null || !w.userId.equals(u.id)) return fail(404, "درخواست پیدا نشد.");
                    if (!w.status.equals("new")) return fail(400, "این درخواست قابل ویرایش نیست.");
                    if (u.wallet + w.amount < amount) return fail(400, "موجودی کیف پول کافی نیست.");
                    u.wallet += w.amount;
                } else {
                    if (u.wallet < amount) return fail(400, "موجودی کیف پول کافی نیست.");
                    w = new Withdrawal();
                    w.id = newId("w");
                    w.userId = u.id;
                    w.date = today();
                    withdrawals.put(w.id, w);
                }
                w.card = card;
                w.name = ex.str("name");
                w.amount = amount;
                u.wallet -= amount;
                return ok(new JsonObject(), ex.path.endsWith("edit") ? "درخواست برداشت ویرایش شد." : "درخواست برداشت شما ثبت شد.");
            }
            case "wallet/withdraw/cancel": {
                Withdrawal w = withdrawals.get(ex.query("id"));
                if (w == null || !w.userId.equals(u.id)) return fail(404, "درخواست پیدا نشد.");
                if (!w.status.equals("new")) return fail(400, "این درخواست قابل لغو نیست.");
                w.status = "canceled";
                u.wallet += w.amount;
                return ok(new JsonObject(), "درخواست برداشت لغو شد.");
            }
            default:
                return fail(404, "no such path: " + ex.path);
        }
    }

    // ---- payment gateway (billing stand-in) ----

    private Bill bill(User u, String kind, String target, long amount) {
        Bill b = new Bill();
        // An order's bill goes by the order's id, which the gateway link ends with.
        b.id = kind.equals("order") ? target : newId("b");
        b.userId = u.id;
        b.kind = kind;
        b.target = target;
        b.amount = amount;
        bills.put(b.id, b);
        return b;
    }

    /** The gateway page only reports the bill; nothing here pays it. */
    private StubServer.Reply gateway(String billId) {
        Bill b = bills.get(billId);
        if (b == null) return fail(404, "تراکنش پیدا نشد.");
        JsonObject data = new JsonObject();
        data.addProperty("id", b.id);
        data.addProperty("kind", b.kind);
        data.addProperty("amount", b.amount);
        data.addProperty("paid", b.paid);
        return ok(data);
    }

    /** A test's own calls: what an SMS or a settled payment would deliver, and an admin's approval. */
    private StubServer.Reply test(Exchange ex) {
        switch (ex.path) {
            case "test/sms": {
                String code = codes.get(ex.query("mobile"));
                if (code == null) return fail(404, "no code sent to this number");
                JsonObject data = new JsonObject();
                data.addProperty("code", code);
                return ok(data);
            }
            case "test/pay": {
                Bill b = bills.get(ex.query("id"));
                if (b == null) return fail(404, "no such bill");
                if (b.paid) return fail(400, "already paid");
                User u = null;
                for (User candidate : usersByMobile.values()) if (candidate.id.equals(b.userId)) u = candidate;
                if (b.kind.equals("charge")) {
                    b.amount = ex.queryInt("amount", 0);
                    if (b.amount <= 0) return fail(400, "amount needed");
                    u.wallet += b.amount;
                } else if (b.kind.equals("order")) {
                    Order o = orders.get(b.target);
                    if (o.paid) return fail(400, "order already paid");
                    o.paid = true;
                    notify(u, "سفارش ثبت شد", "سفارش " + o.code + " پرداخت شد.");
                } else {
                    String[] target = b.target.split(":");
                    promotions.put(target[0], target[1]);
                }
                b.paid = true;
                return gateway(b.id);
            }
            case "test/approve_comments":
                for (Comment c : comments) c.approved = true;
                return ok(new JsonObject());
            case "test/approve_ads":
                for (JsonObject ad : ads.values()) if (ad.get("status").getAsString().equals("pending")) ad.addProperty("status", "accepted");
                return ok(new JsonObject());
            case "test/ship":
            case "test/deliver": {
                Order o = orders.get(ex.query("id"));
                if (o == null || !o.paid) return fail(404, "no such paid order");
                // shipped ("sent") or delivered to the customer
                o.status = ex.path.endsWith("ship") ? "sent" : "delivered";
                o.trackCode = String.valueOf(1000000 + random.nextInt(9000000));
                return ok(new JsonObject());
            }
            case "test/rank": {
                for (JsonObject r : registrations) {
                    if (r.get("id").getAsString().equals(ex.query("id"))) {
                        r.addProperty("rank", ex.queryInt("rank", 1));
                        return ok(r);
                    }
                }
                return fail(404, "no such entry");
            }
            case "test/finish": {
                // The organiser ends a festival: registration closes and its winners may be shown.
                JsonObject festival = catalogue.festival(ex.query("uniqid"));
                if (festival == null) return fail(404, "no such festival");
                festival.addProperty("is_active", false);
                festival.addProperty("allow_register", false);
                return ok(new JsonObject());
            }
            case "test/uploads": {
                JsonArray list = new JsonArray();
                for (Upload up : uploads) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", up.id);
                    row.addProperty("kind", up.kind);
                    row.addProperty("target", up.target);
                    row.addProperty("file_name", up.fileName);
                    row.addProperty("size", up.size);
                    list.add(row);
                }
                return ok(list);
            }
            default:
                return fail(404, "no such path: " + ex.path);
        }
    }

    // ---- helpers ----

    private StubServer.Reply uploaded(String id) {
        for (Upload up : uploads) {
            if (!up.id.equals(id)) continue;
            StubServer.Reply reply = new StubServer.Reply(200, null);
            reply.file = up.bytes;
            return reply;
        }
        return fail(404, "فایل پیدا نشد.");
    }

    /** A content item's file or picture, as its link names it. */
    private StubServer.Reply contentFile(byte[] bytes) {
        if (bytes == null) return fail(404, "فایل پیدا نشد.");
        StubServer.Reply reply = new StubServer.Reply(200, null);
        reply.file = bytes;
        return reply;
    }

    /** Where an upload is served back, under its id and the extension of the file sent. */
    private String uploadUrl(String id) {
        for (Upload up : uploads) {
            if (!up.id.equals(id)) continue;
            int dot = up.fileName == null ? -1 : up.fileName.lastIndexOf('.');
            return baseUrl + "uploads/" + id + (dot < 0 ? ".jpg" : up.fileName.substring(dot));
        }
        return "";
    }

    private User userById(String id) {
        for (User u : usersByMobile.values()) if (u.id.equals(id)) return u;
        return null;
    }

    private Upload record(User u, String kind, String target, Exchange.Part part) {
        Upload up = new Upload();
        up.id = newId("f");
        up.userId = u.id;
        up.kind = kind;
        up.target = target;
        up.fileName = part.fileName;
        up.size = part.bytes.length;
        up.bytes = part.bytes;
        uploads.add(up);
        System.out.println("upload " + up.id + " (" + kind + " " + target + "): " + part.fileName + ", " + up.size + " bytes");
        return up;
    }

    private StubServer.Reply toggled(boolean changed, String message) {
        return changed ? ok(new JsonObject()) : fail(400, message);
    }

    private static JsonArray page(List<JsonObject> list, int page) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        for (int i = from; i < Math.min(list.size(), from + PAGE_SIZE); i++) out.add(list.get(i));
        return out;
    }

    private String newId(String prefix) {
        return prefix + (nextId++);
    }

    /** A day of the Gregorian calendar as the app shows it, in the Jalali calendar: year/month/day. */
    private static String jalali(LocalDate d) {
        int gy = d.getYear(), gm = d.getMonthValue(), gd = d.getDayOfMonth();
        int[] before = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + before[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        long jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return jy + "/" + jm + "/" + jd;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseOr0(x[i]) : 0, q = i < y.length ? parseOr0(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parseOr0(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject envelope(boolean status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    static StubServer.Reply ok(JsonElement data) {
        return ok(data, "");
    }

    /** A success with the plain message that the app shows. */
    static StubServer.Reply ok(JsonElement data, String message) {
        JsonObject o = envelope(true, message);
        o.add("data", data);
        return new StubServer.Reply(200, o);
    }

    static StubServer.Reply fail(int status, String message) {
        JsonObject o = envelope(false, message);
        o.addProperty("code", status);
        return new StubServer.Reply(status, o);
    }

    static StubServer.Reply raw(int status, JsonObject body) {
        return new StubServer.Reply(status, body);
    }
}
