// Stand-in for Aliyun EMAS APM (com.aliyun.emas.apm.crash.internal.persistence.c_2, an obfuscated
// comparator class that R8 merged with the app's own comparators, picked by kind). Kind 2 is the
// app's: the account switch screen (app/ui/dispatch/DispatchRunnable kind 0) sorts its stored
// accounts (app.entity.ItemData, selected = the current account) so the current account comes
// first; the others keep their order.
package com.aliyun.emas.apm.crash.internal.persistence;

import app.entity.ItemData;

import java.util.Comparator;

public final class c_2 implements Comparator {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // Only kind 2 is used by the app.
        return Boolean.compare(((ItemData) second).selected, ((ItemData) first).selected);
    }
}
