/*
 * Hands the configured text to a TextClickListener when tapped, and draws that text in the
 * configured colour without an underline.
 */
package app.media;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 可点击的Span，点击后回调
 */
public final class CallbackSpan extends ClickableSpan {
    public final TextClickListener callback;
    public final SpanConfig config;
    
    public CallbackSpan(TextClickListener callback, SpanConfig config) {
        this.callback = callback;
        this.config = config;
    }
    
    @Override
    public void onClick(View widget) {
        String text = config.text; // 获取文本内容
        callback.onTextClick(text); // 回调
    }
    
    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call must come first, because it sets the underline and link colour that the
        // two lines below replace.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);  // 取消下划线
        ds.setColor(config.color);    // 设置颜色
    }
}
