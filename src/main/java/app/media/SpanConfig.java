/*
 * Holds the text and colour that the spans read, with Lombok generating the constructor, equals
 * and hashCode.
 */
package app.media;

/**
 * 文本配置类
 */
@lombok.EqualsAndHashCode
@lombok.AllArgsConstructor
public final class SpanConfig {
    public final String text;
    public final int color;
    /**
     * Lombok leaves initialised final fields out of the constructor, so only text and color are
     * set, and these three stay fixed.
     */
    private final boolean underline = false;  // 默认不显示下划线
    private final int size = 0;               // 默认不改变字号
    private final boolean bold = false;       // 默认不加粗

    @Override
    public final String toString() {
        return "SpannableUtil.SpanConfig(text=" + text
                + ", color=" + color + ", underline=false, size=0, bold=false)";
    }
}
