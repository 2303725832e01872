/*
 * Registers recharge, order, payment-parameter and refund handlers on an Api; each reads its
 * catalogue and switches from the seed held by Store and keeps orders and refund requests in
 * Store's map and list. recharge-sub checks that the level exists and that the requested pay type
 * is switched on in pay_new. It then stores an unpaid Order under a number built from the current
 * time and Store.nextSeq. format-args and alipay-exception-result act only on an order that
 * belongs to the caller. format-args signs its parameter map with sign, which joins the key-sorted
 * key=value pairs with the merchant key and hashes the result with md5 into upper-case hex. The
 * refund handler sums the caller's orders in status 1, subtracts each of their refunds not in
 * status 2, and accepts an amount only up to what remains.
 */
package com.gardalor.yun.backend;

import com.gardalor.yun.backend.Api.Reply;
import com.gardalor.yun.backend.Store.Order;
import com.gardalor.yun.backend.Store.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Stand-in for the backend's recharge, payment and refund endpoints. Orders are made and their
 * payment parameters formatted, but no payment ever completes here: orders stay unpaid and VIP
 * stays off. All return data as one object (Gson DTOs read data.x, fastjson callers data[0]).
 */
final class PayApi {
    static List<Object> levels(Store s, boolean withNotes) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : s.arr("levels")) {
            JsonObject l = e.getAsJsonObject();
            Map<String, Object> m = Store.m("id", l.get("id").getAsInt(), "title", l.get("title").getAsString(),
                    "days", l.get("days").getAsString(), "price", l.get("price").getAsInt(),
                    "original_price", l.get("original_price").getAsInt(), "day_price", l.get("day_price").getAsString(),
                    "level", l.get("level").getAsInt(), "give_flower", l.get("give_flower").getAsString());
            if (withNotes) {
                for (String k : new String[]{"note_01", "note_02", "note_03", "note_04", "new_user_note"}) {
                    m.put(k, l.get(k).getAsString());
                }
                m.put("bg_img_02", s.url(l.get("bg_img_02").getAsString()));
            }
            out.add(m);
        }
        return out;
    }

    static Map<String, Object> payUser(Store s, User u) {
        return Store.m("head_img", s.url(u.head_img), "nick_name", u.nick_name, "level", s.vipLevel(u),
                "level_name", s.levelName(u), "expired", s.vipDays(u));
    }

    static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /** MD5 signature over the sorted parameters and the merchant key (the WeChat v2 scheme). */
    static String sign(Map<String, String> params, String key) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        return md5(sb.append("key=").append(key).toString());
    }

    static void register(Api api, final Store s) {
        // /user/recharge: Recharge {user, level[], level_auth, pay, pay_new}.
        api.on("/user/recharge", true, r -> Reply.ok("ok", Store.m("user", payUser(s, r.user), "level", levels(s, false),
                "level_auth", s.obj("level_auth"), "pay", s.obj("pay"), "pay_new", s.obj("pay_new"))));

        // /user/recharge-info: RechargeInfoDTO / RechargeNewDTO data {common, user, pay_new, level[]}.
        api.on("/user/recharge-info", true, r -> Reply.ok("ok", Store.m("common", s.withUrls(s.obj("recharge_common")),
                "user", payUser(s, r.user), "pay_new", s.obj("pay_new"), "level", levels(s, true))));

        // /user/recharge-sub level_id, pay_type, environment, from, works_id, api_code: makes an
        // unpaid order {order_sn, qing_return_url}. pay_type: 1 Alipay, 2 WeChat, or the third-party
        // type of pay_new (with api_code aliwap / wxwap).
        api.on("/user/recharge-sub", true, r -> {
            JsonObject level = s.findIn("levels", "id", r.str("level_id"));
            if (level == null) {
                return Reply.fail("请选择充值套餐");
            }
            JsonObject payNew = s.obj("pay_new");
            int payType = r.num("pay_type", 0);
            int third = payNew.get("third_pay_type").getAsInt();
            boolean allowed = (payType == 1 && payNew.get("alipay").getAsInt() == 1)
                    || (payType == 2 && payNew.get("weixin").getAsInt() == 1)
                    || (third > 0 && payType == third && (r.str("api_code").equals("aliwap") || r.str("api_code").equals("wxwap")));
            if (!allowed) {
                return Reply.fail("该支付方式暂不可用");
            }
            Order o = new Order();
            o.order_sn = "YQ" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", s.nextSeq++);
            o.uid = r.user.uid;
            o.level_id = level.get("id").getAsInt();
            o.title = level.get("title").getAsString();
            o.price = level.get("price").getAsInt();
            o.pay_type = payType;
            o.environment = r.num("environment", 0);
            o.from = r.num("from", 1);
            o.works_id = r.num("works_id", 0);
            o.api_code = r.str("api_code");
            o.time = Store.now();
            s.orders.put(o.order_sn, o);
            return Reply.ok("订单已创建", Store.m("order_sn", o.order_sn,
                    "qing_return_url", s.url("/payment/return?order_sn=" + o.order_sn)));
        });

        // /payment/format-args order_sn: the client SDK parameters of an unpaid order of the caller
        // (PayParameterDTO / WxPayBean / AliSign, and url for H5 pay). Completion would come from
        // the payment provider's notification, which never arrives here.
        api.on("/payment/format-args", true, r -> {
            Order o = s.orders.get(r.str("order_sn"));
            if (o == null || !o.uid.equals(r.user.uid)) {
                return Reply.fail("订单不存在");
            }
            if (o.status != 0) {
                return Reply.fail("订单已支付");
            }
            JsonObject merchant = s.obj("merchant");
            String key = merchant.get("key").getAsString();
            Map<String, String> wx = new TreeMap<>();
            wx.put("appid", merchant.get("wx_appid").getAsString());
            wx.put("partnerid", merchant.get("wx_partnerid").getAsString());
            wx.put("prepayid", "wx" + o.order_sn);
            wx.put("package", "Sign=WXPay");
            wx.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            String wxSign = sign(wx, key);
            String biz = "{\"out_trade_no\":\"" + o.order_sn + "\",\"total_amount\":\"" + o.price + ".00\",\"subject\":\"" + o.title + "\"}";
            String ali = "app_id=" + merchant.get("alipay_app_id").getAsString() + "&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=MD5&timestamp=" + URLEncoder.encode(Store.now(), "UTF-8") + "&version=1.0";
            Map<String, Object> out = Store.m("order_sn", o.order_sn, "url", s.url("/payment/h5?order_sn=" + o.order_sn),
                    "alipay_sign", ali + "&sign=" + md5(ali + key));
            out.putAll(wx);
            out.put("sign", wxSign);
            out.put("level", s.vipLevel(r.user));
            out.put("days", s.vipDays(r.user));
            out.put("mobile", Store.nz(r.user.mobile));
            return Reply.ok("ok", out);
        });

        // /payment/alipay-exception-result result, order_sn: keeps the SDK's failure on the order.
        api.on("/payment/alipay-exception-result", true, r -> {
            Order o = s.orders.get(r.str("order_sn"));
            if (o == null || !o.uid.equals(r.user.uid)) {
                return Reply.fail("订单不存在");
            }
            o.pay_error = r.str("result");
            return Reply.ok("已记录");
        });

        // /user/recharge-list page, page_size: RechargeList {count, is_show, data[RechargeChild]}.
        api.on("/user/recharge-list", true, r -> {
            List<Object> all = new ArrayList<>();
            for (Order o : s.orders.values()) {
                if (o.uid.equals(r.user.uid)) {
                    all.add(Store.m("order_sn", o.order_sn, "title", o.title, "price", String.valueOf(o.price), "status", o.status,
                            "status_text", o.status == 1 ? "已支付" : "待支付", "time", o.time, "des", "订单号 " + o.order_sn));
                }
            }
            Collections.reverse(all);
            return Reply.ok("ok", Store.m("count", all.size(), "is_show", 1, "data", r.page(all)));
        });

        // /user/refund real_name, mobile, account, amount, reason: applies for a refund of at most
        // what the caller paid and has not yet asked back.
        api.on("/user/refund", true, r -> {
            for (String k : new String[]{"real_name", "mobile", "account", "amount", "reason"}) {
                if (r.str(k).isEmpty()) {
                    return Reply.fail("请填写完整信息");
                }
            }
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.str("amount"));
            } catch (NumberFormatException e) {
                return Reply.fail("退款金额不正确");
            }
            if (amount.signum() <= 0) {
                return Reply.fail("退款金额不正确");
            }
            BigDecimal left = BigDecimal.ZERO;
            for (Order o : s.orders.values()) {
                if (o.uid.equals(r.user.uid) && o.status == 1) {
                    left = left.add(BigDecimal.valueOf(o.price));
                }
            }
            for (Map<String, Object> f : s.refunds) {
                if (f.get("uid").equals(r.user.uid) && !f.get("status").equals(2)) {
                    left = left.subtract(new BigDecimal((String) f.get("price")));
                }
            }
            if (amount.compareTo(left) > 0) {
                return Reply.fail("没有可退款的金额");
            }
            s.refunds.add(Store.m("uid", r.user.uid, "title", "退款申请", "price", amount.toPlainString(), "status", 0,
                    "time", Store.now(), "des", r.str("reason"), "real_name", r.str("real_name"), "mobile", r.str("mobile"),
                    "account", r.str("account")));
            return Reply.ok("申请已提交");
        });

        // /user/refund-list page, page_size: UserRefund {data[{title, price, time, des, status}], is_show, count}.
        api.on("/user/refund-list", true, r -> {
            List<Object> all = new ArrayList<>();
            for (Map<String, Object> f : s.refunds) {
                if (f.get("uid").equals(r.user.uid)) {
                    all.add(0, Store.m("title", f.get("title"), "price", f.get("price"), "time", f.get("time"),
                            "des", f.get("des"), "status", f.get("status")));
                }
            }
            return Reply.ok("ok", Store.m("data", r.page(all), "is_show", 1, "count", all.size()));
        });
    }
}
