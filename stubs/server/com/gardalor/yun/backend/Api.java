package com.gardalor.yun.backend;

import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the backend's API layer: the endpoint table, the request as endpoints see it and
 * the {ret, msg, data} reply.
 */
final class Api {
    interface Endpoint {
        Reply call(Req r) throws Exception;
    }

    static final class Part {
        final String name, filename;
        final byte[] bytes;

        Part(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    static final class Req {
        final String path;
        final Map<String, String> params;
        final List<Part> files;
        final Headers headers;
        /** The caller named by the uid and token headers, or null. */
        Store.User user;

        Req(String path, Map<String, String> params, List<Part> files, Headers headers) {
            this.path = path;
            this.params = params;
            this.files = files;
            this.headers = headers;
        }

        String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The page of all the request asks for (page, page_size). */
        <T> List<T> page(List<T> all) {
            return Store.page(all, num("page", 1), num("page_size", 10));
        }

        String header(String key) {
            String v = headers.getFirst(key);
            return v == null ? "" : v.trim();
        }
    }

    static final class Reply {
        final int ret;
        final String msg;
        final Object data;

        Reply(int ret, String msg, Object data) {
            this.ret = ret;
            this.msg = msg;
            this.data = data;
        }

        /** data: an object where callers read one element, a list where they read the list. */
        static Reply ok(String msg, Object data) {
            return new Reply(200, msg, data);
        }

        static Reply ok(String msg) {
            return new Reply(200, msg, null);
        }

        /** No data on failures: the Gson DTOs would not read a [] where they expect an object. */
        static Reply fail(String msg) {
            return new Reply(0, msg, null);
        }

        static Reply fail(int ret, String msg) {
            return new Reply(ret, msg, null);
        }

        Map<String, Object> json() {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("ret", ret);
            out.put("msg", msg);
            if (data != null) {
                out.put("data", data);
            }
            return out;
        }
    }

    static final int NOT_SIGNED_IN = 401;

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Boolean> needsLogin = new HashMap<>();

    void on(String path, boolean login, Endpoint e) {
        endpoints.put(path, e);
        needsLogin.put(path, login);
    }

    List<String> paths() {
        return new ArrayList<>(endpoints.keySet());
    }

    Reply call(Store store, Req r) throws Exception {
        Endpoint e = endpoints.get(r.path);
        if (e == null) {
            return new Reply(404, "接口不存在", null);
        }
        Store.User u = store.users.get(r.header("uid"));
        if (u != null && u.token != null && u.token.equals(r.header("token"))) {
            r.user = u;
        }
        if (needsLogin.get(r.path) && r.user == null) {
            return Reply.fail(NOT_SIGNED_IN, "请先登录");
        }
        return e.call(r);
    }
}
