package com.calnorel.fb_effect;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.calnorel.facebeauty.FBEffect;
import com.calnorel.fb_effect.fragment.GiftFragment;
import com.calnorel.fb_effect.model.FBState;
import com.calnorel.fb_effect.model.FBViewState;
import com.calnorel.fb_effect.utils.FBSelectedPosition;
import com.hwangjr.rxbus.RxBus;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The beauty panel as LiveAnchorActivity adds it (tools sheet item 0). */
@RunWith(RobolectricTestRunner.class)
public class FBPanelLayoutTest {
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;
    private FBPanelLayout panel;

    @Before
    public void openPanel() {
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        activity = controller.get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        controller.setup();
        FBEffect.shareInstance().authOffline(activity, "YOUR_FACEBEAUTY_LICENSE_KEY");
        FrameLayout beautyArea = new FrameLayout(activity);
        activity.setContentView(beautyArea);
        panel = new FBPanelLayout(activity).init(activity.getSupportFragmentManager());
        beautyArea.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 900));
        panel.showPanel(FBViewState.BEAUTY);
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private ViewGroup tabRow() {
        return (ViewGroup) ((ViewGroup) panel.findViewById(R.id.top_indicator_view)).getChildAt(0);
    }

    private TextView tab(int position) {
        return (TextView) ((ViewGroup) tabRow().getChildAt(position)).getChildAt(0);
    }

    private static androidx.recyclerview.widget.RecyclerView giftList(androidx.fragment.app.FragmentManager fm) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (f instanceof GiftFragment && f.getView() != null) return f.getView().findViewById(R.id.fbRecyclerView);
            androidx.recyclerview.widget.RecyclerView child = f.isAdded() ? giftList(f.getChildFragmentManager()) : null;
            if (child != null) return child;
        }
        return null;
    }

    @Test
    public void beautyPanelShowsItsTabsAndSwitchesPage() {
        assertEquals(8, tabRow().getChildCount());
        assertEquals(activity.getString(R.string.fb_tab_filter), tab(0).getText().toString());
        assertEquals(activity.getString(R.string.fb_tab_gift), tab(7).getText().toString());
        tab(1).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ((ViewPager) panel.findViewById(R.id.fb_pager)).getCurrentItem());
        assertEquals(FBViewState.FACE_SHAPE, FBState.currentSecondViewState);
        assertEquals(activity.getColor(R.color.fb_selected), tab(1).getCurrentTextColor());
    }

    // ---- rules ----

    @Test
    public void tappingTheShownTabSlidesItsPageOutAndBack() {
        View pages = panel.findViewById(R.id.container_all);
        tab(0).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, pages.getVisibility());
        tab(0).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, pages.getVisibility());
    }

    @Test
    public void aGiftListThatFailsToLoadIsReportedInAToast() throws Exception {
        java.nio.file.Files.write(new java.io.File(FBEffect.shareInstance().getARItemPathBy(2), "gifts.json").toPath(), "{\"gifts\":[".getBytes());
        tab(7).performClick();
        for (int i = 0; ShadowToast.getLatestToast() == null && i < 500; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickingAMaskClearsThePickedGift() throws Exception {
        tab(7).performClick();
        androidx.recyclerview.widget.RecyclerView gifts = null;
        for (int i = 0; (gifts == null || gifts.getChildCount() == 0) && i < 500; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
            gifts = giftList(activity.getSupportFragmentManager());
        }
        gifts.getChildAt(0).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, FBSelectedPosition.POSITION_GIFT);
        FBSelectedPosition.POSITION_MASK = 1;
        RxBus.get().post("ACTION_SYNC_MASK_ITEM_CHANGED", "");
        shadowOf(getMainLooper()).idle();
        assertEquals(-1, FBSelectedPosition.POSITION_GIFT);
        assertEquals(1, FBSelectedPosition.POSITION_MASK);
    }

    @Test
    public void changePanelHideRemovesThePanel() {
        RxBus.get().post("ACTION_CHANGE_PANEL", FBViewState.HIDE);
        shadowOf(getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(panel.getId()));
        assertEquals(FBViewState.HIDE, FBState.currentViewState);
    }
}
