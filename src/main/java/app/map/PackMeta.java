/*
 * Plain mutable holder for a pack's version, item count and size.
 */
package app.map;

// 元数据类
public final class PackMeta {
    public String version;
    public int count;
    public double size;
}
