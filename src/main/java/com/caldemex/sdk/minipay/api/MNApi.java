/*
 * Entry point of the mini-program payment SDK: init stores the context and WeChat app id in
 * AppContextHolder and registers a WeChat API object with WeChatManager, and startPay later reads
 * that state back. init must run before startPay, or startPay fails with INIT_FAIL_10007. startPay
 * checks its inputs, clears the stored request and transaction entries, and resets PayResultHolder
 * to a user-cancel default. It then keeps the callback there, saves the JSON-serialised and
 * encoded request under "QFRequestParams" and starts MNInitActivity, which reads that shared
 * state.
 */
package com.caldemex.sdk.minipay.api;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bumptech.glide.SharedSettings;
import com.caldemex.sdk.minipay.common.MNIProguardControl;
import com.alibaba.fastjson.JSON;
import com.caldemex.sdk.minipay.funtion.MNInitActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import appcontext.AppContextHolder;

import payreport.PayErrorReporter;

import payresult.PayResultHolder;

import payprefs.PayPreferences;

import share.wechat.WeChatManager;

import app.toast.SingleToast;

/**
 *  微信API对应枚举类
 */
public enum MNApi implements MNIProguardControl {
	INSTANCE;

	/**
	 * 初始化SDK,混淆保护
	 * 参数1：上下文
	 * 参数2：WX_app_id
	 */
	public final void init(Context context, String appId) {
		//1.保存上下文和微信AppID
		AppContextHolder qFAppContext = AppContextHolder.INSTANCE;
		// Only startPay reads these two fields, so a null context or empty app id here makes every
		// later payment fail with INIT_FAIL_10007.
		qFAppContext.context = context;
		qFAppContext.appId = appId;

		//2.初始化微信SDK,注册微信
		WeChatManager weChatManager = WeChatManager.INSTANCE;
		weChatManager.context = context;
		// The third argument asks the WeChat SDK to check the app signature, and registering the
		// app id is needed before WeChat can be opened through wxApi.
		weChatManager.wxApi = WXAPIFactory.createWXAPI(context, appId, true);
		weChatManager.wxApi.registerApp(appId);
	}

	/**
	 * 客户端打开微信支付位 -> 小程序支付
	 * 参数1：mContext Activity 上下文
	 * 参数2：mRequestParams 请求参数对象
	 * 参数3：MNCallbackInterface 回调接口
	 */
	public final void startPay(Context context, MNRequestParams mRequestParams, MNCallbackInterface mnCallbackInterface) {
		//1.如果回调接口是空,Toast 提示
		if (mnCallbackInterface == null) {
			// With no callback there is nowhere to send a failure, so the only feedback is a toast
			// and the request stops.
			SingleToast.showMessage("没有回调参数");
			return;
		}

		//2.判断是否配置了Application 上下文,如果当前上下文为空,回调并结束请求
		if (AppContextHolder.INSTANCE.getContext()== null) {
			mnCallbackInterface.onFailure(MNApiFailModel.getErrorByEnum(MNApiCodeEnum.INIT_FAIL_10007));
			return;
		}

		//3.如果AppContextHolder 中未保存微信AppID,上报错误
		if (TextUtils.isEmpty(AppContextHolder.INSTANCE.appId)) {
			// Steps 3 and 4 test the same condition: a missing app id is first recorded and
			// reported, and then the caller is told.
			PayResultHolder.INSTANCE.setResultCode(MNApiCodeEnum.INIT_FAIL_10007);
			PayErrorReporter.INSTANCE.report();
		}

		//4.如果AppContextHolder 中未保存微信AppID,回调并结束请求
		if (TextUtils.isEmpty(AppContextHolder.INSTANCE.appId)) {
			mnCallbackInterface.onFailure(MNApiFailModel.getErrorByEnum(MNApiCodeEnum.INIT_FAIL_10007));
			return;
		}

		//5.请求参数对象 payInfo String,如果为空回调
		if (TextUtils.isEmpty(mRequestParams.getPayInfo())) {
			mnCallbackInterface.onFailure(MNApiFailModel.getErrorByEnum(MNApiCodeEnum.PARAM_ERROR_10001));
			return;
		}

		//6.删除保存信息
		PayPreferences payPreferences = PayPreferences.INSTANCE;
		// Both keys are cleared and committed synchronously, so values left by an earlier payment
		// cannot be read by this one.
		SharedPreferences.Editor editor = payPreferences.preferencesUtil.preferences.edit();
		editor.putString("QFRequestParams", "");
		editor.commit();
		SharedPreferences.Editor editor2 = payPreferences.preferencesUtil.preferences.edit();
		editor2.putString("transaction", "");
		editor2.commit();

		//7.重置结果,保存回调接口
		PayResultHolder mPayResultHolder = PayResultHolder.INSTANCE;
		mPayResultHolder.isSuccess = false;
		mPayResultHolder.info = "";
		// The result starts as user-cancel and failure, and it stays that way unless something
		// later writes a different outcome.
		mPayResultHolder.mApiEnum = MNApiCodeEnum.USER_CANCEL_10002;
		Intent intent = new Intent(context, MNInitActivity.class);

		if (context instanceof Application) {
			//(Intent.FLAG_ACTIVITY_NEW_TASK=268435456) 在新的栈启动
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// The callback is stored before the activity starts, because the activity can only reach
		// it through PayResultHolder.
		mPayResultHolder.callbackInterface = mnCallbackInterface;

		String str = null;
		try {
			//将Object 转换为字符串
			str = JSON.toJSONString(mRequestParams);
		} catch (Exception e) {
			// A serialisation error is swallowed, so str stays null and that null is what gets
			// encoded and stored.
			e.getMessage();
		}

		//转码
		str = SharedSettings.encodeForStorage(str);
		//保存转码后的参数
		SharedPreferences.Editor editor3 = payPreferences.preferencesUtil.preferences.edit();
		editor3.putString("QFRequestParams", str);
		// commit is synchronous, so the encoded request is saved before MNInitActivity is launched
		// to read it.
		editor3.commit();
		context.startActivity(intent);
	}
}
