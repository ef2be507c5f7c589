/*
 * Builds and parses the offline city pack request. The constructor fixes the query values and the
 * endpoint path. getParams turns those values into a parameter table stamped with a timestamp and
 * a signature. getRequestUrl and getSignedUrl turn the path into the full address, and
 * parseResponse maps the JSON reply onto a CityPackResult.
 */
package app.map;

import android.content.Context;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 离线地图包下载信息请求（city_pack 接口）。
 */
public final class CityPackRequest extends BaseRequest {
    public final String adcode;
    public final String area;
    public final String platform;
    public final String type;
    public final String key;

    /**
     * 创建离线地图包请求。
     *
     * @param context 上下文
     * @param adcode 城市编码
     */
    public CityPackRequest(Context context, String adcode) {
        super(context, "city_pack");
        this.adcode = adcode;
        this.area = "cn_mainland";
        this.platform = "android";
        this.type = "vector";
        // The key is looked up once here and the field is final, so a key that changes later is
        // not picked up by this request object.
        this.key = AppKeyProvider.getKey(context);

        // path is inherited, and getRequestUrl appends it to a fixed host.
        this.path = "/v5/rtos/sdk/offlinemap/city_pack";
        this.signed = false;
    }

    @Override
    public final String getSignedUrl() {
        // Signing works on the full URL from getRequestUrl together with the inherited
        // serviceName.
        String url = getRequestUrl();
        return AppConstants.signUrl(serviceName, url);
    }

    @Override
    public final Map getParams() {
        // 放入非空参数
        Hashtable<String, String> params = new Hashtable<String, String>(16);
        // Each value goes in only when non-null and non-empty, since Hashtable throws
        // NullPointerException on a null value; area, platform and type are fixed in the
        // constructor, so only adcode and key can actually be left out.
        if (adcode != null && !adcode.isEmpty()) {
            params.put("adcode", adcode);
        }
        if (area != null && !area.isEmpty()) {
            params.put("area", area);
        }
        if (platform != null && !platform.isEmpty()) {
            params.put("platform", platform);
        }
        if (type != null && !type.isEmpty()) {
            params.put("type", type);
        }
        if (key != null && !key.isEmpty()) {
            params.put("key", key);
        }
        // ts and scode are put into the table only after the body is encoded, so the encoded body
        // passed to sign holds the query values alone, with ts handed over separately; adding them
        // earlier would change what is signed.
        String ts = LibArchUtil.getTimestamp();
        String body = ParamEncoder.encode(params);
        String scode = LibArchUtil.sign(context, ts, body);
        params.put("ts", ts);
        params.put("scode", scode);
        return params;
    }

    @Override
    public final Map getHeaders() {
        // The cast requires the base class to return a Hashtable; any other Map type fails here
        // with ClassCastException.
        Map headers = super.getHeaders();
        ((Hashtable) headers).put("Host", "restapi.amap.com");
        return headers;
    }

    @Override
    public final String getRequestUrl() {
        return "https://restapi.amap.com" + path;
    }

    @Override
    public final Object parseResponse(String response) {
        // Defaults describe a failed result, so each early return below hands back success false,
        // an empty version, size 0 and null urls.
        CityPackResult result = new CityPackResult();
        // 初始化默认值，便于错误场景返回
        result.success = false;
        result.version = "";
        result.size = 0;
        result.urls = null;
        if (response.isEmpty()) {
            return result;
        }
        try {
            JSONObject json = new JSONObject(response);
            String infoCode = json.optString("infocode", "");
            json.optString("info", "");
            // Any infocode other than the string "10000", including a missing one that defaults to
            // "", ends parsing as a failure with the defaults kept.
            if (!"10000".equals(infoCode)) {
                result.success = false;
                return result;
            }
            result.success = true;
            result.version = json.optString("version", "");
            // zip_size is read as a string: "2048" gives 2048, a missing field gives "0" and so 0,
            // and a non-numeric value such as "2k" falls back to 0.
            String sizeStr = json.optString("zip_size", "0");
            try {
                result.size = Long.parseLong(sizeStr);
            } catch (NumberFormatException e) {
                result.size = 0;
            }
            json.optString("adcode", "");
            // 解析下载 URL 数组
            JSONArray arr = json.optJSONArray("urls");
            // urls stays null when the array is absent or empty; blank entries are skipped, so
            // ["a", "", "b"] yields a list of two and an all-blank array yields an empty list.
            if (arr != null && arr.length() > 0) {
                result.urls = new ArrayList<String>();
                for (int i = 0; i < arr.length(); i++) {
                    String url = arr.optString(i, "");
                    if (!url.isEmpty()) {
                        result.urls.add(url);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Only the JSONObject constructor here throws JSONException, so this path means the
            // reply was not a JSON object and the other defaults are still in place.
            result.success = false;
            e.getMessage();
        }
        return result;
    }
}
