/*
 * Handles results from activities that MomentPostActivity starts, choosing the branch by
 * requestCode: 0 adds picked images, 1 sets a picked video and its cover, 2 sets a topic, and any
 * other code sets a location. Picked media are copied through FileCopier, and the post becomes an
 * image post (postType 1) or a video post (postType 2). Results that are not RESULT_OK change
 * nothing, and failures are reported by toast.
 */
package app.moments;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.cynoria.moments.R;
import com.cynoria.moments.activity.MomentPostActivity;

import app.media.FileCopier;
import app.mapengine.MapEngineUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class MomentPostResultCallback implements ActivityResultCallback<ActivityResult> {

    /**
     * 0, 1 and 2 each have their own branch; any other value is treated as a location result.
     */
    public final int requestCode;

    public final MomentPostActivity activity;

    public MomentPostResultCallback(
            MomentPostActivity activity, int requestCode) {
        this.requestCode = requestCode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        MomentPostActivity activity = this.activity;
        switch (requestCode) {
            case 0: {
                Intent data;
                int count;
                // Set when any copy fails. It only skips the adapter refresh below; items already
                // added from the same batch stay in the lists.
                boolean uploadFail = false;

                // This callback adds to both lists together, and only after a copy succeeds, so
                // each picked uri sits beside its copied file.
                ArrayList<File> uploadImages = activity.uploadImages;
                ArrayList<Uri> selectedImages = activity.selectedImages;

                // The layout switch and postType 1 happen on any RESULT_OK before the data is
                // checked, so an OK result without data still changes the screen.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ((LinearLayout) activity.binding.actionView).setVisibility(View.GONE);
                    ((FrameLayout) activity.binding.optionView).setVisibility(View.VISIBLE);
                    activity.postType = 1;

                    data = result.getData();
                    if (data != null) {
                        ClipData clipData = data.getClipData();
                        // When a ClipData is present it is read in preference to the single data
                        // uri.
                        if (clipData != null) {
                            count = data.getClipData().getItemCount();
                            // The whole batch is refused if it would go past 9 images: 7 already
                            // chosen plus 3 gives 10, and nothing is added, while 7 plus 2 is
                            // accepted.
                            if (selectedImages.size() + count > 9) {
                                MapEngineUtils.showToast(activity,
                                        String.format(activity.getString(R.string.moments_select_photo_max_num),
                                                9));
                                return;
                            }
                            // 得到每个选中
                            for (int i = 0; i < count; i++) {
                                ClipData.Item item = data.getClipData().getItemAt(i);
                                Uri uri = item.getUri();
                                try {
                                    // File names are the image prefix, "_" and the item's index
                                    // within this batch, e.g. prefix_0, prefix_1.
                                    File file = FileCopier.copyUriToCache(activity, uri, activity.imageFilePrefix + "_" + i, 0);
                                    selectedImages.add(uri);
                                    uploadImages.add(file);

                                } catch (IOException e) {
                                    uploadFail = true;
                                    e.printStackTrace();
                                    MapEngineUtils.showToast(activity, activity.getString(com.cynoria.common.R.string.error) + ":" + e.getMessage());
                                }
                            }
                        } else if (data.getData() != null) {
                            Uri pickedUri = data.getData();
                            // A single pick is refused once 9 images are chosen; with 8 it goes
                            // through and makes 9.
                            if (selectedImages.size() >= 9) {
                                MapEngineUtils.showToast(activity,
                                        String.format(activity.getString(R.string.moments_select_photo_max_num),
                                                9));
                                return;
                            }

                            try {
                                File file = FileCopier.copyUriToCache(activity, pickedUri, activity.imageFilePrefix, 0);
                                selectedImages.add(pickedUri);
                                uploadImages.add(file);

                            } catch (IOException e) {
                                uploadFail = true;
                                e.printStackTrace();
                                MapEngineUtils.showToast(activity, activity.getString(com.cynoria.common.R.string.error) + ":" + e.getMessage());
                            }
                        }

                        if (!uploadFail) {
                            activity.imageAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            }
            case 1: {
                // The action view is hidden before the frame is read, so it stays hidden even if
                // the cover cannot be read.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    Intent data = result.getData();
                    ((LinearLayout) activity.binding.actionView).setVisibility(View.GONE);

                    Uri videoUri = data.getData();

                    Bitmap bitmap = null;
                    // The retriever is released in finally on every path; an IOException from
                    // release is rethrown unchecked.
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(activity, videoUri);
                        // Asks for a frame at time 0 microseconds. Any failure is printed and
                        // leaves bitmap null.
                        bitmap = retriever.getFrameAtTime(0L, 2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            retriever.release();
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    // Without a cover frame the video is not copied, and videoFile keeps its old
                    // value.
                    if (bitmap == null) {
                        MapEngineUtils.showToast(activity, activity.getString(R.string.moments_unable_get_video_cover));
                        return;
                    }

                    File coverFile = null;
                    try {
                        // An IOException while copying the video jumps to the outer catch, which
                        // clears videoFile and shows the error; the layout below then does not
                        // change.
                        activity.videoFile = FileCopier.copyUriToCache(activity, videoUri, activity.videoFilePrefix + "_cover", 1);

                        // The cover is written to the app's external files directory as
                        // prefix_cover.jpg.
                        coverFile = new File(activity.getExternalFilesDir(null), activity.videoFilePrefix+"_cover.jpg");

                        // 保存视频封面图片
                        try {
                            FileOutputStream fos = new FileOutputStream(coverFile);
                            // If a write fails, the stream is closed, any failure from close is
                            // attached as suppressed, and the first error is rethrown. An
                            // IOException lands in the catch below; other throwables leave the
                            // method.
                            try {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                                fos.flush();
                            } catch (Throwable e) {
                                try {
                                    fos.close();
                                } catch (Throwable e1) {
                                    e.addSuppressed(e1);
                                }
                                throw e;
                            }
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A failed cover write clears coverFile, so selectedFile keeps its
                            // previous value.
                            coverFile = null;
                        }

                        if (coverFile != null) {
                            activity.selectedFile = coverFile;
                        }

                        // The video layout appears once the video copy has succeeded, even if the
                        // cover file could not be saved. The preview uses the bitmap held in
                        // memory.
                        activity.imageOptionGroup.setVisibility(View.GONE);
                        activity.postType = 2;
                        activity.videoCover.setImageBitmap(bitmap);
                        activity.videoGroup.setVisibility(View.VISIBLE);
                        return;

                    } catch (IOException e) {
                        activity.videoFile = null;
                        e.printStackTrace();
                        MapEngineUtils.showToast(activity, activity.getString(com.cynoria.common.R.string.error) + ":" + e.getMessage());
                    }
                }
                break;
            }
            case 2: {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    Intent data = result.getData();
                    String topicName = data.getStringExtra("topicName");
                    // A missing topicId extra reads as -1L.
                    Long topicId = data.getLongExtra("topicId", -1L);
                    // Without a topic name only the toast is shown; neither the text nor
                    // postData's topic id changes.
                    if (topicName == null) {
                        MapEngineUtils.showToast(activity, activity.getString(R.string.moments_get_topic_fail));
                    } else {
                        activity.countText.setText(topicName);
                        activity.postData.setTopicId(topicId);
                    }
                }
                break;
            }
            default: {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    Intent data = result.getData();
                    String location = data.getStringExtra("selectedLocation");
                    // Missing coordinate extras default to 0.0, which postData stores as the
                    // string "0.0".
                    double longitude = data.getDoubleExtra("selectedLongitude", 0.0);
                    double latitude = data.getDoubleExtra("selectedLatitude", 0.0);
                    String selectedProvince = data.getStringExtra("selectedProvince");
                    String selectedCity = data.getStringExtra("selectedCity");
                    String selectedAddress = data.getStringExtra("selectedAddress");

                    // These fields are written before location is checked, so they are set even
                    // when the location name is missing.
                    activity.postData.setProvince(selectedProvince);
                    activity.postData.setCity(selectedCity);
                    activity.postData.setAddress(selectedAddress);
                    activity.postData.setLng(String.valueOf(longitude));
                    activity.postData.setLat(String.valueOf(latitude));

                    if (location == null) {
                        MapEngineUtils.showToast(activity, activity.getString(R.string.moments_get_location_fail));
                    } else {
                        activity.locationText.setText(location);
                    }
                }
                break;
            }
        }
    }

}
