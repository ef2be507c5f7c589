/*
 * Serializable holder for a successful payment result, passed to MNCallbackInterface.onSuccess.
 * Every field, including the order number and the amount, is kept as a String and has a plain
 * getter and setter.
 */
package com.caldemex.sdk.minipay.api;

import com.caldemex.sdk.minipay.common.MNIProguardControl;

import java.io.Serializable;

/**
 *  支付结果回调数据模型
 */
public class MNApiSuccessModel implements MNIProguardControl, Serializable {
	private String code;
	private String msg;
	private String payInfo;
	private String ordernum;
	private String amount;


	public String getAmount() {
		return amount;
	}

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public String getOrdernum() {
		return ordernum;
	}

	public String getPayInfo() {
		return payInfo;
	}


	public void setAmount(String str) {
		this.amount = str;
	}

	public void setCode(String str) {
		this.code = str;
	}

	public void setMsg(String str) {
		this.msg = str;
	}

	public void setOrdernum(String str) {
		this.ordernum = str;
	}

	public void setPayInfo(String str) {
		this.payInfo = str;
	}

}
