/*
 * Text-only moment holder with no views beyond those MomentHolder looks up.
 */
package app.moments.adapter;

import android.view.View;

// 文字
public final class TextMomentHolder extends MomentHolder {
    public TextMomentHolder(View view) {
        super(view);
    }
}
