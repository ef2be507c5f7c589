// Stand-in for AndroidPicker's ProvinceEntity (com.github.gzuliyujiang.wheelpicker.entity): a
// province of the address data with its cities. The fields are spelled as the app's address JSON
// parser (FaceVerifyBridge.parseRegions) fills them on its province/city/area items.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.io.Serializable;
import java.util.List;

public class ProvinceEntity implements Serializable {
    public String code;
    public String name;
    public List<CityEntity> cityList;
}
