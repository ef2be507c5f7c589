// Stand-in for the face verification SDK (com.dtf.toyger.base.HandlerThreadPool): the shared list of
// uploaded frame hashes the app's upload code appends to.
package com.dtf.toyger.base;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HandlerThreadPool {
    public static final List<String> result_image_frame_hash = new CopyOnWriteArrayList<>();

    private HandlerThreadPool() {
    }
}
