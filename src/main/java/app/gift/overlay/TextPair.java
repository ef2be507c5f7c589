/*
 * Plain holder for two mutable strings, each null until assigned.
 */
package app.gift.overlay;

public final class TextPair {
    public String first;
    public String second;
}
