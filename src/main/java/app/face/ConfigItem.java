package app.face;

import com.dtf.face.config.OSSConfig;

/** One config set of a verification: its type, name, text and data, where it uploads, and whether on. */
public class ConfigItem {
    public int type;
    public String name;
    public String content;
    public byte[] data;
    public OSSConfig ossConfig;
    public boolean enabled;
}
