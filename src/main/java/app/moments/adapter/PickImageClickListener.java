/*
 * Click handler for ImageAdapter rows. The one-argument constructor sets mode 1, which opens the
 * system content picker for images with multiple selection allowed. The picker launches through
 * the imagePickLauncher of the MomentPostActivity held in the adapter's wrapper. The two-argument
 * constructor always sets mode 0, whatever its int, and that mode only reads the wrapper and
 * returns.
 */
package app.moments.adapter;

import android.content.Intent;
import android.view.View;

import com.cynoria.moments.activity.MomentPostActivity;

import app.map.TaggedWrapper;

public final class PickImageClickListener implements View.OnClickListener {
    public final int switching_field;
    public final ImageAdapter owner;

    public PickImageClickListener(ImageAdapter bottomSheetDialog) {
        this.switching_field = 1;
        this.owner = bottomSheetDialog;
    }

    public PickImageClickListener(ImageAdapter bottomSheetDialog, int i) {
        this.switching_field = 0;
        this.owner = bottomSheetDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.switching_field) {
            case 0:
                TaggedWrapper wrapper = this.owner.wrapper;
                return;
            default:
                // 选择图片
                TaggedWrapper pickWrapper = this.owner.wrapper;
                // Nothing happens when the wrapper is null. Its target is cast to
                // MomentPostActivity, so any other target throws ClassCastException.
                if (pickWrapper != null) {
                    Intent pickImageIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    pickImageIntent.setType("image/*"); // 设置MIME类型为图片
                    pickImageIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true); // 多选图片参数
                    // 启动图片选择器
                    ((MomentPostActivity) pickWrapper.target).imagePickLauncher.launch(pickImageIntent);
                }
        }
    }
}
