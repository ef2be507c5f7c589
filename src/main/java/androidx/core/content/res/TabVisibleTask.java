package androidx.core.content.res;

import app.moments.ui.MomentsTabFragment;

/**
 * The project's own delayed task that the obfuscator left in androidx's package (androidx has no
 * class of this name): kind 1 tries MomentsTabFragment.setTabVisible(position) again once the
 * fragment may be attached.
 */
public final class TabVisibleTask implements Runnable {
    public final int position;
    public final int kind;
    public final Object target;

    public TabVisibleTask(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((MomentsTabFragment) target).setTabVisible(position);
    }
}
