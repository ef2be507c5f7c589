package com.cynoria.common;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.cynoria.common.databinding.ActivityPhotoViewerBinding;

import java.util.ArrayList;

import app.ui2.PhotoPagerAdapter;

/**
 * Full-screen photos, one a page. The intent carries "imageUrls" (the photos' URLs) and
 * "position" (the page shown first). A long press offers saving the photo.
 */
public class PhotoViewerActivity extends BaseActivity {
    /** Page shown when the intent names none. */
    public static int defaultValue = 0;

    public ActivityPhotoViewerBinding binding;

    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityPhotoViewerBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
    }

    @Override
    public void getInitData() {
        ArrayList<String> imageUrls = getIntent().getStringArrayListExtra("imageUrls");
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        binding.viewPager.setAdapter(new PhotoPagerAdapter(this, imageUrls));
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("position", defaultValue));
    }
}
