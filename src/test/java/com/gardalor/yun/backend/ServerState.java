package com.gardalor.yun.backend;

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

    private ServerState() {
    }
}
