/*
 * Holds the mutable state the API handlers share: users and works parsed from the seed JSON by
 * Gson, orders, lists of records, and the counters nextUid, nextWorkId and nextSeq. The first two
 * of these counters start past the largest seeded uid and work id. Handlers read catalogue data
 * from the seed through obj, arr, rule, text and findIn, and build output maps with m, whose
 * arguments alternate key and value and keep insertion order. url prefixes base only to the served
 * path prefixes and path strips it again, so stored paths do not depend on base. VIP state
 * compares vip_until with the clock: vipDays rounds the remaining milliseconds up to whole days,
 * so 1.5 days left gives 2, and vipLevel and levelName fall back to level 0 once it has passed.
 * workInfo limits images to free_imgs and applies a video's limit only for viewers who are neither
 * VIP nor the author; row and pageOfWorks build list entries from it, and page clamps the page
 * size to 1..50, treating zero or less as 10.
 */
package com.gardalor.yun.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stand-in for the backend's database: all state of the stand-in server, seeded from seed.json and
 * changed only by the API calls. Paths of served files are kept as "/media/..", "/uploads/..",
 * "/page/.." and turned into URLs of this server on output.
 */
final class Store {
    static final class User {
        String uid, mobile, nick_name, head_img, created_at, token, first_start;
        String sex_text, constellation;
        int sex, age, flower, flower_cash, hot, sent;
        /** VIP level and end (ms); set only by a completed payment, which this server never has. */
        int level;
        long vip_until;
        List<Integer> titles = new ArrayList<>();
        int used_title;
        Set<Integer> looked = new LinkedHashSet<>();
        List<String> searches = new ArrayList<>();
    }

    static final class Work {
        int id, type, status = 1, is_recommend, limit, duration, free_imgs, looks, views, flower;
        String uid, title, cover_img, video, time;
        boolean youth;
        List<String> imgs = new ArrayList<>();
        List<Integer> labels = new ArrayList<>();
        List<String> keywords = new ArrayList<>();
        List<Map<String, Object>> comments = new ArrayList<>();
    }

    static final class Order {
        String order_sn, uid, title, api_code, time, pay_error;
        int level_id, pay_type, environment, from, works_id, price, status;
    }

    final JsonObject seed;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<Integer, Work> works = new TreeMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    /** Per user: flower records, refunds, downloads, complaints, exchanges; newest last. */
    final Map<String, List<Map<String, Object>>> flowerRecords = new HashMap<>();
    final List<Map<String, Object>> refunds = new ArrayList<>();
    final List<Map<String, Object>> downloads = new ArrayList<>();
    final List<Map<String, Object>> complaints = new ArrayList<>();
    final List<Map<String, Object>> exchanges = new ArrayList<>();
    final List<Map<String, Object>> viewStats = new ArrayList<>();
    /** mobile -> {code, issued at (ms), spent}. */
    final Map<String, Object[]> smsCodes = new HashMap<>();
    final Path uploadDir;
    String base = "";
    int nextUid, nextWorkId = 1, nextSeq = 1;

    Store(JsonObject seed, Path uploadDir) {
        this.seed = seed;
        this.uploadDir = uploadDir;
        Gson gson = new Gson();
        List<User> us = gson.fromJson(seed.get("users"), new TypeToken<List<User>>() { }.getType());
        for (User u : us) {
            users.put(u.uid, u);
            nextUid = Math.max(nextUid, Integer.parseInt(u.uid) + 1);
        }
        List<Work> ws = gson.fromJson(seed.get("works"), new TypeToken<List<Work>>() { }.getType());
        for (Work w : ws) {
            works.put(w.id, w);
            nextWorkId = Math.max(nextWorkId, w.id + 1);
        }
    }

    static JsonObject loadSeed(Path file) throws Exception {
        if (file != null && Files.isRegularFile(file)) {
            try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(r, JsonObject.class);
            }
        }
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IllegalStateException("seed.json not found (looked at " + file + " and on the class path)");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, JsonObject.class);
        }
    }

    // ---- seed access -------------------------------------------------------------------------

    JsonObject obj(String key) {
        return seed.getAsJsonObject(key);
    }

    JsonArray arr(String key) {
        return seed.getAsJsonArray(key);
    }

    int rule(String key) {
        return obj("rules").get(key).getAsInt();
    }

    String text(String key) {
        return obj("texts").get(key).getAsString();
    }

    JsonObject findIn(String arrayKey, String idKey, String id) {
        for (JsonElement e : arr(arrayKey)) {
            if (e.getAsJsonObject().get(idKey).getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A copy of a seed object with every path value turned into a URL. */
    JsonElement withUrls(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                out.add(en.getKey(), withUrls(en.getValue()));
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(withUrls(x));
            }
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new com.google.gson.JsonPrimitive(url(e.getAsString()));
        }
        return e;
    }

    // ---- URLs ----------------------------------------------------------------------------------

    String url(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        return path.startsWith("/media/") || path.startsWith("/uploads/") || path.startsWith("/page/") || path.startsWith("/payment/")
                ? base + path : path;
    }

    /** A URL of this server back to its path; other text is kept as sent. */
    String path(String url) {
        String u = nz(url).trim();
        return !base.isEmpty() && u.startsWith(base + "/") ? u.substring(base.length()) : u;
    }

    // ---- users -----------------------------------------------------------------------------------

    User byMobile(String mobile) {
        for (User u : users.values()) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    boolean vip(User u) {
        return u.vip_until > System.currentTimeMillis();
    }

    int vipDays(User u) {
        return vip(u) ? (int) Math.ceil((u.vip_until - System.currentTimeMillis()) / 86400000.0) : 0;
    }

    int vipLevel(User u) {
        return vip(u) ? u.level : 0;
    }

    String levelName(User u) {
        return obj("level_names").get(String.valueOf(vipLevel(u))).getAsString();
    }

    String titleOf(User u) {
        JsonObject a = u.used_title == 0 ? null : findIn("achievements", "type", String.valueOf(u.used_title));
        return a == null ? "" : a.get("title").getAsString();
    }

    /** The user as /user/user-info and /site/sign-in return it (LoginUser, UserInfo, UserInfoDTO). */
    Map<String, Object> userJson(User u) {
        int got = u.titles.size();
        return m("uid", u.uid, "mobile", nz(u.mobile), "nick_name", u.nick_name, "head_img", url(u.head_img),
                "flower", String.valueOf(u.flower), "flower_cash", String.valueOf(u.flower_cash), "hot", String.valueOf(u.hot),
                "level", vipLevel(u), "level_id", String.valueOf(vipLevel(u)), "level_name", levelName(u), "days", vipDays(u),
                "access_token", nz(u.token), "created_at", u.created_at,
                "my_achievement_title", titleOf(u),
                "my_achievement_note", String.format(text("achievement_note"), got));
    }

    /** Author block of work details (WorkUser, VideoInfoListDTO user). */
    Map<String, Object> workUser(User u) {
        return m("uid", u.uid, "nick_name", u.nick_name, "head_img", url(u.head_img), "hot", String.valueOf(u.hot),
                "level", vipLevel(u), "level_name", levelName(u), "achievement", titleOf(u));
    }

    // ---- works -----------------------------------------------------------------------------------

    boolean visible(Work w, User viewer) {
        return w.status == 1 || (viewer != null && viewer.uid.equals(w.uid));
    }

    int approvedCount(String uid) {
        int n = 0;
        for (Work w : works.values()) {
            if (w.status == 1 && w.uid.equals(uid)) {
                n++;
            }
        }
        return n;
    }

    static String duration(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * A work as a list row (SquareArticle, ShortVideoListDTO, VideoListDTO rows); its pictures are
     * those the work's details give the viewer, and more_imgs counts the rest.
     */
    Map<String, Object> row(Work w, User viewer) {
        User a = users.get(w.uid);
        Map<String, Object> info = workInfo(w, viewer);
        return m("id", String.valueOf(w.id), "uid", a.uid, "nick_name", a.nick_name, "head_img", url(a.head_img),
                "level", vipLevel(a), "level_name", levelName(a), "sex", a.sex, "age", a.age, "constellation", nz(a.constellation),
                "hot", a.hot, "title", w.title, "type", w.type, "cover_img", url(w.cover_img), "video", url(w.video),
                // imgs: a list for image works; "" for videos (read as a String by ShortVideoListDTO).
                "imgs", w.type == 1 ? info.get("imgs") : "",
                "video_daration", duration(w.duration), "time", w.time, "looks", String.valueOf(w.looks),
                "comments", String.valueOf(w.comments.size()), "flower", w.flower,
                "more_imgs", info.get("more_imgs"), "total", String.valueOf(approvedCount(a.uid)));
    }

    /**
     * works block of /works/works-info and /works/video-info; the VIP limits apply to non-VIP viewers.
     * imgs (a list) only for image works.
     */
    Map<String, Object> workInfo(Work w, User viewer) {
        boolean full = (viewer != null && (vip(viewer) || viewer.uid.equals(w.uid)));
        List<String> imgs = new ArrayList<>();
        for (int i = 0; i < w.imgs.size() && (full || i < w.free_imgs); i++) {
            imgs.add(url(w.imgs.get(i)));
        }
        Map<String, Object> out = m("id", String.valueOf(w.id), "title", w.title, "time", w.time, "type", w.type,
                "cover_img", url(w.cover_img), "video", url(w.video),
                "more_imgs", w.imgs.size() - imgs.size(), "limit", full || w.type != 2 ? 0 : w.limit,
                "duration", w.duration, "notice", text(w.type == 1 ? "images_notice" : "video_notice"));
        if (w.type == 1) {
            out.put("imgs", imgs);
        }
        return out;
    }

    Map<String, Object> detail(Work w, User viewer) {
        return m("user", workUser(users.get(w.uid)), "works", workInfo(w, viewer));
    }

    // ---- helpers ---------------------------------------------------------------------------------

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            out.put((String) kv[i], kv[i + 1]);
        }
        return out;
    }

    /** One page of a list, 1-based; page_size within 1..50. */
    static <T> List<T> page(List<T> all, int page, int size) {
        size = Math.max(1, Math.min(size <= 0 ? 10 : size, 50));
        int from = (Math.max(page, 1) - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The {count, page, page_size, data} block of the paged work lists (SquareHome). */
    Map<String, Object> pageOfWorks(List<Work> all, int page, int size, User viewer) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Work w : page(all, page, size)) {
            rows.add(row(w, viewer));
        }
        return m("count", all.size(), "page", Math.max(page, 1), "page_size", size <= 0 ? 10 : size, "data", rows);
    }

    void flowerRecord(User u, String title, String flowerText, String type) {
        List<Map<String, Object>> list = flowerRecords.get(u.uid);
        if (list == null) {
            list = new ArrayList<>();
            flowerRecords.put(u.uid, list);
        }
        list.add(m("title", title, "flower_text", flowerText, "type", type, "time", now()));
    }
}
