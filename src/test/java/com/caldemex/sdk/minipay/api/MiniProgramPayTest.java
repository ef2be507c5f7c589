package com.caldemex.sdk.minipay.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.caldemex.sdk.minipay.R;
import com.caldemex.sdk.minipay.funtion.MNInitActivity;
import com.caldemex.sdk.minipay.pay.wx.MNWXHandleInst;
import com.caldemex.sdk.minipay.view.MNConfirmBtnView;
import com.caldemex.sdk.minipay.view.MNNavigationView;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import share.wechat.WeChatManager;

/** WeChat mini-program pay: init, start, the launch page, results to the caller, and its widgets. */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramPayTest {
    private final MNApiFailModel[] failure = new MNApiFailModel[1];
    private final MNCallbackInterface callback = new MNCallbackInterface() {
        @Override
        public void onSuccess(MNApiSuccessModel model) {
        }

        @Override
        public void onFailure(MNApiFailModel model) {
            failure[0] = model;
        }
    };

    private Intent startPay(String payInfo) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MNRequestParams params = new MNRequestParams();
        params.setPayInfo(payInfo);
        MNApi.INSTANCE.startPay(caller, params, callback);
        return Shadows.shadowOf(caller).getNextStartedActivity();
    }

    @Test
    public void startPayOpensLaunchPageThatNeedsWeChat() {
        Application app = RuntimeEnvironment.getApplication();
        MNApi.INSTANCE.init(app, "wx_test_app");
        // init fills the shared WeChat API the launch page reads.
        assertSame(app, WeChatManager.INSTANCE.context);
        assertNotNull(WeChatManager.INSTANCE.wxApi);

        Intent launch = startPay("{\"apptype\":\"MINI_PROGRAM\",\"oriaccid\":\"gh_cashier\",\"payNo\":\"P1\"}");
        assertEquals(MNInitActivity.class.getName(), launch.getComponent().getClassName());
        MNInitActivity page = Robolectric.buildActivity(MNInitActivity.class, launch).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // No WeChat on the device: the page says so and closes before launching the mini program.
        assertEquals("您还未安装微信，请先安装。", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        assertEquals(0, page.payState);
        assertNull(failure[0]);

        // WeChat handing back a launch request through WXEntryActivity reports a cancel to the caller.
        MNWXHandleInst.INSTANCE.onReq(new ShowMessageFromWX.Req());
        assertEquals(MNApiCodeEnum.USER_CANCEL_10002.getCode(), failure[0].getCode());
    }

    @Test
    public void startPayWithoutPayInfoFailsAtOnce() {
        MNApi.INSTANCE.init(RuntimeEnvironment.getApplication(), "wx_test_app");
        assertNull(startPay(""));
        assertEquals(MNApiCodeEnum.PARAM_ERROR_10001.getCode(), failure[0].getCode());
    }

    @Test
    public void navigationBarAndConfirmButtonTakeTheirAttributes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet nav = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.mn_text_title, "收银台").addAttribute(R.attr.mn_can_back, "false").build();
        MNNavigationView bar = new MNNavigationView(activity, nav);
        assertEquals("收银台", bar.titleView.getText().toString());
        assertEquals(View.GONE, bar.backLayout.getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.mn_head_right_tv).getVisibility());

        AttributeSet btn = Robolectric.buildAttributeSet().addAttribute(R.attr.mn_btn_text, "确认支付").build();
        MNConfirmBtnView confirm = new MNConfirmBtnView(activity, btn);
        assertEquals("确认支付", ((Button) confirm.findViewById(R.id.mn_confirm_btn)).getText().toString());
    }
}
