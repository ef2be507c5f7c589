package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backend.State;

import com.cynoria.main.activity.MainActivity;
import com.cynoria.user.R;
import com.cynoria.user.activity.SettingActivity;
import com.cynoria.user.activity.ShopFlowTest;
import com.cynoria.user.activity.hx.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.login.ui.MainTabClickListener;
import testsupport.AppTestSupport;
import testsupport.ServerTest;

/** The "Me" tab of the main screen: my data and balances, its menu, customer service, mystery man. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest extends ServerTest {
    private String token;

    @Before
    public void setUp() throws Exception {
        token = AppTestSupport.signIn(server, "13800000004");
    }

    @Test
    public void meTabShowsMyDataAndOpensSettings() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProfileFragment me = openMeTab(main);
        // The wallet entry shows the gold-ingot balance (500 for this user), as the wallet screen does.
        java.math.BigDecimal coins = new java.math.BigDecimal(500);
        assertTrue(AppTestSupport.idleUntil(() -> me.user != null && me.coinBalance != null && me.coinBalance.compareTo(coins) == 0));
        assertEquals("Leo", me.binding.tvMyNickName.getText().toString());
        me.binding.ivSettingBtn.performClick();
        Intent next = AppTestSupport.nextStarted(main);
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void customerServiceOpensChat() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProfileFragment me = openMeTab(main);
        me.binding.llMyMoreServiceMenuCustomerService.performClick();
        Intent next = AppTestSupport.nextStarted(main);
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getStringExtra("imUserId"));
    }

    @Test
    public void mysteryManSwitchesIdentity() throws Exception {
        State.Item card = server.state().items.values().stream().filter(i -> "Mystery card".equals(i.name)).findFirst().get();
        AppTestSupport.call(server, "POST", "/api/propCard/app/v1/buy", token,
                "{\"propCardId\":" + card.id + ",\"propComboId\":" + card.combos.get(0).id + "}");
        // Each time the Me tab opens, its dialog offers the identity she is not using, then switches to it.
        for (String offer : new String[]{"切换神秘人", "切换普通用户"}) {
            boolean before = server.state().user(10004).mysteryActive;
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ProfileFragment me = openMeTab(main);
            assertTrue(AppTestSupport.idleUntil(() -> me.user != null));
            me.binding.llMyMoreServiceMenuMysteryMen.performClick();
            Fragment[] d = new Fragment[1];
            assertTrue(AppTestSupport.idleUntil(() -> (d[0] = me.getChildFragmentManager().findFragmentByTag("MysteryMenDialogFragment")) != null && d[0].getView() != null));
            TextView button = d[0].requireView().findViewById(R.id.tv_btn_switch_identities);
            assertEquals(offer, button.getText().toString());
            button.performClick();
            assertTrue(AppTestSupport.idleUntil(() -> server.state().user(10004).mysteryActive != before));
        }
    }

    @Test
    public void entriesTappedBeforeTheProfileArrivesAskToWait() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.finishRequests();
        server.stop(); // the Me tab's requests fail, so neither the user nor a balance arrives
        ProfileFragment me = openMeTab(main);
        for (View entry : new View[]{me.binding.llMyServiceMenuAnchorCenter, me.binding.llMyCoin}) {
            entry.performClick();
            assertEquals("用户信息未加载，请稍后再试", AppTestSupport.toast());
        }
    }

    private static ProfileFragment openMeTab(MainActivity main) throws InterruptedException {
        AppTestSupport.finishRequests(); // the home tab has loaded before a tap leaves it
        assertTrue(clickTab(main.getWindow().getDecorView(), 3));
        Fragment[] f = new Fragment[1];
        assertTrue(AppTestSupport.idleUntil(() -> (f[0] = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)) instanceof ProfileFragment
                && f[0].getView() != null));
        return (ProfileFragment) f[0];
    }

    private static boolean clickTab(View v, int mode) {
        View.OnClickListener l = Shadows.shadowOf(v).getOnClickListener();
        if (l instanceof MainTabClickListener && ((MainTabClickListener) l).mode == mode) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickTab(((ViewGroup) v).getChildAt(i), mode)) {
                    return true;
                }
            }
        }
        return false;
    }
}
