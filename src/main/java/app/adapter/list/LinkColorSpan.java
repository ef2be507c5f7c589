/*
 * Colors the text it covers green on top of the default link styling, while ignoring clicks, so
 * the text looks like a link without acting as one.
 */
package app.adapter.list;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public final class LinkColorSpan extends ClickableSpan {
    @Override
    public void onClick(@NonNull View widget) {
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The super call applies the default link styling first, so the green set below replaces
        // the default link color.
        super.updateDrawState(ds);
        ds.isUnderlineText(); // 仅读取下划线状态，不作修改
        ds.setColor(Color.parseColor("#249F52")); // 设置点击文字的颜色
    }
}
