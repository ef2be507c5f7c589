package app.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cynoria.user.R;

import app.media.NumberFormatUtils;

/**
 * Confirmation before buying a fancy number, a mount or a prop card (typeName "靓号", "坐骑" or
 * "道具卡") with the chosen duration combo. Confirm buys (PropOrderClickListener 1), cancel and
 * the close icon only close it (mode 0); a bought item also closes the dialog it was chosen in.
 */
public final class TypeClickListener extends DialogFragment {
    public final String name;
    public final String typeName;
    public final Long price;
    public final Long itemId;
    public final Long propComboId;
    public final DialogFragment parentDialog;

    public TypeClickListener(String name, String typeName, Long price, Long itemId, Long propComboId,
                             DialogFragment parentDialog) {
        this.name = name;
        this.typeName = typeName;
        this.price = price;
        this.itemId = itemId;
        this.propComboId = propComboId;
        this.parentDialog = parentDialog;
    }

    // The system re-creates a shown dialog through this; onCreate closes such a copy.
    public TypeClickListener() {
        this(null, null, null, null, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy re-created by the system has lost the item and combo it was opened for.
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common_tip, container, false);
        view.findViewById(R.id.iv_attention).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getString(R.string.sure_buy_title, typeName));
        ((TextView) view.findViewById(R.id.tv_content)).setText(getString(R.string.sure_buy_content,
                NumberFormatUtils.formatCount(price == null ? 0L : price), typeName, name));
        view.findViewById(R.id.dialog_cancel).setOnClickListener(new PropOrderClickListener(this, 0));
        view.findViewById(R.id.iv_close_dialog).setOnClickListener(new PropOrderClickListener(this, 0));
        view.findViewById(R.id.dialog_sure).setOnClickListener(new PropOrderClickListener(this, 1));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (metrics.widthPixels * 0.8);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.setBackgroundDrawableResource(R.drawable.dialog_white_round);
        }
    }
}
