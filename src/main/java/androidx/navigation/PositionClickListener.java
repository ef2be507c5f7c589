/*
 * Handles a click on a list row by acting on the row index in position and on a target whose type
 * depends on kind. Kind 0 navigates, kind 1 deletes a live cover through the user API, kind 2
 * writes the index into a gift count view and closes a popup, and kind 3 and the default kind
 * remove the entry at that index from parallel image lists and refresh the adapter. The listener
 * itself holds only final fields; every change lands on the target it was built with.
 */
package androidx.navigation;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import api.UserApiService;

import com.cynoria.common.R;
import com.cynoria.common.ReportActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.moments.activity.MomentPostActivity;
import com.cynoria.user.activity.AnchorLiveCoverActivity;
import com.cynoria.user.activity.AnchorLiveCoverCallback;
import com.cynoria.user.activity.AnchorLiveCoverAdapter;

import app.map.MultiHolder;
import app.map.TaggedWrapper;

import app.live.dialog.TabIndexHolder;

import app.mapengine.MapEngineUtils;

import app.moments.adapter.ImageAdapter;

import app.ui2.ReportImageAdapter;

import java.util.ArrayList;

/** Click listener bound to a list position; the action is chosen by kind. */
public final class PositionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 to 3 takes the default branch, which
     * expects an ImageAdapter target.
     */
    public final int kind;
    /**
     * Cast in onClick to the type the kind needs (Bundle, AnchorLiveCoverAdapter, MultiHolder,
     * ReportImageAdapter or ImageAdapter); a mismatched type throws ClassCastException only when
     * the click happens.
     */
    public final Object target;
    /**
     * Row index fixed when the listener is built; onClick uses this stored value, not the row's
     * current place in the list.
     */
    public final int position;

    public PositionClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // Here the index is used as the navigation resource id and the target Bundle as
                // the arguments.
                Navigation.findNavController(view).navigate(position, (Bundle) target);
                return;
            case 1:
                AnchorLiveCoverAdapter liveCoverAdapter = (AnchorLiveCoverAdapter) target;
                AnchorLiveCoverActivity anchorLiveCoverActivity = liveCoverAdapter.activity;
                String loadingText = anchorLiveCoverActivity.getString(R.string.delete_loading);
                int coverDefault = AnchorLiveCoverActivity.DEFAULT_VALUE;
                // The progress dialog appears before the delete request is queued, so it covers
                // the network wait.
                anchorLiveCoverActivity.showProgressDialog(anchorLiveCoverActivity, loadingText);
                // The cover id comes from covers.get(position), so an index outside the list
                // throws before any request is sent.
                ApiManager.getApiService(
                                anchorLiveCoverActivity,
                                UserApiService.class)
                        .deleteLiveCover(liveCoverAdapter.covers.get(position).getId())
                        .enqueue(new AnchorLiveCoverCallback(anchorLiveCoverActivity, anchorLiveCoverActivity, 2));
                return;
            case 2:
                MultiHolder multiHolder = (MultiHolder) target;
                // With a null extra no text is set, but the popup below is still dismissed.
                TabIndexHolder tabIndexHolder = (TabIndexHolder) multiHolder.extra;
                if (tabIndexHolder != null) {
                    switch (tabIndexHolder.index) {
                        case 0:
                            tabIndexHolder.tabs.giftNumberView.setText("" + position);
                            break;
                        default:
                            tabIndexHolder.tabs.giftNumberView.setText("" + position);
                            break;
                    }
                }
                ((PopupWindow) multiHolder.payload).dismiss();
                return;
            case 3:
                ReportImageAdapter reportImageAdapter = (ReportImageAdapter) target;
                // The same index is removed from imagePaths and imageFiles so the two lists stay
                // aligned; removing from only one would pair later paths with the wrong files.
                reportImageAdapter.imagePaths.remove(position);
                ReportActivity reportActivity = reportImageAdapter.activity;
                reportActivity.imageFiles.remove(position);
                reportImageAdapter.notifyDataSetChanged();
                // The label is the adapter's imagePaths size minus one over a fixed 4, e.g. 3
                // paths left gives "2/4".
                reportActivity.binding.tvImageCount
                        .setText(reportActivity.imageAdapter.imagePaths.size() - 1 + "/4");
                MapEngineUtils.showToast(reportActivity, reportActivity.getString(R.string.delete_success));
                return;
            default:
                TaggedWrapper taggedWrapper = ((ImageAdapter) target).wrapper;
                // A null wrapper leaves no host activity to reach, so the click does nothing.
                if (taggedWrapper != null) {
                    MomentPostActivity momentPostActivity = (MomentPostActivity) taggedWrapper.target;
                    momentPostActivity.selectedImages.remove(position);
                    momentPostActivity.uploadImages.remove(position);
                    momentPostActivity.imageAdapter.notifyItemRemoved(position);
                    RecyclerView.Adapter adapter = momentPostActivity.imageAdapter;
                    ArrayList arrayList = momentPostActivity.selectedImages;
                    // notifyItemRemoved only drops the row; this range update rebinds rows whose
                    // index shifted down, e.g. removing index 1 of 4 images leaves 3 and rebinds 3
                    // items starting at index 1.
                    adapter.notifyItemRangeChanged(position, arrayList.size());
                    // Once the last image is gone the action view is shown again.
                    if (arrayList.isEmpty()) {
                        ((LinearLayout) momentPostActivity.binding.actionView).setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Shortcut for kind 0: position is the navigation resource id and bundle its arguments.
     */
    public PositionClickListener(int position, Bundle bundle) {
        this.kind = 0;
        this.position = position;
        this.target = bundle;
    }
}
