package app.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.cynoria.user.R;

import app.download.ActionDispatcher;

/**
 * The youth-mode reminder MainActivity shows once (tag "YouthModeDialog"): "enter youth mode"
 * opens TeenageModeActivity, "I know" only closes it (YouthModeClickListener 0 and 1). dispatcher
 * carries the MainActivity as its target.
 */
public final class WalletDetailAdapter extends DialogFragment {
    public ActionDispatcher dispatcher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_youth_mode, container, false);
        view.findViewById(R.id.tv_enter_youth_mode).setOnClickListener(new YouthModeClickListener(this, 0));
        view.findViewById(R.id.tv_youth_mode_know).setOnClickListener(new YouthModeClickListener(this, 1));
        return view;
    }
}
