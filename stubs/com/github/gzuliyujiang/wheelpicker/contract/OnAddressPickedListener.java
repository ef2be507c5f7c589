// Stand-in for AndroidPicker's OnAddressPickedListener (com.github.gzuliyujiang.wheelpicker.contract):
// what AddressPicker calls on OK; a level the picker's mode leaves out comes as null.
package com.github.gzuliyujiang.wheelpicker.contract;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

public interface OnAddressPickedListener {
    void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county);
}
