// Stand-in for TLog (com.taobao.tao.log.upload.UploaderInfo): names the app's log uploader.
package com.taobao.tao.log.upload;

public class UploaderInfo {
    public String type;
}
