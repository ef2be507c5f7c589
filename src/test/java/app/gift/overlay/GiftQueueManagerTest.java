package app.gift.overlay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynoria.live.entity.LiveGiveGiftModel;
import com.cynoria.live.widget.LeftGiftsItemLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Side gift banners: repeats within 5 s merge into the shown banner, another sender takes the next lane. */
@RunWith(RobolectricTestRunner.class)
public class GiftQueueManagerTest {

    private static LiveGiveGiftModel gift(String sender, String name, int count) {
        LiveGiveGiftModel m = new LiveGiveGiftModel();
        m.setSendUserId(sender);
        m.setSendUserName(name);
        m.setGiftId("7");
        m.setGiftName("Rose");
        m.setGiftCount(count);
        m.setGiftGroupNumber(1);
        return m;
    }

    @Test
    public void repeatsMergeAndOtherSendersTakeTheNextLane() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LeftGiftsItemLayout lane1 = new LeftGiftsItemLayout(host);
        LeftGiftsItemLayout lane2 = new LeftGiftsItemLayout(host);
        LeftGiftsItemLayout lane3 = new LeftGiftsItemLayout(host);
        GiftQueueManager manager = GiftQueueManager.getInstance();
        manager.bindLayouts(new ConstraintLayout(host), lane1, lane2, lane3);

        manager.addGift(gift("10004", "viewer", 1));
        manager.addGift(gift("10004", "viewer", 2));
        manager.addGift(gift("10003", "other", 1));

        assertEquals(1, lane1.getCurrentShowStatus());
        assertEquals(3, lane1.giftCount);
        assertEquals("viewer", lane1.tvNickName.getText().toString());
        assertEquals(1, lane2.getCurrentShowStatus());
        assertEquals("other", lane2.tvNickName.getText().toString());
        assertEquals(0, lane3.getCurrentShowStatus());
    }
}
