/*
 * Bottom dialog for acting on one user in a live room, such as muting or unmuting and kicking or
 * restoring, through eight buttons wired to ManageUserClickListener. When the view is created it
 * requests the user's LiveAudienceState. The matching ManageActionCallback stores that state in
 * audienceState and shows or hides buttons, and later actions read it to decide between applying
 * and revoking. Every request reports back through ManageActionCallback, whose mode number says
 * which request finished.
 */
package app.live.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.cynoria.common.network.ApiManager;
import com.cynoria.common.network.ApiResponse;
import com.cynoria.live.R;
import com.cynoria.live.databinding.DialogLiveUserSettingBinding;
import com.cynoria.live.entity.LiveAudienceState;
import com.cynoria.user.activity.MultiActionListener;

import java.util.HashMap;

import app.live.api.LiveApi;
import image.GlideHelper;
import retrofit2.Call;

public final class LiveUserSettingDialog extends DialogFragment {
    public final FragmentActivity activity;
    /**
     * Selects the state endpoint (getAudienceState or getManagerAudienceState) and the type code
     * sent when lifting a mute.
     */
    public final boolean isManagerMode;
    public final String userIdText;
    public final String roomNo;
    public final MultiActionListener callbackListener;
    public final LiveApi apiService;

    public LiveUserSettingDialog(FragmentActivity activity, boolean isManagerMode, Long userId, String roomNo,
                                 MultiActionListener callbackListener) {
        this.activity = activity;
        this.isManagerMode = isManagerMode;
        // Kept as text; a null id becomes "null".
        this.userIdText = String.valueOf(userId);
        this.roomNo = roomNo;
        this.callbackListener = callbackListener;
        // Built once from the activity, so every request of this dialog goes through this client.
        apiService = ApiManager.getApiService(activity, LiveApi.class);
    }

    // The system re-creates a shown dialog through this (before any context, so no API client is
    // built); onCreate closes such a copy.
    public LiveUserSettingDialog() {
        this.activity = null;
        this.isManagerMode = false;
        this.userIdText = null;
        this.roomNo = null;
        this.callbackListener = null;
        this.apiService = null;
    }

    public DialogLiveUserSettingBinding binding;

    /**
     * Null until the state request succeeds. ManageActionCallback sets it in modes 0 and 1 and
     * flips its flags after a mute or manager toggle succeeds.
     */
    public LiveAudienceState audienceState;


    /**
     * Toggles the mute. If the stored state says banned, it lifts the ban with type 1 in manager
     * mode and type 2 otherwise. If the state is missing or not banned, it bans the user and sends
     * durationInMinutes in the type field. Both replies arrive in ManageActionCallback mode 3.
     */
    public void muteUser(int durationInMinutes) {
        HashMap<String, Object> params = new HashMap<>();

        Call<ApiResponse<String>> call;
        if (audienceState != null && audienceState.isBanned()) {
            // 撤销禁言
            params.put("userId", userIdText);
            params.put("roomNo", roomNo);
            if (isManagerMode) {
                params.put("type", 1);
            } else {
                params.put("type", 2);
            }
            call = apiService.removeFromBanned(params);

        } else {
            // 禁言用户
            params.put("toUserId", userIdText);
            params.put("roomNo", roomNo);
            params.put("type", durationInMinutes);
            call = apiService.banUser(params);
        }
        call.enqueue(new ManageActionCallback(this, activity, 3));
    }

    public void loadAudienceState() {

        // Manager mode reads the state by user id alone and is answered in mode 0; otherwise the
        // room number is added and the reply comes in mode 1.
        if (isManagerMode) {
            Call<ApiResponse<LiveAudienceState>> audienceState = apiService.getAudienceState(userIdText);

            audienceState.enqueue(new ManageActionCallback(this, activity, 0));
        } else {
            HashMap<String, Object> params = GlideHelper.mapOf("userId", userIdText);
            params.put("roomNo", roomNo);
            Call<ApiResponse<LiveAudienceState>> managerAudienceState =
                    apiService.getManagerAudienceState(params);
            managerAudienceState.enqueue(new ManageActionCallback(this, activity, 1));
        }


    }


    /**
     * Toggles a kick the same way. audienceState must already be loaded, because its kicking flag
     * is read directly. Revoking sends only the user id; kicking adds the room and
     * kickDurationInHours as type. Replies arrive in mode 4.
     */
    public void kickUser(int kickDurationInHours) {
        HashMap<String, Object> params = new HashMap<>();

        Call<ApiResponse<String>> call;
        if (audienceState.isKicking()) {
            // 撤销踢出
            params.put("userId", userIdText);
            call = apiService.removeFromKicking(params);
        } else {
            // 踢出用户
            params.put("toUserId", userIdText);
            params.put("roomNo", roomNo);
            params.put("type", kickDurationInHours);
            call = apiService.kickUser(params);
        }
        call.enqueue(new ManageActionCallback(this, activity, 4));

    }

    /**
     * This runs for every creation, but only a system re-creation brings a saved state.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy re-created by the system has lost the user, room and listener it was opened for.
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; onStart sets the window size instead.
        binding = DialogLiveUserSettingBinding.inflate(inflater);
        // The state request starts before the view is returned. Its callback writes into binding,
        // which is already assigned at that point.
        loadAudienceState();

        // Button numbers and action indexes differ: btn1 is 0, btn3 to btn7 are 1 to 5, btn2 is 6
        // and cancel is 7.
        binding.tvManageBtn1.setOnClickListener(new ManageUserClickListener(this, 0));
        binding.tvManageBtn3.setOnClickListener(new ManageUserClickListener(this, 1));
        binding.tvManageBtn4.setOnClickListener(new ManageUserClickListener(this, 2));
        binding.tvManageBtn5.setOnClickListener(new ManageUserClickListener(this, 3));
        binding.tvManageBtn6.setOnClickListener(new ManageUserClickListener(this, 4));
        binding.tvManageBtn7.setOnClickListener(new ManageUserClickListener(this, 5));
        binding.tvManageBtn2.setOnClickListener(new ManageUserClickListener(this, 6));
        binding.btnCancel.setOnClickListener(new ManageUserClickListener(this, 7));
        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
        // 设置对话框的宽度和位置
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度为全屏
                params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置高度为自适应
                params.gravity = Gravity.BOTTOM; // 设置对话框位置为底部
                window.setAttributes(params);

                window.setBackgroundDrawableResource(R.drawable.dialog_transparent); // 使用透明背景
                window.setWindowAnimations(com.cynoria.common.R.style.bottomToTopAnim); // 使用从底部滑出的动画

            }
        }
    }

}
