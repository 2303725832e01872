package com.gardalor.yun.backend;

import com.gardalor.yun.backend.Api.Reply;
import com.gardalor.yun.backend.Store.User;
import com.gardalor.yun.backend.Store.Work;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the backend's flower (package, reward, records, ranking, market) and achievement /
 * title endpoints. All return data as one object: their callers parse with Gson and read data.x.
 */
final class FlowerApi {
    static void register(Api api, final Store s) {
        // /user/flower-package: SendFlowerBean data {exchange{flower, hot} (1 flower = hot), package[4]}.
        api.on("/user/flower-package", false, r -> Reply.ok("ok", Store.m(
                "exchange", Store.m("flower", 1, "hot", s.rule("hot_per_flower")),
                "package", s.withUrls(s.arr("flower_packages")),
                "flower", r.user == null ? 0 : r.user.flower)));

        // /user/flower-reward works_uid, works_id (may be empty), num: moves flowers from the caller
        // to the author (who gains hot and flower income), and records both sides.
        api.on("/user/flower-reward", true, r -> {
            User to = s.users.get(r.str("works_uid"));
            int num = r.num("num", 0);
            Work w = r.str("works_id").isEmpty() ? null : s.works.get(r.num("works_id", -1));
            if (to == null || (!r.str("works_id").isEmpty() && (w == null || !w.uid.equals(to.uid)))) {
                return Reply.fail("作品或用户不存在");
            }
            if (to == r.user) {
                return Reply.fail("不能给自己送花");
            }
            if (num <= 0) {
                return Reply.fail("请选择送花数量");
            }
            if (r.user.flower < num) {
                return Reply.fail("鲜花不足");
            }
            r.user.flower -= num;
            r.user.sent += num;
            to.flower_cash += num;
            to.hot += num * s.rule("hot_per_flower");
            if (w != null) {
                w.flower += num;
            }
            s.flowerRecord(r.user, "送花给 " + to.nick_name, "-" + num, "2");
            s.flowerRecord(to, "收到 " + r.user.nick_name + " 的鲜花", "+" + num, "1");
            return Reply.ok("送花成功");
        });

        // /user/flower-record page, page_size: FlowerRecordBean data {count, data[{title, time, flower_text, type}]}
        // newest first; type "1" income, "2" spending.
        api.on("/user/flower-record", true, r -> {
            List<Map<String, Object>> all = new ArrayList<>(s.flowerRecords.getOrDefault(r.user.uid, new ArrayList<>()));
            Collections.reverse(all);
            return Reply.ok("ok", Store.m("count", all.size(), "flower", r.user.flower,
                    "data", r.page(all)));
        });

        // /user/hot-list: FlowerTopBean data {list[{uid, head_img, name, level_name, hot}]}, top 20 by hot.
        api.on("/user/hot-list", false, r -> {
            List<User> us = new ArrayList<>(s.users.values());
            us.sort(Comparator.comparingInt((User u) -> u.hot).reversed());
            List<Object> list = new ArrayList<>();
            for (User u : us.subList(0, Math.min(20, us.size()))) {
                list.add(Store.m("uid", u.uid, "head_img", s.url(u.head_img), "name", u.nick_name,
                        "level_name", s.levelName(u), "hot", String.valueOf(u.hot)));
            }
            return Reply.ok("ok", Store.m("list", list));
        });

        // /user/flower-market: FlowerMarketBean data {data[{id, flower_text, img, price}]}.
        api.on("/user/flower-market", false, r -> Reply.ok("ok", Store.m("data", s.withUrls(s.arr("market")))));

        // /user/flower-market-exchange mobile, goods_id: spends price flowers on the goods, sent to mobile.
        api.on("/user/flower-market-exchange", true, r -> {
            JsonObject g = s.findIn("market", "id", r.str("goods_id"));
            if (g == null) {
                return Reply.fail("商品不存在");
            }
            if (!AccountApi.isMobile(r.str("mobile"))) {
                return Reply.fail("手机号格式不正确");
            }
            int price = g.get("price").getAsInt();
            if (r.user.flower < price) {
                return Reply.fail("鲜花不足");
            }
            r.user.flower -= price;
            s.flowerRecord(r.user, "兑换 " + g.get("flower_text").getAsString(), "-" + price, "2");
            s.exchanges.add(Store.m("uid", r.user.uid, "goods_id", g.get("id").getAsString(), "mobile", r.str("mobile"), "time", Store.now()));
            return Reply.ok("兑换成功");
        });

        // /user/my-achievement: AchievementDTO data {list{title{title, note, list}, base{title, note, list}}};
        // is_up = reached, is_get = claimed (base achievements count as claimed when reached).
        api.on("/user/my-achievement", true, r -> {
            Map<String, Object> groups = Store.m();
            for (String g : new String[]{"title", "base"}) {
                List<Object> list = new ArrayList<>();
                for (JsonElement e : s.arr("achievements")) {
                    JsonObject a = e.getAsJsonObject();
                    if (a.get("group").getAsString().equals(g)) {
                        int type = a.get("type").getAsInt();
                        int up = reached(s, r.user, a) ? 1 : 0;
                        int got = g.equals("base") ? up : (r.user.titles.contains(type) ? 1 : 0);
                        Map<String, Object> item = Store.m("type", type, "title", a.get("title").getAsString(),
                                "note", a.get("note").getAsString(), "img", s.url(a.get("img").getAsString()), "is_up", up, "is_get", got);
                        if (g.equals("title")) {
                            item.put("popup_title_01", a.get("popup_title_01").getAsString());
                            item.put("popup_title_02", a.get("popup_title_02").getAsString());
                        }
                        list.add(item);
                    }
                }
                JsonObject head = s.obj("achievement_groups").getAsJsonObject(g);
                groups.put(g, Store.m("title", head.get("title").getAsString(), "note", head.get("note").getAsString(), "list", list));
            }
            return Reply.ok("ok", Store.m("list", groups));
        });

        // /user/get-achievement type: claims a reached title achievement.
        api.on("/user/get-achievement", true, r -> {
            int type = r.num("type", -1);
            JsonObject a = s.findIn("achievements", "type", String.valueOf(type));
            if (a == null || !a.get("group").getAsString().equals("title")) {
                return Reply.fail("成就不存在");
            }
            if (r.user.titles.contains(type)) {
                return Reply.fail("已领取");
            }
            if (!reached(s, r.user, a)) {
                return Reply.fail("尚未达成");
            }
            r.user.titles.add(type);
            return Reply.ok("领取成功");
        });

        // /user/use-achievement type: wears a claimed title.
        api.on("/user/use-achievement", true, r -> {
            int type = r.num("type", -1);
            if (!r.user.titles.contains(type)) {
                return Reply.fail("尚未获得该头衔");
            }
            r.user.used_title = type;
            return Reply.ok("佩戴成功");
        });

        // /user/my-title: MyTitleDTO data {list[{type, title, img, expire_text, is_used}]}.
        api.on("/user/my-title", true, r -> {
            List<Object> list = new ArrayList<>();
            for (int type : r.user.titles) {
                JsonObject a = s.findIn("achievements", "type", String.valueOf(type));
                list.add(Store.m("type", type, "title", a.get("title").getAsString(), "img", s.url(a.get("img").getAsString()),
                        "expire_text", s.text("title_expire"), "is_used", r.user.used_title == type ? 1 : 0));
            }
            return Reply.ok("ok", Store.m("list", list));
        });
    }

    /** Whether the user has reached an achievement's goal on its metric. */
    static boolean reached(Store s, User u, JsonObject a) {
        int goal = a.get("goal").getAsInt();
        String metric = a.get("metric").getAsString();
        long have;
        switch (metric) {
            case "uploads":
                have = WorksApi.mine(s, u).size();
                break;
            case "works":
                have = s.approvedCount(u.uid);
                break;
            case "sent":
                have = u.sent;
                break;
            case "hot":
                have = u.hot;
                break;
            case "looks":
                have = u.looked.size();
                break;
            case "days":
                try {
                    have = (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(u.created_at).getTime()) / 86400000L;
                } catch (java.text.ParseException e) {
                    have = 0;
                }
                break;
            default:
                throw new IllegalStateException("unknown achievement metric " + metric);
        }
        return have >= goal;
    }
}
