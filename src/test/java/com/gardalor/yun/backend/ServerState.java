package com.gardalor.yun.backend;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * For the tests alone: reads and sets the stand-in backend's state where no endpoint does.
 */
public final class ServerState {

    /** The view statistics taken by /user/set-works-view: uid, works_id, type, is_preview, imgs. */
    public static List<Map<String, Object>> views(BackendServer server) {
        synchronized (server.store) {
            return new ArrayList<>(server.store.viewStats);
        }
    }

    /** The stored files of the pictures of the work with this title, in their order. */
    public static List<Path> workPictures(BackendServer server, String title) {
        synchronized (server.store) {
            List<Path> files = new ArrayList<>();
            for (Store.Work w : server.store.works.values()) {
                if (w.title.equals(title)) {
                    for (String img : w.imgs) {
                        files.add(server.store.uploadDir.resolve(img.substring("/uploads/".length())));
                    }
                }
            }
            return files;
        }
    }

    /** Empties the picture list of the work with this id, as a post whose pictures are gone. */
    public static void noPictures(BackendServer server, int worksId) {
        synchronized (server.store) {
            server.store.works.get(worksId).imgs.clear();
        }
    }

    /** A payment that never completes in the stand-in, done: a paid month's membership order of the user. */
    public static void paidOrder(BackendServer server, String uid) {
        synchronized (server.store) {
            Store.Order o = new Store.Order();
            o.order_sn = "YQ" + server.store.nextSeq++;
            o.uid = uid;
            o.title = "月度会员";
            o.level_id = 1;
            o.price = 30;
            o.pay_type = 1;
            o.status = 1;
            o.time = Store.now();
            server.store.orders.put(o.order_sn, o);
        }
    }

    private ServerState() {
    }
}
