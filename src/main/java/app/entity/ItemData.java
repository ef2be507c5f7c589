/*
 * Mutable record of optional display fields for one item, where the boxed fields may be null. The
 * two methods apply the same blank test to `text`. getTextOrFallback picks between `text` and
 * `fallbackText`, and hasText reports which of the two it would pick.
 */
package app.entity;

public final class ItemData {
    public String subtitle;
    public String fallbackText;
    public String extra;
    public String text;
    public String tag;
    public String remark;
    public String title;
    public String detail;
    public String label;
    public Long timestamp;
    public boolean selected;
    public String category;
    public String summary;
    public String author;
    public String iconUrl;
    public String url;
    public String note;
    public Integer count;

    public ItemData() {
    }

    /** Returns {@link #text} unless it is null or blank, else {@link #fallbackText}. */
    public String getTextOrFallback() {
        if (this.text != null) {
            int length = this.text.length();
            int offset = 0;
            while (offset < length) {
                // The loop steps by code point, so a surrogate pair is tested as one character.
                // The first non-whitespace one returns `text` at once, so "  a" yields
                // "a"-containing text and "   " falls through to the fallback.
                int codePoint = Character.codePointAt(this.text, offset);
                if (!Character.isWhitespace(codePoint)) {
                    return this.text;
                }
                offset += Character.charCount(codePoint);
            }
        }
        return this.fallbackText;
    }

    /**
     * True exactly when getTextOrFallback would return `text` rather than `fallbackText`. Null,
     * empty and all-whitespace text all give false.
     */
    public boolean hasText() {
        if (this.text == null) {
            return false;
        }
        int length = this.text.length();
        int offset = 0;
        while (offset < length) {
            int codePoint = Character.codePointAt(this.text, offset);
            if (!Character.isWhitespace(codePoint)) {
                return true;
            }
            offset += Character.charCount(codePoint);
        }
        return false;
    }
}
