/*
 * Shows a bottom dialog for buying a mount. onCreateView inflates the layout and requires every
 * child view. It fills the texts from the mount's first price combo, starts the preview animation
 * download and image load, and lists all combos in a three-column grid. Picking a grid item and
 * tapping buy go to callbacks that receive this dialog, which holds selectedCombo. onStart then
 * stretches the window to full width at the bottom of the screen. The activity and mount from the
 * two-argument constructor must be set before onCreateView runs.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.ScreenClickListener;
import androidx.navigation.ScreenClickListener;
import androidx.navigation.ui.MultiDialogCallback;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.cynoria.user.R;
import com.cynoria.user.entity.Mount;
import com.cynoria.user.utils.NetworkSvGaManager;
import com.opensource.svgaplayer.SVGAImageView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.map.TaggedWrapper;
import app.common2.AppHelper;
import app.ui.binding2.EglSurfaceBinding;
import app.adapter.list.GridSpacingDecoration;
import app.kickout.SvgaDownloader;
import app.media.NumberFormatUtils;

public final class MountChooseDialog extends DialogFragment {
    public final AppCompatActivity activity;
    public final Mount mount;
    /**
     * Null until onCreateView sets it to the first entry of the mount's combo list.
     */
    public Mount.PropComBo selectedCombo;

    public MountChooseDialog(AppCompatActivity activity, Mount mount) {
        this.activity = activity;
        this.mount = mount;
    }

    // The system re-creates a shown dialog through this; onCreate closes such a copy.
    public MountChooseDialog() {
        // Both fields stay null on this path, and onCreateView dereferences mount, so only the
        // two-argument constructor yields a working dialog.
        this(null, null);
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before the dialog is built, and DialogFragment
        // builds it after onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomDialog);
        // A copy re-created by the system has lost the mount it was opened for.
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_* attributes from XML are not applied.
        // The window settings in onStart decide its size.
        View view = inflater.inflate(R.layout.dialog_mount_choose, null, false);
        // id is updated before each lookup so that a missing view's exception message names the
        // resource that was not found.
        int id;
        // Any missing view leaves this block and ends in the exception below.
        missingId:
        {
            id = R.id.iv_appearance;
            ImageView ivAppearance = ViewBindings.findChildViewById(view, id);
            if (ivAppearance == null) {
                break missingId;
            }
            id = R.id.iv_play_video;
            ImageView ivPlayVideo = ViewBindings.findChildViewById(view, id);
            if (ivPlayVideo == null) {
                break missingId;
            }
            id = R.id.rv_choose_prop_combo;
            RecyclerView rvChoosePropCombo = ViewBindings.findChildViewById(view, id);
            if (rvChoosePropCombo == null) {
                break missingId;
            }
            id = R.id.svga_player_view;
            SVGAImageView svgaPlayerView = ViewBindings.findChildViewById(view, id);
            if (svgaPlayerView == null) {
                break missingId;
            }
            id = R.id.tv_buy_btn;
            TextView tvBuyBtn = ViewBindings.findChildViewById(view, id);
            if (tvBuyBtn == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(view, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(view, id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.tv_single_price;
            TextView tvSinglePrice = ViewBindings.findChildViewById(view, id);
            if (tvSinglePrice == null) {
                break missingId;
            }
            id = R.id.tv_valid_until;
            TextView tvValidUntil = ViewBindings.findChildViewById(view, id);
            if (tvValidUntil == null) {
                break missingId;
            }
            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            LinearLayout root = (LinearLayout) view;
            EglSurfaceBinding vb = new EglSurfaceBinding(root, ivAppearance, ivPlayVideo, rvChoosePropCombo,
                    svgaPlayerView, tvBuyBtn, tvName, tvPrice, tvSinglePrice, tvValidUntil);
            // Throws IndexOutOfBoundsException when the mount has no combos. The first combo is
            // the default shown in the name, validity and price views below.
            this.selectedCombo = this.mount.getPropComboList().get(0);
            SvgaDownloader downloader = new SvgaDownloader(this.activity);
            AppHelper.logInfo("getSVAG-img: " + this.mount.getAnimationUrl());
            // A malformed animation URL is rethrown unchecked, so it fails view creation rather
            // than just leaving the player empty.
            try {
                downloader.load(new URL(this.mount.getAnimationUrl()), new TaggedWrapper(14, vb), null);
            } catch (MalformedURLException e) {
                throw new RuntimeException(e);
            }
            // The player view is handed to the getInstance() manager, which is then added as an
            // observer of the host activity's lifecycle rather than this fragment's.
            NetworkSvGaManager.getInstance().initPlayerView(svgaPlayerView);
            requireActivity().getLifecycle().addObserver(NetworkSvGaManager.getInstance());
            Glide.with(this.activity).load(this.mount.getAppearanceImage()).into(ivAppearance);
            ivPlayVideo.setOnClickListener(new SvgaToggleClickListener(vb, 0));
            svgaPlayerView.setOnClickListener(new SvgaToggleClickListener(vb, 1));
            tvName.setText(this.selectedCombo.getName());
            tvValidUntil.setText(this.selectedCombo.getExpireTime());
            // Both price views show the same first-combo price, formatted from its long value.
            // getPrice() must not be null, or longValue throws.
            tvSinglePrice.setText(NumberFormatUtils.formatCount(this.selectedCombo.getPrice().longValue()));
            tvPrice.setText(NumberFormatUtils.formatCount(this.selectedCombo.getPrice().longValue()));
            // Three columns match the width split that MountComboAdapter uses for each cell.
            rvChoosePropCombo.setLayoutManager(new GridLayoutManager(this.activity, 3));
            MountComboAdapter adapter = new MountComboAdapter();
            List<Mount.PropComBo> propComboList = this.mount.getPropComboList();
            ArrayList<Mount.PropComBo> items = adapter.items;
            // The adapter's list is cleared and refilled in place, then fully refreshed, so it
            // holds exactly the mount's combos in their order.
            items.clear();
            items.addAll(propComboList);
            adapter.notifyDataSetChanged();
            rvChoosePropCombo.setAdapter(adapter);
            rvChoosePropCombo.addItemDecoration(new GridSpacingDecoration());
            // Both the grid callback and the buy button handler are given this dialog. Together
            // with the binding passed here, that gives them selectedCombo and the views.
            adapter.listener = new MultiDialogCallback(7, this, vb);
            tvBuyBtn.setOnClickListener(new ScreenClickListener(28, this));
            return root;
        }
        // Reached only through a break above. getResourceName turns the last tried id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager windowManager = (WindowManager) requireContext().getSystemService("window");
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                WindowManager.LayoutParams params = window.getAttributes();
                // Full width, content height and bottom gravity make the window sit as a sheet
                // along the bottom edge.
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM;
                window.setAttributes(params);
                // Set after the attributes, and replaces the window's default background with the
                // top-rounded drawable.
                window.setBackgroundDrawableResource(R.drawable.dialog_white_top_round);
            }
        }
    }
}
