/*
 * Six string fields; the no-argument constructor starts them all as empty strings, unlike the int
 * constructor.
 */
package app.core;

public final class ParamSet {

    public String name;
    public String type;
    public String value;
    public String key;
    public String tag;
    public String extra;

    public ParamSet() {
        name = "";
        type = "";
        value = "";
        key = "";
        tag = "";
        extra = "";
    }

    // Leaves every field null.
    public ParamSet(int unused) {}
}
