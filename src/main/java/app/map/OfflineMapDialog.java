package app.map;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cynoria.user.R;

import app.facecapture.OfflineMapBinding;
import app.media.MultiClickListener;

/**
 * What can be done with one offline map city: setCity gives its state code and name. A city being
 * downloaded or waiting (0, 2) can be paused; a finished one (4) needs nothing; any other state
 * starts its download through the downloader (options).
 */
public final class OfflineMapDialog extends Dialog implements View.OnClickListener {
    public final OfflineMapBinding options;
    public TextView nameText;
    public TextView stateText;
    public TextView actionButton;
    public int state;
    public String cityName;

    public OfflineMapDialog(Context context, OfflineMapBinding options) {
        super(context);
        this.options = options;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offline_map_city_dialog);
        this.nameText = findViewById(R.id.offline_city_name);
        this.stateText = findViewById(R.id.offline_city_state);
        this.actionButton = findViewById(R.id.offline_city_action);
        this.actionButton.setOnClickListener(this);
        findViewById(R.id.offline_city_cancel).setOnClickListener(new MultiClickListener(10, this));
        showCity();
    }

    public void setCity(int state, String cityName) {
        this.state = state;
        this.cityName = cityName;
        showCity();
    }

    private void showCity() {
        if (this.nameText == null) {
            return;
        }
        this.nameText.setText(this.cityName);
        int stateRes;
        int actionRes;
        switch (this.state) {
            case 0:
                stateRes = R.string.offline_map_downloading;
                actionRes = R.string.offline_map_pause;
                break;
            case 2:
                stateRes = R.string.offline_map_waiting;
                actionRes = R.string.offline_map_pause;
                break;
            case 3:
                stateRes = R.string.offline_map_paused;
                actionRes = R.string.offline_map_download;
                break;
            case 4:
                stateRes = R.string.offline_map_downloaded;
                actionRes = 0;
                break;
            case -1:
            case 101:
            case 102:
            case 103:
                stateRes = R.string.offline_map_failed;
                actionRes = R.string.offline_map_download;
                break;
            default:
                stateRes = R.string.offline_map_not_downloaded;
                actionRes = R.string.offline_map_download;
                break;
        }
        this.stateText.setText(stateRes);
        this.actionButton.setVisibility(actionRes == 0 ? View.GONE : View.VISIBLE);
        if (actionRes != 0) {
            this.actionButton.setText(actionRes);
        }
    }

    @Override
    public void onClick(View view) {
        if (this.options != null) {
            if (this.state == 0 || this.state == 2) {
                this.options.cancelActive();
            } else {
                this.options.downloadMap(this.cityName);
            }
        }
        dismiss();
    }
}
