/*
 * Click handler that FamilyAdapter attaches for one family, with its behaviour chosen by kind. It
 * either copies the family id to the clipboard or opens a confirmation dialog for joining. The
 * adapter's fragment supplies the activity used for the clipboard service, the toast and the
 * dialog.
 */
package profile;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cynoria.user.R;
import com.cynoria.user.entity.Family;

import app.map.ActionCallback;
import app.mapengine.MapEngineUtils;
import app.ui.dialogs.CommonTipDialogFragment;

public final class FamilyClickListener implements View.OnClickListener {
    public final FamilyAdapter owner;
    public final int kind;
    public final Family family;

    public FamilyClickListener(FamilyAdapter familyAdapter, Family family, int kind) {
        this.kind = kind;
        this.owner = familyAdapter;
        this.family = family;
    }

    // kind 0 copies the family id, any other kind asks to join the family
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Fragment fragment = this.owner.fragment;
                // The id is copied as the text String.valueOf gives, under the label "text",
                // replacing whatever the clipboard held before; a toast then confirms the copy.
                ClipboardManager clipboardManager = (ClipboardManager) fragment.requireActivity().getSystemService("clipboard");
                clipboardManager.setPrimaryClip(ClipData.newPlainText("text", String.valueOf(this.family.getId())));
                MapEngineUtils.showToast(fragment.requireActivity(), "复制成功！");
                return;
            default:
                FamilyAdapter familyAdapter = this.owner;
                // Nothing is joined at this point. The dialog is given an ActionCallback built
                // from code 15, the adapter and this family, with false as the last argument.
                CommonTipDialogFragment commonTipDialogFragment = new CommonTipDialogFragment(familyAdapter.fragment.requireActivity(), "加入公会", "确定加入公会？", R.mipmap.ic_attention, new ActionCallback(15, familyAdapter, this.family, false));
                commonTipDialogFragment.showTip();
                return;
        }
    }
}
