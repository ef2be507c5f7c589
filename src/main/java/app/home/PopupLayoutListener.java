/*
 * Builds the city chooser popup for NearbyLiveFragment after a layout pass. It unregisters itself,
 * inflates the chooser and wraps it in a focusable PopupWindow that outside touches can dismiss.
 * It then wires the popup's dismiss and click listeners and requests the city list, whose
 * RequestResultCallback gets the fragment. The popup and the chooser binding are stored on the
 * fragment.
 */
package app.home;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cynoria.common.network.ApiManager;
import com.cynoria.user.activity.PopupDismissListener;

import retrofit2.Call;

import homeapi.HomeApi;
import app.login.ui.RequestResultCallback;
import app.ui.AppBindingHolder;
import app.ui.dialogs.SwitchClickListener;

public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NearbyLiveFragment fragment;
    /**
     * The popup height is this value minus 180; 2000 gives 1820.
     */
    public final int height;

    public PopupLayoutListener(NearbyLiveFragment fragment, int height) {
        this.fragment = fragment;
        this.height = height;
    }

    @Override
    public final void onGlobalLayout() {
        NearbyLiveFragment fragment = this.fragment;
        // Does nothing once the fragment is no longer added.
        if (fragment.isAdded()) {
            View layout = fragment.chooseCityLayout;
            // Removed from chooseCityLayout's observer so later layout passes there do not rebuild
            // the popup; isAlive is checked because a dead observer throws on removal.
            if (layout != null && layout.getViewTreeObserver().isAlive()) {
                fragment.chooseCityLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            try {
                fragment.cityChooser = AppBindingHolder.inflateNearCityChoose(
                        fragment.getLayoutInflater());
                // Width -1 is MATCH_PARENT; the final true makes the popup focusable.
                fragment.cityPopup = new PopupWindow((LinearLayout) fragment.cityChooser.slot1,
                        -1, this.height - 180, true);
                fragment.cityPopup.setOutsideTouchable(true);
                fragment.cityPopup.setOnDismissListener(
                        new PopupDismissListener(2, this));
                ((View)fragment.cityChooser.slot2).setOnClickListener(
                        new SwitchClickListener(15, this));
                androidx.fragment.app.FragmentActivity activity =
                        fragment.requireActivity();
                HomeApi apiService = ApiManager.getApiService(activity, HomeApi.class);
                Call call = apiService.getCityList();
                Context context = fragment.requireContext();
                call.enqueue(new RequestResultCallback(
                        fragment, context, 8));
            } catch (IllegalStateException e) {
                // requireActivity and requireContext throw IllegalStateException once the fragment
                // is detached; that ends setup here, possibly after the popup was already created.
                e.printStackTrace();
            }

        }
    }
}
