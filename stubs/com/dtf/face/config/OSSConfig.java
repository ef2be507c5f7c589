// Stand-in for the face verification SDK (com.dtf.face.config.OSSConfig): the OSS upload settings the
// app's face upload code reads (value class; field names as the callers spell them).
package com.dtf.face.config;

public class OSSConfig {
    public boolean useOSSAsPossible;
    public String OssEndPoint;
    public String AccessKeyId;
    public String AccessKeySecret;
    public String SecurityToken;
    public String BucketName;
    public String FileNamePrefix;
    public String chameleonFileNamePrefix;
    public String backupBucketName;
    public String backupOssEndPoint;
}
