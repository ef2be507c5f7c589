// Stand-in for TLog (com.taobao.tao.log.upload.FileUploadListener): the upload result callbacks the
// app's log uploader reports to (spelling as the SDK spells it).
package com.taobao.tao.log.upload;

public interface FileUploadListener {
    void onSucessed(String filePath, String objectKey);

    void onError(String code, String message, String detail);
}
