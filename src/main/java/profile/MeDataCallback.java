/*
 * Receives the replies to profile-page requests and applies them to the owning ProfileFragment,
 * with the constructor's type choosing the branch in both onError and onSuccess. A balance reply
 * arrives as a Map. Its "amount" entry is stored on the fragment, where ProfileMenuClickListener
 * later reads it, and is then formatted into the matching balance TextView with a font size picked
 * from the text length. A family reply opens one of three activities instead;
 * ProfileMenuClickListener sends that request with type 2, which falls into the default branches.
 */
package profile;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.user.activity.FamilyActivity;
import com.cynoria.user.activity.MyFamilyActivity;
import com.cynoria.user.activity.SubmitCreateFamilyInfoCompletedActivity;
import com.cynoria.user.entity.Family;

import app.common2.AppHelper;
import app.media.NumberFormatUtils;
import app.mapengine.MapEngineUtils;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Handles the coin balance (0), diamond balance (1) and family (other) responses of the profile page.
 */
public final class MeDataCallback
        extends RetrofitCallback {
    /**
     * Fixed at construction; 0 and 1 take their own branches and every other value takes the
     * default ones.
     */
    public final int type;
    public final ProfileFragment fragment;

    public MeDataCallback(ProfileFragment profileFragment, Context context, int type) {
        super(context);
        this.type = type;
        this.fragment = profileFragment;
    }

    @Override
    public final void onError(int code, Object data, String message) {
        // The balance branches show the toast only while the fragment is added and has a non-null
        // context, and otherwise just log the message; the default branch shows the toast with
        // whatever getContext() returns.
        switch (this.type) {
            default: {
                MapEngineUtils.showToast(this.fragment.getContext(), message);
                return;
            }
            case 1: {
                ProfileFragment fragment = this.fragment;
                if (fragment.isAdded() && fragment.getContext() != null) {
                    MapEngineUtils.showToast(fragment.getContext(), message);
                    return;
                }
                AppHelper.logWarn("Fragment not attached, cannot show toast: " + message);
                return;
            }
            case 0: {
                ProfileFragment fragment = this.fragment;
                if (fragment.isAdded() && fragment.getContext() != null) {
                    MapEngineUtils.showToast(fragment.getContext(), message);
                    return;
                }
                AppHelper.logWarn("Fragment not attached, cannot show toast: " + message);
            }
        }
    }

    @Override
    public final void onSuccess(Object object) {
        switch (this.type) {
            default: {
                Family family = (Family) object;
                ProfileFragment fragment = this.fragment;
                // A null family opens FamilyActivity with no extra; otherwise the Gson JSON of the
                // whole object goes in the "family" extra, and only auditState 1 selects
                // MyFamilyActivity, with any other state opening the submitted-info screen.
                if (family == null) {
                    fragment.startActivity(new Intent(fragment.getContext(), FamilyActivity.class));
                    return;
                }
                String json = new Gson().toJson(family);
                Intent intent;
                if (family.getAuditState() == 1) {
                    intent = new Intent(fragment.getContext(), MyFamilyActivity.class);
                } else {
                    intent = new Intent(fragment.getContext(), SubmitCreateFamilyInfoCompletedActivity.class);
                }
                intent.putExtra("family", json);
                fragment.startActivity(intent);
                return;
            }
            case 1: {
                Map map = (Map) object;
                ProfileFragment fragment = this.fragment;
                // Returns before storing anything when the view binding is gone, so diamondBalance
                // keeps its previous value; a null amount is still stored, which makes menu entry
                // 8 show its not-loaded toast.
                if (fragment.binding == null) return;
                BigDecimal amount = (BigDecimal) map.get("amount");
                fragment.diamondBalance = amount;
                if (amount == null) return;
                String text = NumberFormatUtils.formatBigAmount(amount);
                // Shrinks the font as the text grows: 10 or more characters gives 12sp, 9 gives
                // 14sp and 8 gives 16sp, while 7 or fewer leaves the current size untouched.
                if (text.length() > 9) {
                    fragment.binding.tvDiamondBalance.setTextSize(12.0f);
                } else if (text.length() > 8) {
                    fragment.binding.tvDiamondBalance.setTextSize(14.0f);
                } else if (text.length() > 7) {
                    fragment.binding.tvDiamondBalance.setTextSize(16.0f);
                }
                fragment.binding.tvDiamondBalance.setText(text);
                return;
            }
            case 0: {
                Map map = (Map) object;
                ProfileFragment fragment = this.fragment;
                if (fragment.binding == null) return;
                BigDecimal amount = (BigDecimal) map.get("amount");
                fragment.coinBalance = amount;
                if (amount == null) return;
                String text = NumberFormatUtils.formatBigAmount(amount);
                // Unlike the diamond branch, both outcomes set a size: an 8-character string gets
                // 14sp, and 7 or fewer characters reset it to 16sp.
                if (text.length() > 7) {
                    fragment.binding.tvCoinBalance.setTextSize(14.0f);
                } else {
                    fragment.binding.tvCoinBalance.setTextSize(16.0f);
                }
                fragment.binding.tvCoinBalance.setText(text);
            }
        }
    }
}
