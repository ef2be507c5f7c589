/*
 * Shows a toast about the outcome of saving an image, chosen by the mode fixed at construction.
 * Mode 0 shows the save-success string, mode 1 the save-failure string, and any other value a
 * fixed English error message. As a Runnable it can be queued and run later.
 */
package app.ui2;

import android.content.Context;

import app.mapengine.MapEngineUtils;

import com.cynoria.common.PhotoViewerActivity;
import com.cynoria.common.R$string;

/**
 * 保存结果的可运行程序
 */
public final class SaveResultRunnable implements Runnable {

    public final int mode;

    public final PhotoViewerActivity activity;

    public SaveResultRunnable(PhotoViewerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Context context = activity;

        // Negative values and values above 1 also land in the default branch.
        switch (mode) {
            case 0: {
                // 保存成功
                MapEngineUtils.showToast(context, context.getString(R$string.save_success));
                break;
            }
            case 1: {
                // 保存失败
                MapEngineUtils.showToast(context, context.getString(R$string.save_fail));
                break;
            }
            default: {
                // 保存图片时出错
                MapEngineUtils.showToast(context, "Error saving image");
            }
        }
    }
}
