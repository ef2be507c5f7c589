// Stand-in for TLog (com.taobao.tao.log.upload.LogUploader): the uploader the app implements
// (app/upload2/OssLogUploader) and hands to TLogInitializer.
package com.taobao.tao.log.upload;

public interface LogUploader {
    UploaderInfo getUploadInfo();

    void startUpload(UploaderParam param, String filePath, FileUploadListener listener);

    void cancel();

    void setMetaInfo(java.util.Map<?, ?> metaInfo);
}
