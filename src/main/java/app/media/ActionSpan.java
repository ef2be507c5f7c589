/*
 * A clickable text span whose type code picks both look and tap action. Type 0 only restyles text
 * from a SpanConfig target and does nothing on tap. Any other type draws green text over the
 * default link style and opens the wallet details screen from a FamilyIncomeActivity target.
 */
package app.media;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cynoria.user.activity.FamilyIncomeActivity;
import com.cynoria.user.activity.FamilyWalletDetailsActivity;

/**
 * 可点击的Span，点击后跳转
 */
public final class ActionSpan extends ClickableSpan {
    
    public final int type;

    public final Object target;

    public ActionSpan(int type, Object target) {
        this.type = type;
       this.target = target;
    }

    @Override
    public final void onClick(View widget) {
        switch (this.type) {
            case 0:
                break;
            // Every non-zero type casts target to FamilyIncomeActivity, so the constructor's
            // target must match the type or a tap throws ClassCastException.
            default:
                ((FamilyIncomeActivity) this.target).openActivity(FamilyWalletDetailsActivity.class);
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        switch (this.type) {
            case 0:
                // The super call sets the link colour and underline first, and the lines below
                // then override them.
                super.updateDrawState(ds);
                // Type 0 requires target to be a SpanConfig; any other object throws here when the
                // text is drawn.
                SpanConfig config = (SpanConfig) this.target;
                ds.setUnderlineText(false);
                ds.setColor(config.color);
                break;
            default:
                super.updateDrawState(ds);
                ds.isUnderlineText();
                ds.setColor(Color.parseColor("#249F52"));
                break;
        }
    }

    private void handleTap(View view) {
    }
}
