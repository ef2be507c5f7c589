/*
 * Holds header settings and a parameter map for an API request, with two helpers that zero one
 * character of the "et" parameter. toString prints the held values together with fixed text for
 * flags this class does not store.
 */
package app.headers;

import app.ui.dialogs.ParamsMap;
import app.upload2.OssLogUploader;

import java.util.HashMap;

/**
 * 系统api请求头
 */
public final class ApiHeader {
    public final OssLogUploader responseCtrl = new OssLogUploader(1);//用于控制返回
    public boolean requestGzipped = false;//是否对请求gzip，默认不对请求gzip
    public final HashMap paramsMap = new HashMap();//请求参数map
    /**
     * 0x63 is 99, which is how toString prints it.
     */
    public final int currAppipPriority = 0x63;

    // 将et参数的第二位置为0
    public final void clearEtDigit1() {
        // A missing "et" is first seeded with "100", so there is always a string to edit. An
        // existing value must be a String at least two characters long, or the cast or the array
        // index throws.
        if (!paramsMap.containsKey("et")) {
            paramsMap.put("et", "100");
        }
        String _charString = (String) paramsMap.get("et");
        char[] _charArray = _charString.toCharArray();
        // Example: "123" becomes "103"; the seeded "100" stays "100".
        _charArray[1] = '0';
        paramsMap.put("et", new String(_charArray));
    }

    // 将et参数的第三位置为0
    public final void clearEtDigit2() {
        if (!paramsMap.containsKey("et")) {
            paramsMap.put("et", "100");
        }
        String _charString = (String) paramsMap.get("et");
        char[] _charArray = _charString.toCharArray();
        // Example: "123" becomes "120"; this needs a value at least three characters long.
        _charArray[2] = '0';
        paramsMap.put("et", new String(_charArray));
    }

    @Override
    public final String toString() {
        return new StringBuilder("Header{responseCtrl=").append(responseCtrl)
                .append(", responseEncrypted=false, responseXxteaEncrypted=false, requestXxteaEncrypted=false, requestGzipped=")
                .append(requestGzipped)
                .append(", responseGzipped=false, appIP='null', isSupporToMac=false, osInfo='null', host='null', paramsMap=")
                .append(paramsMap).append(", currAppipPriority=")
                .append(currAppipPriority).append('}').toString();
    }

    static {
        // Ranks four client-address header names from 0 to 3 in a ParamsMap.
        HashMap map = new ParamsMap();
        map.put("appip", 0);
        map.put("x-forwarded-for", 1);
        map.put("proxy-client-ip", 2);
        map.put("wl-proxy-client-ip", 3);
    }
}
