package upload;

import com.dtf.face.config.OSSConfig;

/**
 * One file of a face verification upload: its OSS settings, object key, position in the batch,
 * and whether it is ephemeral (kept only for a retry).
 */
public class ConfigItem {
    public OSSConfig ossConfig;
    public String key;
    public byte[] data;
    public int index;
    public boolean ephemeral;
}
