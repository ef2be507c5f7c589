package app.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.amap.api.maps.offlinemap.OfflineMapCity;

import java.util.ArrayList;

import app.media.ClickDispatcher;

/**
 * The offline map page's city list: one OfflineMapItemView a row; tapping a row opens the city's
 * dialog through ClickDispatcher kind 3.
 */
public final class OfflineMapHost extends BaseAdapter {
    public final OfflineMapController controller;
    public final ArrayList<OfflineMapCity> cities = new ArrayList<>();

    public OfflineMapHost(OfflineMapController controller) {
        this.controller = controller;
    }

    @Override
    public int getCount() {
        return this.cities.size();
    }

    @Override
    public Object getItem(int position) {
        return this.cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OfflineMapItemView itemView;
        if (convertView != null && convertView.getTag() instanceof OfflineMapItemView) {
            itemView = (OfflineMapItemView) convertView.getTag();
        } else {
            itemView = new OfflineMapItemView(this.controller.context, this.controller.options);
            itemView.view.setTag(itemView);
        }
        OfflineMapCity city = this.cities.get(position);
        itemView.bind(city);
        itemView.view.setOnClickListener(new ClickDispatcher(3, this, city));
        return itemView.view;
    }
}
