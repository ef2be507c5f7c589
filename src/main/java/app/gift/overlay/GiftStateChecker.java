package app.gift.overlay;

import app.common2.AppHelper;

import com.cynoria.live.widget.LeftGiftsItemLayout;
import com.cynoria.user.entity.Mount;

import profile.MountListAdapter;

public final class GiftStateChecker {
    public final int expectedStatus;
    public final Object expectedGiftId;
    public final Object layout;

    public GiftStateChecker(LeftGiftsItemLayout layout, int i, String str) {
        this.layout = layout;
        this.expectedStatus = i;
        this.expectedGiftId = str;
    }

    public GiftStateChecker(MountListAdapter mountListAdapter, Mount mount, int status) {
        this.layout = mountListAdapter;
        this.expectedGiftId = mount;
        this.expectedStatus = status;
    }

    public void checkGiftState(Object obj) {
        LeftGiftsItemLayout layout = (LeftGiftsItemLayout) this.layout;
        int status = this.expectedStatus;
        String giftId = (String) this.expectedGiftId;
        // Works only on instances built by the first constructor; with a MountListAdapter and
        // Mount the casts throw ClassCastException. The check passes when status is unchanged and
        // either both ids are null or the model's id equals the expected one.
        AppHelper.logInfo("检查礼物数量: mNum=" + layout.mNum + ", mGiftCount=" + layout.mGiftCount + ", 状态=" + layout.showStatus + ", 礼物ID=" + (layout.mGiftModel != null ? layout.mGiftModel.getGiftId() : "null"));

        // 安全检查：确保状态和 giftModel 没有变化
        if (layout.showStatus == status && (layout.mGiftModel != null || giftId == null) && (layout.mGiftModel == null || layout.mGiftModel.getGiftId().equals(giftId))) {
            synchronized (layout) {
                if (layout.mGiftCount > layout.mNum) {
                    // Removing any queued 1002 before sending leaves at most one pending increment
                    // from this path.
                    layout.mHandler.removeMessages(1002);
                    layout.mHandler.sendEmptyMessage(1002);
                } else {
                    layout.resetDisplay();
                    layout.refreshDisplay();
                    // The task is kept in mDelayedTask and runs after 2000 ms.
                    GiftDelayedTask task = layout.mDelayedTask = new GiftDelayedTask(layout, 1);
                    layout.mHandler.postDelayed(task, 2000L);
                }
            }
        } else {
            AppHelper.logInfo("检查过程中状态或礼物ID已变更，停止检查");
            layout.resetDisplay();
        }
    }
}
