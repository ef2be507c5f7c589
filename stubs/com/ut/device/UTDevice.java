// Stand-in for the UT device id (com.ut.device.UTDevice): a plain stand-in; the id is a random
// UUID made once per process, not a persistent device id.
package com.ut.device;

import android.content.Context;

import java.util.UUID;

public final class UTDevice {
    private static final String UTDID = UUID.randomUUID().toString();

    private UTDevice() {
    }

    public static String getUtdid(Context context) {
        return UTDID;
    }
}
