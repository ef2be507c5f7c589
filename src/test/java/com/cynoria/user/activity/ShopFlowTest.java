package com.cynoria.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.State;

import com.cynoria.common.network.RetrofitClient;
import com.cynoria.user.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import app.ui.binding2.SortDialogBinding;

import testsupport.AppTestSupport;
import testsupport.ServerTest;

/** The shops of the profile page: mounts, fancy numbers, prop cards (list, open an item, buy with coins). */
@RunWith(RobolectricTestRunner.class)
public class ShopFlowTest extends ServerTest {
    private String token;

    @Before
    public void setUp() throws Exception {
        token = AppTestSupport.signIn(server, "13800000004");
    }

    @Test
    public void buyMountFromShop() throws Exception {
        MountActivity activity = Robolectric.buildActivity(MountActivity.class).setup().get();
        clickFirstRow(activity, activity.recyclerView);
        DialogFragment dialog = AppTestSupport.dialog(activity, "MountChooseDialogFragment");
        dialog.requireView().findViewById(R.id.tv_buy_btn).performClick();
        DialogFragment sure = AppTestSupport.dialog(activity, "SureBuyMountDialogFragment");
        sure.requireView().findViewById(R.id.dialog_sure).performClick();
        State.Account me = server.state().user(10004);
        assertTrue(AppTestSupport.idleUntil(() -> !server.state().owned.isEmpty()));
        assertEquals(me.id, server.state().owned.get(0).userId);
        assertEquals("mount", server.state().items.get(server.state().owned.get(0).itemId).kind);
    }

    @Test
    public void buyFancyNumberFromShop() throws Exception {
        FancyNumberActivity activity = Robolectric.buildActivity(FancyNumberActivity.class).setup().get();
        clickFirstRow(activity, activity.recyclerView);
        DialogFragment dialog = AppTestSupport.dialog(activity, "FancyNumberChooseDialogFragment");
        dialog.requireView().findViewById(R.id.tv_buy_btn).performClick();
        AppTestSupport.dialog(activity, "SureBuyMountDialogFragment").requireView().findViewById(R.id.dialog_sure).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> !server.state().owned.isEmpty()));
        assertEquals("fancyNumber", server.state().items.get(server.state().owned.get(0).itemId).kind);
    }

    @Test
    public void soldFilterLeavesNoNumberChecked() throws Exception {
        buy("fancyNumber", "id");
        FancyNumberActivity activity = Robolectric.buildActivity(FancyNumberActivity.class).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> activity.adapter.getItemCount() == 2 && activity.filterBinding != null));
        assertEquals(View.VISIBLE, AppTestSupport.firstRow(activity.recyclerView).findViewById(R.id.iv_fancy_number_checked).getVisibility());

        // Filter: sold numbers only, then confirm.
        ((View) activity.binding.llFilter).performClick();
        ((View) activity.filterBinding.matrixValues).performClick();
        ((View) activity.filterBinding.owner).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> activity.adapter.getItemCount() == 1));
        assertEquals(View.GONE, AppTestSupport.firstRow(activity.recyclerView).findViewById(R.id.iv_fancy_number_checked).getVisibility());
    }

    @Test
    public void buyPropCardFromShop() throws Exception {
        PropCardActivity activity = Robolectric.buildActivity(PropCardActivity.class).setup().get();
        clickFirstRow(activity, activity.recyclerView);
        DialogFragment dialog = AppTestSupport.dialog(activity, "PropCardChooseDialogFragment");
        dialog.requireView().findViewById(R.id.ll_sure_buy).performClick();
        AppTestSupport.dialog(activity, "SureBuyMountDialogFragment").requireView().findViewById(R.id.dialog_sure).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> !server.state().owned.isEmpty()));
        assertEquals("propCard", server.state().items.get(server.state().owned.get(0).itemId).kind);
    }

    @Test
    public void dressUpUsesABoughtMount() throws Exception {
        State.Item mount = buy("mount", "mountId");
        DressUpActivity activity = Robolectric.buildActivity(DressUpActivity.class).setup().get();
        activity.binding.pager.setCurrentItem(1, false);
        clickFirstRow(activity, ((profile.MeFragment) AppTestSupport.tab(activity, 1)).recyclerView);
        AppTestSupport.dialog(activity, "UseMountDialogFragment").requireView().findViewById(R.id.tv_use_mount).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> Long.valueOf(mount.id).equals(server.state().user(10004).mountId)));
    }

    @Test
    public void mountWornAfterLeavingDressUpIsIgnored() throws Exception {
        State.Item mount = buy("mount", "mountId");
        ActivityController<DressUpActivity> controller = Robolectric.buildActivity(DressUpActivity.class).setup();
        DressUpActivity activity = controller.get();
        activity.binding.pager.setCurrentItem(1, false);
        clickFirstRow(activity, ((profile.MeFragment) AppTestSupport.tab(activity, 1)).recyclerView);
        AppTestSupport.dialog(activity, "UseMountDialogFragment").requireView().findViewById(R.id.tv_use_mount).performClick();
        controller.pause().stop().destroy(); // she leaves before the answer arrives
        AppTestSupport.finishRequests();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Long.valueOf(mount.id), server.state().user(10004).mountId);
    }

    @Test
    public void dressUpUsesABoughtFancyNumber() throws Exception {
        State.Item number = buy("fancyNumber", "id");
        DressUpActivity activity = Robolectric.buildActivity(DressUpActivity.class).setup().get();
        View row = AppTestSupport.firstRow(((profile.FancyNumberFragment) AppTestSupport.tab(activity, 0)).recyclerView);
        AppTestSupport.clickWith(row, com.cynoria.live.adapter.ClickDispatcher.class);
        assertTrue(AppTestSupport.idleUntil(() -> Long.valueOf(number.id).equals(server.state().user(10004).fancyNumberId)));
    }

    @Test
    public void mountSortMenuReopenedWhileTheListReloadsClosesOnItsChoice() throws Exception {
        MountActivity activity = Robolectric.buildActivity(MountActivity.class).setup().get();
        AppTestSupport.firstRow(activity.recyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> activity.sortPopup != null));
        activity.binding.rightLayout.performClick();
        activity.sortPopupBinding.ascendingText.performClick();
        // The menu opens again at once, before the list sorted in ascending order arrives.
        activity.binding.rightLayout.performClick();
        PopupWindow shown = activity.sortPopup;
        SortDialogBinding shownMenu = activity.sortPopupBinding;
        assertTrue(shown.isShowing());
        // Its arrival lays the screen out again while the menu is open.
        assertTrue(AppTestSupport.idleUntil(() -> !activity.refreshing));
        shownMenu.descendingText.performClick();
        assertFalse(shown.isShowing());
    }

    @Test
    public void propCardSortMenuReopenedWhileTheListReloadsClosesOnItsChoice() throws Exception {
        PropCardActivity activity = Robolectric.buildActivity(PropCardActivity.class).setup().get();
        AppTestSupport.firstRow(activity.recyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> activity.sortPopup != null));
        activity.binding.rightLayout.performClick();
        activity.sortBinding.ascendingText.performClick();
        activity.binding.rightLayout.performClick();
        PopupWindow shown = activity.sortPopup;
        SortDialogBinding shownMenu = activity.sortBinding;
        assertTrue(shown.isShowing());
        assertTrue(AppTestSupport.idleUntil(() -> !activity.refreshing));
        shownMenu.descendingText.performClick();
        assertFalse(shown.isShowing());
    }

    @Test
    public void aFancyNumberPageThatFailedComesOnTheNextSwipe() throws Exception {
        stock("fancyNumber");
        FancyNumberActivity activity = Robolectric.buildActivity(FancyNumberActivity.class).setup().get();
        AppTestSupport.failedPageComesOnTheNextSwipe(server, activity.recyclerView, 20, 23);
    }

    @Test
    public void aPropCardPageThatFailedComesOnTheNextSwipe() throws Exception {
        stock("propCard");
        PropCardActivity activity = Robolectric.buildActivity(PropCardActivity.class).setup().get();
        AppTestSupport.failedPageComesOnTheNextSwipe(server, activity.recyclerView, 20, 22);
    }

    /** Twenty more items of a kind on sale (the shop shows twenty a page). */
    private void stock(String kind) {
        for (int i = 0; i < 20; i++) {
            State.Item item = new State.Item();
            item.id = 900_000 + i;
            item.kind = kind;
            item.name = String.valueOf(700_000 + i);
            item.image = State.CDN + kind + "/" + item.id + ".png";
            State.Combo combo = new State.Combo();
            combo.id = 910_000 + i;
            combo.days = 7;
            combo.price = 100;
            item.combos.add(combo);
            server.state().items.put(item.id, item);
        }
    }

    @Test
    public void choiceDialogsOpenAfterTheShopIsRecreated() throws Exception {
        ActivityController<FancyNumberActivity> numbers = Robolectric.buildActivity(FancyNumberActivity.class).setup();
        clickFirstRow(numbers.get(), numbers.get().recyclerView);
        AppTestSupport.dialog(numbers.get(), "FancyNumberChooseDialogFragment");
        numbers.recreate(); // rotated while the number's dialog is up
        assertTrue(AppTestSupport.idleUntil(() -> numbers.get().getSupportFragmentManager().findFragmentByTag("FancyNumberChooseDialogFragment") == null));
        clickFirstRow(numbers.get(), numbers.get().recyclerView);
        AppTestSupport.dialog(numbers.get(), "FancyNumberChooseDialogFragment");

        ActivityController<PropCardActivity> cards = Robolectric.buildActivity(PropCardActivity.class).setup();
        clickFirstRow(cards.get(), cards.get().recyclerView);
        AppTestSupport.dialog(cards.get(), "PropCardChooseDialogFragment");
        cards.recreate();
        assertTrue(AppTestSupport.idleUntil(() -> cards.get().getSupportFragmentManager().findFragmentByTag("PropCardChooseDialogFragment") == null));
        clickFirstRow(cards.get(), cards.get().recyclerView);
        AppTestSupport.dialog(cards.get(), "PropCardChooseDialogFragment");

        ActivityController<MountActivity> mounts = Robolectric.buildActivity(MountActivity.class).setup();
        clickFirstRow(mounts.get(), mounts.get().recyclerView);
        AppTestSupport.dialogView(mounts.get(), "MountChooseDialogFragment", R.id.tv_buy_btn).performClick();
        AppTestSupport.dialog(mounts.get(), "SureBuyMountDialogFragment");
        mounts.recreate(); // rotated while the purchase waits for its confirmation
        assertTrue(AppTestSupport.idleUntil(() -> mounts.get().getSupportFragmentManager().findFragmentByTag("MountChooseDialogFragment") == null
                && mounts.get().getSupportFragmentManager().findFragmentByTag("SureBuyMountDialogFragment") == null));
        clickFirstRow(mounts.get(), mounts.get().recyclerView);
        AppTestSupport.dialogView(mounts.get(), "MountChooseDialogFragment", R.id.tv_buy_btn).performClick();
        AppTestSupport.dialog(mounts.get(), "SureBuyMountDialogFragment");
    }

    /** Buys the first item of a kind on the server, as a purchase in the shop would. */
    private State.Item buy(String kind, String idKey) throws Exception {
        State.Item item = server.state().items.values().stream().filter(i -> kind.equals(i.kind)).findFirst().get();
        AppTestSupport.call(server, "POST", "/api/" + ("mount".equals(kind) ? "mount" : "fancynumber") + "/app/v1/buy", token,
                "{\"" + idKey + "\":" + item.id + ",\"propComboId\":" + item.combos.get(0).id + "}");
        return item;
    }

    public static void clickFirstRow(FragmentActivity activity, RecyclerView list) throws InterruptedException {
        clickDeep(AppTestSupport.firstRow(list));
    }

    /** Clicks the first view under root (root included) that has a click listener. */
    public static boolean clickDeep(View root) {
        if (root.hasOnClickListeners()) {
            return root.performClick();
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (clickDeep(g.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
