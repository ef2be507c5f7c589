/*
 * Builds the screen for writing a moment: text plus either images (postType 1) or a video with an
 * optional cover (postType 2), with a topic and a location picked in other activities.
 * getViewBinding inflates the layout and fails fast if a required view is absent. onCreateNew
 * wires fields, result launchers, the image grid and listeners, and getInitData derives upload
 * file prefixes from the stored user. onClick is the hub: picker buttons start launchers whose
 * results return through MomentPostResultCallback, and the post button checks the text, shows a
 * progress dialog and starts an asynchronous upload chain that ends in submitPost. uploadImages,
 * selectedFile and videoFile are read when the post button is pressed.
 */
package com.cynoria.moments.activity;

import app.bridge.CallbackHub;
import app.bridge.MultiTypeHolder;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.PanelBinding;

import app.media.ImageUploader;

import com.google.android.material.search.MultiTextWatcher;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.moments.R;
import com.cynoria.moments.dto.MomentPostDTO;
import com.cynoria.user.activity.BackPressHandler;

import java.io.File;
import java.util.ArrayList;

import app.mapengine.MapEngineUtils;

import prefs.SpUtils;

import app.ui.dialogs.SwitchClickListener;

import app.login.ui.RequestResultCallback;

import app.map.TaggedWrapper;
import app.map.DeviceVerifier;

import app.moments.adapter.ImageAdapter;

import app.api.MomentsApi;

import login.LoginRedirector;

import app.util.DateUtils;

import app.moments.MomentPostResultCallback;

import app.action.ActionHandler;

/**
 * 发布朋友圈页面
 */
public class MomentPostActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;
    public PanelBinding binding;
    public LinearLayout imageOptionGroup;
    public FrameLayout videoGroup;
    public ImageView videoCover;
    public EditText contentEdit;
    public TextView countText, locationText;
    public RecyclerView imageRecycler;
    public ImageAdapter imageAdapter;
    /**
     * This list object is also imageAdapter.items (set in onCreateNew), so the grid displays
     * exactly this list.
     */
    public final ArrayList selectedImages = new ArrayList<>();  // 已选择图片列表
    /**
     * Checked by the post button: when empty, an image post goes straight to submitPost; otherwise
     * the whole list goes to uploader.uploadFiles first.
     */
    public final ArrayList uploadImages = new ArrayList<>();  // 待上传图片列表
    /**
     * Cover image for the chosen video; when non-null, posting uploads it before videoFile, and
     * deleting the video sets it back to null.
     */
    public File selectedFile;
    public File videoFile;  // 已选中的视频文件
    /**
     * Created once in onCreateNew and used for both the image upload and the cover and video
     * uploads.
     */
    public ImageUploader uploader;
    // 动态数据
    public MomentPostDTO postData;

    // 1-图片 2-视频
    public int postType = 1;

    /**
     * Four launchers, one per picker, each registered in onCreateNew with a
     * MomentPostResultCallback built with its own code: 0 image, 1 video, 2 topic, 3 location.
     */
    public ActivityResultLauncher<Intent> videoPickLauncher;
    public ActivityResultLauncher<Intent> imagePickLauncher;
    public ActivityResultLauncher<Intent> topicPickLauncher;
    public ActivityResultLauncher<Intent> locationPickLauncher;

    /**
     * Base names for upload files; getInitData appends the user id, an underscore and a timestamp,
     * so user 7 gives "moments_img_7_" followed by the timestamp.
     */
    public String imageFilePrefix = "moments_img_";
    public String videoFilePrefix = "moments_video_";

    /**
     * Uses binding, so getViewBinding must already have run. With a stored user, both prefixes are
     * extended; the timestamp is read separately for each. Without a user, the login screen is
     * opened and the activity is finished.
     */
    @Override
    public final void getInitData() {
        User userInfo = SpUtils.getUser(this);
        if (userInfo != null) {
            imageFilePrefix += userInfo.getId() + "_" + DateUtils.currentTimestamp();
            videoFilePrefix += userInfo.getId() + "_" + DateUtils.currentTimestamp();
        } else {
            // finish() does not end this method: execution continues below, where the same missing
            // user leaves the location text unchanged.
            LoginRedirector.redirectToLogin(this, getString(com.cynoria.common.R.string.login_token_invalid));
            finish();
        }

        User userData = SpUtils.getUser(this);
        if (userData != null) {
            // Only a null province falls back to the city; a non-null province is shown as it is,
            // even if it is empty.
            if (userData.getProvince() != null) {
                binding.messageText.setText(userData.getProvince());
            } else {
                binding.messageText.setText(userData.getCity());
            }
        }
    }

    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_moment_post, null, false);
        // id always holds the view being looked up, so if btn_post is the first one missing, the
        // exception names btn_post's resource.
        int id = R.id.btn_back;
        missingView:
        {
            // The back text, top frame, title and topic text are only checked for presence and are
            // not passed to the binding. Their absence is still fatal.
            TextView backText = ViewBindings.findChildViewById(view, id);
            if (backText == null) break missingView;
            id = R.id.btn_image;
            LinearLayout imageButton = ViewBindings.findChildViewById(view, id);
            if (imageButton == null) break missingView;
            id = R.id.btn_post;
            Button postButton = ViewBindings.findChildViewById(view, id);
            if (postButton == null) break missingView;
            id = R.id.btn_select_location;
            LinearLayout locationButton = ViewBindings.findChildViewById(view, id);
            if (locationButton == null) break missingView;
            id = R.id.btn_select_topic;
            LinearLayout topicButton = ViewBindings.findChildViewById(view, id);
            if (topicButton == null) break missingView;
            id = R.id.btn_video;
            LinearLayout videoButton = ViewBindings.findChildViewById(view, id);
            if (videoButton == null) break missingView;
            id = R.id.edit_moment_content;
            EditText contentInput = ViewBindings.findChildViewById(view, id);
            if (contentInput == null) break missingView;
            id = R.id.fl_top;
            FrameLayout topFrame = ViewBindings.findChildViewById(view, id);
            if (topFrame == null) break missingView;
            id = R.id.im_video_cover;
            ImageView videoCoverImage = ViewBindings.findChildViewById(view, id);
            if (videoCoverImage == null) break missingView;
            id = R.id.image_group;
            FrameLayout imageGroup = ViewBindings.findChildViewById(view, id);
            if (imageGroup == null) break missingView;
            id = R.id.iv_delete_video_btn;
            ImageView deleteVideoButton = ViewBindings.findChildViewById(view, id);
            if (deleteVideoButton == null) break missingView;
            id = R.id.option_group;
            LinearLayout optionGroup = ViewBindings.findChildViewById(view, id);
            if (optionGroup == null) break missingView;
            id = R.id.recyclerView_image;
            RecyclerView imageList = ViewBindings.findChildViewById(view, id);
            if (imageList == null) break missingView;
            id = R.id.titleView;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) break missingView;
            id = R.id.topic_text;
            TextView topicText = ViewBindings.findChildViewById(view, id);
            if (topicText == null) break missingView;
            id = R.id.tv_count;
            TextView countView = ViewBindings.findChildViewById(view, id);
            if (countView == null) break missingView;
            id = R.id.tv_selected_location;
            TextView locationView = ViewBindings.findChildViewById(view, id);
            if (locationView == null) break missingView;
            id = R.id.tv_topic_name;
            TextView topicNameView = ViewBindings.findChildViewById(view, id);
            if (topicNameView == null) break missingView;
            id = R.id.video_group;
            FrameLayout videoGroupLayout = ViewBindings.findChildViewById(view, id);
            if (videoGroupLayout == null) break missingView;

            // The root is cast to FrameLayout without a check. Only the views passed here reach
            // the binding.
            binding = new PanelBinding((FrameLayout) view, imageButton, postButton,
                    locationButton, topicButton, videoButton, contentInput, videoCoverImage,
                    imageGroup, deleteVideoButton, optionGroup, imageList, countView,
                    locationView, topicNameView, videoGroupLayout);

            // 图片
            imageButton.setOnClickListener(new SwitchClickListener(21, this));
            // Each of these binding views gets its own SwitchClickListener built with code 21 and
            // this activity. onClick below tells the views apart by id.
            binding.footerLayout.setOnClickListener(new SwitchClickListener(21, this));
            ((ImageView) binding.extraView).setOnClickListener(new SwitchClickListener(21, this));
            binding.contentLayout.setOnClickListener(new SwitchClickListener(21, this));
            binding.submitButton.setOnClickListener(new SwitchClickListener(21, this));
            binding.headerLayout.setOnClickListener(new SwitchClickListener(21, this));

            return binding;
        }
        // Reached only through a break. getResourceName gives the package:type/entry form, which
        // is appended to the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Copies binding views into the named fields the rest of the class uses. The casts require
     * binding.containerGroup to be a FrameLayout and binding.bodyView a RecyclerView.
     */
    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);

        // A new DTO for each screen instance; submitPost sets its content before sending.
        postData = new MomentPostDTO();

        imageOptionGroup = binding.rootLayout;
        videoGroup = (FrameLayout) binding.containerGroup;
        videoCover = binding.iconImage;
        countText = binding.hintText;
        locationText = binding.messageText;
        contentEdit = binding.inputText;

        uploader = new ImageUploader();

        // AndroidX requires registerForActivityResult to be called before the activity is started.
        // That is why all four launchers are registered here and only launched from onClick.
        imagePickLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new MomentPostResultCallback(this,0)
        );

        videoPickLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new MomentPostResultCallback(this,1)
        );

        topicPickLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new MomentPostResultCallback(this,2)
        );

        locationPickLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new MomentPostResultCallback(this,3)
        );

        // 图片-视频列表
        imageRecycler = (RecyclerView) binding.bodyView;
        // Three columns, so the selected media wrap after every third item.
        imageRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ImageAdapter();
        // This is the same list object as selectedImages, not a copy.
        imageAdapter.items = selectedImages;
        imageAdapter.wrapper = new TaggedWrapper(27, this);
        imageRecycler.setAdapter(imageAdapter);

        /* 返回键真正走这里 */
        getOnBackPressedDispatcher().addCallback(
                this, new BackPressHandler(this, 5)
        );

        /* 正文字数 */
        binding.inputText.addTextChangedListener(new MultiTextWatcher(21, this));
    }

    /**
     * Branches on the clicked view's id. Any id not listed here does nothing.
     */
    public void onClick(View v) {

        // 选择照片
        if (v.getId() == R.id.btn_image) {
            // ACTION_GET_CONTENT with EXTRA_ALLOW_MULTIPLE lets the picker return several images,
            // which come back to the callback with code 0.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true); // 是否允许多选
            imagePickLauncher.launch(intent);
        }
        // 选择视频
        else if (v.getId() == R.id.btn_video) {
            // Picks from MediaStore's external video collection; the result goes to the callback
            // with code 1.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            videoPickLauncher.launch(intent);
        }
        // 删除视频
        else if (v.getId() == R.id.iv_delete_video_btn) {
            // Removing the video brings the image options back and clears videoFile and its cover,
            // so uploadVideo refuses until another video is picked.
            videoGroup.setVisibility(View.GONE);
            imageOptionGroup.setVisibility(View.VISIBLE);
            videoFile = null;
            selectedFile = null;
        }
        // 选择话题
        else if (v.getId() == R.id.btn_select_topic) {
            // The topic screen returns the extras topicId and topicName with RESULT_OK, received
            // by the callback with code 2.
            Intent intent = new Intent(this, MomentTopicSelectListActivity.class);
            topicPickLauncher.launch(intent);
        }
        // 选择位置
        else if (v.getId() == R.id.btn_select_location) {
            // The picked location comes back to the callback with code 3.
            locationPickLauncher.launch(new Intent(this, LocationPickerActivity.class));
        }
        // 发布动态
        else if (v.getId() == R.id.btn_post) {
            // The content counts as present only if it has at least one non-whitespace code point.
            String content = contentEdit.getText().toString();
            boolean hasNonWhitespace = false;
            // Steps by code point, so a surrogate pair advances i by 2. It stops at the first
            // non-whitespace character: for " \na" it checks a space, a newline, then 'a', and
            // sets the flag. An empty or all-whitespace string leaves the flag false.
            for (int i = 0; i < content.length(); ) {
                int codePoint = content.codePointAt(i);
                if (!Character.isWhitespace(codePoint)) {
                    hasNonWhitespace = true;
                    break;
                }
                i += Character.charCount(codePoint);
            }
            // A rejected post returns before any progress dialog is shown, so there is nothing to
            // hide.
            if (!hasNonWhitespace) {
                MapEngineUtils.showToast(this, getString(R.string.please_input_moment_content));
                return;
            }

            //根据类型处理数据
            if (postType == 1) {
                // The dialog is shown before either path and is not hidden in this method. Both
                // the direct submit and the upload continue with it open.
                showProgressDialog(this, getString(R.string.moments_post_uploading));
                // 上传照片
                if (uploadImages.isEmpty()) {
                    // An image post with no pending images skips uploading and goes straight to
                    // the API.
                    submitPost();
                    return;
                }
                // Uploads the whole pending list in one call; the DeviceVerifier built with code
                // 25 receives the outcome.
                uploader.uploadFiles(this, uploadImages,
                        new DeviceVerifier(25, this));
            }
            // 上传视频
            else if (postType == 2) {
                // The same dialog is shown for a video post. uploadVideo hides it again when no
                // video was chosen.
                showProgressDialog(this, getString(R.string.moments_post_uploading));
                // The cover (selectedFile) goes first; its result uploads videoFile through
                // uploadVideo. Without a cover, videoFile is uploaded alone.
                if (selectedFile != null) {
                    uploader.uploadFile(this, selectedFile,
                            new CallbackHub(27, this));
                } else {
                    uploadVideo();
                }
            }
        }
    }

    /**
     * 动态发布接口
     */
    public final void submitPost() {
        // 获取内容信息
        String content = contentEdit.getText().toString();
        // The content is read again here instead of reusing the text checked in onClick. Only the
        // content is set, so the other fields of postData keep whatever was assigned earlier.
        postData.setContent(content);
        // 动态发布
        MomentsApi api = ApiManager.getApiService(this, MomentsApi.class);
        // enqueue sends the request asynchronously and returns at once. The response goes to
        // RequestResultCallback with code 14.
        api.postMoment(postData).enqueue(new RequestResultCallback(this,this,14));
    }

    /**
     * 上传视频到服务器
     */
    public final void uploadVideo() {
        // With no video picked, the uploading dialog is hidden, the toast is shown and nothing is
        // uploaded.
        if (videoFile == null) {
            hideProgressDialog();
            MapEngineUtils.showToast(this, getString(R.string.moments_no_video_selected));
            return;
        }
        // The upload result goes to an ActionHandler built with code 5 and wrapping a
        // MultiTypeHolder for this activity.
        uploader.uploadFile(this, videoFile,
                new ActionHandler(5, new MultiTypeHolder(this))
        );
    }
}
