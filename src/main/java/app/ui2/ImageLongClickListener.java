/*
 * Opens a bottom-sheet menu for one photo when its page is long-pressed. The listener keeps the
 * pager adapter and the page position fixed when the page was built. On a long press it reads the
 * image URL at that position from the adapter's list and inflates the menu layout into a new
 * dialog. It then wires the save button to an action given the activity, URL and dialog, and the
 * cancel button to an action given the dialog, and shows the sheet.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.cynoria.common.PhotoViewerActivity;
import com.cynoria.common.R$id;
import com.cynoria.common.R$layout;
import com.cynoria.common.R$style;
import com.cynoria.user.activity.MultiActionClickListener;

import app.bottomsheet.CancelOnTouchDialog;
import app.ui.dialogs.SwitchClickListener;

/**
 * 图片长按监听
 */
public final class ImageLongClickListener implements View.OnLongClickListener {
    public final PhotoPagerAdapter adapter;
    /** 图片位置 */
    public final int position;

    public ImageLongClickListener(PhotoPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        PhotoViewerActivity activity = adapter.activity;

        // The stored position must still be a valid index into the adapter's URL list when the
        // press happens.
        int position = this.position;
        // 图片URL
        String img = (String) adapter.imageUrls.get(position);

        CancelOnTouchDialog bottomSheetDialog =
                new CancelOnTouchDialog(activity, R$style.TransparentBottomSheetDialog);
        View menuView =
                LayoutInflater.from(activity)
                        .inflate(R$layout.bottom_download_img_menu_layout, null);
        bottomSheetDialog.setContentView(menuView);

        // 保存按钮
        Button saveButton = menuView.findViewById(R$id.saveButton);
        // 取消按钮
        Button cancelButton = menuView.findViewById(R$id.cancelButton);

        // The save action holds the dialog as well as the URL, and the cancel action holds the
        // same dialog.
        saveButton.setOnClickListener(new MultiActionClickListener(activity, img, bottomSheetDialog,
                6));

        cancelButton.setOnClickListener(new SwitchClickListener(
                18, bottomSheetDialog));

        // The sheet is shown only after both buttons have listeners.
        bottomSheetDialog.show();

        // 事件已消费
        return true;
    }
}
