package util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.media.SpanConfig;
import app.media.TextClickListener;

import java.util.Collection;

/**
 * Sets a text in which the phrases of the given SpanConfigs (their first occurrence) stand out in
 * the config's color, without underline; a clicked phrase is handed to the listener. Also the
 * null-or-empty test the shrinker placed in the same class.
 */
public final class AgreementTextHelper {

    private AgreementTextHelper() {
    }

    public static void setClickableText(TextView textView, String text, TextClickListener listener, SpanConfig... configs) {
        SpannableString spannable = new SpannableString(text);
        for (SpanConfig config : configs) {
            int start = text.indexOf(config.text);
            if (start < 0) {
                continue;
            }
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onTextClick(config.text);
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    paint.setColor(config.color);
                    paint.setUnderlineText(false);
                }
            }, start, start + config.text.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /** Colors the config's phrase (a required-field star) in text; nothing is clickable. */
    public static void applyStar(TextView textView, String text, SpanConfig config) {
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(config.text);
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(config.color), start, start + config.text.length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }

    /** True for a null or empty list. */
    public static boolean isEmptyList(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
