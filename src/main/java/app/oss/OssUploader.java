package app.oss;

import android.util.Base64;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.oss.result.MonitorConfig;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Puts one file into an OSS bucket with temporary (STS) credentials, signing the request with
 * the access key secret (OSS header signature: HMAC-SHA1 over method, type, date, token header
 * and resource).
 */
public class OssUploader {
    private static final String CONTENT_TYPE = "application/octet-stream";

    public static MonitorConfig upload(String endpoint, String accessKeyId, String accessKeySecret, String securityToken,
            String bucket, String objectName, byte[] content) {
        MonitorConfig result = new MonitorConfig();
        try {
            String host = endpoint.replaceFirst("^https?://", "");
            String scheme = endpoint.startsWith("http://") ? "http://" : "https://";
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            String date = format.format(new Date());
            StringBuilder toSign = new StringBuilder("PUT\n\n").append(CONTENT_TYPE).append('\n').append(date).append('\n');
            if (securityToken != null && securityToken.length() > 0) {
                toSign.append("x-oss-security-token:").append(securityToken).append('\n');
            }
            toSign.append('/').append(bucket).append('/').append(objectName);
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(accessKeySecret.getBytes("UTF-8"), "HmacSHA1"));
            String signature = Base64.encodeToString(mac.doFinal(toSign.toString().getBytes("UTF-8")), Base64.NO_WRAP);
            Request.Builder builder = new Request.Builder()
                    .url(scheme + bucket + "." + host + "/" + objectName)
                    .header("Date", date)
                    .header("Authorization", "OSS " + accessKeyId + ":" + signature)
                    .put(RequestBody.create(content == null ? new byte[0] : content, MediaType.parse(CONTENT_TYPE)));
            if (securityToken != null && securityToken.length() > 0) {
                builder.header("x-oss-security-token", securityToken);
            }
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).build();
            try (Response response = client.newCall(builder.build()).execute()) {
                result.success = response.isSuccessful();
                result.message = result.success ? "" : String.valueOf(response.code());
            }
        } catch (Throwable e) {
            result.success = false;
            result.message = String.valueOf(e.getMessage());
        }
        return result;
    }
}
