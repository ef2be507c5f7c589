package app.upload;

import com.dtf.face.config.OSSConfig;

/** One file of a verification upload and the OSS config it goes to. */
public class ConfigItem {
    public String name;
    public byte[] data;
    public OSSConfig config;
}
