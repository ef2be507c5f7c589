/*
 * Receives the configured text of a CallbackSpan when that span is tapped.
 */
package app.media;

/**
 * 长文本中可点击文字点击回调接口
 */
public interface TextClickListener {
    void onTextClick(String text);
}
