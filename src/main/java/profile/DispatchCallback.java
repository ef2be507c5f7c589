/*
 * Dispatches several unrelated callbacks from one object: `kind` picks the branch in
 * `onConfigureTab` and `onRefresh`, and `owner` is cast to whatever type that branch needs, so a
 * mismatched kind and owner fails with ClassCastException only when the callback fires.
 * `onActivityResult` ignores `kind` and always treats `owner` as a ReportActivity, turning a
 * picked image into a cached file plus a new list entry. `onSuccess` hands `owner` and the result
 * straight on to another call.
 */
package profile;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynoria.common.ReportActivity;
import com.cynoria.message.activity.NotificationActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;
import java.io.IOException;

import app.util.DateUtils;
import app.adapter.list.InviteTabPagerAdapter;
import listener.CompletionListener;
import app.live.HomeTabAdapter;
import app.mapengine.MapEngineUtils;
import app.media.FileCopier;
import app.media.ImageUtils;

public final class DispatchCallback implements SwipeRefreshLayout.OnRefreshListener, CompletionListener, ActivityResultCallback, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Selects the branch: 1 has its own case in `onConfigureTab` and 0 its own case in
     * `onRefresh`; every other value takes the default branch of each.
     */
    public final int kind;
    /**
     * The screen or adapter that the branches act on; it is stored untyped and cast at each use.
     */
    public final Object owner;

    public DispatchCallback(final int kind, final Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Uses `owner` as a ReportActivity whatever `kind` holds, so only instances built with a
     * ReportActivity owner may be registered for activity results.
     */
    @Override
    public void onActivityResult(final Object o) {
        // The launcher must use a contract whose output is an ActivityResult, or this cast fails.
        final ActivityResult activityResult = (ActivityResult) o;
        final int i = ReportActivity.requestCode;
        final ReportActivity activity = (ReportActivity) this.owner;

        // A cancelled pick, or one with no intent, is ignored.
        if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData() != null) {
            final Uri data = activityResult.getData().getData();
            // 拿到了图片本地绝对路径，可以拿去显示
            final String realPathFromUri = ImageUtils.getRealPathFromUri(activity, data);
            // `imagePaths` holds the chosen photos plus one trailing entry that is never counted,
            // so a size of 5 already means 4 photos; a further pick is refused with a toast and
            // nothing is copied.
            if (activity.imageAdapter.imagePaths.size() >= 5) {
                MapEngineUtils.showToast(activity, "最多上传4张照片");
            } else {
                // The name ends in the current timestamp, so successive picks get different names
                // once the timestamp has moved on; the reporter and reported ids are put in front
                // of it in the copy call below.
                final String imageName = "report_img_" + DateUtils.currentTimestamp();
                File cachedFile;

                {
                    try {
                        // 把图片的文件内容写到缓存文件去，并存入集合
                        cachedFile = FileCopier.copyUriToCache(activity, data, activity.reporterId + "-" + activity.reportedId + "_" + imageName, 0);
                    } catch (final IOException ex) {
                        // A copy failure escapes as an unchecked exception, so neither
                        // `imageFiles` nor `imagePaths` gets the new entry.
                        throw new RuntimeException(ex);
                    }
                }
                // `imageFiles` and `imagePaths` grow together, one entry each per accepted pick,
                // so their photo entries stay in the same order.
                activity.imageFiles.add(cachedFile);
                final int size = activity.imageAdapter.imagePaths.size();
                // Inserting at size - 1 keeps the uncounted entry last: with only that entry
                // present (size 1), the photo goes to index 0 and the list becomes [photo,
                // trailing].
                activity.imageAdapter.imagePaths.add(size - 1, realPathFromUri);
                activity.imageAdapter.notifyDataSetChanged();
                // The label leaves out the trailing entry: after the first pick the size is 2, so
                // it reads 1/4.
                activity.binding.tvImageCount.setText(activity.imageAdapter.imagePaths.size() - 1 + "/4");
            }
        }
    }

    @Override
    public void onConfigureTab(final TabLayout.Tab tab, final int position) {
        switch (this.kind) {
            default: {
                // Any kind other than 1 uses the pager adapter's titles. position must be a valid
                // index into titles.
                tab.setText(((InviteTabPagerAdapter) this.owner).titles[position]);
                return;
            }
            case 1: {
                // For kind 1, the HomeTabAdapter builds each tab's view, and the false flag is
                // passed for every position at configuration time.
                tab.setCustomView(((HomeTabAdapter) this.owner).createTabView(position, false));
                return;
            }
        }
    }

    @Override
    public void onRefresh() {
        switch (this.kind) {
            case 0: {
                final GoldIngotFragment goldIngotFragment = (GoldIngotFragment) this.owner;
                // The load-more bar is hidden before the reload.
                goldIngotFragment.loadMoreBar.setVisibility(View.GONE);
                goldIngotFragment.refreshData();
                return;
            }
            default: {
                // Every kind other than 0 lands here, so `owner` must then be a
                // NotificationActivity.
                final NotificationActivity notificationActivity = (NotificationActivity) this.owner;
                // As in case 0, the progress indicator is hidden before `refreshData` runs.
                notificationActivity.progressBar.setVisibility(View.GONE);
                notificationActivity.refreshData();
                return;
            }
        }
    }

    @Override
    public void onSuccess(final Object o) {
        com.aliyun.emas.apm.crash.lag.b_2.a(this.owner, o);
    }
}
