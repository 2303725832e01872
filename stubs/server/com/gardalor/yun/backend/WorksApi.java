/*
 * Registers the work, search, comment, upload, complaint and download handlers on an Api against
 * one Store. Most lists come from approved, which keeps works of status 1 that pass a filter and
 * reverses the TreeMap's ascending id order so the newest come first. Search matches a word
 * case-insensitively against the title or any keyword, and a signed-in caller's searches are kept
 * newest first, capped at 10. Uploads enter as status 0 under the rules.square_label label, with
 * free_imgs for image works. For videos, the duration is read from the mvhd box of the uploaded
 * file, giving 0 when the file lies outside uploadDir or cannot be read, and the trial limit is at
 * most that duration. Asking for recommendation, and new downloads beyond
 * rules.free_downloads_per_day a day, answer ret 201 unless the caller is VIP. Downloads, views
 * and complaints are appended to Store lists, and download ids draw on the same nextSeq counter as
 * order numbers.
 */
package com.gardalor.yun.backend;

import com.gardalor.yun.backend.Api.Reply;
import com.gardalor.yun.backend.Store.User;
import com.gardalor.yun.backend.Store.Work;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the backend's works endpoints: lists, search, details, uploads, statistics,
 * comments, complaints and downloads.
 * Shapes: labels, new-labels, search-title and recommend-video-list return data as a list; the
 * others one object (Gson DTOs read data.x, fastjson callers data[0]).
 */
final class WorksApi {
    /** Approved works that pass the filter, newest first. */
    static List<Work> approved(Store s, Predicate<Work> filter) {
        List<Work> out = new ArrayList<>();
        for (Work w : s.works.values()) {
            if (w.status == 1 && filter.test(w)) {
                out.add(w);
            }
        }
        Collections.reverse(out);
        return out;
    }

    static boolean matches(Work w, String word) {
        String q = word.toLowerCase(Locale.ROOT);
        if (w.title.toLowerCase(Locale.ROOT).contains(q)) {
            return true;
        }
        for (String k : w.keywords) {
            if (k.toLowerCase(Locale.ROOT).contains(q)) {
                return true;
            }
        }
        return false;
    }

    static List<Object> labels(Store s, boolean icons) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : s.arr("labels")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("tab").getAsBoolean()) {
                out.add(icons ? Store.m("id", l.get("id").getAsString(), "title", l.get("title").getAsString(),
                        "icon_on", s.url(l.get("icon_on").getAsString()), "icon_off", s.url(l.get("icon_off").getAsString()))
                        : Store.m("id", l.get("id").getAsString(), "title", l.get("title").getAsString()));
            }
        }
        return out;
    }

    static Work work(Store s, Api.Req r) {
        return s.works.get(r.num("works_id", -1));
    }

    static void register(Api api, final Store s) {
        api.on("/works/labels", false, r -> Reply.ok("ok", labels(s, false)));
        api.on("/works/new-labels", false, r -> Reply.ok("ok", labels(s, true)));

        // /works/qz-list label_id, page, page_size[, type]: works of a label; type (when sent) is
        // the work type (2 = videos, as the short-video tab asks).
        api.on("/works/qz-list", false, r -> {
            final int label = r.num("label_id", -1);
            final int type = r.num("type", 0);
            return Reply.ok("ok", s.pageOfWorks(approved(s, w -> w.labels.contains(label) && (type <= 0 || w.type == type)),
                    r.num("page", 1), r.num("page_size", 10), r.user));
        });

        // /works/index page, page_size, word[, type, label_id]: the square feed and search results.
        // label_id filters when given; type is the order: 1 by looks, otherwise newest first.
        // A signed-in caller's non-empty word goes into its search history.
        api.on("/works/index", false, r -> {
            final String word = r.str("word");
            final int label = r.num("label_id", 0);
            List<Work> list = approved(s, w -> (label <= 0 || w.labels.contains(label)) && (word.isEmpty() || matches(w, word)));
            if (r.num("type", 2) == 1) {
                list.sort(Comparator.comparingInt((Work w) -> w.looks).reversed());
            }
            if (!word.isEmpty() && r.user != null) {
                r.user.searches.remove(word);
                r.user.searches.add(0, word);
                while (r.user.searches.size() > 10) {
                    r.user.searches.remove(10);
                }
            }
            return Reply.ok("ok", s.pageOfWorks(list, r.num("page", 1), r.num("page_size", 10), r.user));
        });

        api.on("/works/search-words", false, r -> Reply.ok("ok", Store.m("default", s.arr("search_default"),
                "history", r.user == null ? new ArrayList<String>() : r.user.searches, "is_show", 1)));

        // /works/search-title word: up to 20 matching titles [{id, title, type}].
        api.on("/works/search-title", false, r -> {
            String word = r.str("word");
            List<Object> out = new ArrayList<>();
            if (!word.isEmpty()) {
                for (Work w : approved(s, w -> matches(w, word))) {
                    if (out.size() < 20) {
                        out.add(Store.m("id", w.id, "title", w.title, "type", w.type));
                    }
                }
            }
            return Reply.ok("ok", out);
        });

        // /works/works-info works_id: WordDetail {user, works}; non-VIP viewers get the free images.
        api.on("/works/works-info", false, r -> {
            Work w = work(s, r);
            if (w == null || !s.visible(w, r.user)) {
                return Reply.fail("作品不存在");
            }
            return Reply.ok("ok", s.detail(w, r.user));
        });

        // /works/video-info works_id, page, is_young_model: the work, then the other videos (youth
        // videos only in youth mode), in pages of rules.video_page_size: {list[{user, works}]}.
        api.on("/works/video-info", false, r -> {
            final Work first = work(s, r);
            final boolean young = r.num("is_young_model", 0) == 1;
            if (first == null || !s.visible(first, r.user) || (young && !first.youth)) {
                return Reply.fail("作品不存在");
            }
            List<Work> all = approved(s, w -> w != first && w.type == 2 && (!young || w.youth));
            all.add(0, first);
            List<Object> list = new ArrayList<>();
            for (Work w : Store.page(all, r.num("page", 1), s.rule("video_page_size"))) {
                list.add(s.detail(w, r.user));
            }
            return Reply.ok("ok", Store.m("count", all.size(), "list", list));
        });

        // /works/user-works-center works_uid, page, page_size: UserWordCenter {user, total, data}.
        api.on("/works/user-works-center", false, r -> {
            final User a = s.users.get(r.str("works_uid"));
            if (a == null) {
                return Reply.fail("用户不存在");
            }
            List<Work> list = approved(s, w -> w.uid.equals(a.uid));
            Map<String, Object> user = s.workUser(a);
            user.put("flower", a.flower_cash);
            Map<String, Object> out = s.pageOfWorks(list, r.num("page", 1), r.num("page_size", 10), r.user);
            out.put("user", user);
            out.put("total", list.size());
            return Reply.ok("ok", out);
        });

        // /works/set-user-works-looks works_id: one more look; kept in the caller's history.
        api.on("/works/set-user-works-looks", false, r -> {
            Work w = work(s, r);
            if (w == null) {
                return Reply.fail("作品不存在");
            }
            w.looks++;
            if (r.user != null) {
                r.user.looked.add(w.id);
            }
            return Reply.ok("ok");
        });

        // /user/set-works-view type (1 image, 2 video), works_id, is_preview, imgs: view statistics.
        api.on("/user/set-works-view", true, r -> {
            Work w = work(s, r);
            if (w == null) {
                return Reply.fail("作品不存在");
            }
            w.views++;
            s.viewStats.add(Store.m("uid", r.user.uid, "works_id", w.id, "type", r.num("type", w.type),
                    "is_preview", r.num("is_preview", 0), "imgs", r.str("imgs"), "time", Store.now()));
            return Reply.ok("ok");
        });

        // /works/comments-chat works_id: ArticleComment {list[{level, nick_name, comment}]} plus the
        // preset comments {title, config_id} that set-user-works-comments takes.
        api.on("/works/comments-chat", false, r -> {
            Work w = work(s, r);
            if (w == null) {
                return Reply.fail("作品不存在");
            }
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : w.comments) {
                User u = s.users.get((String) c.get("uid"));
                list.add(Store.m("nick_name", u.nick_name, "level", s.vipLevel(u), "comment", c.get("comment"), "time", c.get("time")));
            }
            return Reply.ok("ok", Store.m("list", list, "config", s.arr("comment_presets")));
        });

        api.on("/works/set-user-works-comments", true, r -> {
            Work w = work(s, r);
            JsonObject preset = s.findIn("comment_presets", "config_id", r.str("config_id"));
            if (w == null || preset == null) {
                return Reply.fail(w == null ? "作品不存在" : "评论不存在");
            }
            w.comments.add(Store.m("uid", r.user.uid, "comment", preset.get("title").getAsString(), "time", Store.now()));
            return Reply.ok("评论成功");
        });

        // /activity/recommend: RecommendBean data {top{works[]}, list[{title, img, works[]}], ads}.
        api.on("/activity/recommend", false, r -> {
            JsonObject rec = s.obj("recommend");
            List<Object> groups = new ArrayList<>();
            for (JsonElement e : s.arr("labels")) {
                final JsonObject l = e.getAsJsonObject();
                if (l.get("tab").getAsBoolean()) {
                    List<Object> ws = recWorks(s, approved(s, w -> w.labels.contains(l.get("id").getAsInt())), 4);
                    groups.add(Store.m("title", l.get("title").getAsString(), "img", s.url(l.get("icon_on").getAsString()), "works", ws));
                }
            }
            JsonObject top = rec.getAsJsonObject("top");
            return Reply.ok("ok", Store.m("is_show_member_vip", rec.get("is_show_member_vip").getAsInt(),
                    "ad_works_more", s.withUrls(rec.get("ad_works_more")), "ad_recharge", s.withUrls(rec.get("ad_recharge")),
                    "top", Store.m("img", s.url(top.get("img").getAsString()), "title", top.get("title").getAsString(),
                            "works", recWorks(s, approved(s, w -> w.is_recommend == 1), 5)),
                    "list", groups));
        });

        // /activity/young-model page, page_size: youth works {list[{works_id, ...}], count}.
        api.on("/activity/young-model", false, r -> {
            List<Work> all = approved(s, w -> w.youth);
            return Reply.ok("ok", Store.m("count", all.size(), "list", recWorks(s, r.page(all), 50)));
        });

        api.on("/works/recommend-video-list", false, r -> {
            List<Object> out = new ArrayList<>();
            for (Work w : approved(s, w -> w.type == 2 && w.is_recommend == 1)) {
                out.add(Store.m("id", w.id, "works_id", String.valueOf(w.id), "works_title", w.title, "works_cover_img", s.url(w.cover_img)));
            }
            return Reply.ok("ok", out);
        });

        // /user/works-upload-start: UploadIndex {bg_img, is_show, count, data (latest 10 uploads)}.
        api.on("/user/works-upload-start", true, r -> {
            List<Work> mine = mine(s, r.user);
            return Reply.ok("ok", Store.m("bg_img", s.url(s.obj("upload_page").get("bg_img").getAsString()), "is_show", 1,
                    "count", mine.size(), "data", uploads(s, Store.page(mine, 1, 10))));
        });

        // /user/works-upload title, type, cover_img, content, is_up: adds a work awaiting review.
        // Asking for recommendation (is_up=1) without VIP: the work is still added, unrecommended,
        // and ret is 201 (the app then offers recharge).
        api.on("/user/works-upload", true, r -> {
            String title = r.str("title");
            int type = r.num("type", 0);
            String content = r.str("content");
            if (title.isEmpty() || title.codePointCount(0, title.length()) > 30) {
                return Reply.fail("标题需为1-30个字");
            }
            if ((type != 1 && type != 2) || content.isEmpty() || r.str("cover_img").isEmpty()) {
                return Reply.fail("请上传作品文件");
            }
            Work w = new Work();
            w.id = s.nextWorkId++;
            w.uid = r.user.uid;
            w.title = title;
            w.type = type;
            w.status = 0;
            w.time = Store.now();
            w.cover_img = s.path(r.str("cover_img"));
            w.labels.add(s.rule("square_label"));
            if (type == 1) {
                for (String i : content.split("\\|")) {
                    if (!i.trim().isEmpty()) {
                        w.imgs.add(s.path(i));
                    }
                }
                w.free_imgs = s.rule("free_imgs");
            } else {
                w.video = s.path(content);
                w.duration = mp4Seconds(s, w.video);
                w.limit = Math.min(s.rule("trial_seconds"), w.duration);
            }
            boolean wantsUp = r.num("is_up", 0) == 1;
            w.is_recommend = wantsUp && s.vip(r.user) ? 1 : 0;
            s.works.put(w.id, w);
            if (wantsUp && w.is_recommend == 0) {
                return new Reply(201, s.text("upload_recommend_needs_vip"), null);
            }
            return Reply.ok("上传成功，等待审核");
        });

        // /user/upload-list page, page_size: UserUpload {count, is_show, recharge_note, unrecommend_note, data}.
        api.on("/user/upload-list", true, r -> {
            List<Work> mine = mine(s, r.user);
            JsonObject p = s.obj("upload_page");
            return Reply.ok("ok", Store.m("count", mine.size(), "is_show", 1,
                    "recharge_note", p.get("recharge_note").getAsString(), "unrecommend_note", p.get("unrecommend_note").getAsString(),
                    "data", uploads(s, r.page(mine))));
        });

        // /user/del-works ids (comma-joined): deletes the caller's own works among them.
        api.on("/user/del-works", true, r -> {
            int n = 0;
            for (String id : r.str("ids").split(",")) {
                try {
                    Work w = s.works.get(Integer.parseInt(id.trim()));
                    if (w != null && w.uid.equals(r.user.uid)) {
                        s.works.remove(w.id);
                        n++;
                    }
                } catch (NumberFormatException ignored) {
                    // not an id
                }
            }
            return n == 0 ? Reply.fail("作品不存在") : Reply.ok("删除成功");
        });

        // /user/works-recommend-handle works_id, is_recommend: recommending needs VIP (ret 201).
        api.on("/user/works-recommend-handle", true, r -> {
            Work w = work(s, r);
            if (w == null || !w.uid.equals(r.user.uid)) {
                return Reply.fail("作品不存在");
            }
            int on = r.num("is_recommend", 0) == 1 ? 1 : 0;
            if (on == 1 && !s.vip(r.user)) {
                return new Reply(201, s.text("recommend_needs_vip"), null);
            }
            w.is_recommend = on;
            return Reply.ok(on == 1 ? "推荐成功" : "已取消推荐");
        });

        // /user/complain works_uid: UserComplain {user{head_img, nick_name}, options[{id, text}]}.
        api.on("/user/complain", false, r -> {
            User a = s.users.get(r.str("works_uid"));
            if (a == null) {
                return Reply.fail("用户不存在");
            }
            return Reply.ok("ok", Store.m("user", Store.m("head_img", s.url(a.head_img), "nick_name", a.nick_name),
                    "options", s.arr("complain_options")));
        });

        // /user/complain-sub works_uid, works_id (may be empty), content (comma-joined option ids).
        api.on("/user/complain-sub", true, r -> {
            if (!s.users.containsKey(r.str("works_uid"))) {
                return Reply.fail("用户不存在");
            }
            List<String> ids = new ArrayList<>();
            for (String id : r.str("content").split(",")) {
                if (s.findIn("complain_options", "id", id.trim()) != null) {
                    ids.add(id.trim());
                }
            }
            if (ids.isEmpty()) {
                return Reply.fail("请选择举报原因");
            }
            s.complaints.add(Store.m("uid", r.user.uid, "works_uid", r.str("works_uid"), "works_id", r.str("works_id"),
                    "content", String.join(",", ids), "time", Store.now()));
            return Reply.ok("举报成功，我们会尽快处理");
        });

        // /user/download-works works_id: records a download and returns the WordDetail to fetch;
        // without VIP, rules.free_downloads_per_day new works a day (then ret 201).
        api.on("/user/download-works", true, r -> {
            Work w = work(s, r);
            if (w == null || !s.visible(w, r.user)) {
                return Reply.fail("作品不存在");
            }
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            Map<String, Object> d = null;
            int used = 0;
            for (Map<String, Object> x : s.downloads) {
                if (x.get("uid").equals(r.user.uid)) {
                    d = x.get("works_id").equals(w.id) ? x : d;
                    used += ((String) x.get("time")).startsWith(today) ? 1 : 0;
                }
            }
            if (d == null) {
                if (!s.vip(r.user) && used >= s.rule("free_downloads_per_day")) {
                    return new Reply(201, s.text("download_needs_vip"), null);
                }
                d = Store.m("id", s.nextSeq++, "uid", r.user.uid, "works_id", w.id, "time", Store.now());
                s.downloads.add(d);
            }
            Map<String, Object> out = s.detail(w, r.user);
            out.put("download_id", d.get("id"));
            return Reply.ok("ok", out);
        });

        // /user/download-list page, page_size: UserDownload {count, is_show, is_upgrade, downloaded, downloading}.
        api.on("/user/download-list", true, r -> {
            List<Object> all = new ArrayList<>();
            for (int i = s.downloads.size() - 1; i >= 0; i--) {
                Map<String, Object> d = s.downloads.get(i);
                Work w = s.works.get((Integer) d.get("works_id"));
                if (d.get("uid").equals(r.user.uid) && w != null) {
                    all.add(Store.m("id", d.get("id"), "works_id", w.id, "title", w.title, "type", w.type,
                            "cover_img", s.url(w.cover_img), "time", d.get("time")));
                }
            }
            return Reply.ok("ok", Store.m("count", all.size(), "is_show", 1, "is_upgrade", s.vip(r.user) ? 0 : 1,
                    "downloaded", r.page(all), "downloading", new ArrayList<>()));
        });

        api.on("/user/download-del", true, r -> {
            for (Iterator<Map<String, Object>> it = s.downloads.iterator(); it.hasNext(); ) {
                Map<String, Object> d = it.next();
                if (d.get("id").equals(r.num("id", -1)) && d.get("uid").equals(r.user.uid)) {
                    it.remove();
                    return Reply.ok("删除成功");
                }
            }
            return Reply.fail("记录不存在");
        });
    }

    static List<Work> mine(Store s, User u) {
        List<Work> out = new ArrayList<>();
        for (Work w : s.works.values()) {
            if (w.uid.equals(u.uid)) {
                out.add(0, w);
            }
        }
        return out;
    }

    /** UserUploadData rows. */
    static List<Object> uploads(Store s, List<Work> ws) {
        List<String> status = Arrays.asList("审核中", "已通过", "未通过");
        List<Object> out = new ArrayList<>();
        for (Work w : ws) {
            List<String> imgs = new ArrayList<>();
            for (String i : w.imgs) {
                imgs.add(s.url(i));
            }
            out.add(Store.m("id", w.id, "title", w.title, "type", w.type, "cover_img", s.url(w.cover_img), "imgs", imgs, "time", w.time,
                    "status", w.status, "status_cn", status.get(w.status), "is_recommend", w.is_recommend));
        }
        return out;
    }

    /** Recommend/youth work cards (RecommendBean works, YouthListDTO list). */
    static List<Object> recWorks(Store s, List<Work> ws, int max) {
        List<Object> out = new ArrayList<>();
        for (Work w : ws.subList(0, Math.min(max, ws.size()))) {
            User a = s.users.get(w.uid);
            out.add(Store.m("works_id", String.valueOf(w.id), "works_title", w.title, "works_cover_img", s.url(w.cover_img),
                    "user_nick_name", a.nick_name, "user_head_img", s.url(a.head_img)));
        }
        return out;
    }

    /** Duration of an uploaded MP4 from its mvhd box; 0 when unknown. */
    static int mp4Seconds(Store s, String path) {
        try {
            if (!path.startsWith("/uploads/")) {
                return 0;
            }
            Path f = s.uploadDir.resolve(path.substring("/uploads/".length())).normalize();
            if (!f.startsWith(s.uploadDir)) {
                return 0;
            }
            byte[] b = Files.readAllBytes(f);
            for (int i = 0; i + 4 < b.length; i++) {
                if (b[i] == 'm' && b[i + 1] == 'v' && b[i + 2] == 'h' && b[i + 3] == 'd') {
                    ByteBuffer bb = ByteBuffer.wrap(b, i + 4, b.length - i - 4);
                    int version = bb.get() & 0xff;
                    bb.position(bb.position() + 3 + (version == 1 ? 16 : 8));
                    long scale = bb.getInt() & 0xffffffffL;
                    long dur = version == 1 ? bb.getLong() : bb.getInt() & 0xffffffffL;
                    return scale == 0 ? 0 : (int) Math.round((double) dur / scale);
                }
            }
        } catch (Exception ignored) {
            // unreadable file: duration unknown
        }
        return 0;
    }
}
