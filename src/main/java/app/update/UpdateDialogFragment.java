/*
 * Shows an app update prompt as a dialog fragment whose untitled, transparent window is centered
 * and 80% of the screen wide. The caller fills versionInfo, forceUpdate and updateTask before the
 * view is created. onCreateView inflates the layout and checks every required child, and
 * onViewCreated fills the version and notes text. onViewCreated also gives the close icon and the
 * update button each an UpdateClickListener, and the update button's listener reads updateTask
 * only when clicked. forceUpdate hides the close icon and makes the dialog non-cancelable.
 */
package app.update;

import app.common.MultiTypeHandler;
import app.dao.MultiBinder;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.R;
import com.cynoria.common.entity.AppVersionInfo;

public class UpdateDialogFragment extends DialogFragment {

    /**
     * Read only in onViewCreated, so it must be set before the view exists; a new instance starts
     * with false.
     */
    public boolean forceUpdate = false;

    public AppVersionInfo versionInfo;

    /**
     * Read by the update button's listener when clicked; its value must be an AppVersionInfo and
     * its target an UpdateCheckCallback.
     */
    public MultiTypeHandler updateTask;

    public MultiBinder binding;

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // No-title must be requested before the dialog gets its content, which the fragment adds
        // later. The transparent background means only the inflated layout is drawn, not the
        // default dialog frame.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Nullable
    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_app_update, container, false);
        // i holds the ID being checked, so the exception below names the first missing child; each
        // lookup runs only after all earlier ones succeeded.
        int i = R.id.btn_update;
        TextView btnUpdate = ViewBindings.findChildViewById(view, i);
        if (btnUpdate != null) {
            i = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(view, i);
            if (ivClose != null) {
                i = R.id.iv_update_header;
                ImageView ivUpdateHeader = ViewBindings.findChildViewById(view, i);
                if (ivUpdateHeader != null) {
                    i = R.id.ll_update_content;
                    LinearLayout llUpdateContent = ViewBindings.findChildViewById(view, i);
                    if (llUpdateContent != null) {
                        i = R.id.progress_bar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(view, i);
                        if (progressBar != null) {
                            i = R.id.progress_layout;
                            LinearLayout progressLayout = ViewBindings.findChildViewById(view, i);
                            if (progressLayout != null) {
                                i = R.id.scrollView;
                                ScrollView scrollView = ViewBindings.findChildViewById(view, i);
                                if (scrollView != null) {
                                    i = R.id.tv_progress;
                                    TextView tvProgress = ViewBindings.findChildViewById(view, i);
                                    if (tvProgress != null) {
                                        i = R.id.tv_update_content;
                                        TextView tvUpdateContent =
                                                ViewBindings.findChildViewById(view, i);
                                        if (tvUpdateContent != null) {
                                            i = R.id.tv_update_content_title;
                                            TextView tvUpdateContentTitle =
                                                    ViewBindings.findChildViewById(view, i);
                                            if (tvUpdateContentTitle != null) {
                                                i = R.id.tv_update_title;
                                                TextView tvUpdateTitle =
                                                        ViewBindings.findChildViewById(view, i);
                                                if (tvUpdateTitle != null) {
                                                    i = R.id.tv_version_name;
                                                    TextView tvVersionName =
                                                            ViewBindings.findChildViewById(view, i);
                                                    if (tvVersionName != null) {
                                                        // Any root type other than ConstraintLayout throws
                                                        // ClassCastException here.
                                                        ConstraintLayout rootView =
                                                                (ConstraintLayout) view;
                                                        // Five views are kept. onViewCreated reads them back
                                                        // through file, data, value and extra with matching
                                                        // widget casts, so this argument order must stay in
                                                        // step with those reads.
                                                        binding =
                                                                new MultiBinder(
                                                                        rootView,
                                                                        btnUpdate,
                                                                        ivClose,
                                                                        tvUpdateContent,
                                                                        tvVersionName,
                                                                        10);
                                                        return rootView;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the ID in i into a readable
        // name for the message.
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(i));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Set after super.onStart, when the window exists. Width is 80% of the screen,
                // e.g. 1080 px gives 864 px, and height follows the content.
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the version as V plus its name (2.3.1 becomes V2.3.1), then turns each literal
        // backslash-n pair in the notes into a real line break.
        if ((versionInfo != null) && (versionInfo.getVersionName() != null)) {
            ((TextView) binding.extra).setText("V" + versionInfo.getVersionName());
        }
        // versionInfo is null when the system recreated the dialog, so it is checked first.
        if ((versionInfo != null) && (versionInfo.getUpdateContent() != null)) {
            ((TextView) binding.value).setText(versionInfo.getUpdateContent().replace("\\n", "\n"));
        }
        // A forced update hides the close icon, and setCancelable(false) also blocks back press
        // and outside taps, leaving only the update button. The close icon gets listener mode 0
        // and the update button mode 1.
        if (forceUpdate) {
            ((ImageView) binding.data).setVisibility(View.GONE);
            setCancelable(false);
        } else {
            ((ImageView) binding.data).setVisibility(View.VISIBLE);
            setCancelable(true);
        }
        ((ImageView) binding.data).setOnClickListener(new UpdateClickListener(this, 0));
        ((TextView) binding.file).setOnClickListener(new UpdateClickListener(this, 1));
    }
}
