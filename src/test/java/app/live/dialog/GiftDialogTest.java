package app.live.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.live.api.LiveApi;

import backend.State;

import com.cynoria.common.network.ApiManager;
import com.cynoria.live.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.math.BigDecimal;

import testsupport.AppTestSupport;
import testsupport.ServerTest;

/** The viewer's gift panel: a paid gift, a backpack gift, and the recharge link. */
@RunWith(RobolectricTestRunner.class)
public class GiftDialogTest extends ServerTest {
    private FragmentActivity host;
    private GiftDialogFragment dialog;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.signIn(server, "13800000004");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // As LiveRoomAudienceFragment.setGiftList: the room's gift map and the anchor.
        Bundle args = new Bundle();
        args.putSerializable("giftListMap", (Serializable) ApiManager.getApiService(RuntimeEnvironment.getApplication(), LiveApi.class)
                .getGiftList().execute().body().getResult());
        args.putLong("anchorUserId", 10001L);
        dialog = new GiftDialogFragment();
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "GiftDialogFragment");
        assertTrue(AppTestSupport.idleUntil(() -> dialog.coinBalance != null));
    }

    @Test
    public void firstHotGiftIsSentFromCoins() throws Exception {
        State.Account me = server.state().user(10004);
        BigDecimal before = me.coins;
        assertEquals("Rose", dialog.selectedGift.getGiftName());
        dialog.requireView().findViewById(R.id.btn_send_gift).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> !server.state().giftRecords.isEmpty()));
        assertEquals(before.subtract(BigDecimal.ONE), me.coins);
    }

    @Test
    public void giftSentBeforeTheBalanceArrives() throws Exception {
        AppTestSupport.finishRequests();
        State.Account me = server.state().user(10004);
        BigDecimal before = me.coins;
        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GiftDialogFragment quick = new GiftDialogFragment();
        quick.setArguments(dialog.getArguments());
        quick.show(room.getSupportFragmentManager(), "GiftDialogFragment");
        room.getSupportFragmentManager().executePendingTransactions();
        // Sent at once, while the balance request is still on its way.
        quick.requireView().findViewById(R.id.btn_send_gift).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> !server.state().giftRecords.isEmpty()));
        assertEquals(before.subtract(BigDecimal.ONE), me.coins);
    }

    @Test
    public void backpackGiftIsGiven() throws Exception {
        dialog.requireView().findViewById(R.id.tv_gift_backpack_btn).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> !dialog.backpackList.isEmpty() && dialog.selectedBackpackId != null));
        dialog.requireView().findViewById(R.id.btn_send_gift).performClick();
        State.BackpackItem item = server.state().backpack.get(0);
        assertTrue(AppTestSupport.idleUntil(() -> item.nums == 4));
    }

    @Test
    public void gridCellSelectsItsGift() throws Exception {
        AppTestSupport.layout(dialog.requireView());
        AppTestSupport.idleUntil(() -> false);
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) dialog.viewPager.getChildAt(0);
        androidx.recyclerview.widget.RecyclerView grid = pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.grid_recycler_view);
        assertEquals(8, grid.getAdapter().getItemCount());
        AppTestSupport.row(grid, 1).performClick();
        assertEquals("Heart", dialog.selectedGift.getGiftName());
        assertEquals("1", dialog.giftNumberView.getText().toString());
    }

    @Test
    public void rechargeOpensTheCoinsScreen() throws Exception {
        dialog.requireView().findViewById(R.id.tv_coin_recharge).performClick();
        Intent next = AppTestSupport.nextStarted(host);
        assertNotNull(next);
        assertEquals("com.cynoria.user.activity.MyGoldCoinsActivity", next.getComponent().getClassName());
    }
}
