package com.gardalor.yun.backend;

import com.gardalor.yun.backend.Api.Part;
import com.gardalor.yun.backend.Api.Reply;
import com.gardalor.yun.backend.Store.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Stand-in for the backend's account, app-info and file-upload endpoints.
 * Shapes: sign-in and user-info return data as one object (Gson LoginDTO / UserInfoDTO read
 * data.x; the fastjson YqFilmApiResponse callers read it as a one-element list); upload-file
 * returns a list.
 */
final class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    static boolean isMobile(String s) {
        return s.matches("1\\d{10}");
    }

    static void register(Api api, final Store s) {
        // /common/send-sms mobile: issues a 6-digit code, written to the log (read by tests via
        // BackendServer.lastSmsCode).
        api.on("/common/send-sms", false, r -> {
            String mobile = r.str("mobile");
            if (!isMobile(mobile)) {
                return Reply.fail("手机号格式不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.smsCodes.put(mobile, new Object[]{code, System.currentTimeMillis(), false});
            System.out.println("[backend] sms code for " + mobile + ": " + code);
            return Reply.ok("验证码已发送");
        });

        // /site/sign-in mobile, code: signs in (a new mobile makes a new user) and issues a token.
        api.on("/site/sign-in", false, r -> {
            String mobile = r.str("mobile");
            if (!isMobile(mobile)) {
                return Reply.fail("手机号格式不正确");
            }
            if (!useCode(s, mobile, r.str("code"))) {
                return Reply.fail("验证码错误或已失效");
            }
            User u = s.byMobile(mobile);
            if (u == null) {
                u = new User();
                u.uid = String.valueOf(s.nextUid++);
                u.mobile = mobile;
                u.nick_name = "用户" + mobile.substring(7);
                u.head_img = s.obj("defaults").get("head_img").getAsString();
                u.created_at = Store.now();
                u.flower = s.rule("signup_flower");
                s.users.put(u.uid, u);
                s.flowerRecord(u, "注册赠送", "+" + u.flower, "1");
            }
            u.token = UUID.randomUUID().toString().replace("-", "");
            return Reply.ok("登录成功", s.userJson(u));
        });

        api.on("/user/user-info", true, r -> Reply.ok("获取成功", s.userJson(r.user)));

        api.on("/user/sign-out", true, r -> {
            r.user.token = null;
            return Reply.ok("已退出登录");
        });

        // /user/first-start: is_first 1 on the user's first call only.
        api.on("/user/first-start", true, r -> {
            boolean first = r.user.first_start == null;
            if (first) {
                r.user.first_start = Store.now();
            }
            return Reply.ok("ok", Store.m("is_first", first ? 1 : 0));
        });

        api.on("/user/bind-mobile", true, r -> {
            String mobile = r.str("mobile");
            if (!Store.nz(r.user.mobile).isEmpty()) {
                return Reply.fail("已绑定手机号");
            }
            String err = checkNewMobile(s, mobile);
            if (err != null) {
                return Reply.fail(err);
            }
            if (!useCode(s, mobile, r.str("code"))) {
                return Reply.fail("验证码错误或已失效");
            }
            r.user.mobile = mobile;
            return Reply.ok("绑定成功");
        });

        // /user/update-mobile old_mobile, new_mobile, code (the code was sent to new_mobile).
        api.on("/user/update-mobile", true, r -> {
            String newMobile = r.str("new_mobile");
            if (!r.str("old_mobile").equals(r.user.mobile)) {
                return Reply.fail("原手机号不正确");
            }
            String err = checkNewMobile(s, newMobile);
            if (err != null) {
                return Reply.fail(err);
            }
            if (!useCode(s, newMobile, r.str("code"))) {
                return Reply.fail("验证码错误或已失效");
            }
            r.user.mobile = newMobile;
            return Reply.ok("修改成功");
        });

        api.on("/user/update-nickname", true, r -> {
            String name = r.str("nick_name");
            if (name.isEmpty() || name.codePointCount(0, name.length()) > 16) {
                return Reply.fail("昵称需为1-16个字");
            }
            r.user.nick_name = name;
            return Reply.ok("修改成功");
        });

        api.on("/user/update-headimg", true, r -> {
            String img = s.path(r.str("head_img"));
            if (img.isEmpty()) {
                return Reply.fail("请上传头像");
            }
            r.user.head_img = img;
            return Reply.ok("修改成功");
        });

        // /site/index: UserIndex {ad, level_info[], menu} as one object.
        api.on("/site/index", false, r -> {
            List<Object> levels = new ArrayList<>();
            for (JsonElement e : s.arr("levels")) {
                JsonObject l = e.getAsJsonObject();
                levels.add(Store.m("title", l.get("title").getAsString(), "days", l.get("days").getAsString(),
                        "day_price", l.get("day_price").getAsString(), "give_flower", l.get("give_flower").getAsString(),
                        "level", l.get("level").getAsInt(), "expired", "", "is_show", "1"));
            }
            return Reply.ok("ok", Store.m("ad", s.withUrls(s.obj("mine_ad")), "level_info", levels, "menu", s.withUrls(s.obj("menu"))));
        });

        // /index/get-app-info: AppSetting as one object.
        api.on("/index/get-app-info", false, r -> Reply.ok("ok", s.withUrls(s.obj("settings"))));

        // /index/get-app-info-by-title title: {title, content}; content is a URL (page or image).
        api.on("/index/get-app-info-by-title", false, r -> {
            JsonElement c = s.obj("app_info").get(r.str("title"));
            if (c == null) {
                return Reply.fail("内容不存在");
            }
            return Reply.ok("ok", Store.m("title", r.str("title"), "content", s.url(c.getAsString())));
        });

        // /common/check-app-version-upgrade: the latest published version; is_upgrade as the seed
        // (or BackendServer.setLatestVersion) says.
        api.on("/common/check-app-version-upgrade", false, r -> {
            JsonObject v = s.obj("app_version");
            int upgrade = v.get("is_upgrade").getAsInt();
            return Reply.ok(upgrade == 1 ? "发现新版本" : "暂无最新版本", Store.m("is_upgrade", upgrade,
                    "version_name", v.get("version_name").getAsString(), "upgrade_url", s.url(v.get("upgrade_url").getAsString())));
        });

        // /common/upload-file (multipart, header type 1 image / 2 video): stores each file part and
        // returns the list [{size, file (URL), original_name}].
        api.on("/common/upload-file", true, r -> {
            boolean video = "2".equals(r.header("type"));
            JsonObject set = s.obj("settings");
            List<String> exts = Arrays.asList(set.get(video ? "video_ext" : "img_ext").getAsString().split(","));
            int maxKb = set.get(video ? "video_max_size" : "img_max_size").getAsInt();
            List<Object> out = new ArrayList<>();
            for (Part p : r.files) {
                String name = p.filename;
                String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
                if (!exts.contains(ext)) {
                    return Reply.fail("不支持的文件类型: " + name);
                }
                if (p.bytes.length / 1024 > maxKb) {
                    return Reply.fail("文件过大: " + name);
                }
                String stored = UUID.randomUUID().toString().replace("-", "") + "." + ext;
                Files.write(s.uploadDir.resolve(stored), p.bytes);
                out.add(Store.m("size", p.bytes.length, "file", s.url("/uploads/" + stored), "original_name", name));
            }
            if (out.isEmpty()) {
                return Reply.fail("请选择文件");
            }
            return Reply.ok("上传成功", out);
        });
    }

    static String checkNewMobile(Store s, String mobile) {
        if (!isMobile(mobile)) {
            return "手机号格式不正确";
        }
        if (s.byMobile(mobile) != null) {
            return "该手机号已被使用";
        }
        return null;
    }

    /** Checks and spends the code last sent to the mobile. */
    static boolean useCode(Store s, String mobile, String code) {
        Object[] sent = s.smsCodes.get(mobile);
        if (sent == null || (Boolean) sent[2] || !sent[0].equals(code)
                || System.currentTimeMillis() - (Long) sent[1] > s.rule("sms_valid_minutes") * 60000L) {
            return false;
        }
        sent[2] = true;
        return true;
    }
}
