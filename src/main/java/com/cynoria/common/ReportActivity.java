package com.cynoria.common;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.cynoria.common.databinding.ActivityReportBinding;
import com.cynoria.common.dto.ReportDTO;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.login.ui.RequestResultCallback;
import app.media.ImageUploader;
import app.media.MultiClickListener;
import app.network.api.AppApi;
import app.ui2.ReportClickListener;
import app.ui2.ReportImageAdapter;
import prefs.SpUtils;
import profile.DispatchCallback;

/**
 * Reports a user, an anchor or a moment: pick a report type, write the reason, optionally add up
 * to four images, submit. The intent carries "businessType" (1 anchor, 2 moment, 4 user) and
 * "businessId". Images are uploaded first; the report then goes out with their URLs.
 */
public class ReportActivity extends BaseActivity {
    /** Request code of the image pick. */
    public static int requestCode = 1;

    public ActivityReportBinding binding;
    /** The report type label picked last; null until one is picked. */
    public TextView selectedType;
    public ReportImageAdapter imageAdapter;
    /** Cached copies of the picked images, in the order of the adapter's paths. */
    public ArrayList<File> imageFiles = new ArrayList<>();
    /** URLs of the uploaded images, set by the upload callback. */
    public List<?> uploadResults;
    public ImageUploader imageUploader;
    public ActivityResultLauncher<Intent> pickImageLauncher;
    public long reporterId;
    public long reportedId;
    public int businessType;

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityReportBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new DispatchCallback(0, this));
        imageUploader = new ImageUploader();
    }

    @Override
    public void getInitData() {
        setTitle(getString(R$string.report));
        businessType = getIntent().getIntExtra("businessType", 0);
        reportedId = getIntent().getLongExtra("businessId", 0L);
        User user = SpUtils.getUser(this);
        if (user != null && user.getId() != null) {
            reporterId = user.getId();
        }

        for (TextView typeView : binding.typeViews) {
            typeView.setOnClickListener(new MultiClickListener(9, this));
        }

        imageAdapter = new ReportImageAdapter(this);
        // The trailing empty path is the "add image" cell.
        imageAdapter.imagePaths.add("");
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(imageAdapter);
        binding.tvImageCount.setText(imageAdapter.imagePaths.size() - 1 + "/4");

        findViewById(R$id.btn_back).setOnClickListener(new ReportClickListener(this, 0));
        binding.btnSubmit.setOnClickListener(new ReportClickListener(this, 1));
    }

    /** Called once the picked images are uploaded: submits the report with their URLs. */
    public void onUploadFinished() {
        submitReport();
    }

    public void submitReport() {
        ReportDTO dto = new ReportDTO();
        dto.setBusinessType(businessType);
        dto.setBusinessId(reportedId);
        dto.setReportType(selectedType.getText().toString());
        dto.setContent(binding.etReason.getText().toString().trim());
        if (uploadResults != null && !uploadResults.isEmpty()) {
            ArrayList<String> images = new ArrayList<>();
            for (Object url : uploadResults) {
                images.add(String.valueOf(url));
            }
            dto.setImages(images);
        }
        ApiManager.getApiService(this, AppApi.class).submitReport(dto)
                .enqueue(new RequestResultCallback(this, this, 10));
    }
}
