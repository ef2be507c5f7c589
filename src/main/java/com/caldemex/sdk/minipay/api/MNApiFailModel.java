/*
 * Failure result passed to MNCallbackInterface.onFailure, built from an MNApiCodeEnum by the
 * static factories. Neither factory sets payInfo, so it stays null unless setPayInfo is called.
 */
package com.caldemex.sdk.minipay.api;

import android.text.TextUtils;

import com.caldemex.sdk.minipay.common.MNIProguardControl;

import java.io.Serializable;

/**
 * SDK 错误结果回调模型
 */
public class MNApiFailModel implements MNIProguardControl, Serializable {
	private String code;
	private String msg;
	private String payInfo;

	/**
	 * 用于统一获取错误的Model
	 */
	public static MNApiFailModel getErrorByEnum(MNApiCodeEnum codeEnum) {
		MNApiFailModel failModel = new MNApiFailModel();
		failModel.setCode(codeEnum.getCode());
		failModel.setMsg(codeEnum.getDesc());
		return failModel;
	}

	/**
	 * A non-empty detail is appended after a colon. For example, PAY_FAIL_10006 with "timeout"
	 * gives msg "支付失败:timeout". An empty or null detail falls back to the plain enum message.
	 */
	public static MNApiFailModel getErrorByEnum(MNApiCodeEnum codeEnum, String str) {
		if (TextUtils.isEmpty(str)) {
			return getErrorByEnum(codeEnum);
		}
		MNApiFailModel failModel = new MNApiFailModel();
		failModel.setCode(codeEnum.getCode());
		failModel.setMsg(codeEnum.getDesc() + ":" + str);
		return failModel;
	}

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public String getPayInfo() {
		return payInfo;
	}

	public void setCode(String str) {
		this.code = str;
	}

	public void setMsg(String str) {
		this.msg = str;
	}

	public void setPayInfo(String str) {
		this.payInfo = str;
	}
}
