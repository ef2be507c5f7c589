/*
 * A ChainedFilter check that passes when TeenageItemAdapter reports mode 1 for the stored context,
 * or when forced is true; getMode is called even when forced is true.
 */
package app.map;

import android.content.Context;

public final class EnabledCondition extends ChainedFilter {
    public final Context context;
    public final boolean forced;

    public EnabledCondition(Context _context, boolean _forced) {
        this.context = _context;
        this.forced = _forced;
    }

    @Override
    public final boolean check() {
        return TeenageItemAdapter.getMode(this.context) == 1 || this.forced;
    }
}
