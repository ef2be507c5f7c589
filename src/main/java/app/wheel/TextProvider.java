/*
 * Callback contract that turns an arbitrary item object into a display text string.
 */
package app.wheel;

/**
 * 滚轮文本提供
 */
public interface TextProvider {
    String formatText(Object o);
}
