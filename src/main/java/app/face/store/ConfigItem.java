package app.face.store;

/** One file the face capture kept: its kind, name and bytes. */
public class ConfigItem {
    public byte[] data;
    public int kind;
    public String name;
}
