/*
 * Single Retrofit callback for the barrage input's requests, with mode choosing how the result is
 * read. Mode 0 handles the room ban-check reply. If sending is allowed, it posts either a public
 * chat (chat type 0, answered in mode 1) or a paid barrage (any other type, answered in mode 2),
 * and both replies are only logged. Mode 3 stores a string result in danmuPriceText, and every
 * other mode stores the "amount" of a map result in danmuPrice; the paid path needs both values.
 * Errors show the server message as a toast once the fragment is confirmed to be still added.
 */
package app.live.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.cynoria.common.network.ApiManager;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.R;
import com.cynoria.live.response.SendBarrageResponse;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import app.common2.AppHelper;
import app.live.api.LiveApi;
import app.mapengine.MapEngineUtils;

public final class BarrageSendCallback extends RetrofitCallback {
    /**
     * Sets both the expected result type and the handling, so a mode that does not match the
     * request makes the casts throw ClassCastException.
     */
    public final int mode;
    public final ChatInputDialogFragment barrageFragment;

    public BarrageSendCallback(ChatInputDialogFragment barrageFragment, Context context,int mode) {
        super(context);
        this.mode = mode;
        this.barrageFragment = barrageFragment;
    }

    @Override
    public void onSuccess(Object result) {
        switch (mode) {
            case 0: {
                Boolean isAllowed = (Boolean) result;
                ChatInputDialogFragment barrageFragment = this.barrageFragment;
                // The reply can arrive after the dialog has closed, and requireContext throws on a
                // detached fragment.
                if (!barrageFragment.isAdded()) {
                    return;
                }
                // A null result counts as not allowed and shows the room-muted toast.
                if(isAllowed != null && isAllowed) {
                    if (barrageFragment.chatType == 0) {
                        if (TextUtils.isEmpty(barrageFragment.chatRoomId)) {
                            MapEngineUtils.showToast(barrageFragment.requireContext(), "conversationId is empty");
                            return;
                        }

                        // 获取用户输入的文本
                        String inputText = barrageFragment.inputEdit.getText().toString().trim();

                        // 检查输入是否为空
                        if (!TextUtils.isEmpty(inputText)) {
                            // 清空输入框
                            barrageFragment.inputEdit.setText("");

                            // The input was already cleared above, so a failed send does not bring
                            // the text back.
                            LiveApi service = ApiManager.getApiService(barrageFragment.getContext(), LiveApi.class);
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("anchorUserId", barrageFragment.anchorUserId);
                            params.put("content", inputText);
                            service.sendPublicChat(params).enqueue(new BarrageSendCallback(barrageFragment, barrageFragment.requireContext(),1));
                        }
                    } else {
                        if (TextUtils.isEmpty(barrageFragment.chatRoomId)) {
                            MapEngineUtils.showToast(barrageFragment.requireContext(), "conversationId is empty");
                            return;
                        }
                        if (TextUtils.isEmpty(barrageFragment.danmuPriceText)) {
                            MapEngineUtils.showToast(barrageFragment.requireContext(), "barragePrice is empty");
                            return;
                        }
                        // 获取用户输入的文本
                        String inputText = barrageFragment.inputEdit.getText().toString().trim();
                        // 检查输入是否为空
                        if (!TextUtils.isEmpty(inputText)) {
                            // danmuPriceText must be a plain decimal string, or the BigDecimal
                            // constructor throws NumberFormatException, which is not caught here.
                            BigDecimal wallet = new BigDecimal(barrageFragment.danmuPriceText);
                            // danmuPrice is set by the price callback; until then the send is
                            // refused.
                            if (barrageFragment.danmuPrice == null) {
                                MapEngineUtils.showToast(barrageFragment.requireContext(), "barragePrice is empty");
                                return;
                            }
                            // Only a value strictly greater than danmuPrice blocks the send.
                            // Example: "10" against 5 shows the recharge toast, while "5.00"
                            // against 5 compares equal, since compareTo ignores scale, and the
                            // barrage is sent.
                            if(wallet.compareTo(barrageFragment.danmuPrice)>0){
                                MapEngineUtils.showToast(barrageFragment.getContext(),barrageFragment.getString(R.string.coin_insufficient_please_recharge_first));
                            }else{
                                LiveApi service = ApiManager.getApiService(barrageFragment.getContext(), LiveApi.class);
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("anchorUserId", barrageFragment.anchorUserId);
                                params.put("barrageContent", inputText);
                                service.sendBarrage(params).enqueue(new BarrageSendCallback(barrageFragment, barrageFragment.requireContext(),2));
                            }
                        }
                    }
                }else {
                    MapEngineUtils.showToast(barrageFragment.requireContext(),barrageFragment.getString(R.string.current_room_mute_chat));
                }
                break;
            }
            // Public-chat reply: logged only.
            case 1:{
                String json = (String) result;
                AppHelper.logInfo("sendNormalMessage success:" + json);
                break;
            }
            case 2:{
                SendBarrageResponse response = (SendBarrageResponse) result;
                AppHelper.logInfo("sendBarrageResponse success:" + response);
                break;
            }

            case 3:{
                String json = (String) result;
                    // Stored as raw text; it is parsed only when a paid barrage is about to be
                    // sent.
                    barrageFragment.danmuPriceText=json;
                break;
            }

            default:{
                Map<String, Object> infoMap = (Map<String, Object>) result;
                // The value under "amount" must already be a BigDecimal, or the cast throws. A
                // missing key leaves danmuPrice null, and later paid sends then show the
                // price-empty toast.
                BigDecimal danmuprice = (BigDecimal)infoMap.get("amount");
                barrageFragment.danmuPrice=danmuprice;
            }
        }



    }

    @Override
    public void onError(int errCode, Object error, String errorMessage) {
        // onSuccess checks this only in mode 0, but every error mode is skipped once the fragment
        // is detached.
        if (!barrageFragment.isAdded()) {
            return;
        }
        switch (mode) {
            case 0: {
                // Ban-check failure: the send-failed text joined to the server message with a
                // full-width colon.
                MapEngineUtils.showToast(barrageFragment.requireContext(), barrageFragment.getString(R.string.send_fail) + "：" + errorMessage);
                break;
            }

            case 1: {
                String json = (String) error;
                MapEngineUtils.showToast(barrageFragment.requireContext(), errorMessage);
                break;
            }
            case 2:{
                SendBarrageResponse response = (SendBarrageResponse) error;
                MapEngineUtils.showToast(barrageFragment.requireContext(), errorMessage);
                break;
            }

            case 3:{
                String json = (String) error;
                MapEngineUtils.showToast(barrageFragment.requireContext(), errorMessage);
                break;
            }    

            default:{
                Map<String, Object> infoMap = (Map<String, Object>) error;
                MapEngineUtils.showToast(barrageFragment.getContext(),errorMessage);
            }
            
            
        }
    }
}
