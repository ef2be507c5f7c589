package com.cynoria.live.fragment.rank;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.live.dialog.ContributeIncomeRankDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTestSupport;
import testsupport.ServerTest;

/** The anchor's contribution and income rankings in the room. */
@RunWith(RobolectricTestRunner.class)
public class RankDialogTest extends ServerTest {
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    @Test
    public void giverShowsInContributionThenIncomeTabOpens() throws Exception {
        String token = AppTestSupport.signIn(server, "13800000004");
        long rose = server.state().gifts.get(0).id;
        AppTestSupport.call(server, "POST", "/api/live/gift/app/v1/giving", token,
                "{\"anchorUserId\":10001,\"giftId\":" + rose + ",\"giftNumber\":3}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContributeIncomeRankDialog dialog = new ContributeIncomeRankDialog();
        Bundle args = new Bundle();
        args.putString("anchorId", "10001");
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "ContributeIncomeRankDialog");
        assertTrue(AppTestSupport.idleUntil(() -> {
            ContributeRankTabFragment tab = find(host.getSupportFragmentManager(), ContributeRankTabFragment.class);
            return tab != null && ContributeRankTabFragment.getAdapter(tab) != null && ContributeRankTabFragment.getAdapter(tab).getItemCount() >= 1;
        }));
        dialog.incomeTab.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> find(host.getSupportFragmentManager(), IncomeRankFragment.class) != null));
    }
}
