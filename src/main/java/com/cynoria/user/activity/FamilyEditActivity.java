/*
 * Lets the user edit a family's name, description and icon. getInitData reads the binding, which
 * is assigned only in getViewBinding, so getViewBinding must run first. When the launch intent
 * carries a "family" JSON extra, getInitData decodes it with Gson, keeps its name, description and
 * icon in fields, and prefills both text fields and the icon image. It then attaches one text
 * watcher to both fields and click listeners to two views, creates an ImageUploader, and registers
 * a launcher for another activity's result.
 */
package com.cynoria.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;
import com.cynoria.common.BaseActivity;
import com.cynoria.user.R$id;
import com.cynoria.user.R$layout;
import com.cynoria.user.R$string;
import com.cynoria.user.entity.Family;
import com.bumptech.glide.Glide;
import app.media.ImageUploader;
import app.ui.binding2.EglSurfaceBinding;
import app.dao.MultiBinder;

public class FamilyEditActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    public EglSurfaceBinding binding;
    public Family family;
    public String familyName;
    public String description;
    public String familyIcon;
    public ActivityResultLauncher imagePickerLauncher;
    public ImageUploader loadingHelper;

    @Override
    public final void getInitData() {
        Gson gson = new Gson();
        Intent intent = getIntent();
        // With no "family" extra, family, familyName, description and familyIcon all stay null and
        // the form opens empty; malformed JSON makes Gson throw before any listener is attached.
        String familyStr = intent.getStringExtra("family");
        if (familyStr != null) {
            family = gson.fromJson(familyStr, Family.class);
            familyName = family.getFamilyName();
            description = family.getDescription();
            familyIcon = family.getFamilyIcon();

            ((EditText) binding.config).setText(family.getFamilyName());
            ((EditText) binding.surface).setText(family.getDescription());

            // Glide ties this load to the activity's lifecycle, so the request is cancelled if the
            // activity is destroyed before it finishes.
            Glide.with(this)
                    .load(family.getFamilyIcon())
                    .into((ImageView) binding.egl);

        }

        // A single watcher instance is added to both fields, so an edit in either of them reaches
        // the same object.
        com.google.android.material.search.MultiTextWatcher tw = new com.google.android.material.search.MultiTextWatcher(5, this);
        ((EditText) binding.config).addTextChangedListener(tw);
        ((EditText) binding.surface).addTextChangedListener(tw);

        ((ConstraintLayout) binding.root).setOnClickListener(new FamilyEditClickListener(this, 0));
        ((TextView) binding.context).setOnClickListener(new FamilyEditClickListener(this, 1));

        // Initialize ImageUploader
        loadingHelper = new ImageUploader();
        // Initialize ActivityResultLauncher
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),  // 使用 StartActivityForResult
                new androidx.constraintlayout.core.state.ScreenCallbacks(16, this));
    }

    @Override
    public final ViewBinding getViewBinding() {
        View root = getLayoutInflater().inflate(R$layout.activity_family_edit, null, false);
        int id;
        // Each lookup sets id before its null check, so a break leaves id on the first missing
        // view and the exception after the block names it.
        missingId:
        {
            id = R$id.cl_upload_icon;
            ConstraintLayout clUploadIcon = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (clUploadIcon == null) break missingId;

            id = R$id.et_family_desc;
            EditText etFamilyDesc = (EditText) ViewBindings.findChildViewById(root, id);
            if (etFamilyDesc == null) break missingId;

            id = R$id.et_family_name;
            EditText etFamilyName = (EditText) ViewBindings.findChildViewById(root, id);
            if (etFamilyName == null) break missingId;

            id = R$id.include_title;
            View includeTitle = ViewBindings.findChildViewById(root, id);
            if (includeTitle == null) break missingId;
            MultiBinder.bindView(includeTitle);

            // iv_delete, iv_plus and ll_create_family are only checked for presence; none of them
            // is passed into the binding.
            id = R$id.iv_delete;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) break missingId;

            id = R$id.iv_family_icon;
            ImageView ivFamilyIcon = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivFamilyIcon == null) break missingId;

            id = R$id.iv_plus;
            if ((ImageView) ViewBindings.findChildViewById(root, id) == null) break missingId;

            id = R$id.ll_create_family;
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) break missingId;

            id = R$id.tv_commit;
            TextView tvCommit = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvCommit == null) break missingId;

            // The root is cast to LinearLayout, so a layout with any other root type fails here
            // with a ClassCastException instead of the missing-view message.
            binding = new EglSurfaceBinding((LinearLayout) root, clUploadIcon, etFamilyDesc, etFamilyName,
                    ivFamilyIcon, tvCommit);
            return binding;
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setTitle(getString(R$string.edit_family_info));
    }
}
