package app.map;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapProvince;
import com.cynoria.user.R;

import java.util.ArrayList;

import app.facecapture.OfflineMapBinding;
import app.media.MultiClickListener;

/**
 * The offline map page: a search bar over the list of cities (OfflineMapHost). Tapping a city
 * opens its OfflineMapDialog; the downloader (options) reports state changes back through
 * updateStatus/refresh and a failed request through notifyError. The list shows the cities of
 * provinces; while the search is active only the cities whose name holds the typed text.
 */
public final class OfflineMapController {
    public final Context context;
    public final View view;
    public final View searchLayout;
    public final EditText searchInput;
    public final ImageView clearButton;
    public final ListView cityList;
    public final OfflineMapHost host;
    public final ArrayList<OfflineMapProvince> provinces = new ArrayList<>();
    public OfflineMapBinding options;
    public OfflineMapDialog dialog;
    public boolean searchActive;

    public OfflineMapController(Context context) {
        this.context = context;
        this.view = LayoutInflater.from(context).inflate(R.layout.offline_map_page, null, false);
        this.searchLayout = this.view.findViewById(R.id.offline_search_layout);
        this.searchInput = this.view.findViewById(R.id.offline_search_input);
        this.clearButton = this.view.findViewById(R.id.offline_search_clear);
        this.cityList = this.view.findViewById(R.id.offline_city_list);
        this.host = new OfflineMapHost(this);
        this.cityList.setAdapter(this.host);
        this.clearButton.setOnClickListener(new MultiClickListener(11, this));
        this.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean typed = s.length() > 0;
                clearButton.setVisibility(typed ? View.VISIBLE : View.GONE);
                setSearchActive(typed);
            }
        });
        try {
            this.options = new OfflineMapBinding(context, this);
        } catch (Exception e) {
            // The map key was refused: the page stays, without a downloader.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        refresh();
    }

    public int dpToPx(float dp) {
        return (int) (dp * this.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setSearchActive(boolean active) {
        this.searchActive = active;
        refresh();
    }

    /**
     * Lists the cities again, so their rows show the current download states.
     */
    public void refresh() {
        String query = this.searchActive ? this.searchInput.getText().toString().trim() : "";
        ArrayList<OfflineMapCity> cities = this.host.cities;
        cities.clear();
        for (OfflineMapProvince province : this.provinces) {
            for (OfflineMapCity city : province.A()) {
                if (query.isEmpty() || (city.a != null && city.a.contains(query))) {
                    cities.add(city);
                }
            }
        }
        this.host.notifyDataSetChanged();
    }

    /**
     * A download moved to another state (the downloader's state code).
     */
    public void updateStatus(int state) {
        refresh();
    }

    /**
     * A request for a city failed: its dialog closes and the list shows the states again.
     */
    public void notifyError() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        refresh();
    }
}
