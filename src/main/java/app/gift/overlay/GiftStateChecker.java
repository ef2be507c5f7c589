/*
 * Confirms, when a layout's state check runs, that the layout still shows the gift the check was
 * made for. It then either requests the next count step or, once counting is done, schedules a
 * follow-up task. The fields are Object-typed so a second constructor can hold a mount adapter and
 * a mount; checkGiftState reads them back as LeftGiftsItemLayout and String, the types the first
 * constructor stores.
 */
package app.gift.overlay;

import app.common2.AppHelper;

import com.cynoria.live.widget.LeftGiftsItemLayout;
import com.cynoria.user.entity.Mount;

import profile.MountListAdapter;

public final class GiftStateChecker {
    public final int expectedStatus;
    public final Object expectedGiftId;
    public final Object layout;

    public GiftStateChecker(LeftGiftsItemLayout layout, int expectedStatus, String expectedGiftId) {
        this.layout = layout;
        this.expectedStatus = expectedStatus;
        this.expectedGiftId = expectedGiftId;
    }

    public GiftStateChecker(MountListAdapter mountListAdapter, Mount mount, int status) {
        this.layout = mountListAdapter;
        this.expectedGiftId = mount;
        this.expectedStatus = status;
    }

    public void checkGiftState(Object tick) {
        LeftGiftsItemLayout layout = (LeftGiftsItemLayout) this.layout;
        int status = this.expectedStatus;
        String giftId = (String) this.expectedGiftId;
        // Goes on only if the status still matches and the gift is unchanged: with no model the
        // expected ID must be null, and with a model its ID must equal the expected one.
        AppHelper.logInfo("检查礼物数量: mNum=" + layout.currentNum + ", mGiftCount=" + layout.giftCount + ", 状态=" + layout.showStatus + ", 礼物ID=" + (layout.giftModel != null ? layout.giftModel.getGiftId() : "null"));

        // 安全检查：确保状态和 giftModel 没有变化
        if (layout.showStatus == status && (layout.giftModel != null || giftId == null) && (layout.giftModel == null || layout.giftModel.getGiftId().equals(giftId))) {
            // While the target count is ahead, any queued 1002 is replaced by an immediate one;
            // otherwise a GiftRunnable with step 1 is posted 2000 ms later and kept in
            // pendingRunnable.
            synchronized (layout) {
                if (layout.giftCount > layout.currentNum) {
                    layout.handler.removeMessages(1002);
                    layout.handler.sendEmptyMessage(1002);
                } else {
                    layout.disposeSubscription();
                    layout.cancelPendingRunnable();
                    GiftRunnable task = layout.pendingRunnable = new GiftRunnable(layout, 1);
                    layout.handler.postDelayed(task, 2000L);
                }
            }
        } else {
            AppHelper.logInfo("检查过程中状态或礼物ID已变更，停止检查");
            layout.disposeSubscription();
        }
    }
}
