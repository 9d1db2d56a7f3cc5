// Stand-in for the app's REST server, written for this project: the actions behind POST /api/.
// Lists come from the data file; accounts, tokens, reset codes, favourites, filters, view counts,
// device tokens and uploaded images are kept in memory while the server runs.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class Actions {

    static final class Upload {
        final String filename;
        final String type;
        final byte[] bytes;

        Upload(String filename, String type, byte[] bytes) {
            this.filename = filename;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final class User {
        String id, fullname, email, username, phone, password, image = "", facebookid, noticeTypes, insNames;
        final LinkedHashSet<String> favs = new LinkedHashSet<>();
    }

    private static final String[] NOTICE_KEYS = {"id", "title", "insName", "insId", "insType", "insTypeId",
            "publishedDate", "newspaper", "thumb", "detailLink"};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final String base;
    private final JsonObject data;
    private final Map<String, JsonObject> institutions = new LinkedHashMap<>();
    private final Map<String, String> typeNames = new HashMap<>();
    private final Map<String, JsonObject> notices = new LinkedHashMap<>();
    private final Map<String, Upload> images = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();      // login token -> user id
    private final Map<String, String> resetCodes = new HashMap<>();  // lower-case e-mail -> code
    private final Map<String, String> devices = new LinkedHashMap<>(); // fcm token -> user id or ""
    private int nextUserId = 1;
    private int nextImage = 1;

    Actions(JsonObject data, String base) {
        this.data = data;
        this.base = base;
        for (JsonElement e : data.getAsJsonArray("insTypes")) {
            typeNames.put(str(e.getAsJsonObject(), "id"), str(e.getAsJsonObject(), "value"));
        }
        for (JsonElement e : data.getAsJsonArray("institutions")) {
            institutions.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        // A notice's institution name and type are taken from its institution, so they always agree.
        for (JsonElement e : data.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            JsonObject ins = institutions.get(str(n, "insId"));
            n.addProperty("insName", ins == null ? "" : str(ins, "value"));
            n.addProperty("insTypeId", ins == null ? "" : str(ins, "instype"));
            n.addProperty("insType", ins == null ? "" : typeNames.getOrDefault(str(ins, "instype"), ""));
            notices.put(str(n, "id"), n);
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("images").entrySet()) {
            images.put(e.getKey(), new Upload(e.getKey(), "image/png", Base64.getDecoder().decode(e.getValue().getAsString())));
        }
    }

    synchronized String handle(Map<String, String> f, Map<String, Upload> files, String authorization) {
        String api = f.getOrDefault("api", "");
        JsonObject reply;
        switch (api) {
            case "getAds": reply = page(f, list("ads", null), "location", "imagelink"); break;
            case "registerDevice": reply = registerDevice(f, authorization); break;
            case "allInsType": reply = page(f, list("insTypes", null), "id", "value"); break;
            case "allInstitutions": reply = page(f, list("institutions", null), "id", "value", "instype"); break;
            case "allNews": reply = allNews(f); break;
            case "insData": reply = insData(f); break;
            case "userFilters": reply = userFilters(f); break;
            case "getUserFilters": reply = getUserFilters(f); break;
            case "updateViewCount": reply = updateViewCount(f); break;
            case "setuserFav": reply = setUserFav(f); break;
            case "allNotices": reply = allNotices(f, authorization); break;
            case "noticesByDate": reply = noticesByDate(f, authorization); break;
            case "userNotices": reply = userNotices(f, authorization); break;
            case "getuserFav": reply = getUserFav(f); break;
            case "allscheme": reply = noticePage(f, sorted(n -> n.get("scheme").getAsBoolean()
                    && (empty(f.get("insId")) || f.get("insId").equals(str(n, "insId")))), viewer(f, authorization)); break;
            case "allVideos": reply = page(f, list("videos", null), "title", "imghd", "videoid"); break;
            case "getEvent": reply = getEvent(f); break;
            case "getaudiolist": reply = getAudio(f); break;
            case "getRashifal": reply = getRashifal(f); break;
            case "login": reply = login(f); break;
            case "signup": reply = signup(f); break;
            case "updateUser": reply = updateUser(f); break;
            case "updateImage": reply = updateImage(f, files); break;
            case "forgetPassword": reply = forgetPassword(f); break;
            case "resetPassword": reply = resetPassword(f); break;
            case "userById": reply = userById(f); break;
            default: reply = fail("Unknown action"); break;
        }
        return gson.toJson(reply);
    }

    String radioJson() {
        JsonArray out = new JsonArray();
        for (JsonObject r : list("radio", null)) {
            out.add(pick(r, "name", "address", "stream", "logo"));
        }
        return gson.toJson(out);
    }

    synchronized Upload image(String name) {
        return images.get(name);
    }

    /** A plain HTML page of one item of a data list (notices, news, institutions). */
    synchronized String page(String listName, String id) {
        if (!data.has(listName) || !data.get(listName).isJsonArray()) {
            return null;
        }
        for (JsonObject item : list(listName, null)) {
            if (id.equals(str(item, "id"))) {
                StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><table>");
                for (Map.Entry<String, JsonElement> e : item.entrySet()) {
                    if (e.getValue().isJsonPrimitive() && !e.getValue().getAsString().startsWith(base)) {
                        html.append("<tr><th>").append(esc(e.getKey())).append("</th><td>")
                                .append(esc(e.getValue().getAsString())).append("</td></tr>");
                    }
                }
                return html.append("</table></body></html>").toString();
            }
        }
        return null;
    }

    // ---- lists

    private JsonObject allNews(Map<String, String> f) {
        String type = f.get("newsType");
        String insId = f.get("insId");
        return page(f, list("news", n -> (empty(type) || type.equals(str(n, "newsType")))
                        && (empty(insId) || insId.equals(str(n, "insId")))),
                "publisher", "heading", "pubdate", "imglink", "logolink", "link");
    }

    private JsonObject insData(Map<String, String> f) {
        JsonObject ins = institutions.get(f.getOrDefault("insId", ""));
        if (ins == null) {
            JsonObject r = fail("Unknown institution");
            r.add("data", new JsonObject());
            r.add("subcats", new JsonArray());
            return r;
        }
        JsonObject r = ok("Institution details");
        r.add("data", pick(ins, "logo", "location", "phone", "email", "website"));
        JsonArray subcats = new JsonArray();
        for (JsonElement b : ins.getAsJsonArray("branches")) {
            subcats.add(pick(b.getAsJsonObject(), "link", "linktext"));
        }
        r.add("subcats", subcats);
        return r;
    }

    private JsonObject allNotices(Map<String, String> f, String authorization) {
        String type = f.get("noticeType");
        String insId = f.get("insId");
        String insType = f.get("insType");
        // noticeType 0 is "latest notices": every type.
        return noticePage(f, sorted(n -> (empty(type) || type.equals("0") || type.equals(str(n, "noticeType")))
                && (empty(insId) || insId.equals(str(n, "insId")))
                && (empty(insType) || insType.equals(str(n, "insTypeId")))), viewer(f, authorization));
    }

    private JsonObject noticesByDate(Map<String, String> f, String authorization) {
        int[] day = bsDate(f.get("date"));
        if (day == null) {
            JsonObject r = fail("Invalid date");
            r.add("data", new JsonArray());
            return r;
        }
        return noticePage(f, sorted(n -> java.util.Arrays.equals(day, bsDate(str(n, "publishedDate")))),
                viewer(f, authorization));
    }

    /** With a userId, the notices that match that user's saved filters; without one, all notices. */
    private JsonObject userNotices(Map<String, String> f, String authorization) {
        User u = users.get(f.getOrDefault("userId", ""));
        Set<String> types = new LinkedHashSet<>();
        Set<String> ins = new LinkedHashSet<>();
        if (u != null) {
            types.addAll(csv(u.noticeTypes));
            if (types.contains("0")) {
                types.clear(); // "latest notices" selected: every type
            }
            for (String id : csv(u.insNames)) {
                if (institutions.containsKey(id)) {
                    ins.add(id); // the app sends "1" for "none selected": unknown ids are ignored
                }
            }
        }
        return noticePage(f, sorted(n -> (types.isEmpty() || types.contains(str(n, "noticeType")))
                && (ins.isEmpty() || ins.contains(str(n, "insId")))), viewer(f, authorization));
    }

    private JsonObject getUserFav(Map<String, String> f) {
        User u = users.get(f.getOrDefault("userId", ""));
        List<JsonObject> favs = new ArrayList<>();
        if (u != null) {
            List<String> ids = new ArrayList<>(u.favs);
            for (int i = ids.size() - 1; i >= 0; i--) { // most recently added first
                favs.add(notices.get(ids.get(i)));
            }
        }
        return noticePage(f, favs, u);
    }

    private JsonObject getEvent(Map<String, String> f) {
        String insId = f.get("insId");
        List<JsonObject> events = list("events", e -> empty(insId) || insId.equals(str(e, "insId")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : events) {
            JsonObject o = pick(e, "eventName", "eventDate", "eventLocation");
            JsonObject ins = institutions.get(str(e, "insId"));
            o.addProperty("insName", ins == null ? "" : str(ins, "value"));
            out.add(o);
        }
        return page(f, out, "eventName", "insName", "eventDate", "eventLocation");
    }

    private JsonObject getAudio(Map<String, String> f) {
        String insId = f.get("insId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : list("audio", a -> empty(insId) || insId.equals(str(a, "insId")))) {
            JsonObject o = pick(a, "title", "notice", "publishedDate");
            JsonObject ins = institutions.get(str(a, "insId"));
            o.addProperty("publisher", ins == null ? "" : str(ins, "value"));
            out.add(o);
        }
        return page(f, out, "title", "notice", "publisher", "publishedDate");
    }

    private JsonObject getRashifal(Map<String, String> f) {
        JsonObject all = data.getAsJsonObject("rashifal");
        String type = f.getOrDefault("type", "");
        if (!all.has(type)) {
            JsonObject r = fail("Unknown type");
            r.add("data", new JsonArray());
            return r;
        }
        JsonObject period = all.getAsJsonObject(type);
        JsonObject entry = new JsonObject();
        entry.addProperty("validity", str(period, "validity"));
        JsonArray rashi = new JsonArray();
        for (JsonElement s : period.getAsJsonArray("rashi")) {
            rashi.add(pick(s.getAsJsonObject(), "title", "desc", "image"));
        }
        entry.add("rashi", rashi);
        JsonObject r = ok("Rashifal");
        JsonArray d = new JsonArray();
        d.add(entry);
        r.add("data", d);
        return r;
    }

    // ---- favourites, filters, counts, devices

    private JsonObject setUserFav(Map<String, String> f) {
        User u = users.get(f.getOrDefault("userId", ""));
        String noticeId = f.getOrDefault("noticeId", "");
        if (u == null) {
            return fail("Unknown user");
        }
        if (!notices.containsKey(noticeId)) {
            return fail("Unknown notice");
        }
        if (u.favs.remove(noticeId)) {
            return ok("Removed from favourites");
        }
        u.favs.add(noticeId);
        return ok("Added to favourites");
    }

    private JsonObject userFilters(Map<String, String> f) {
        User u = users.get(f.getOrDefault("userId", ""));
        if (u == null) {
            return fail("Unknown user");
        }
        if (f.get("noticeTypes") == null && f.get("insNames") == null) {
            return fail("Nothing to save");
        }
        if (f.get("noticeTypes") != null) {
            u.noticeTypes = f.get("noticeTypes");
        }
        if (f.get("insNames") != null) {
            u.insNames = f.get("insNames");
        }
        return ok("Filters saved");
    }

    private JsonObject getUserFilters(Map<String, String> f) {
        User u = users.get(f.getOrDefault("userId", ""));
        JsonObject d = new JsonObject();
        if (u == null) {
            JsonObject r = fail("Unknown user");
            r.add("data", d);
            return r;
        }
        if (u.noticeTypes != null) {
            d.addProperty("noticeTypes", u.noticeTypes);
        }
        if (u.insNames != null) {
            d.addProperty("insNames", u.insNames);
        }
        JsonObject r = ok("User filters");
        r.add("data", d);
        return r;
    }

    private JsonObject updateViewCount(Map<String, String> f) {
        JsonObject n = notices.get(f.getOrDefault("noticeId", ""));
        if (n == null) {
            return fail("Unknown notice");
        }
        n.addProperty("views", n.get("views").getAsInt() + 1);
        return ok("View count updated");
    }

    private JsonObject registerDevice(Map<String, String> f, String authorization) {
        String token = f.getOrDefault("fcmToken", "");
        if (token.isEmpty()) {
            return fail("Device token required");
        }
        User u = byToken(authorization);
        devices.put(token, u == null ? "" : u.id);
        return ok("Device registered");
    }

    // ---- accounts

    private JsonObject login(Map<String, String> f) {
        String name = f.getOrDefault("username", "").trim();
        String password = f.getOrDefault("password", "");
        for (User u : users.values()) {
            if (!name.isEmpty() && (name.equalsIgnoreCase(u.username) || name.equalsIgnoreCase(u.email))) {
                if (!u.password.isEmpty() && u.password.equals(password)) {
                    return loggedIn(u, "Login successful");
                }
                break;
            }
        }
        JsonObject r = fail("Invalid username or password");
        r.add("data", new JsonObject());
        return r;
    }

    /** logintype 1 (form): a new account, answered with its userid. logintype 2 (Facebook): logs in
     *  the account with that facebookid, or makes one; answered with the user and a token. */
    private JsonObject signup(Map<String, String> f) {
        String email = f.getOrDefault("email", "").trim();
        String fullname = f.getOrDefault("fullname", "").trim();
        if ("2".equals(f.get("logintype"))) {
            String fbid = f.getOrDefault("facebookid", "").trim();
            if (fbid.isEmpty()) {
                return withEmptyData(fail("Facebook id required"));
            }
            for (User u : users.values()) {
                if (fbid.equals(u.facebookid)) {
                    return loggedIn(u, "Login successful");
                }
            }
            if (!email.isEmpty() && find(email, null) != null) {
                return withEmptyData(fail("This e-mail is already registered"));
            }
            User u = newUser(fullname, email, email.isEmpty() ? fbid : email, "", "");
            u.facebookid = fbid;
            return loggedIn(u, "Signup successful");
        }
        String username = f.getOrDefault("username", "").trim();
        if (username.isEmpty()) {
            username = email;
        }
        String password = f.getOrDefault("password", "");
        if (email.isEmpty() || password.isEmpty()) {
            return fail("E-mail and password are required");
        }
        if (find(email, null) != null) {
            return fail("This e-mail is already registered");
        }
        if (find(username, null) != null) {
            return fail("This username is already taken");
        }
        User u = newUser(fullname, email, username, f.getOrDefault("phone", "").trim(), password);
        JsonObject r = ok("Signup successful");
        r.addProperty("userid", u.id);
        return r;
    }

    /** Changes the fields sent; an empty or missing password keeps the old one. */
    private JsonObject updateUser(Map<String, String> f) {
        User u = users.get(f.getOrDefault("userId", ""));
        if (u == null) {
            return fail("Unknown user");
        }
        String email = f.getOrDefault("email", "").trim();
        String username = f.getOrDefault("username", "").trim();
        if (!email.isEmpty() && find(email, u) != null) {
            return fail("This e-mail is already registered");
        }
        if (!username.isEmpty() && find(username, u) != null) {
            return fail("This username is already taken");
        }
        boolean profile = false;
        if (!email.isEmpty()) {
            u.email = email;
            profile = true;
        }
        if (!username.isEmpty()) {
            u.username = username;
            profile = true;
        }
        if (f.get("fullname") != null) {
            u.fullname = f.get("fullname").trim();
            profile = true;
        }
        if (f.get("phone") != null) {
            u.phone = f.get("phone").trim();
            profile = true;
        }
        String password = f.getOrDefault("password", "");
        if (!password.isEmpty()) {
            u.password = password;
        }
        return ok(profile ? "Profile updated" : password.isEmpty() ? "Nothing changed" : "Password changed");
    }

    private JsonObject updateImage(Map<String, String> f, Map<String, Upload> files) {
        User u = users.get(f.getOrDefault("userId", "").trim());
        if (u == null) {
            return fail("Unknown user");
        }
        Upload up = files.get("pimage[]");
        if (up == null) {
            for (Upload any : files.values()) {
                up = any;
            }
        }
        if (up == null || up.bytes.length == 0) {
            return fail("No image received");
        }
        String ext = "";
        int dot = up.filename.lastIndexOf('.');
        if (dot >= 0 && up.filename.length() - dot <= 5) {
            ext = up.filename.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
        }
        String name = "user-" + u.id + "-" + (nextImage++) + ext;
        images.put(name, up);
        u.image = base + "images/" + name;
        JsonObject r = ok("Profile image updated");
        r.addProperty("image", u.image);
        return r;
    }

    private JsonObject forgetPassword(Map<String, String> f) {
        String email = f.getOrDefault("email", "").trim();
        User u = byEmail(email);
        if (u == null) {
            return withEmptyData(fail("No account with this e-mail"));
        }
        String code = String.format("%06d", random.nextInt(1000000));
        resetCodes.put(email.toLowerCase(), code);
        System.out.println("reset code for " + u.email + ": " + code);
        return withEmptyData(ok("A reset code has been sent to " + u.email));
    }

    /** Accepts the last code made for the e-mail, once, and logs the user in. */
    private JsonObject resetPassword(Map<String, String> f) {
        String email = f.getOrDefault("email", "").trim().toLowerCase();
        String code = f.getOrDefault("token", "").trim();
        User u = byEmail(email);
        if (u == null || code.isEmpty() || !code.equals(resetCodes.get(email))) {
            return withEmptyData(fail("Invalid or used code"));
        }
        resetCodes.remove(email);
        return loggedIn(u, "Code accepted");
    }

    private JsonObject userById(Map<String, String> f) {
        User u = users.get(f.getOrDefault("userId", ""));
        JsonArray d = new JsonArray();
        if (u == null) {
            JsonObject r = fail("Unknown user");
            r.add("data", d);
            return r;
        }
        JsonObject o = new JsonObject();
        o.addProperty("fullname", u.fullname);
        o.addProperty("email", u.email);
        o.addProperty("username", u.username);
        o.addProperty("phone", u.phone);
        o.addProperty("image", u.image);
        d.add(o);
        JsonObject r = ok("User data");
        r.add("data", d);
        return r;
    }

    private User newUser(String fullname, String email, String username, String phone, String password) {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.fullname = fullname;
        u.email = email;
        u.username = username;
        u.phone = phone;
        u.password = password;
        users.put(u.id, u);
        return u;
    }

    /** The user (other than except) whose e-mail or username is name, ignoring case. */
    private User find(String name, User except) {
        for (User u : users.values()) {
            if (u != except && (name.equalsIgnoreCase(u.email) || name.equalsIgnoreCase(u.username))) {
                return u;
            }
        }
        return null;
    }

    private User byEmail(String email) {
        for (User u : users.values()) {
            if (!email.isEmpty() && email.equalsIgnoreCase(u.email)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject loggedIn(User u, String message) {
        byte[] raw = new byte[16];
        random.nextBytes(raw);
        StringBuilder token = new StringBuilder();
        for (byte b : raw) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), u.id);
        JsonObject d = new JsonObject();
        d.addProperty("token", token.toString());
        d.addProperty("id", u.id);
        d.addProperty("fullName", u.fullname);
        d.addProperty("email", u.email);
        d.addProperty("username", u.username);
        d.addProperty("phone", u.phone);
        d.addProperty("image", u.image);
        JsonObject r = ok(message);
        r.add("data", d);
        return r;
    }

    /** The Authorization header holds the token, bare or after "Bearer ". */
    private User byToken(String authorization) {
        if (authorization == null) {
            return null;
        }
        String t = authorization.trim();
        if (t.regionMatches(true, 0, "Bearer ", 0, 7)) {
            t = t.substring(7).trim();
        }
        String id = tokens.get(t);
        return id == null ? null : users.get(id);
    }

    /** Whose favourites mark a notice list: the form's userId, else the token's user. */
    private User viewer(Map<String, String> f, String authorization) {
        User u = users.get(f.getOrDefault("userId", ""));
        return u != null ? u : byToken(authorization);
    }

    // ---- helpers

    private List<JsonObject> list(String name, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) {
            if (keep == null || keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Notices that pass keep, newest BS date first, then highest id. */
    private List<JsonObject> sorted(Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : notices.values()) {
            if (keep.test(n)) {
                out.add(n);
            }
        }
        Comparator<JsonObject> byDate = Comparator.comparing(n -> bsDate(str(n, "publishedDate")),
                Comparator.nullsFirst(java.util.Arrays::compare));
        out.sort(byDate.thenComparing(n -> Long.parseLong(str(n, "id"))).reversed());
        return out;
    }

    private JsonObject noticePage(Map<String, String> f, List<JsonObject> items, User viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : items) {
            JsonObject o = pick(n, NOTICE_KEYS);
            o.addProperty("fav", viewer != null && viewer.favs.contains(str(n, "id")) ? 1 : 0);
            out.add(o);
        }
        return page(f, out, (String[]) null);
    }

    /** One page (page 1-based, below 1 read as 1; perpage default 10) of items, each cut to keys. */
    private JsonObject page(Map<String, String> f, List<JsonObject> items, String... keys) {
        int page = Math.max(1, number(f.get("page"), 1));
        int perpage = number(f.get("perpage"), 10);
        if (perpage < 1) {
            perpage = 10;
        }
        long start = (long) (page - 1) * perpage;
        JsonArray d = new JsonArray();
        JsonObject r;
        if (page > 1 && start >= items.size()) {
            r = fail("No more data");
        } else {
            for (int i = (int) start; i < Math.min(items.size(), start + perpage); i++) {
                d.add(keys == null ? items.get(i) : pick(items.get(i), keys));
            }
            r = ok(d.size() == 0 ? "No data" : "Data found");
        }
        r.add("data", d);
        return r;
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.addProperty(k, str(src, k));
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int number(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static List<String> csv(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) {
            for (String p : s.split(",")) {
                if (!p.trim().isEmpty()) {
                    out.add(p.trim());
                }
            }
        }
        return out;
    }

    /** A BS date "Y-M-D" (padded or not) as {Y, M, D}, or null. */
    private static int[] bsDate(String s) {
        if (s == null) {
            return null;
        }
        String[] p = s.trim().split("-");
        if (p.length != 3) {
            return null;
        }
        try {
            return new int[]{Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static JsonObject ok(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("success", "1");
        r.addProperty("message", message);
        return r;
    }

    private static JsonObject fail(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("success", "0");
        r.addProperty("message", message);
        return r;
    }

    private static JsonObject withEmptyData(JsonObject r) {
        r.add("data", new JsonObject());
        return r;
    }
}
