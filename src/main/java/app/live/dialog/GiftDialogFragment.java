/*
 * Bottom-sheet dialog for picking a gift and sending it to an anchor, with one tab for each gift
 * category plus a backpack tab. onCreate sorts the argument map into the per-tab lists.
 * onCreateView then finds the views, binds the tabs and starts the coin and gold ingot balance
 * requests, whose GiftActionCallback results write back into this object's fields. The selection
 * state is selectedGiftId and selectedGift for ordinary tabs, selectedBackpackId for the backpack,
 * and the text of giftNumberView as the count; onClick reads all of these when sending.
 * updateGiftPager and updateBackpackPager need viewPager, indicator and giftNumberView, so they
 * only work after onCreateView has assigned those views.
 */
package app.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.cynoria.common.network.ApiManager;
import com.cynoria.live.R$id;
import com.cynoria.live.R$layout;
import com.cynoria.live.R$string;
import com.cynoria.live.R$style;
import com.cynoria.live.adapter.LiveGiftBackpackGridAdapter;
import com.cynoria.live.adapter.LiveGiftBackpackPagerAdapter;
import com.cynoria.live.adapter.LiveGiftGridAdapter;
import com.cynoria.live.adapter.LiveGiftPagerAdapter;
import com.cynoria.live.dto.GiveBackpackDTO;
import com.cynoria.live.dto.GiveGiftDTO;
import com.cynoria.live.entity.LiveGiftBackpack;
import com.cynoria.live.entity.LiveGiftItem;
import com.cynoria.user.activity.ClickActionListener;
import com.cynoria.user.activity.UpdateCheckCallback;
import com.zhpan.indicator.IndicatorView;

import app.common2.AppLog;
import app.live.api.LiveApi;
import app.mapengine.MapEngineUtils;
import api.TradeApi;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GiftDialogFragment extends DialogFragment implements LiveGiftGridAdapter.OnGiftClickListener,
        LiveGiftBackpackGridAdapter.OnGiftBackpackClickListener, View.OnClickListener {
    public ViewPager2 viewPager;
    public LiveGiftPagerAdapter giftPagerAdapter;
    public IndicatorView indicator;
    public TextView giftNumberView;
    public LiveGiftBackpackPagerAdapter backpackPagerAdapter;
    /**
     * Read from the arguments with a default of 0 when the key is missing; it stays null if the
     * fragment has no arguments at all.
     */
    public Long anchorUserId;
    /**
     * 选中的礼物
     */
    public Long selectedGiftId;
    /**
     * onClick treats the value 6 as the backpack tab and sends any other value down the ordinary
     * gift path.
     */
    public int tabType;
    /**
     * Null means no backpack item is chosen. updateBackpackPager fills it with the first item's id
     * in that case, and GiftActionCallback clears it when the chosen item's count reaches zero.
     */
    public Long selectedBackpackId;
    /**
     * 赠送礼物监听器
     */
    public GiveGiftListener giftListener;


    /**
     * 热门礼物 Tab 礼物列表
     */
    public final ArrayList hotGiftList = new ArrayList<>();

    /**
     * 精品礼物 Tab 礼物列表
     */
    public final ArrayList exquisiteGiftList = new ArrayList<>();

    /**
     * 特殊礼物 Tab 礼物列表
     */
    public final ArrayList specialGiftList = new ArrayList<>();

    /**
     * 粉丝团礼物 Tab 礼物列表
     */
    public final ArrayList fansClubGiftList = new ArrayList<>();

    /**
     * 贵族礼物 Tab 礼物列表
     */
    public final ArrayList nobleGiftList = new ArrayList<>();

    /**
     * 背包礼物 Tab 礼物列表
     */
    public final ArrayList backpackGiftList = new ArrayList<>();

    /**
     * 当前显示的礼物列表
     */
    public ArrayList currentGiftList = new ArrayList<>();

    /**
     * Replaced by a backpack-list response and changed in place after each successful backpack
     * give.
     */
    public List<LiveGiftBackpack> backpackList = new ArrayList<>();

    public TextView coinBalanceView;
    public TextView goldIngotView;
    public LiveGiftItem selectedGift;
    /**
     * Decimal text of the coin balance; it stays null until the balance response arrives.
     */
    public String coinBalance;

    /**
     * Replaces the backpack adapter each time it is called, then marks the selected item as
     * checked by looking up its position. For example, with ids [7, 9, 12] and 9 selected,
     * position 1 is checked; if the id is not in the list, no position is marked.
     */
    public static void updateBackpackPager(GiftDialogFragment fragment, List<LiveGiftBackpack> itemList) {
        AppLog.logInfo("updateBackpackViewPager: itemList=" + itemList.size() + ",mSelectedGiftBackpackId=" + fragment.selectedBackpackId);

        fragment.backpackPagerAdapter = new LiveGiftBackpackPagerAdapter(itemList, fragment);

        // 默认选中第一个
        if (!itemList.isEmpty() && fragment.selectedBackpackId == null) {
            AppLog.logInfo("updateBackpackViewPager: mSelectedGiftBackpackId is null, set first item as selected");
            fragment.selectedBackpackId = itemList.get(0).getId();
            // The count is reset to 1 only when a default selection is made, so an existing
            // selection keeps its count.
            fragment.giftNumberView.setText("1");
        }

        fragment.viewPager.setAdapter(fragment.backpackPagerAdapter);
        fragment.viewPager.setOffscreenPageLimit(1);

        // 设置指示器
        fragment.setupIndicator(fragment.viewPager);

        if (!itemList.isEmpty()) {
            for (int i = 0; i < itemList.size(); i++) {
                if (itemList.get(i).getId().equals(fragment.selectedBackpackId)) {
                    fragment.backpackPagerAdapter.setGlobalCheckedPosition(i);
                    break;
                }
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置底部弹窗样式
        setStyle(DialogFragment.STYLE_NORMAL, R$style.BottomDialog);

        // Without arguments every tab list stays empty and currentGiftList keeps its own empty
        // list.
        if (getArguments() != null) {
            // 获取主播用户 ID
            anchorUserId = getArguments().getLong("anchorUserId", 0L);

            // 获取各分类礼物列表 map
            Serializable map = getArguments().getSerializable("giftListMap");
            // A value that is not a Map is ignored, and so is any key outside "1" to "6". Key "4"
            // fills the noble list and "5" the fans club list.
            if (map instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, List> giftListMap = (Map<String, List>) map;
                for (Map.Entry<String, List> entry : giftListMap.entrySet()) {
                    String key = entry.getKey();
                    List value = entry.getValue();
                    switch (key) {
                        case "1":
                            hotGiftList.addAll(value);
                            break;
                        case "2":
                            exquisiteGiftList.addAll(value);
                            break;
                        case "3":
                            specialGiftList.addAll(value);
                            break;
                        case "4":
                            nobleGiftList.addAll(value);
                            break;
                        case "5":
                            fansClubGiftList.addAll(value);
                            break;
                        case "6":
                            backpackGiftList.addAll(value);
                            break;
                    }
                }
                // currentGiftList is set to the hot list only when a map was present.
                currentGiftList = hotGiftList;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R$layout.dialog_live_gift, container, false);
        viewPager = view.findViewById(R$id.view_pager);
        // 设置适配器
        LiveGiftPagerAdapter adapter = new LiveGiftPagerAdapter(hotGiftList, this);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(1);


        TextView screenSizeView = view.findViewById(R$id.tv_screen_size);

        indicator = view.findViewById(R$id.indicator);
        setupIndicator(viewPager);

        // 获取礼物数量部分
        LinearLayout giftNumberLayout = view.findViewById(R$id.ll_gift_number);
        giftNumberView = view.findViewById(R$id.tv_gift_number);

        giftNumberLayout.setOnClickListener(new ClickActionListener(6, this, giftNumberLayout));

        // 获取送出礼物按钮
        Button sendGiftButton = view.findViewById(R$id.btn_send_gift);
        sendGiftButton.setOnClickListener(this);

        // 获取钻豆的充值按钮
        TextView coinRechargeView = view.findViewById(R$id.tv_coin_recharge);
        coinRechargeView.setOnClickListener(new androidx.navigation.ScreenClickListener(13, this));

        // 获取热门 Tab 按钮
        TextView hotGiftButton = view.findViewById(R$id.tv_gift_hot_btn);
        hotGiftButton.setSelected(true);
        // 获取精品 Tab 按钮
        TextView exquisiteGiftButton = view.findViewById(R$id.tv_gift_exquisite_btn);
        // 获取特殊 Tab 按钮
        TextView specialGiftButton = view.findViewById(R$id.tv_gift_special_btn);
        // 获取粉丝团 Tab 按钮
        TextView fansClubGiftButton = view.findViewById(R$id.tv_gift_fans_club_btn);
        // 获取贵族 Tab 按钮
        TextView nobleGiftButton = view.findViewById(R$id.tv_gift_noble_btn);
        // 获取背包 Tab 按钮
        TextView backpackGiftButton = view.findViewById(R$id.tv_gift_backpack_btn);

        // 绑定 Tab 按钮事件
        bindTabButton(hotGiftButton, hotGiftList, exquisiteGiftButton, specialGiftButton,
                fansClubGiftButton, nobleGiftButton, backpackGiftButton);
        // Every tab button receives its own list together with the other five buttons.
        bindTabButton(exquisiteGiftButton, exquisiteGiftList, hotGiftButton, specialGiftButton,
                fansClubGiftButton, nobleGiftButton, backpackGiftButton);
        bindTabButton(specialGiftButton, specialGiftList, hotGiftButton, exquisiteGiftButton,
                fansClubGiftButton, nobleGiftButton, backpackGiftButton);
        bindTabButton(fansClubGiftButton, fansClubGiftList, hotGiftButton, exquisiteGiftButton,
                specialGiftButton, nobleGiftButton, backpackGiftButton);
        bindTabButton(nobleGiftButton, nobleGiftList, hotGiftButton, exquisiteGiftButton,
                specialGiftButton, fansClubGiftButton, backpackGiftButton);
        bindTabButton(backpackGiftButton, backpackGiftList, hotGiftButton, exquisiteGiftButton,
                specialGiftButton, fansClubGiftButton, nobleGiftButton);

        // This runs after giftNumberView and indicator have been found, because updateGiftPager
        // writes to both.
        hotGiftButton.setSelected(true);
        updateGiftPager(hotGiftList);

        // 查询钻豆余额
        coinBalanceView = view.findViewById(R$id.tv_coin_balance);
        // Each balance view is looked up before its request is sent, so the callback (type 1 for
        // coins, 2 for gold ingots) has a view to write to.
        ApiManager.getApiService(getContext(), TradeApi.class).getCoinBalance().enqueue(new GiftActionCallback(this, getContext(), 1));

        // 查询金锭收益
        goldIngotView = view.findViewById(R$id.tv_gold_ingot);
        ApiManager.getApiService(getContext(), TradeApi.class).getGoldIngotBalance().enqueue(new GiftActionCallback(this, getContext(), 2));

        return view;
    }

    /**
     * 给指定按钮绑定 Tab 点击事件
     *
     * @param button          需要绑定的按钮
     * @param giftList        按钮对应的礼物列表
     * @param otherTabButtons 其他 Tab 按钮
     */
    public final void bindTabButton(TextView button, ArrayList giftList, TextView... otherTabButtons) {
        button.setOnClickListener(new TabOrCityClickListener(this, button, otherTabButtons, giftList));
    }

    /**
     * 设置指示器
     */
    public final void setupIndicator(ViewPager2 viewPager) {
        indicator.setupWithViewPager(viewPager);
        // 圆点宽度
        indicator.setSliderWidth(12.0F, 15.0F);
        indicator.setSliderHeight(12.0F);
    }

    /**
     * 更新礼物分页视图
     */
    public final void updateGiftPager(ArrayList itemList) {
        AppLog.logInfo("updateViewPager: itemList=" + itemList.size());
        giftPagerAdapter = new LiveGiftPagerAdapter(itemList, this);

        if (!itemList.isEmpty()) {
            LiveGiftItem defaultGift = (LiveGiftItem) itemList.get(0);
            selectedGiftId = defaultGift.getId();
            selectedGift = defaultGift;
            giftNumberView.setText("" + defaultGift.getGroupList().get(0));
            defaultGift.getPrice();
        }

        viewPager.setAdapter(giftPagerAdapter);
        viewPager.setOffscreenPageLimit(1);

        setupIndicator(viewPager);

        if (!itemList.isEmpty()) {
            // Checks position 0 so the pager shows the same item that was selected above.
            giftPagerAdapter.setGlobalCheckedPosition(0);
        }
    }


    @Override
    public void onGiftClick(LiveGiftItem giftItem) {
        AppLog.logInfo("onGiftClick: " + giftItem.getGiftName());
        selectedGiftId = giftItem.getId();
        selectedGift = giftItem;
        giftItem.getPrice();
    }

    @Override
    public void onGiftBackpackClick(LiveGiftBackpack giftBackpack) {
        this.selectedBackpackId = giftBackpack.getId();
    }

    @Override
    public void onGiftNumber(int number) {
        giftNumberView.setText("" + number);
    }

    @Override
    public void onGiftBackpackSelectNumber(int number) {
        giftNumberView.setText("" + number);

    }

    @Override
    public void onClick(View v) {
        // Only the send button is handled here; clicks from any other view do nothing.
        if (v.getId() == R$id.btn_send_gift) {
            // Stays null until the balance response has arrived. `new BigDecimal` throws on
            // non-numeric text.
            BigDecimal coinBalanceBD = coinBalance != null ? new BigDecimal(coinBalance) : null;

            // 背包 Tab 赠送背包礼物，其他 Tab 赠送普通礼物
            if (tabType == 6) {
                if (selectedBackpackId == null)
                    MapEngineUtils.showToast(getContext(), getString(R$string.please_choose_gift));

                else {
                    LiveApi repository = ApiManager.getApiService(getContext(), LiveApi.class);
                    GiveBackpackDTO giveBackpackDTO = new GiveBackpackDTO();
                    giveBackpackDTO.setBackpackId(selectedBackpackId);
                    giveBackpackDTO.setAnchorUserId(anchorUserId);
                    // The count is read back from the displayed text, so Integer.parseInt throws
                    // if that text is not an integer.
                    giveBackpackDTO.setGivingNum(Integer.parseInt(giftNumberView.getText().toString()));

                    // Type 3 falls into GiftActionCallback's default branch, which lowers the
                    // item's stock and rebuilds the backpack pager on success.
                    repository.giveBackpack(giveBackpackDTO).enqueue(new GiftActionCallback(this, requireContext(), 3));
                }
            } else {
                if (selectedGiftId == null)
                    MapEngineUtils.showToast(getContext(), getString(R$string.please_choose_gift));

                else {
                    LiveApi repository = ApiManager.getApiService(getContext(), LiveApi.class);
                    int giftNumber = Integer.parseInt(giftNumberView.getText().toString());

                    GiveGiftDTO giveGiftDTO = new GiveGiftDTO();
                    giveGiftDTO.setGiftId(selectedGiftId);
                    giveGiftDTO.setGiftNumber(giftNumber);
                    giveGiftDTO.setAnchorUserId(anchorUserId);
                    repository.giveGift(giveGiftDTO).enqueue(new UpdateCheckCallback(this, requireContext(), giftNumber, 1));
                }

            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置窗口大小和位置
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 获取屏幕尺寸
                WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                int screenWidth = displayMetrics.widthPixels;
                int screenHeight = displayMetrics.heightPixels;

                // 根据屏幕高宽比设置对话框高度比例
                float heightPercent;
                float aspectRatio = (float) screenHeight / screenWidth;
                if (aspectRatio > 2.0f) {
                    heightPercent = 0.45f;
                } else {
                    heightPercent = 0.6f;
                }

                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = (int) (screenHeight * heightPercent);
                lp.gravity = Gravity.BOTTOM; // 设置对话框位于底部
                window.setAttributes(lp);
            }
        }
    }

}
