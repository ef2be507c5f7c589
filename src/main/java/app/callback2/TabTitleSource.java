/*
 * Supplies a title, a label and a hint string for each tab position.
 */
package app.callback2;

public interface TabTitleSource {
    String getTitle(int position);

    String getLabel(int position);

    String getHint(int position);
}
