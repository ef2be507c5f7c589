package com.caldemex.sdk.minipay.api;

import com.caldemex.sdk.minipay.common.MNIProguardControl;

/**
 *  回调接口，实现支付结果返回
 */
public interface MNCallbackInterface extends MNIProguardControl {
	/**
	 * 支付成功返回数据
	 *
	 * @param successModel 支付成功的数据封装
	 */
	void onSuccess(MNApiSuccessModel successModel);

	/**
	 * 支付失败返回数据
	 * @param failModel 支付失败的数据封装   code:错误码  msg:提示错误信息
	 */
	void onFailure(MNApiFailModel failModel);
}
