package androidx.constraintlayout.motion.widget;

import android.graphics.Bitmap;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.bumptech.glide.Glide;
import com.cynoria.common.PhotoViewerActivity;
import com.cynoria.main.activity.LoginActivity;
import com.cynoria.user.activity.AnchorAuthActivity;
import com.cynoria.user.activity.AnchorRealNameAuthCallback;
import com.cynoria.user.activity.hx.ChatActivity;
import com.cynoria.user.activity.secure.RealNameAuthActivity;
import com.cynoria.user.activity.secure.RealNameAuthPassedActivity;
import com.cynoria.user.activity.setting.SwitchAccountActivity;
import com.cynoria.user.activity.sign.SignFaceActivity;
import com.cynoria.user.entity.RealNameAuthDetail;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

import app.bridge.MultiTypeHolder;
import app.common.MultiTypeHandler;
import app.download.ActionDispatcher;
import app.mapengine.MapEngineUtils;
import app.media.CardUseCallback;
import app.ui2.SaveResultRunnable;
import chat.ChatAdapter;
import chat.ChatMessageListener;
import im.chat.PrivateChatDialogFragment;
import user.secure.listeners.RealNameAuthCallback;

/**
 * The project's own posted tasks that the obfuscator merged into one class in constraintlayout's
 * package (constraintlayout has no class of this name). kind picks the task, target is the screen or the
 * callback it came from and data the data it carries:
 * <ul>
 * <li>9, 13, 18: start face verification for the certify id data (anchor authentication, real-name
 * authentication, signing) and hand the result to that screen's handler;</li>
 * <li>10: shows a received chat message;</li>
 * <li>14: shows the verified name and id number;</li>
 * <li>15: shows the stored accounts on the switch-account screen;</li>
 * <li>19: shows a login error;</li>
 * <li>21: saves the image at url data to the gallery (run on its own thread);</li>
 * <li>27: shows the conversation list in the private chat dialog.</li>
 * </ul>
 */
public final class PostedDataTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public PostedDataTask(int kind, Object from, Object data) {
        this.kind = kind;
        this.target = from;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 9: {
                AnchorAuthActivity activity = ((AnchorRealNameAuthCallback) target).activity;
                String certifyId = (String) data;
                // The result goes back to the UI thread, where androidx.room.DeferredAction (opcode 6) checks it.
                ZIMCallback callback = response -> {
                    activity.runOnUiThread(new androidx.room.DeferredAction(activity, certifyId, response, 6));
                    return true;
                };
                ZIMFacadeBuilder.create(activity).verify(certifyId, true, callback);
                return;
            }
            case 10: {
                ChatActivity activity = ((ChatMessageListener) target).activity;
                ChatAdapter adapter = activity.adapter;
                adapter.messages.add((V2TIMMessage) data);
                adapter.notifyItemInserted(adapter.messages.size() - 1);
                ((RecyclerView) activity.binding.config).scrollToPosition(adapter.messages.size() - 1);
                return;
            }
            case 13: {
                RealNameAuthActivity activity = ((RealNameAuthCallback) target).activity;
                String certifyId = (String) data;
                // MultiTypeHandler.response submits the result for this activity and certify id.
                ZIMFacadeBuilder.create(activity).verify(certifyId, true, new MultiTypeHandler(0, activity, certifyId));
                return;
            }
            case 14: {
                RealNameAuthPassedActivity activity = (RealNameAuthPassedActivity) ((CardUseCallback) target).target;
                RealNameAuthDetail detail = (RealNameAuthDetail) data;
                // titleText is tv_final_id_no and subtitleText tv_final_name.
                activity.binding.titleText.setText(detail.getIdCardNumber());
                activity.binding.subtitleText.setText(detail.getRealName());
                return;
            }
            case 15: {
                SwitchAccountActivity activity = (SwitchAccountActivity) target;
                activity.adapter.submitList((ArrayList) data);
                return;
            }
            case 18: {
                SignFaceActivity activity = (SignFaceActivity) ((CardUseCallback) target).target;
                // MultiTypeHolder.response shows the signing result on this activity.
                ZIMFacadeBuilder.create(activity).verify((String) data, true, new MultiTypeHolder(activity));
                return;
            }
            case 19:
                MapEngineUtils.showToast((LoginActivity) target, (String) data);
                return;
            case 21: {
                PhotoViewerActivity activity = (PhotoViewerActivity) target;
                try {
                    Bitmap bitmap = Glide.with(activity).asBitmap().load((String) data).submit().get();
                    String saved = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                            "IMG_" + System.currentTimeMillis(), null);
                    activity.runOnUiThread(new SaveResultRunnable(activity, saved != null ? 0 : 1));
                } catch (Exception e) {
                    activity.runOnUiThread(new SaveResultRunnable(activity, 2));
                }
                return;
            }
            default: {
                PrivateChatDialogFragment dialog = (PrivateChatDialogFragment) ((ActionDispatcher) target).target;
                dialog.adapter.setDataList((List<V2TIMConversation>) data, 1);
                return;
            }
        }
    }
}
