/*
 * Drives a WeChat mini-program payment from an activity. startPay reads the stored request params
 * and takes "apptype" from their JSON pay info. For the mini-program type it builds a launch
 * request whose path carries every pay-info entry, saves an encoded transaction id, and sends the
 * request through the shared WeChat API. Failures are written to the shared PayResultHolder and
 * passed to PayErrorReporter. payState follows the launch across lifecycle callbacks: onStop moves
 * a launched page to 3, and the next onResume posts a delayed message to the handler.
 */
package com.caldemex.sdk.minipay.funtion;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bumptech.glide.SharedSettings;
import com.alibaba.fastjson.JSON;
import com.cynoria.user.activity.ActivityMessageHandler;
import com.caldemex.sdk.minipay.R;
import com.caldemex.sdk.minipay.api.MNApiCodeEnum;
import com.caldemex.sdk.minipay.api.MNRequestParams;
import com.caldemex.sdk.minipay.base.MNBaseActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Set;
import java.util.UUID;

import payprefs.PayPreferences;
import payreport.PayErrorReporter;
import payresult.PayResultHolder;
import paytype.PayTypeEnum;
import app.toast.SingleToast;
import share.wechat.WeChatManager;

/**
 * inner launch page for wxPay
 */
public class MNInitActivity extends MNBaseActivity {

    /**
     * Created by initHandler with a weak reference back to this activity and cleared in onDestroy;
     * onResume dereferences it, so initHandler must have run before a resume with payState 3.
     */
    public ActivityMessageHandler handler;
    public int payState = 0; // 支付状态：0 未拉起，1 已拉起小程序，3 拉起后页面已停止
    @Override
    public final void startPay() {
        // Without stored params nothing can be launched, so the page reports SERVER_ERROR_10003
        // and closes.
        if(PayPreferences.INSTANCE.getRequestParams()==null){
            PayResultHolder resultHolder = PayResultHolder.INSTANCE;
            resultHolder.isSuccess = false;
            resultHolder.info = "请求参数没找到";
            resultHolder.mApiEnum = MNApiCodeEnum.SERVER_ERROR_10003;
            PayErrorReporter.INSTANCE.report();
            finish();
            return;
        }
        String appType =null;
        MNRequestParams params = PayPreferences.INSTANCE.getRequestParams();
        if (params != null && !TextUtils.isEmpty(params.getPayInfo())) {
            // The pay info is read as a flat JSON object of string values; only its "apptype"
            // entry decides the branch below.
            HashMap<String, String> payInfoMap = (HashMap<String, String>) JSON.parseObject(params.getPayInfo(), HashMap.class);
            if (payInfoMap.containsKey("apptype")) { //应用类型
              appType = payInfoMap.get("apptype");
            }
        }

        // An empty or missing type reports FAIL_TYPE_10004 but does not finish the page.
        if (TextUtils.isEmpty(appType)) {
            PayResultHolder.INSTANCE.setResultCode(MNApiCodeEnum.FAIL_TYPE_10004);
            PayErrorReporter.INSTANCE.report();
            return;
        }
        //小程序

        if (PayTypeEnum.MINI_PROGRAM.code.equalsIgnoreCase(appType)) {
            // Checked before anything is stored, so a missing WeChat app closes the page with
            // FAIL_WX_NOT_INSTALL_10005 and no transaction id is saved.
            boolean wxInstall = WeChatManager.INSTANCE.wxApi.isWXAppInstalled();
            if (!wxInstall) { //用户没有安装微信
                SingleToast.showMessage("您还未安装微信，请先安装。");
                PayResultHolder.INSTANCE.setResultCode(MNApiCodeEnum.FAIL_WX_NOT_INSTALL_10005);
                finish();
                return;
            }


            //分享的小程序跳转
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            // 用户入参  这个需要用户自己传进去
            req.userName = "";

            String path = "";
            HashMap<String, String> map;
            MNRequestParams userNameParams = PayPreferences.INSTANCE.getRequestParams();
            if (userNameParams != null && !TextUtils.isEmpty(userNameParams.getPayInfo())) {
                map = (HashMap<String, String>) JSON.parseObject(userNameParams.getPayInfo(), HashMap.class);
                // "oriaccid" becomes the request's userName; if it is absent, userName stays empty
                // and the request is refused further down.
                if (map.containsKey("oriaccid")) {
                    req.userName = map.get("oriaccid");
                }
            }
            MNRequestParams pathParams = PayPreferences.INSTANCE.getRequestParams();
            if (pathParams != null && !TextUtils.isEmpty(pathParams.getPayInfo())) {
                map = (HashMap<String, String>) JSON.parseObject(pathParams.getPayInfo(), HashMap.class);
                // Every pay-info entry becomes a query parameter, e.g. {apptype=A, oriaccid=B}
                // gives "pages/pay_index/pay_index?apptype=A&oriaccid=B" in HashMap order; the
                // substring drops the trailing "&", or the "?" when the map is empty.
                StringBuilder path2 = new StringBuilder("pages/pay_index/pay_index?");
                Set<String> iterator = map.keySet();
                for (String key : iterator) {
                    path2.append(key + "=").append(map.get(key)).append("&");
                }
                path = path2.substring(0, path2.length() - 1);
            }
            req.path = path; //拉起的小程序的路径
            // 打开的小程序版本类型
            req.miniprogramType = 0;
            String str = UUID.randomUUID().toString().replace("-", "");
            // A dash-free UUID has 32 characters, so this always takes its first 5 and appends the
            // current time in milliseconds, giving five hex digits followed by the millisecond
            // count.
            String transactionStr = new StringBuilder().append(str.length() > 5 ? str.substring(0, 5) : str).append(System.currentTimeMillis()).toString();
            req.transaction = transactionStr;
            // 加密后保存，用于回调时比对
            String encodedTransaction = SharedSettings.encodeForStorage(transactionStr);
            SharedPreferences.Editor editor = PayPreferences.INSTANCE.preferencesUtil.preferences.edit();
            editor.putString("transaction", encodedTransaction);
            // commit writes synchronously, so the encoded id is stored before sendReq and
            // MNWXHandleInst can compare it when WeChat answers.
            editor.commit();
            // The id has already been stored even when this check fails and the request is never
            // sent.
            if(TextUtils.isEmpty(req.userName)){
                PayResultHolder.INSTANCE.setResultCode(MNApiCodeEnum.PAY_FAIL_APPLET_10010);
                PayErrorReporter.INSTANCE.report();
                return;
            }
            // Set before sending so that the onStop caused by switching to WeChat moves the state
            // to 3.
            payState = 1;
            boolean sendStatus = WeChatManager.INSTANCE.wxApi.sendReq(req);
            if(!sendStatus){
                PayResultHolder.INSTANCE.setResultCode(MNApiCodeEnum.PAY_WX_INVOKE_FAIL_10009);
                PayErrorReporter.INSTANCE.report();
            }
        } else {
            PayResultHolder.INSTANCE.setResultCode(MNApiCodeEnum.FAIL_TYPE_10004);
            finish();
        }
    }


    @Override
    public final int getLayoutId() {
        return R.layout.mn_activity_init;
    }

    @Override
    public final void initHandler() {
        ActivityMessageHandler messageHandler = new ActivityMessageHandler();
        messageHandler.ref = new WeakReference<>(this);
        handler = messageHandler;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        // Written after super.onBackPressed starts finishing the page; onDestroy then reports this
        // code.
        PayResultHolder.INSTANCE.setResultCode(MNApiCodeEnum.PAY_RESULT_NONE_10008);
    }

    @Override
    public final void onDestroy() {
        handler = null;
        // What the page left in the holder (a failure that closed it, a back press, or the
        // user-cancel default) reaches the caller now, unless a result was reported before.
        PayErrorReporter.INSTANCE.report();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        if (payState == 3) {
            // Only a page that launched WeChat and was then stopped reaches 3, so coming back from
            // WeChat posts message 1 to the handler after one second; any other resume does
            // nothing extra.
            handler.sendEmptyMessageDelayed(1, 1000L);
        }
        super.onResume();
    }

    @Override
    public final void onStop() {
        if (payState == 1) {
            // Only a launched page moves on; a stop before launch leaves payState at 0.
            payState = 3;
        }
        super.onStop();
    }
}
