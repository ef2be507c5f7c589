package app.live.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.live.api.LiveApi;

import com.cynoria.common.network.ApiManager;
import com.cynoria.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.HashMap;

import prefs.SpUtils;
import testsupport.AppTestSupport;
import testsupport.ServerTest;

/** The viewer's "more" sheet: gift effects switch and picking a game. */
@RunWith(RobolectricTestRunner.class)
public class LiveMoreOptionsDialogTest extends ServerTest {
    @Test
    public void giftEffectsTurnOffAndAGameIsPicked() throws Exception {
        AppTestSupport.signIn(server, "13800000004");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putSerializable("gameList", (Serializable) ApiManager.getApiService(host, LiveApi.class)
                .getGames(new HashMap<>()).execute().body().getResult());
        args.putString("roomNo", "110001");
        int[] game = {-1};
        LiveMoreOptionsDialog dialog = new LiveMoreOptionsDialog();
        dialog.setArguments(args);
        dialog.listener = new LiveMoreOptionsListener() {
            @Override public void onOptionClick(int optionType) { }
            @Override public void onGameClick(int gameType) { game[0] = gameType; }
            @Override public void onMysteryMen() { }
        };
        dialog.show(host.getSupportFragmentManager(), "LiveMoreOptionsDialog");
        AppTestSupport.idleUntil(() -> dialog.giftEffectIcon != null);
        dialog.requireView().findViewById(R.id.btn_gift_effect_state).performClick();
        assertEquals(Boolean.FALSE, SpUtils.get(host, "liveGiftEffectState", true));
        assertEquals(View.VISIBLE, dialog.giftEffectIcon.getVisibility());

        RecyclerView games = dialog.requireView().findViewById(R.id.game_recycler_view);
        AppTestSupport.row(games, 0).findViewById(R.id.game_layout).performClick();
        AppTestSupport.idleUntil(() -> false);
        assertEquals(0, game[0]);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("LiveMoreOptionsDialog"));
    }
}
