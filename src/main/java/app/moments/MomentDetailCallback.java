/*
 * Handles two request results for a moment's detail screen, picked by type: 0 is a comment
 * publish, any other value the moment's own detail. A publish toasts success, loads comment page 1
 * the first time and raises the shown comment total. A detail load fills the header views, the
 * comment total and either an image grid or a video thumbnail. All effects go straight into the
 * activity's binding views and its initialLoaded, currentPage and commentCount fields.
 */
package app.moments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.moments.R;
import com.cynoria.moments.activity.MomentsDetailActivity;
import com.cynoria.moments.entity.Moments;
import com.jaeger.ninegridimageview.NineGridImageView;

import image.GlideHelper;
import app.mapengine.MapEngineUtils;
import app.moments.adapter.GlideImageLoader;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 动态详情 Callback
 */
public final class MomentDetailCallback extends RetrofitCallback {
    /**
     * Screen whose binding views and paging fields every branch writes.
     */
    public final MomentsDetailActivity activity;
    /**
     * Selects the branch in both callbacks: 0 for a comment publish, anything else for the detail
     * load.
     */
    public final int type;

    public MomentDetailCallback(MomentsDetailActivity activity, Context context, int type) {
        super(context);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        switch (type) {
            case 0:
                String publishString = (String) data;
                MapEngineUtils.showToast(activity, activity.getString(R.string.publish_success));

                int initialState = MomentsDetailActivity.INITIAL_STATE;
                // 刷新数据
                if (!activity.initialLoaded) {
                    // Set before loading, so later publishes skip this block and only raise the
                    // count.
                    activity.initialLoaded = true;
                    activity.currentPage = 1;
                    activity.loadComments(activity.currentPage);
                }

                // The total is raised locally, not refetched: a count of 5 becomes 6 and the label
                // is formatted with "6".
                activity.commentCount++;
                activity.binding.idText.setText(String.format(activity.getString(R.string.moment_comment_total_number), activity.commentCount + ""));
                break;

            default:
                // get detail data
                Moments moments = (Moments) data;
                if (moments != null) {
                    // The avatar loads through Glide, with GlideHelper.applyOptions applied to the
                    // request before it targets avatarImage.
                    RequestManager requests = Glide.with(activity);
                    RequestBuilder<Drawable> builder = requests.load(moments.getAvatar());
                    builder = GlideHelper.applyOptions(builder, true);
                    builder.into(activity.binding.avatarImage);

                    ((TextView) activity.binding.tipsText).setText(moments.getNickName());

                    //性别: 1-男
                    if (moments.getGender() != null) {
                        ((ImageView) activity.binding.closeButton).setImageResource(moments.getGender() == 1 ? com.cynoria.common.R.mipmap.sex_male : com.cynoria.common.R.mipmap.sex_female);
                    }

                    activity.binding.nextText.setText(moments.getContent());
                    activity.binding.previousText.setText(moments.getCreateTime()); // 设置时间
                    ((TextView) activity.binding.sureText).setText(moments.getCity());

                    // A null count keeps the previous commentCount, and the label is still
                    // rewritten with that value.
                    if (moments.getCommentCount() != null) {
                        activity.commentCount = moments.getCommentCount();
                    }
                    activity.binding.idText.setText(String.format(activity.getString(R.string.moment_comment_total_number), activity.commentCount + ""));

                    // Image links switch the screen to the nine-image grid; if a video link is
                    // also present, the video block runs later and its visibility settings win.
                    if (moments.getImageLinks() != null) {
                        ((RelativeLayout) activity.binding.inviteCodeLayout).setVisibility(View.GONE);
                        ((NineGridImageView) activity.binding.bindButtonLayout).setVisibility(View.VISIBLE);

                        try {
                            // imageLinks is read as a JSON array of strings; for example, a
                            // two-element array yields a two-item list fed to the grid through a
                            // GlideImageLoader adapter.
                            JSONArray jsonArray = new JSONArray(moments.getImageLinks());
                            // An empty array leaves the grid visible but sets no adapter or data.
                            if (jsonArray.length() > 0) {
                                ArrayList<String> imageList = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String object = jsonArray.getString(i);
                                    imageList.add(object);
                                }

                                // 显示图片
                                GlideImageLoader imageLoader = new GlideImageLoader();
                                ((NineGridImageView) activity.binding.bindButtonLayout).setAdapter(imageLoader);
                                ((NineGridImageView) activity.binding.bindButtonLayout).setImagesData(imageList);
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is rethrown unchecked, so the exception leaves
                            // onSuccess.
                            throw new RuntimeException(e);
                        }
                    }

                    if (moments.getVideoLink() != null) {
                        ((RelativeLayout) activity.binding.inviteCodeLayout).setVisibility(View.VISIBLE);
                        ((NineGridImageView) activity.binding.bindButtonLayout).setVisibility(View.GONE);

                        // The video thumbnail is center-cropped, then given a 20-pixel corner
                        // radius, in that order.
                        RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(moments.getVideoThumb()).
                                transform(new CenterCrop(), new RoundedCorners(20));
                        requestBuilder.into((ImageView) activity.binding.inviteCodeInput);
                    }
                }
                break;
        }
    }

    @Override
    public void onError(int code, Object data, String msg) {
        switch (type) {
            case 0:
                String publishString = (String) data;
                // A failed publish hides the comment loading bar and clears initialLoaded, so the
                // next successful publish reloads comment page 1.
                activity.commentLoadingBar.setVisibility(View.GONE);
                activity.initialLoaded = false;
                MapEngineUtils.showToast(activity, msg);
                break;

            default:
                Moments moments = (Moments) data;
                break;
        }
    }
}
