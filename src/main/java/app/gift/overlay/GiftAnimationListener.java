/*
 * Drives a gift item's animation chain, with the step value choosing what happens at the start and
 * end of each animation. Step 0, when it ends, starts the looping scale on the count text and the
 * shrink scale on the icon. Step 1 shows the icon when it starts; when it ends, it either asks the
 * layout's handler for the next count step (message 1002) or starts the layout's state check. Any
 * other step, at start and at end, first checks that the layout is still showing a gift
 * (showStatus 1 with a model) and stops if not. All state is read from, and changed on, the shared
 * layout.
 */
package app.gift.overlay;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import app.common2.AppHelper;

import com.cynoria.live.widget.LeftGiftsItemLayout;

public final class GiftAnimationListener implements Animation.AnimationListener {
    public final LeftGiftsItemLayout layout;
    public final int step;

    public GiftAnimationListener(LeftGiftsItemLayout layout, int step) {
        this.step = step;
        this.layout = layout;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        int step = this.step;
    }

    private final void onAnimationHold(Animation animation) {
    }

    private final void onAnimationIdle(Animation animation) {
    }

    private final void onAnimationReset(Animation animation) {
    }

    private final void onAnimationPause(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.step) {
            case 0:
                break;
            case 1:
                this.layout.ivGiftIcon.setVisibility(View.VISIBLE);
                break;
            default:
                // 安全检查：确保动画回调时状态没有变化
                if (this.layout.showStatus != 1 || this.layout.giftModel == null) {
                    AppHelper.logInfo("动画开始时状态已变更或礼物为空，取消动画");
                    this.layout.tvGiftNumber.clearAnimation();
                }
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.step) {
            case 0: {
                ScaleAnimation itemAnimation = this.layout.loopScaleAnimation;
                if (itemAnimation != null) {
                    this.layout.tvGiftNumber.startAnimation(itemAnimation);
                }
                ScaleAnimation iconAnimation = this.layout.shrinkScaleAnimation;
                if (iconAnimation != null) {
                    View icon = this.layout.ivGiftIcon;
                    if (icon != null) {
                        icon.startAnimation(iconAnimation);
                    }
                }
                return;
            }
            case 1:
                // currentNum is the number on screen, which GiftMessageHandler raises by one per
                // 1002 message, and giftCount is the target; with 5 against 3 another step is
                // sent, and once they meet the state check takes over.
                if (this.layout.giftCount > this.layout.currentNum) {
                    this.layout.handler.sendEmptyMessage(1002);
                } else {
                    this.layout.startStateCheck();
                }
                return;
            default:
                if (this.layout.showStatus == 1 && this.layout.giftModel != null) {
                    // Locks the layout, the same monitor GiftStateChecker holds, so this compare
                    // and re-post do not interleave with that check.
                    synchronized (this.layout) {
                        if (this.layout.giftCount > this.layout.currentNum) {
                            // Any queued 1002 is dropped before the delayed one is posted, so
                            // repeated animation ends do not pile up extra increments; the 100 ms
                            // delay spaces consecutive steps.
                            this.layout.handler.removeMessages(1002);
                            this.layout.handler.sendEmptyMessageDelayed(1002, 100L);
                        } else {
                            this.layout.startStateCheck();
                        }
                    }
                } else {
                    AppHelper.logInfo("动画结束时状态已变更或礼物为空，不继续处理");
                }
                break;
        }
    }
}
