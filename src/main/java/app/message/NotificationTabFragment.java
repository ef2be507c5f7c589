package app.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cynoria.common.network.ApiManager;
import com.cynoria.message.R;
import com.cynoria.message.activity.NotificationActivity;

import java.util.HashMap;

import app.login.ui.RequestResultCallback;
import app.message.api.MessageApiService;

/**
 * The "notifications" page of the Messages tab: a summary row per notification type with the
 * latest entry and its unread count (filled by RequestResultCallback kind 13). A row opens
 * NotificationActivity for its type.
 */
public class NotificationTabFragment extends Fragment implements View.OnClickListener {
    public NotificationTabBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new NotificationTabBinding(inflater.inflate(R.layout.fragment_notification_tab, container, false));
        binding.row1.setOnClickListener(this);
        binding.row2.setOnClickListener(this);
        binding.row3.setOnClickListener(this);
        return binding.getRoot();
    }

    /**
     * The summary is fetched again on every resume, so counts drop after a type was read in
     * NotificationActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        MessageApiService apiService = ApiManager.getApiService(requireContext(), MessageApiService.class);
        apiService.getProbablyNotificationHasRead(new HashMap<>())
                .enqueue(new RequestResultCallback(this, requireContext(), 13));
    }

    @Override
    public void onClick(View view) {
        int type;
        if (view == binding.row1) {
            type = 1;
        } else if (view == binding.row2) {
            type = 2;
        } else {
            type = 3;
        }
        Intent intent = new Intent(getContext(), NotificationActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
