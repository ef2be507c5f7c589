// Stand-in for AndroidPicker's AddressReceiver (com.github.gzuliyujiang.wheelpicker.contract): the
// AddressPicker side of the loading contract; the loader hands it the parsed provinces.
package com.github.gzuliyujiang.wheelpicker.contract;

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.List;

public interface AddressReceiver {
    void onAddressReceived(List<? extends ProvinceEntity> data);
}
