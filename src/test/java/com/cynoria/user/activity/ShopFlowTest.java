package com.cynoria.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.State;

import com.cynoria.common.network.RetrofitClient;
import com.cynoria.user.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import testsupport.AppTestSupport;

/** The shops of the profile page: mounts, fancy numbers, prop cards (list, open an item, buy with coins). */
@RunWith(RobolectricTestRunner.class)
public class ShopFlowTest {
    private BackendServer server;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        token = AppTestSupport.signIn(server, "13800000004");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void buyMountFromShop() throws Exception {
        MountActivity activity = Robolectric.buildActivity(MountActivity.class).setup().get();
        clickFirstRow(activity, activity.recyclerView);
        DialogFragment dialog = dialog(activity, "MountChooseDialogFragment");
        dialog.requireView().findViewById(R.id.tv_buy_btn).performClick();
        DialogFragment sure = dialog(activity, "SureBuyMountDialogFragment");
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
        DialogFragment dialog = dialog(activity, "FancyNumberChooseDialogFragment");
        dialog.requireView().findViewById(R.id.tv_buy_btn).performClick();
        dialog(activity, "SureBuyMountDialogFragment").requireView().findViewById(R.id.dialog_sure).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> !server.state().owned.isEmpty()));
        assertEquals("fancyNumber", server.state().items.get(server.state().owned.get(0).itemId).kind);
    }

    @Test
    public void buyPropCardFromShop() throws Exception {
        PropCardActivity activity = Robolectric.buildActivity(PropCardActivity.class).setup().get();
        clickFirstRow(activity, activity.recyclerView);
        DialogFragment dialog = dialog(activity, "PropCardChooseDialogFragment");
        dialog.requireView().findViewById(R.id.ll_sure_buy).performClick();
        dialog(activity, "SureBuyMountDialogFragment").requireView().findViewById(R.id.dialog_sure).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> !server.state().owned.isEmpty()));
        assertEquals("propCard", server.state().items.get(server.state().owned.get(0).itemId).kind);
    }

    @Test
    public void dressUpUsesABoughtMount() throws Exception {
        State.Item mount = buy("mount", "mountId");
        DressUpActivity activity = Robolectric.buildActivity(DressUpActivity.class).setup().get();
        activity.binding.pager.setCurrentItem(1, false);
        clickFirstRow(activity, ((profile.MeFragment) tab(activity, 1)).recyclerView);
        dialog(activity, "UseMountDialogFragment").requireView().findViewById(R.id.tv_use_mount).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> Long.valueOf(mount.id).equals(server.state().user(10004).mountId)));
    }

    @Test
    public void dressUpUsesABoughtFancyNumber() throws Exception {
        State.Item number = buy("fancyNumber", "id");
        DressUpActivity activity = Robolectric.buildActivity(DressUpActivity.class).setup().get();
        View row = firstRow(((profile.FancyNumberFragment) tab(activity, 0)).recyclerView);
        clickWith(row, com.cynoria.live.adapter.ClickDispatcher.class);
        assertTrue(AppTestSupport.idleUntil(() -> Long.valueOf(number.id).equals(server.state().user(10004).fancyNumberId)));
    }

    /** Buys the first item of a kind on the server, as a purchase in the shop would. */
    private State.Item buy(String kind, String idKey) throws Exception {
        State.Item item = server.state().items.values().stream().filter(i -> kind.equals(i.kind)).findFirst().get();
        AppTestSupport.call(server, "POST", "/api/" + ("mount".equals(kind) ? "mount" : "fancynumber") + "/app/v1/buy", token,
                "{\"" + idKey + "\":" + item.id + ",\"propComboId\":" + item.combos.get(0).id + "}");
        return item;
    }

    /** The pager tab fragment at position once the pager has built it. */
    public static Fragment tab(FragmentActivity activity, int position) throws InterruptedException {
        Fragment[] tab = new Fragment[1];
        assertTrue(AppTestSupport.idleUntil(() -> {
            layout(activity.getWindow().getDecorView());
            return (tab[0] = activity.getSupportFragmentManager().findFragmentByTag("f" + position)) != null && tab[0].getView() != null;
        }));
        return tab[0];
    }


    public static void clickFirstRow(FragmentActivity activity, RecyclerView list) throws InterruptedException {
        clickDeep(firstRow(list));
    }

    /** The first row of a list once its data has arrived, laid out as on a phone screen. */
    public static View firstRow(RecyclerView list) throws InterruptedException {
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        layout(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        return row.itemView;
    }

    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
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

    /** Clicks the first view under root whose click listener is of the given class. */
    public static boolean clickWith(View root, Class<?> listener) {
        View.OnClickListener l = org.robolectric.Shadows.shadowOf(root).getOnClickListener();
        if (listener.isInstance(l)) {
            return root.performClick();
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (clickWith(g.getChildAt(i), listener)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static DialogFragment dialog(FragmentActivity activity, String tag) throws InterruptedException {
        DialogFragment[] d = new DialogFragment[1];
        assertTrue(tag, AppTestSupport.idleUntil(() -> (d[0] = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && d[0].getView() != null));
        return d[0];
    }
}
