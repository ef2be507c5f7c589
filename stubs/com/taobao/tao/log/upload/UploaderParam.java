// Stand-in for TLog (com.taobao.tao.log.upload.UploaderParam): what TLog hands the app's log
// uploader (app/upload2/OssLogUploader): context, OSS parameters and an optional temp folder.
package com.taobao.tao.log.upload;

import android.content.Context;

import java.util.Map;

public class UploaderParam {
    public Context context;
    public Map<String, String> params;
    public String logFilePathTmp;
}
