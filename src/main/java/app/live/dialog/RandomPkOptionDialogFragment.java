/*
 * Bottom sheet that inflates its layout through view binding and wires only the cancel-match
 * button, whose listener holds this fragment.
 */
package app.live.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.cynoria.live.R;
import com.cynoria.live.activity.LiveStateListener;
import com.cynoria.live.databinding.DialogRandomPkingOptBinding;

import base.BaseBottomSheetFragment;

// 随机PK匹配中弹窗
public final class RandomPkOptionDialogFragment extends BaseBottomSheetFragment {
    public DialogRandomPkingOptBinding binding;
    public LiveStateListener liveActivity;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The BottomDialog style is set in onCreate so that it is in place before the dialog is
        // built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The binding is kept in a field; it is inflated against the container without attaching,
        // and its root becomes the content view.
        binding = DialogRandomPkingOptBinding.inflate(inflater, container, false);
        binding.btnCancelMatch.setOnClickListener(new androidx.navigation.ScreenClickListener(14, RandomPkOptionDialogFragment.this));

        return binding.getRoot();
    }
}
