package app.face.store;

public class ConfigItem {
    public Object data;
    public int kind;
    public String name;
}
