package com.cynoria.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cynoria.user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import profile.LevelFragment;
import profile.WealthLevelFragment;
import testsupport.AppTestSupport;
import testsupport.SignedInScreenTest;

/** Level page (wealth and anchor tabs) and the noble page with its purchase sheet and avatar-frame preview. */
@RunWith(RobolectricTestRunner.class)
public class NobleLevelTest extends SignedInScreenTest {
    @Test
    public void levelPageShowsWealthAndAnchorLevels() throws Exception {
        server.state().user(10001).anchorExp = new java.math.BigDecimal(150);
        LevelActivity activity = Robolectric.buildActivity(LevelActivity.class).setup().get();
        WealthLevelFragment wealth = (WealthLevelFragment) AppTestSupport.tab(activity, 0);
        assertTrue(AppTestSupport.idleUntil(() -> wealth.levelInfo != null));
        assertEquals("Luna", wealth.binding.subtitleText.getText().toString());
        assertTrue(wealth.binding.titleText.getText().toString().startsWith("0/"));
        ((com.google.android.material.tabs.TabLayout) activity.binding.slot2).getTabAt(1).select();
        LevelFragment anchor = (LevelFragment) AppTestSupport.tab(activity, 1);
        assertTrue(AppTestSupport.idleUntil(() -> anchor.levelInfo != null));
        assertEquals("150", anchor.levelInfo.getCurrentLevelExp());
    }

    @Test
    public void noblePurchaseSheetSwitchesDurationAndPayWay() throws Exception {
        NobleActivity activity = Robolectric.buildActivity(NobleActivity.class).setup().get();
        activity.findViewById(R.id.tv_buy_now).performClick();
        DialogFragment sheet = AppTestSupport.dialog(activity, "ChooseNobleDialogFragment");
        View v = sheet.requireView();
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_tick1).getVisibility());
        v.findViewById(R.id.cl_buy_type3).performClick();
        assertEquals(View.GONE, v.findViewById(R.id.iv_tick1).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_tick3).getVisibility());
        assertEquals(0xFFFF2E68, ((TextView) v.findViewById(R.id.tv_price3)).getCurrentTextColor());
        v.findViewById(R.id.ll_pay_way2).performClick();
        v.findViewById(R.id.tv_sure_buy).performClick();
        assertNotNull(AppTestSupport.dialog(activity, "CommonTipDialogFragment"));
    }

    @Test
    public void confirmingNobleShowsAvatarFramePreview() throws Exception {
        NobleActivity activity = Robolectric.buildActivity(NobleActivity.class).setup().get();
        activity.findViewById(R.id.tv_buy_now).performClick();
        AppTestSupport.dialog(activity, "ChooseNobleDialogFragment").requireView().findViewById(R.id.tv_sure_buy).performClick();
        AppTestSupport.dialog(activity, "CommonTipDialogFragment").requireView().findViewById(R.id.dialog_sure).performClick();
        DialogFragment preview = AppTestSupport.dialog(activity, "NobleProfilePictureDialogFragment");
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ChooseNobleDialogFragment"));
        preview.requireView().findViewById(R.id.iv_close).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("NobleProfilePictureDialogFragment") == null));
    }
}
