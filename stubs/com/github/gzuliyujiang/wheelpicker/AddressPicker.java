// Stand-in for AndroidPicker's AddressPicker (com.github.gzuliyujiang.wheelpicker.AddressPicker):
// a bottom dialog with linked province / city / county wheels. Fields as the code spells them:
// `p` the mode (0 province-city-county, 1 province-city, 2 city-county), `n` the loader that
// delivers the parsed address data, `o` the parser handed to it, `q` the listener that gets the
// pick on OK. The data is asked for when the dialog is first shown.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.AddressLoader;
import com.github.gzuliyujiang.wheelpicker.contract.AddressReceiver;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressPicker extends ModalDialog implements AddressReceiver {
    public AddressLoader n;
    public Object o;
    public int p;
    public OnAddressPickedListener q;
    private final WheelView provinceWheel;
    private final WheelView cityWheel;
    private final WheelView countyWheel;
    private List<? extends ProvinceEntity> provinces = Collections.emptyList();
    private boolean requested;

    public AddressPicker(Activity activity) {
        super(activity);
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        provinceWheel = addWheel(wheels);
        cityWheel = addWheel(wheels);
        countyWheel = addWheel(wheels);
        provinceWheel.setOnValueChangedListener((picker, oldVal, newVal) -> fillCities());
        cityWheel.setOnValueChangedListener((picker, oldVal, newVal) -> fillCounties());
        setBody(wheels);
    }

    private WheelView addWheel(LinearLayout parent) {
        WheelView wheel = new WheelView(parent.getContext());
        parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        return wheel;
    }

    @Override
    public void show() {
        provinceWheel.setVisibility(p == 2 ? View.GONE : View.VISIBLE);
        countyWheel.setVisibility(p == 1 ? View.GONE : View.VISIBLE);
        super.show();
        if (!requested && n != null) {
            requested = true;
            n.loadJson(this, o);
        }
    }

    @Override
    public void onAddressReceived(List<? extends ProvinceEntity> data) {
        provinces = data == null ? Collections.<ProvinceEntity>emptyList() : data;
        List<String> names = new ArrayList<>();
        for (ProvinceEntity province : provinces) {
            names.add(province.name);
        }
        provinceWheel.setData(names);
        fillCities();
    }

    private ProvinceEntity selectedProvince() {
        int position = provinceWheel.getCurrentPosition();
        return position < 0 || position >= provinces.size() ? null : provinces.get(position);
    }

    private CityEntity selectedCity() {
        ProvinceEntity province = selectedProvince();
        int position = cityWheel.getCurrentPosition();
        if (province == null || province.cityList == null || position < 0 || position >= province.cityList.size()) {
            return null;
        }
        return province.cityList.get(position);
    }

    private CountyEntity selectedCounty() {
        CityEntity city = selectedCity();
        int position = countyWheel.getCurrentPosition();
        if (city == null || city.areaList == null || position < 0 || position >= city.areaList.size()) {
            return null;
        }
        return city.areaList.get(position);
    }

    private void fillCities() {
        ProvinceEntity province = selectedProvince();
        List<String> names = new ArrayList<>();
        if (province != null && province.cityList != null) {
            for (CityEntity city : province.cityList) {
                names.add(city.name);
            }
        }
        cityWheel.setData(names);
        fillCounties();
    }

    private void fillCounties() {
        CityEntity city = selectedCity();
        List<String> names = new ArrayList<>();
        if (city != null && city.areaList != null) {
            for (CountyEntity county : city.areaList) {
                names.add(county.name);
            }
        }
        countyWheel.setData(names);
    }

    @Override
    void onOk() {
        if (q != null) {
            q.onAddressPicked(selectedProvince(), selectedCity(), p == 1 ? null : selectedCounty());
        }
    }
}
