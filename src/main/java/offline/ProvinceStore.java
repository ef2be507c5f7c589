package offline;

import com.amap.api.maps.offlinemap.OfflineMapProvince;

import java.util.LinkedHashMap;

/** The offline map provinces known to the downloader, by province name. */
public class ProvinceStore {
    public final LinkedHashMap<String, OfflineMapProvince> provinces = new LinkedHashMap<>();

    public OfflineMapProvince getProvince(String name) {
        return name == null ? null : provinces.get(name);
    }
}
