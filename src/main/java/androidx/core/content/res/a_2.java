package androidx.core.content.res;

import app.moments.ui.MomentsTabFragment;

/**
 * The project's own delayed task that the obfuscator left in androidx's package (androidx has no
 * class of this name): kind 1 tries MomentsTabFragment.setTabVisible(position) again once the
 * fragment may be attached.
 */
public final class a_2 implements Runnable {
    public final int a;
    public final int b;
    public final Object c;

    public a_2(int position, int kind, Object target) {
        this.a = position;
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void run() {
        ((MomentsTabFragment) c).setTabVisible(a);
    }
}
