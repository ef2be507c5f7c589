/*
 * Handles the responses of gift-dialog network calls and writes their results back into a
 * GiftDialogFragment. The type given to the constructor picks the branch in both onError and
 * onSuccess. Type 0 receives a list of backpack items, 1 a coin balance map and 2 a gold ingot
 * map, and every other type is treated as the result of giving a backpack gift. Every branch reads
 * or changes public fields of the fragment directly, such as backpackList, coinBalance and
 * selectedBackpackId.
 */
package app.live.dialog;

import android.content.Context;

import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.live.R$string;
import com.cynoria.live.entity.LiveGiftBackpack;

import app.common2.AppLog;
import app.media.NumberFormatUtils;
import app.mapengine.MapEngineUtils;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class GiftActionCallback extends RetrofitCallback {

    /**
     * Chooses the branch in onError and onSuccess; GiftDialogFragment uses 1 and 2 for its balance
     * queries and 3 for giving a backpack gift.
     */
    public final int type;

    public final GiftDialogFragment fragment;

    public GiftActionCallback(GiftDialogFragment fragment, Context context, int type) {
        super(context);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onError(int type, Object data, String msg) {
        switch (this.type) {
            case 0:
                List itemList = (List) data;
                AppLog.logWarn(msg);
                break;
            case 1:
                Map respMap = (Map) data;
                MapEngineUtils.showToast(fragment.getContext(), msg);
                break;
            case 2:
                Map ingotMap = (Map) data;
                MapEngineUtils.showToast(fragment.getContext(), msg);
                break;
            default:
                String respData = (String) data;

                GiftDialogFragment giftDialogFragment = fragment;
                // The give-result error shows a toast only while the fragment is attached, because
                // requireContext throws once it has been detached.
                if (giftDialogFragment.isAdded()) {
                    MapEngineUtils.showToast(giftDialogFragment.requireContext(), msg);
                }
        }
    }

    @Override
    public final void onSuccess(Object data) {
        switch (this.type) {
            case 0:
                List list = (List) data;
                // The pager is rebuilt from the argument list before the field is replaced, so the
                // later give-success branch changes this same list instance.
                GiftDialogFragment.updateBackpackPager(fragment, list);
                fragment.backpackList = list;
                break;
            case 1:
                Map respData = (Map) data;
                GiftDialogFragment giftDialogFragment = fragment;
                if (giftDialogFragment.isAdded() && giftDialogFragment.requireContext() != null) {
                    BigDecimal amount = (BigDecimal) respData.get("amount");
                    if (amount == null) {
                        amount = BigDecimal.ZERO;
                    }

                    // Keeps the raw decimal text in the fragment, where onClick parses it back
                    // with new BigDecimal, and shows a formatted copy in the view; a response with
                    // no amount counts as zero.
                    giftDialogFragment.coinBalance = amount.toString();
                    String formatted = NumberFormatUtils.formatBigAmount(amount);
                    giftDialogFragment.coinBalanceView.setText(formatted);
                }
                break;
            case 2:
                Map ingotData = (Map) data;
                GiftDialogFragment ingotFragment = fragment;
                if (ingotFragment.isAdded() && ingotFragment.requireContext() != null) {
                    BigDecimal ingotAmount = (BigDecimal) ingotData.get("amount");
                    if (ingotAmount == null) {
                        ingotAmount = BigDecimal.ZERO;
                    }

                    ingotAmount.toString();
                    String formattedIngot = NumberFormatUtils.formatBigAmount(ingotAmount);
                    ingotFragment.goldIngotView.setText(formattedIngot);
                }
                break;
            default:
                String giveResult = (String) data;
                GiftDialogFragment giveFragment = fragment;
                if (giveFragment.isAdded() && giveFragment.getContext() != null) {
                    MapEngineUtils.showToast(giveFragment.requireContext(), giveFragment.getString(R$string.give_success));
                    // After a successful give, the selected backpack item's count drops by the
                    // number shown in giftNumberView. For example, 5 held and 2 given leaves 3,
                    // while 5 given leaves 0, so the entry is removed.
                    Iterator iterator = giveFragment.backpackList.iterator();
                    while (iterator.hasNext()) {
                        LiveGiftBackpack item = (LiveGiftBackpack) iterator.next();
                        if (item.getId().equals(giveFragment.selectedBackpackId)) {
                            int value = item.getNums().intValue() - Integer.parseInt(giveFragment.giftNumberView.getText().toString());
                            item.setNums(value);
                            if (value <= 0) {
                                // Iterator.remove deletes the entry in the middle of iteration
                                // without a ConcurrentModificationException. Clearing the
                                // selection lets updateBackpackPager select the first remaining
                                // item again.
                                iterator.remove();
                                giveFragment.selectedBackpackId = null;
                            }
                        }
                    }
                    // Rebuilding the pager runs even when nothing was removed, so the item's new
                    // count gets shown.
                    GiftDialogFragment.updateBackpackPager(giveFragment, giveFragment.backpackList);
                }
        }
    }
}
