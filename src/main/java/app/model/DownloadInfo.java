package app.model;

import java.util.Date;

/**
 * Plain holder of file metadata; fields start null and are never set here.
 */
public class DownloadInfo {
    public String contentType;
    public String contentEncoding;
    public Long contentLength;
    public Date lastModified;
    public String fileName;
    public String absolutePath;
    public String contentMD5;
}
