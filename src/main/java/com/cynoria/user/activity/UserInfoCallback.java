/*
 * Receives a User request result for three flows chosen by mode. In modes 0 and 1 it reports back
 * to an anchor or real-name authentication screen. There, success hides the progress dialog and
 * runs an AuthTask on the UI thread, and error codes 10006 to 10008 give a toast or a dialog whose
 * confirm resubmits through DialogClickListener. In mode 2, after login, it stores the signature
 * and user JSON in preferences, hands an ItemData record to a background task and notifies a
 * UserCallback on the UI thread. Mode 2 errors go to that callback too.
 */
package com.cynoria.user.activity;

import android.app.Activity;
import android.content.Context;

import app.common2.AppHelper;
import app.entity.ItemData;
import app.location3.ErrorDispatchRunnable;
import app.location3.SuccessDispatchRunnable;
import app.location3.UserCallback;
import app.mapengine.MapEngineUtils;
import app.media.SimpleDialogConfig;
import prefs.SpUtils;
import app.ui.dispatch.DispatchRunnable;

import com.google.gson.Gson;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.activity.AuthTask;
import com.cynoria.user.R;
import com.cynoria.user.activity.secure.RealNameAuthActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UserInfoCallback extends RetrofitCallback<User> {

    /**
     * In modes 0 and 1 this holds the metaInfos string; in mode 2 it holds the activity Context,
     * so each cast below depends on mode.
     */
    public final Object context;

    public final String userSig;

    public final String account;

    /**
     * Holds the authentication activity in modes 0 and 1 and the UserCallback in mode 2.
     */
    public final Object activity;

    // 0: anchor authentication, 1: real-name authentication, 2: user info after login
    public final int mode;

    /**
     * Used for modes 0 and 1. metaInfos is the string later handed to AuthTask and to the resubmit
     * calls.
     */
    public UserInfoCallback(BaseActivity activity, Context _context, String sig, String uid, String metaInfos,int index) {
        super(_context);
        mode = index;
        this.activity = activity;
        userSig = sig;
        account = uid;
        context = metaInfos;
    }

    /**
     * Login flow with fixed mode 2. activityContext must be an Activity, since it is cast to one for
     * runOnUiThread.
     */
    public UserInfoCallback(Context _context, String sig, Context activityContext, String uid, UserCallback callback) {
        // Mode 2 is fixed here. context keeps the activity and activity keeps callback, swapping
        // the roles the other constructor gives them.
        super(_context);
        mode = 2;
        userSig = sig;
        context = activityContext;
        account = uid;
        activity = callback;
    }

    @Override
    public final void onSuccess(User data) {
        switch (mode) {
            case 0:
                int REQUEST_CODE = com.cynoria.user.activity.AnchorAuthActivity.REQUEST_CODE;
                ((AnchorAuthActivity)activity).hideProgressDialog();
                ((AnchorAuthActivity)activity).runOnUiThread(new AuthTask(this, userSig, account, (String) context,2));
                break;
            case 1:
                int REQUEST_CODE2 = com.cynoria.user.activity.secure.RealNameAuthActivity.defaultValue;
                ((RealNameAuthActivity)activity).hideProgressDialog();
                ((RealNameAuthActivity)activity).runOnUiThread(new AuthTask(this, userSig, account, (String) context,3));
                break;
            default:
                AppHelper.logInfo(("User Info: " + data));
                String sig = userSig;
                // The signature is set on the user before serializing, so the JSON saved under
                // userInfo carries it too.
                data.setImUserSig(sig);
                Context activityContext = (Context) context;
                SpUtils.put(activityContext, "userSig", sig);
                SpUtils.put(activityContext, "userInfo", new Gson().toJson(data));
                ItemData item = new ItemData();
                // Fields are filled as given regardless of their names: timestamp takes the user
                // id, title the account, subtitle the signature, url the nickname and iconUrl the
                // mobile number.
                item.timestamp = data.getId();
                item.title = account;
                item.subtitle = sig;
                item.summary = data.getLastLoginTime();
                item.label = (data.getImUserId());
                item.fallbackText = (data.getUniqueNo());
                item.url = (data.getNickName());
                item.iconUrl = (data.getMobile());
                item.author = (data.getAvatar());
                item.count = (data.getWealthLevel());
                item.category = (data.getWealthLevelName());
                item.note = (data.getWealthLevelIcon());
                data.getCurrentUseIdNo();
                item.text = data.getFancyNumber();
                item.extra = (data.getFancyNumberIcon());
                item.text = data.getFancyNumber();
                item.tag = (data.getWealthLevelFontColor());
                item.detail = (data.getWealthLevelBgColor());
                item.remark = (data.getWealthLevelImg());
                item.selected = true;
                // A fresh single-thread executor runs the record dispatch off the calling thread;
                // shutdown() after execute lets that task finish and then lets the thread end. The
                // UserCallback is notified next on the UI thread without waiting for that task.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new DispatchRunnable(19,item));
                executor.shutdown();
                ((Activity)activityContext).runOnUiThread(new SuccessDispatchRunnable((UserCallback) activity,data,1));
        }
    }

    @Override
    public final void onError(int code, User data, String errorMessage) {
        SimpleDialogConfig config;
        RealNameAuthActivity realNameActivity;

        String content ;
        // Modes 0 and 1 handle only codes 10006, 10007 and 10008. Any other code just hides the
        // progress dialog, and mode 1 also logs it.
        switch (mode) {
            case 0:
                int REQUEST_CODE = com.cynoria.user.activity.AnchorAuthActivity.REQUEST_CODE;
                AnchorAuthActivity activity = (AnchorAuthActivity)this.activity;
                activity.hideProgressDialog();
                if (code == 10006) {
                    MapEngineUtils.showToast(activity, activity.getString(R.string.real_name_authentication_error_10006));
                } else if (code == 10007) {
                    // A 10007 without user data cannot name the conflicting account, so a fixed
                    // message is shown instead of the dialog.
                    if (data == null) {
                        MapEngineUtils.showToast(activity, "实名认证出错，请与后台客服人员联系");
                    } else {
                        String nickName = data.getNickName();
                        String idNo = data.getCurrentUseIdNo();
                        // The message is the 10007 error text, a colon, then the conflicting
                        // account's nickName with its idNo in brackets, then a fixed prompt.
                        content = activity.getString(R.string.real_name_authentication_error_10007) + ":" +
                                nickName + "(" + idNo + "),当前账号实名成功后，" + "将无法继续给该相同实名主播账号打赏，是否继续或更换实名?";
                        config = new SimpleDialogConfig(activity);
                        config.name = activity.getString(com.cynoria.common.R.string.dialog_warm_tip);
                        config.url = content;
                        config.md5 = activity.getString(com.cynoria.common.R.string.continue_opt);
                        config.mainClass = (activity.getString(R.string.real_name_authentication_change));
                        config.encrypted = true;
                        config.mobile = true;
                        // Passing this callback lets the confirm button resubmit the anchor
                        // request with the values stored here; cancel does nothing.
                        config.type = new DialogClickListener(this, 0);
                        config.createDialog().show();
                    }
                } else if (code == 10008) {
                    MapEngineUtils.showToast(activity, activity.getString(R.string.real_name_authentication_error_10008));
                }
                break;
            case 1:
                AppHelper.logWarn("errCode:" + code + ",errorMessage:" + errorMessage);
                int REQUEST_CODE2 = com.cynoria.user.activity.secure.RealNameAuthActivity.defaultValue;
                realNameActivity = (RealNameAuthActivity)this.activity;
                realNameActivity.hideProgressDialog();
                if (code == 10006) {
                    // Unlike mode 0, these toasts use the application context.
                    MapEngineUtils.showToast(realNameActivity.getApplicationContext(), realNameActivity.getString(R.string.real_name_authentication_error_10006));
                } else if (code == 10007) {
                    if (data == null) {
                        MapEngineUtils.showToast(realNameActivity, "实名认证出错，请与后台客服人员联系");
                    } else {
                        String nickName = data.getNickName();
                        String idNo = data.getCurrentUseIdNo();
                        content =  realNameActivity.getString(R.string.real_name_authentication_error_10007) + ":" +
                                nickName + "(" + idNo + "),当前账号实名成功后，" + "将无法继续给该相同实名主播账号打赏，是否继续或更换实名?";
                        config = new SimpleDialogConfig(realNameActivity);
                        config.name = (realNameActivity.getString(com.cynoria.common.R.string.dialog_warm_tip));
                        config.url = content;
                        config.md5 = (realNameActivity.getString(com.cynoria.common.R.string.continue_opt));
                        config.mainClass = (realNameActivity.getString(R.string.real_name_authentication_change));
                        config.encrypted = true;
                        config.mobile = true;
                        // Index 1 routes the confirm to RealNameAuthActivity.submitRealNameAuth,
                        // which takes no photo, unlike mode 0.
                        config.type = new DialogClickListener(this, 1);
                        config.createDialog().show();
                    }
                } else if (code == 10008) {
                    MapEngineUtils.showToast(realNameActivity.getApplicationContext(), realNameActivity.getString(R.string.real_name_authentication_error_10008));
                }
                break;
            // Mode 2 casts context to Activity to post the error message to the UserCallback on
            // the UI thread.
            default:
                ((Activity)context).runOnUiThread(new ErrorDispatchRunnable((UserCallback) this.activity, errorMessage,1));
        }
    }
}
