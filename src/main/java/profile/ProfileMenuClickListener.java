/*
 * Routes a tap on a profile-page entry to its destination according to the type fixed at
 * construction. Most entries simply start an activity. A few first check data the ProfileFragment
 * has loaded, either the user object or the coin and diamond balances stored by MeDataCallback,
 * and stop with a toast while that data is still null. Entry 13 opens nothing directly: it
 * requests the family and lets MeDataCallback pick the activity once the reply arrives. Entry 3
 * shows a dialog instead of an activity.
 */
package profile;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.activity.AnchorAuthActivity;
import com.cynoria.user.activity.AnchorCenterActivity;
import com.cynoria.user.activity.DressUpActivity;
import com.cynoria.user.activity.EditUserInfoActivity;
import com.cynoria.user.activity.FancyNumberActivity;
import com.cynoria.user.activity.InviteRewardActivity;
import com.cynoria.user.activity.LevelActivity;
import com.cynoria.user.activity.MountActivity;
import com.cynoria.user.activity.MyDiamondsActivity;
import com.cynoria.user.activity.MyFansActivity;
import com.cynoria.user.activity.MyFollowActivity;
import com.cynoria.user.activity.MyGoldCoinsActivity;
import com.cynoria.user.activity.PropCardActivity;
import com.cynoria.user.activity.SettingActivity;
import com.cynoria.user.activity.TeenageModeActivity;
import com.cynoria.user.activity.hx.ChatActivity;
import com.cynoria.user.activity.secure.AccountSecureActivity;

import api.FamilyApi;
import app.callback.MultiListener;
import app.ui.dialogs.MysteryManDialog;
import app.mapengine.MapEngineUtils;

/**
 * Click handler for the profile page entries; {@link #type} selects which entry it serves.
 */
public final class ProfileMenuClickListener
        implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value not listed there, including negatives and numbers
     * above 19, opens the account security screen.
     */
    public final int type;
    public final ProfileFragment fragment;

    public ProfileMenuClickListener(ProfileFragment profileFragment, int type) {
        this.type = type;
        this.fragment = profileFragment;
    }

    /** Shows the not-loaded toast when the profile data an entry needs has not arrived yet. */
    private boolean notLoaded(Object data) {
        // Callers break as soon as this returns true, so they never dereference the null value
        // afterwards.
        if (data != null) {
            return false;
        }
        MapEngineUtils.showToast(fragment.requireContext(), "\u7528\u6237\u4fe1\u606f\u672a\u52a0\u8f7d\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
        return true;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            default: {
                Fragment fragment = this.fragment;
                Intent intent = new Intent(fragment.getContext(), AccountSecureActivity.class);
                fragment.startActivity(intent);
                break;
            }
            // Entries 19, 18, 16, 15, 12, 11, 10, 6, 5, 2 and 0 each start a fixed activity with
            // no extras and need no loaded data.
            case 19: {
                Fragment fragment = this.fragment;
                Intent intent = new Intent(fragment.getContext(), TeenageModeActivity.class);
                fragment.startActivity(intent);
                break;
            }
            case 18: {
                Fragment fragment = this.fragment;
                Intent intent = new Intent(fragment.getContext(), InviteRewardActivity.class);
                fragment.startActivity(intent);
                break;
            }
            // Opens anchor verification even for users already flagged as anchors; isAnchor is
            // forwarded only when non-null, so the target gets no extra rather than a null one.
            case 17: {
                ProfileFragment fragment = this.fragment;
                if (notLoaded(fragment.user)) {
                    break;
                }
                Intent intent = new Intent(fragment.getContext(), AnchorAuthActivity.class);
                if (fragment.user.getIsAnchor() != null) {
                    intent.putExtra("isAnchor", fragment.user.getIsAnchor());
                }
                fragment.startActivity(intent);
                break;
            }
            case 16: {
                Fragment fragment = this.fragment;
                Intent intent = new Intent(fragment.getContext(), PropCardActivity.class);
                fragment.startActivity(intent);
                break;
            }
            case 15: {
                Fragment fragment = this.fragment;
                Intent intent = new Intent(fragment.getContext(), DressUpActivity.class);
                fragment.startActivity(intent);
                break;
            }
            case 14: {
                ProfileFragment profileFragment = this.fragment;
                if (notLoaded(profileFragment.user)) {
                    break;
                }
                Intent intent;
                // Only isAnchor 1 reaches the anchor center: for example, 0 opens verification
                // with isAnchor=0, and null opens it without the extra.
                if (profileFragment.user.getIsAnchor() != null && profileFragment.user.getIsAnchor().intValue() == 1) {
                    intent = new Intent(profileFragment.getContext(), AnchorCenterActivity.class);
                } else {
                    intent = new Intent(profileFragment.getContext(), AnchorAuthActivity.class);
                    if (profileFragment.user.getIsAnchor() != null) {
                        intent.putExtra("isAnchor", profileFragment.user.getIsAnchor());
                    }
                }
                profileFragment.startActivity(intent);
                break;
            }
            case 13: {
                ProfileFragment fragment = this.fragment;
                // Type 2 falls into MeDataCallback's default branches, which show a toast on error
                // and, on success, open FamilyActivity, MyFamilyActivity or the submitted-info
                // screen depending on the returned family.
                ApiManager.getApiService(fragment.getContext(), FamilyApi.class).getFamily().enqueue(new MeDataCallback(fragment, fragment.requireActivity(), 2));
                break;
            }
            case 12: {
                Fragment fragment = this.fragment;
                Intent intent = new Intent(fragment.getContext(), FancyNumberActivity.class);
                fragment.startActivity(intent);
                break;
            }
            case 11: {
                Fragment fragment = this.fragment;
                Intent intent = new Intent(fragment.getContext(), MountActivity.class);
                fragment.startActivity(intent);
                break;
            }
            case 10: {
                Fragment fragment = this.fragment;
                Intent intent = new Intent(fragment.getContext(), LevelActivity.class);
                fragment.startActivity(intent);
                break;
            }
            case 9: {
                Fragment fragment = this.fragment;
                // The target is whichever activity declares this action, so no class is named
                // here; if none declares it, startActivity throws ActivityNotFoundException.
                Intent intent = new Intent("com.cynoria.moments.action.MY_MOMENT_ACTION");
                fragment.startActivity(intent);
                break;
            }
            case 8: {
                ProfileFragment fragment = this.fragment;
                // diamondBalance stays null until MeDataCallback's diamond branch stores an
                // amount, and a reply without one stores null again; the balance is passed on as
                // its BigDecimal string.
                if (notLoaded(fragment.diamondBalance)) {
                    break;
                }
                Intent intent = new Intent(fragment.getContext(), MyDiamondsActivity.class);
                intent.putExtra("diamondBalance", fragment.diamondBalance.toString());
                fragment.startActivity(intent);
                break;
            }
            case 7: {
                ProfileFragment fragment = this.fragment;
                // Same rule as the diamond entry, using the coinBalance stored by the coin branch.
                if (notLoaded(fragment.coinBalance)) {
                    break;
                }
                Intent intent = new Intent(fragment.getContext(), MyGoldCoinsActivity.class);
                intent.putExtra("coinBalance", fragment.coinBalance.toString());
                fragment.startActivity(intent);
                break;
            }
            case 6: {
                Fragment fragment = this.fragment;
                Intent intent = new Intent(fragment.getContext(), MyFansActivity.class);
                fragment.startActivity(intent);
                break;
            }
            case 5: {
                Fragment fragment = this.fragment;
                Intent intent = new Intent(fragment.getContext(), MyFollowActivity.class);
                fragment.startActivity(intent);
                break;
            }
            case 4: {
                ProfileFragment fragment = this.fragment;
                // Repeats the check that notLoaded performs, with the same message; the user ID is
                // sent as a string under userId to another action-based intent.
                if (fragment.user != null) {
                    Intent intent = new Intent("com.cynoria.moments.action.USER_HOME_ACTION");
                    intent.putExtra("userId", String.valueOf(fragment.user.getId()));
                    fragment.startActivity(intent);
                    break;
                }
                MapEngineUtils.showToast(fragment.requireContext(), "\u7528\u6237\u4fe1\u606f\u672a\u52a0\u8f7d\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                break;
            }
            case 3: {
                ProfileFragment fragment = this.fragment;
                User user = fragment.user;
                if (user == null) {
                    MapEngineUtils.showToast(fragment.getContext(), "\u7528\u6237\u4fe1\u606f\u672a\u52a0\u8f7d\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                    break;
                }
                boolean mysteryMode = user.getIsMysteryPerson();
                String avatar = fragment.user.getAvatar();
                String expireTime = fragment.user.getMysteryPersonExpireTime();
                // The dialog receives the mystery flag, the avatar and the expire time through its
                // fields before show(), and its listener, wrapping the fragment, is assigned right
                // after show() is called.
                MysteryManDialog dialog = new MysteryManDialog();
                dialog.mysteryMode = mysteryMode;
                dialog.avatarUrl = avatar;
                dialog.expireTime = expireTime;
                dialog.show(fragment.getChildFragmentManager(), "MysteryMenDialogFragment");
                dialog.listener = new MultiListener(11, fragment);
                break;
            }
            case 2: {
                Fragment fragment = this.fragment;
                Intent intent = new Intent(fragment.getContext(), EditUserInfoActivity.class);
                fragment.startActivity(intent);
                break;
            }
            case 1: {
                Fragment fragment = this.fragment;
                Intent intent = new Intent(fragment.getContext(), ChatActivity.class);
                // Opens a chat with a fixed IM user ID and display name instead of values from the
                // loaded user, so this entry works before the profile data arrives.
                intent.putExtra("imUserId", "20174860530714583040001");
                intent.putExtra("nickName", "\u5ba2\u670d");
                fragment.startActivity(intent);
                break;
            }
            case 0: {
                Fragment fragment = this.fragment;
                Intent intent = new Intent(fragment.getContext(), SettingActivity.class);
                fragment.startActivity(intent);
            }
        }
    }
}
