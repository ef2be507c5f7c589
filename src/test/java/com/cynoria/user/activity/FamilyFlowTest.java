package com.cynoria.user.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.State;

import com.cynoria.common.WebViewActivity;
import com.cynoria.common.widget.ViewListPagerAdapter;
import com.cynoria.main.activity.MainActivity;
import com.cynoria.user.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;

import profile.ApplyFragment;
import profile.JoinFamilyFragment;
import profile.ProfileFragment;
import testsupport.AppTestSupport;
import testsupport.Gallery;
import testsupport.ServerTest;

/** Family (guild): routing from the profile, joining, applying, the family home and its pages. */
@RunWith(RobolectricTestRunner.class)
public class FamilyFlowTest extends ServerTest {
    private String token;

    private long starFamily() {
        return server.state().user(10001).familyId;
    }

    private String familyJson() throws Exception {
        return AppTestSupport.call(server, "GET", "/api/family/app/v1/detail", token, null).get("result").toString();
    }

    private static int rows(RecyclerView rv) {
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The bound row at a position, once the list has laid it out. */
    private static View row(RecyclerView rv, int position) throws Exception {
        RecyclerView.ViewHolder[] h = new RecyclerView.ViewHolder[1];
        assertTrue(AppTestSupport.idleUntil(() -> (h[0] = rv.findViewHolderForAdapterPosition(position)) != null));
        return h[0].itemView;
    }

    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) throws Exception {
        Object[] f = new Object[1];
        assertTrue(AppTestSupport.idleUntil(() -> {
            for (Fragment x : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(x)) f[0] = x;
            return f[0] != null;
        }));
        return type.cast(f[0]);
    }

    @Test
    public void profileFamilyRoutesByMembership() throws Exception {
        token = AppTestSupport.signIn(server, "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.finishRequests(); // the home tab has loaded before a tap leaves it
        main.switchTab(com.cynoria.main.R.id.navigation_mine);
        ProfileFragment profile = page(main, ProfileFragment.class);
        profile.requireView().findViewById(R.id.ll_my_service_menu_family).performClick();
        Intent next;
        do {
            next = AppTestSupport.nextStarted(main);
            assertNotNull(next);
        } while (next.getComponent() == null || !next.getComponent().getClassName().contains("Family"));
        assertEquals(MyFamilyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("family").contains("Star Family"));
    }

    @Test
    public void joinFamilyFromList() throws Exception {
        token = AppTestSupport.signIn(server, "13800000003");
        FamilyActivity activity = Robolectric.buildActivity(FamilyActivity.class).setup().get();
        JoinFamilyFragment join = page(activity, JoinFamilyFragment.class);
        assertTrue(AppTestSupport.idleUntil(() -> rows(join.recyclerView) == 1));
        row(join.recyclerView, 0).findViewById(R.id.tv_join_family).performClick();
        AppTestSupport.dialogView(activity, "CommonTipDialogFragment", R.id.dialog_sure).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> Long.valueOf(starFamily()).equals(server.state().user(10003).familyId)));
    }

    @Test
    public void applyToCreateFamily() throws Exception {
        token = AppTestSupport.signIn(server, "13800000004");
        FamilyActivity activity = Robolectric.buildActivity(FamilyActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.familyTabLayout)).getTabAt(1).select();
        ApplyFragment apply = page(activity, ApplyFragment.class);
        View v = apply.requireView();
        ((EditText) v.findViewById(R.id.et_family_name)).setText("Moon Family");
        ((EditText) v.findViewById(R.id.et_wechat_no)).setText("moon_wx");
        ((EditText) v.findViewById(R.id.et_cooperation_platform)).setText("none");
        ((EditText) v.findViewById(R.id.et_mobile)).setText("13800000004");
        v.findViewById(R.id.tv_get_verify_code).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().smsCodes.get("13800000004") != null));
        ((EditText) v.findViewById(R.id.et_sms_code)).setText(server.state().smsCodes.get("13800000004"));
        v.findViewById(R.id.tv_submit).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().user(10004).familyId != null));
        State.Family f = server.state().families.get(server.state().user(10004).familyId);
        assertEquals("Moon Family", f.name);
        assertEquals(0, f.auditState);
        assertTrue(AppTestSupport.idleUntil(activity::isFinishing));

        // Back on the profile, the pending family shows the "submitted" page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitCreateFamilyInfoCompletedActivity.class)
                .putExtra("family", familyJson());
        SubmitCreateFamilyInfoCompletedActivity done = Robolectric.buildActivity(SubmitCreateFamilyInfoCompletedActivity.class, intent).setup().get();
        assertNotNull(done.binding);
    }

    private MyFamilyActivity startMyFamily() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFamilyActivity.class).putExtra("family", familyJson());
        return Robolectric.buildActivity(MyFamilyActivity.class, intent).setup().get();
    }

    @Test
    public void myFamilyEditsDeclarationAndOpensPages() throws Exception {
        token = AppTestSupport.signIn(server, "13800000001");
        MyFamilyActivity activity = startMyFamily();
        assertTrue(AppTestSupport.idleUntil(() -> activity.incomeStatistics != null && activity.family != null));
        activity.findViewById(R.id.iv_edit_family_desc).performClick();
        ((EditText) AppTestSupport.dialogView(activity, "CommonTipDialogFragment", R.id.edit_text)).setText("Dancers welcome too");
        AppTestSupport.dialogView(activity, "CommonTipDialogFragment", R.id.dialog_sure).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "Dancers welcome too".equals(server.state().families.get(starFamily()).description)));

        int[] buttons = {R.id.ll_member_manage, R.id.ll_anchor_data, R.id.ll_family_income, R.id.ll_anchor_gift, R.id.ll_common_problem};
        Class<?>[] screens = {FamilyMemberActivity.class, AnchorDataActivity.class, FamilyIncomeActivity.class,
                AnchorGiftsActivity.class, CommonProblemActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void familyBannerOpensItsPage() throws Exception {
        token = AppTestSupport.signIn(server, "13800000001");
        MyFamilyActivity activity = startMyFamily();
        assertTrue(AppTestSupport.idleUntil(() -> activity.binding.banner.pageCount == 1));
        ((View) ((ViewListPagerAdapter) activity.binding.banner.pager.getAdapter()).views.get(0)).performClick();
        Intent page = AppTestSupport.nextStarted(activity);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://live-api.example/h5/family", page.getStringExtra("url"));
        assertEquals("Family league", page.getStringExtra("title"));
    }

    @Test
    public void editFamilyNameAndDescription() throws Exception {
        token = AppTestSupport.signIn(server, "13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyEditActivity.class).putExtra("family", familyJson());
        FamilyEditActivity activity = Robolectric.buildActivity(FamilyEditActivity.class, intent).setup().get();
        // The form keeps what is typed into the focused field.
        EditText name = activity.findViewById(R.id.et_family_name);
        name.requestFocus();
        name.setText("Star Family II");
        EditText desc = activity.findViewById(R.id.et_family_desc);
        desc.requestFocus();
        desc.setText("New songs weekly");
        activity.findViewById(R.id.tv_commit).performClick();
        State.Family f = server.state().families.get(starFamily());
        assertTrue(AppTestSupport.idleUntil(() -> "Star Family II".equals(f.name) && "New songs weekly".equals(f.description)));
    }

    @Test
    public void pickedIconIsUploadedAndSaved() throws Exception {
        token = AppTestSupport.signIn(server, "13800000001");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        State.Family f = server.state().families.get(starFamily());
        for (String name : new String[]{"crest.png", "banner.png"}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyEditActivity.class).putExtra("family", familyJson());
            FamilyEditActivity activity = Robolectric.buildActivity(FamilyEditActivity.class, intent).setup().get();
            String before = activity.familyIcon;
            activity.findViewById(R.id.cl_upload_icon).performClick();
            Gallery.pick(activity, Gallery.add(name, name.getBytes()));
            assertTrue(AppTestSupport.idleUntil(() -> !before.equals(activity.familyIcon)));
            activity.findViewById(R.id.tv_commit).performClick();
            assertTrue(AppTestSupport.idleUntil(() -> activity.familyIcon.equals(f.icon)));
            assertArrayEquals(name.getBytes(), AppTestSupport.fetch(f.icon));
        }
    }

    @Test
    public void memberDialogClosesWhenTheMemberListIsRecreated() throws Exception {
        token = AppTestSupport.signIn(server, "13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyMemberActivity.class)
                .putExtra("familyId", starFamily()).putExtra("familyRole", -1);
        ActivityController<FamilyMemberActivity> controller = Robolectric.buildActivity(FamilyMemberActivity.class, intent).setup();
        assertTrue(AppTestSupport.idleUntil(() -> rows(controller.get().recyclerView) > 0));
        row(controller.get().recyclerView, 0).findViewById(R.id.tv_to_manage).performClick();
        AppTestSupport.dialog(controller.get(), "FamilyMemberManageDialogFragment");
        controller.recreate(); // rotated while the member's sheet is up
        FamilyMemberActivity activity = controller.get();
        assertTrue(AppTestSupport.idleUntil(() -> rows(activity.recyclerView) > 0
                && activity.getSupportFragmentManager().findFragmentByTag("FamilyMemberManageDialogFragment") == null));
        row(activity.recyclerView, 0).findViewById(R.id.tv_to_manage).performClick();
        AppTestSupport.dialog(activity, "FamilyMemberManageDialogFragment");
    }

    @Test
    public void grantAnchorRoleToMember() throws Exception {
        token = AppTestSupport.signIn(server, "13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyMemberActivity.class)
                .putExtra("familyId", starFamily()).putExtra("familyRole", -1);
        FamilyMemberActivity activity = Robolectric.buildActivity(FamilyMemberActivity.class, intent).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> rows(activity.recyclerView) > 0));
        int pos = -1;
        java.util.List<?> anchors = ((app.adapter.list.AnchorListAdapter) activity.recyclerView.getAdapter()).anchors;
        for (int i = 0; i < anchors.size(); i++) {
            if (Long.valueOf(10002).equals(((com.cynoria.user.entity.Anchor) anchors.get(i)).getId())) pos = i;
        }
        row(activity.recyclerView, pos).findViewById(R.id.tv_to_manage).performClick();
        AppTestSupport.dialogView(activity, "FamilyMemberManageDialogFragment", R.id.tv_anchor_role).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().user(10002).familyRole == 1));
        // The tabs filter: vice heads, then (once the head has ended her live) members not live.
        // The list first reloads after the grant.
        assertTrue(AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("FamilyMemberManageDialogFragment") == null
                && !activity.loading));
        TabLayout tabs = activity.findViewById(R.id.tl_my_family);
        tabs.getTabAt(2).select();
        assertTrue(AppTestSupport.idleUntil(() -> anchors.size() == 1 && Long.valueOf(10002).equals(((com.cynoria.user.entity.Anchor) anchors.get(0)).getId())));
        AppTestSupport.call(server, "POST", "/api/live/app/v1/close", token, "{}");
        tabs.getTabAt(1).select();
        assertTrue(AppTestSupport.idleUntil(() -> anchors.size() == 1 && Long.valueOf(10001).equals(((com.cynoria.user.entity.Anchor) anchors.get(0)).getId())));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void keyboardActionSearchesMembersDataAndGifts() throws Exception {
        token = AppTestSupport.signIn(server, "13800000001");
        for (Class<?> screen : new Class<?>[]{FamilyMemberActivity.class, AnchorDataActivity.class, AnchorGiftsActivity.class}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("familyId", starFamily()).putExtra("familyRole", -1);
            Activity activity = Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
            RecyclerView list = (RecyclerView) screen.getField("recyclerView").get(activity);
            assertTrue(AppTestSupport.idleUntil(() -> rows(list) == 2));
            // The search key the layout puts on the keyboard: one member by name, then both again.
            EditText words = activity.findViewById(R.id.et_words);
            words.setText("Kai");
            words.onEditorAction(words.getImeOptions() & EditorInfo.IME_MASK_ACTION);
            assertTrue(screen.getSimpleName(), AppTestSupport.idleUntil(() -> rows(list) == 1));
            words.setText("");
            words.onEditorAction(words.getImeOptions() & EditorInfo.IME_MASK_ACTION);
            assertTrue(screen.getSimpleName(), AppTestSupport.idleUntil(() -> rows(list) == 2));
        }
    }

    @Test
    public void anchorDataListsMembers() throws Exception {
        token = AppTestSupport.signIn(server, "13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnchorDataActivity.class).putExtra("familyId", starFamily());
        // Luna got 10 today and 20 yesterday: each date tab shows its own day.
        gift(10001, System.currentTimeMillis(), 10);
        gift(10001, System.currentTimeMillis() - 86_400_000L, 20);
        // Luna has been live 41 s, Kai 3725 s: the live-time column shows hours and minutes.
        for (State.Room room : server.state().rooms.values()) {
            room.liveState = 0;
            room.liveSeconds = room.anchorId == 10001L ? 41 : 3725;
        }
        AnchorDataActivity activity = Robolectric.buildActivity(AnchorDataActivity.class, intent).setup().get();
        RecyclerView list = activity.recyclerView;
        assertTrue(AppTestSupport.idleUntil(() -> rows(list) > 0 && "10".contentEquals(((TextView) AppTestSupport.row(list, 0).findViewById(R.id.tv_turnover)).getText())));
        assertEquals("0h0m", ((TextView) AppTestSupport.row(list, 0).findViewById(R.id.tv_live_time)).getText().toString());
        assertEquals("1h2m", ((TextView) AppTestSupport.row(list, 1).findViewById(R.id.tv_live_time)).getText().toString());
        activity.findViewById(R.id.tv_yesterday).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> rows(list) > 0 && "20".contentEquals(((TextView) AppTestSupport.row(list, 0).findViewById(R.id.tv_turnover)).getText())));
    }

    private void gift(long anchor, long time, int value) {
        State.GiftRecord g = new State.GiftRecord();
        g.senderId = 10004;
        g.anchorId = anchor;
        g.time = time;
        g.count = 1;
        g.giftType = 1;
        g.value = new BigDecimal(value);
        server.state().giftRecords.add(g);
    }

    @Test
    public void anchorGiftsThenOneAnchorsRecords() throws Exception {
        token = AppTestSupport.signIn(server, "13800000001");
        for (long anchor : new long[]{10001, 10002}) {
            gift(anchor, System.currentTimeMillis(), 10);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnchorGiftsActivity.class).putExtra("familyId", starFamily());
        AnchorGiftsActivity activity = Robolectric.buildActivity(AnchorGiftsActivity.class, intent).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> rows(activity.recyclerView) > 0));
        row(activity.recyclerView, 0).findViewById(R.id.tv_content1).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(AnchorSinglePersonGiftsActivity.class.getName(), next.getComponent().getClassName());
        AnchorSinglePersonGiftsActivity one = Robolectric.buildActivity(AnchorSinglePersonGiftsActivity.class, next).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> rows(one.recyclerView) > 0));
    }

    /** Scrolls the list, laid out short, to its end. */
    /** Ten more anchors join the star family (twelve members, ten a page); 10001 is signed in. */
    private State.Family tenMoreMembers() throws Exception {
        for (int i = 10; i < 20; i++) {
            AppTestSupport.signIn(server, "139000000" + i);
        }
        token = AppTestSupport.signIn(server, "13800000001");
        State.Family family = server.state().families.get(starFamily());
        server.state().users.values().stream().filter(u -> u.mobile.startsWith("139")).forEach(u -> {
            u.familyId = family.id;
            family.joinTime.put(u.id, System.currentTimeMillis());
        });
        return family;
    }

    private static void scrollToEnd(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 200);
        rv.scrollBy(0, 100000);
    }

    @Test
    public void anchorGiftsNextPageKeepsTheFirstRows() throws Exception {
        tenMoreMembers();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnchorGiftsActivity.class).putExtra("familyId", starFamily());
        AnchorGiftsActivity activity = Robolectric.buildActivity(AnchorGiftsActivity.class, intent).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> rows(activity.recyclerView) == 10));
        scrollToEnd(activity.recyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> rows(activity.recyclerView) == 12));
    }

    @Test
    public void aMemberPageThatFailedComesOnTheNextSwipe() throws Exception {
        tenMoreMembers();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyMemberActivity.class)
                .putExtra("familyId", starFamily()).putExtra("familyRole", -1);
        FamilyMemberActivity activity = Robolectric.buildActivity(FamilyMemberActivity.class, intent).setup().get();
        AppTestSupport.failedPageComesOnTheNextSwipe(server, activity.recyclerView, 10, 12);
    }

    @Test
    public void aJoinFamilyPageThatFailedComesOnTheNextSwipe() throws Exception {
        for (int i = 0; i < 11; i++) {   // eleven more families: twelve, ten a page
            State.Family f = new State.Family();
            f.id = 900_000 + i;
            f.ownerId = 10001;
            f.name = "Family " + i;
            f.auditState = 1;
            server.state().families.put(f.id, f);
        }
        token = AppTestSupport.signIn(server, "13800000003");
        FamilyActivity activity = Robolectric.buildActivity(FamilyActivity.class).setup().get();
        JoinFamilyFragment join = page(activity, JoinFamilyFragment.class);
        AppTestSupport.failedPageComesOnTheNextSwipe(server, join.recyclerView, 10, 12);
    }

    @Test
    public void anchorDataAndWalletPagesThatFailedComeOnTheNextSwipe() throws Exception {
        State.Family family = tenMoreMembers();
        family.wallet = new BigDecimal(500);
        for (int n = 1; n <= 12; n++) {   // and twelve wallet records
            AppTestSupport.call(server, "POST", "/api/tradeFamilyWallet/app/v1/exchangeCoin", token, "{\"exchangeNum\":" + n + "}");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnchorDataActivity.class).putExtra("familyId", starFamily());
        AppTestSupport.failedPageComesOnTheNextSwipe(server, Robolectric.buildActivity(AnchorDataActivity.class, intent).setup().get().recyclerView, 10, 12);
        intent = new Intent(RuntimeEnvironment.getApplication(), FamilyWalletDetailsActivity.class).putExtra("familyId", starFamily());
        AppTestSupport.failedPageComesOnTheNextSwipe(server, Robolectric.buildActivity(FamilyWalletDetailsActivity.class, intent).setup().get().recyclerView, 10, 12);
    }

    private FamilyIncomeActivity startIncome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyIncomeActivity.class)
                .putExtra("familyId", starFamily()).putExtra("monthlyEffectiveNumber", "0").putExtra("monthlyIncome", "0")
                .putExtra("currentLevel", "1").putExtra("ranking", "1");
        return Robolectric.buildActivity(FamilyIncomeActivity.class, intent).setup().get();
    }

    @Test
    public void familyIncomeExchangeAndWalletDetails() throws Exception {
        token = AppTestSupport.signIn(server, "13800000001");
        server.state().families.get(starFamily()).wallet = new BigDecimal(500);
        FamilyIncomeActivity activity = startIncome();
        assertTrue(AppTestSupport.idleUntil(() -> activity.income != null && activity.income.intValue() == 500));
        activity.findViewById(R.id.tv_exchange_gold_coin).performClick();
        String tag = "ExchangeGoldCoinDialogFragment";
        ((EditText) AppTestSupport.dialogView(activity, tag, R.id.edit_exchange_num)).setText("100");
        AppTestSupport.dialogView(activity, tag, R.id.tv_sure_exchange).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().families.get(starFamily()).wallet.intValue() == 400));
        TextView balance = activity.findViewById(R.id.tv_diamond_num);
        assertTrue(AppTestSupport.idleUntil(() -> "400".contentEquals(balance.getText())));
        // The next exchange is checked against the new balance.
        activity.findViewById(R.id.tv_exchange_gold_coin).performClick();
        ((EditText) AppTestSupport.dialogView(activity, tag, R.id.edit_exchange_num)).setText("450");
        AppTestSupport.dialogView(activity, tag, R.id.tv_sure_exchange).performClick();
        assertEquals("所用于兑换的钻石大于余额，请重新输入", AppTestSupport.toast());
        ((EditText) AppTestSupport.dialogView(activity, tag, R.id.edit_exchange_num)).setText("300");
        AppTestSupport.dialogView(activity, tag, R.id.tv_sure_exchange).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "100".contentEquals(balance.getText())));

        FamilyWalletDetailsActivity details = Robolectric.buildActivity(FamilyWalletDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilyWalletDetailsActivity.class).putExtra("familyId", starFamily())).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> rows(details.recyclerView) == 2));
        // Newest first; the list writes the minus sign itself.
        assertEquals("-300.0", ((TextView) row(details.recyclerView, 0).findViewById(R.id.tv_coin_num)).getText().toString());
    }

    @Test
    public void walletDetailsNextPageAddsTheOlderRecords() throws Exception {
        token = AppTestSupport.signIn(server, "13800000001");
        server.state().families.get(starFamily()).wallet = new BigDecimal(500);
        for (int n = 1; n <= 12; n++) {
            AppTestSupport.call(server, "POST", "/api/tradeFamilyWallet/app/v1/exchangeCoin", token, "{\"exchangeNum\":" + n + "}");
        }
        FamilyWalletDetailsActivity details = Robolectric.buildActivity(FamilyWalletDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FamilyWalletDetailsActivity.class).putExtra("familyId", starFamily())).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> rows(details.recyclerView) == 10));
        scrollToEnd(details.recyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> rows(details.recyclerView) >= 12));
        assertEquals(12, rows(details.recyclerView));
        // Newest first: the last row is the first exchange.
        assertEquals("-1.0", ((TextView) AppTestSupport.row(details.recyclerView, 11).findViewById(R.id.tv_coin_num)).getText().toString());
    }

    @Test
    public void familyWithdrawIsBookedOnFamilyWallet() throws Exception {
        token = AppTestSupport.signIn(server, "13800000001");
        server.state().families.get(starFamily()).wallet = new BigDecimal(5000);
        AppTestSupport.call(server, "POST", "/api/tradeAccount/app/v1/add", token,
                "{\"accountType\":2,\"account\":\"luna@pay\",\"realName\":\"Luna\",\"idCardNumber\":\"1\"}");
        FamilyIncomeActivity income = startIncome();
        assertTrue(AppTestSupport.idleUntil(() -> income.income != null && income.income.intValue() == 5000));
        income.findViewById(R.id.tv_withdrawal).performClick();
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, Shadows.shadowOf(income).getNextStartedActivity()).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> withdraw.authenticated && withdraw.withdrawConfig != null && withdraw.tradeAccount.getId() != null));
        ((EditText) withdraw.findViewById(R.id.edit_withdraw_money)).setText("200");
        withdraw.findViewById(R.id.tv_sure_withdraw).performClick();
        WithdrawDetailsActivity details = Robolectric.buildActivity(WithdrawDetailsActivity.class, AppTestSupport.nextStarted(withdraw)).setup().get();
        View submit = details.findViewById(R.id.tv_sure_withdraw);
        assertTrue(AppTestSupport.idleUntil(submit::hasOnClickListeners));
        details.findViewById(R.id.ll_agreement).performClick();
        submit.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> !server.state().withdrawals.isEmpty()));
        assertEquals(2, server.state().withdrawals.get(0).type);
        assertEquals(3000, server.state().families.get(starFamily()).wallet.intValue());
    }

    @Test
    public void familyFaqListed() throws Exception {
        token = AppTestSupport.signIn(server, "13800000001");
        CommonProblemActivity activity = Robolectric.buildActivity(CommonProblemActivity.class).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> activity.adapter.getItemCount() > 0));
    }
}
