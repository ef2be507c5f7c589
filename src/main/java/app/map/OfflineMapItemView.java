/*
 * Shows one offline map city as a list row, with a title, a size, a status text, a download button
 * and a progress bar. Binding a city stores it and posts two of its numeric fields to a MapHandler
 * that was built with this row. updateState turns a city state code into row visibility, text and
 * color, and only shows the progress bar in one narrow case. A button click checks connectivity
 * and then either cancels the active download or requests one through the binding, depending on
 * the bound city's state.
 */
package app.map;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.core.MapHandler;
import common.MapLoadException;
import app.facecapture.OfflineMapBinding;

import com.amap.api.maps.offlinemap.DownloadProgressView;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.cynoria.lvapp.R;

public final class OfflineMapItemView implements View.OnClickListener {
    public final View view;
    public final DownloadProgressView progressView;
    public final TextView titleText;
    public final TextView sizeText;
    public final ImageView actionButton;
    public final TextView statusText;
    /**
     * Set only by bind, and only for a non-null city; onClick and case 0 of updateState do nothing
     * with the city while it is null.
     */
    public OfflineMapCity city;
    /**
     * Starts at 0 and is compared against 1 and 2 in updateState and showWaitingState.
     */
    public int state = 0;
    public final Context context;
    /**
     * onClick casts its response to AnchorItemBinding to start a download, and calls cancelActive
     * to stop one.
     */
    public final OfflineMapBinding downloader;
    public final MapHandler handler;

    public OfflineMapItemView(Context context, OfflineMapBinding downloader) {
        // The handler receives this item, and bind posts the city state to it.
        this.handler = new MapHandler(this);
        this.context = context;
        // Every findViewById lookup below searches this inflated view, so inflation has to come
        // first.
        this.view = ViewInflater.inflate(context, 2130903042);
        this.progressView = this.view.findViewById(2147479571);
        this.titleText = this.view.findViewById(2147479566);
        this.titleText.setText(LocalizedStrings.getLocalized(2131034188));
        this.sizeText = this.view.findViewById(2147479570);
        this.sizeText.setText(LocalizedStrings.getLocalized(2131034189));
        this.actionButton = this.view.findViewById(2147479569);
        this.statusText = this.view.findViewById(2147479568);
        // Only the action button gets this listener, so a hidden button leaves the row with
        // nothing to click.
        this.actionButton.setOnClickListener(this);
        this.downloader = downloader;
    }

    /**
     * The progress bar shows only when the item state is 2 and progress is between 4 and 99;
     * otherwise it is hidden.
     */
    public static void updateState(OfflineMapItemView itemView, int cityState, int progress) {
        if ((itemView.state == 2) && (progress > 3) && (progress < 100)) {
            itemView.progressView.setVisibility(View.VISIBLE);
            itemView.progressView.setProgress(progress);
        } else {
            itemView.progressView.setVisibility(View.GONE);
        }

        // A state code without a case, such as 5, leaves the status text and button as they were,
        // so only the progress bar changes.
        switch (cityState) {
            default:
                break;
            case 0:
                // With state 1 the status text is not made visible here, so it shows only if an
                // earlier call left it visible; in the other branch a bound city is required.
                if (itemView.state == 1) {
                    itemView.actionButton.setVisibility(View.GONE);
                    itemView.statusText.setText(LocalizedStrings.getLocalized(2131034141));

                    itemView.statusText.setTextColor(Color.parseColor("#4287ff"));
                } else if (itemView.city != null) {
                    itemView.statusText.setVisibility(View.VISIBLE);
                    itemView.statusText.setText(LocalizedStrings.getLocalized(2131034141));
                    itemView.actionButton.setVisibility(View.GONE);

                    itemView.statusText.setTextColor(Color.parseColor("#4287ff"));
                }
                break;

            case 1:
                // When state is 1, this case changes nothing.
                if (itemView.state != 1) {
                    itemView.statusText.setVisibility(View.VISIBLE);
                    itemView.actionButton.setVisibility(View.GONE);
                    itemView.statusText.setText(LocalizedStrings.getLocalized(2131034187));

                    itemView.statusText.setTextColor(Color.parseColor("#898989"));
                }
                break;
            // The codes -1, 101, 102 and 103 all share the error display.
            case -1:
                itemView.showErrorState();
                break;
            case 102:
                itemView.showErrorState();
                break;
            case 103:
                itemView.showErrorState();
                break;
            case 101:
                itemView.showErrorState();
                break;
            case 2:
                itemView.showWaitingState();
                break;
            case 3:
                itemView.showPausedState();
                break;
            case 4:
                itemView.statusText.setVisibility(View.VISIBLE);
                itemView.actionButton.setVisibility(View.GONE);

                itemView.statusText.setText(LocalizedStrings.getLocalized(2131034143));

                itemView.statusText.setTextColor(Color.parseColor("#898989"));
                break;
            case 6:
                itemView.statusText.setVisibility(View.GONE);
                itemView.actionButton.setVisibility(View.VISIBLE);

                itemView.actionButton.setImageResource(com.cynoria.common.R.drawable.ic_arrow_down_24);
                break;
            // Unlike the other cases, 7 keeps both the status text and the button visible, and it
            // keeps the text color set by earlier calls.
            case 7:
                itemView.statusText.setVisibility(View.VISIBLE);
                itemView.actionButton.setVisibility(View.VISIBLE);

                itemView.actionButton.setImageResource(com.cynoria.common.R.drawable.ic_arrow_down_24);
                itemView.statusText.setText(LocalizedStrings.getLocalized(2131034192));
        }
    }

    /**
     * For a null city this does nothing and keeps the earlier binding; otherwise it stores the
     * city, shows its a field as the title and shows its size.
     */
    public final void bind(OfflineMapCity mapCity) {
        if (mapCity != null) {
            city = mapCity;

            titleText.setText(mapCity.a);
            // size in megabytes, truncated to two decimals
            double sizeMb = (int) (mapCity.g / 1024.0D / 1024.0D * 100.0D) / 100.0D;

            // Example: g = 5500000 gives 5500000 / 1048576 = 5.245…, times 100 = 524.5, truncated
            // to 524, so 5.24. Any g below 10486 gives 0, which hides the size and the button and
            // skips the message.
            if (sizeMb == 0.0D) {
                sizeText.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
            } else {
                sizeText.setText(String.valueOf(sizeMb) + " M");

                OfflineMapCity current = city;

                int cityState = current.h;
                int completeCode = current.j;
                current.h = cityState;
                current.j = completeCode;

                // The state travels as arg1 and j as arg2; sendMessage only queues the message, so
                // the handler processes it after this method returns.
                Message message = new Message();
                message.arg1 = cityState;
                message.arg2 = completeCode;
                handler.sendMessage(message);
            }
        }
    }

    /**
     * Used for state codes -1, 101, 102 and 103; it hides the button, so an errored row takes no
     * clicks.
     */
    public final void showErrorState() {
        statusText.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.GONE);

        statusText.setTextColor(-65536);
        statusText.setText(LocalizedStrings.getLocalized(2131034193));
    }

    /**
     * Shown for state code 3 and after onClick cancels a download.
     */
    public final void showPausedState() {
        statusText.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.GONE);

        statusText.setTextColor(-7829368);
        statusText.setText(LocalizedStrings.getLocalized(2131034142));
    }

    /**
     * Shown for state code 2 and after onClick requests a download.
     */
    public final void showWaitingState() {
        if (state == 1) {
            actionButton.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(LocalizedStrings.getLocalized(2131034140));
            statusText.setTextColor(Color.parseColor("#4287ff"));
        } else {
            statusText.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.GONE);
            statusText.setTextColor(Color.parseColor("#4287ff"));

            statusText.setText(LocalizedStrings.getLocalized(2131034140));
        }
    }

    /**
     * Without a connection it shows a toast and returns before reading the city. With a bound
     * city, state 0 cancels the active download and shows the paused display, states 1 and 4 do
     * nothing, and every other state requests a download by the city's a field and then shows the
     * waiting display.
     */
    @Override
    public final void onClick(View clickedView) {
        try {
            boolean connected = AppConstants.isConnected(context);
            if (!connected) {
                Toast.makeText(context, LocalizedStrings.getLocalized(2131034401), Toast.LENGTH_SHORT).show();
                return;
            }

            OfflineMapCity current = city;
            if (current != null) {
                int cityState = current.h;
                if (cityState != 0) {
                    if ((cityState != 1) && (cityState != 4)) {
                        boolean started = false;
                        // Locking on this item keeps the download request from overlapping with
                        // the cancel below for the same row.
                        synchronized (this) {
                            try {
                                if (false) {
                                    throw (MapLoadException) null;
                                }
                                // A failure in the download request is printed and swallowed, so
                                // started is still set and the row switches to waiting.
                                try {
                                    ((AnchorItemBinding) downloader.response).downloadByCityName(city.a);
                                } catch (Throwable error) {
                                    error.printStackTrace();
                                }
                                started = true;
                            } catch (MapLoadException loadException) {
                                loadException.printStackTrace();
                                Toast.makeText(context, loadException.errorMessage, Toast.LENGTH_SHORT).show();
                            }
                        }
                        if (started) {
                            showWaitingState();
                        } else {
                            showErrorState();
                        }
                    }
                } else {
                    synchronized (this) {
                        // Cancelling runs under the same lock as the download request.
                        downloader.cancelActive();
                    }
                    showPausedState();
                }
            }
        } catch (Exception exception) {
            // Exceptions from the connectivity check, the toast or the display updates are
            // printed, and the click has no further effect.
            exception.printStackTrace();
        }
    }
}
