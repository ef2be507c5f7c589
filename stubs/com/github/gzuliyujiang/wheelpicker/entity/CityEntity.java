// Stand-in for AndroidPicker's CityEntity (com.github.gzuliyujiang.wheelpicker.entity): a city of
// the address data with its areas (counties); fields as the app's address parser fills them.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.io.Serializable;
import java.util.List;

public class CityEntity implements Serializable {
    public String code;
    public String name;
    public List<CountyEntity> areaList;
}
