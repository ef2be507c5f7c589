package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the profile tab (fragment_my2). ProfileFragment looks the views up and passes
 * them in this order; the coin and diamond texts are the balances MeDataCallback writes.
 */
public final class ProfileBinding implements ViewBinding {
    public final ScrollView rootView;
    public final ImageView ivEditInfo;
    public final ImageView ivHighQualityAnchor;
    public final ImageView ivMyAnchorLevel;
    public final ImageView ivMyAvatar;
    public final ImageView ivMyWealthLevel;
    public final ImageView ivOfficialAnchor;
    public final ImageView ivSettingBtn;
    public final LinearLayout llMyCoin;
    public final LinearLayout llMyDiamond;
    public final LinearLayout llMyFansNumber;
    public final LinearLayout llMyFollowNumber;
    public final LinearLayout llMyMoreServiceMenuAccountSecure;
    public final LinearLayout llMyMoreServiceMenuAnchorAuth;
    public final LinearLayout llMyMoreServiceMenuChildren;
    public final LinearLayout llMyMoreServiceMenuCustomerService;
    public final LinearLayout llMyMoreServiceMenuInviteReward;
    public final LinearLayout llMyMoreServiceMenuMysteryMen;
    public final LinearLayout llMyServiceMenuAnchorCenter;
    public final LinearLayout llMyServiceMenuDressUp;
    public final LinearLayout llMyServiceMenuFamily;
    public final LinearLayout llMyServiceMenuFancyNumber;
    public final LinearLayout llMyServiceMenuLevel;
    public final LinearLayout llMyServiceMenuMoment;
    public final LinearLayout llMyServiceMenuMount;
    public final LinearLayout llMyServiceMenuProp;
    public final TextView tvCopyId;
    public final TextView tvDiamondBalance;
    public final TextView tvMyFansNumber;
    public final TextView tvMyFollowNumber;
    public final TextView tvCoinBalance;
    public final TextView tvMyId;
    public final TextView tvMyNickName;
    public final TextView tvMyVisitorNumber;

    public ProfileBinding(ScrollView rootView, ImageView ivEditInfo, ImageView ivHighQualityAnchor,
                          ImageView ivMyAnchorLevel, ImageView ivMyAvatar, ImageView ivMyWealthLevel,
                          ImageView ivOfficialAnchor, ImageView ivSettingBtn, LinearLayout llMyCoin,
                          LinearLayout llMyDiamond, LinearLayout llMyFansNumber, LinearLayout llMyFollowNumber,
                          LinearLayout llMyMoreServiceMenuAccountSecure, LinearLayout llMyMoreServiceMenuAnchorAuth,
                          LinearLayout llMyMoreServiceMenuChildren, LinearLayout llMyMoreServiceMenuCustomerService,
                          LinearLayout llMyMoreServiceMenuInviteReward, LinearLayout llMyMoreServiceMenuMysteryMen,
                          LinearLayout llMyServiceMenuAnchorCenter, LinearLayout llMyServiceMenuDressUp,
                          LinearLayout llMyServiceMenuFamily, LinearLayout llMyServiceMenuFancyNumber,
                          LinearLayout llMyServiceMenuLevel, LinearLayout llMyServiceMenuMoment,
                          LinearLayout llMyServiceMenuMount, LinearLayout llMyServiceMenuProp, TextView tvCopyId,
                          TextView tvMyDiamond, TextView tvMyFansNumber, TextView tvMyFollowNumber,
                          TextView tvMyGoldCoin, TextView tvMyId, TextView tvMyNickName, TextView tvMyVisitorNumber) {
        this.rootView = rootView;
        this.ivEditInfo = ivEditInfo;
        this.ivHighQualityAnchor = ivHighQualityAnchor;
        this.ivMyAnchorLevel = ivMyAnchorLevel;
        this.ivMyAvatar = ivMyAvatar;
        this.ivMyWealthLevel = ivMyWealthLevel;
        this.ivOfficialAnchor = ivOfficialAnchor;
        this.ivSettingBtn = ivSettingBtn;
        this.llMyCoin = llMyCoin;
        this.llMyDiamond = llMyDiamond;
        this.llMyFansNumber = llMyFansNumber;
        this.llMyFollowNumber = llMyFollowNumber;
        this.llMyMoreServiceMenuAccountSecure = llMyMoreServiceMenuAccountSecure;
        this.llMyMoreServiceMenuAnchorAuth = llMyMoreServiceMenuAnchorAuth;
        this.llMyMoreServiceMenuChildren = llMyMoreServiceMenuChildren;
        this.llMyMoreServiceMenuCustomerService = llMyMoreServiceMenuCustomerService;
        this.llMyMoreServiceMenuInviteReward = llMyMoreServiceMenuInviteReward;
        this.llMyMoreServiceMenuMysteryMen = llMyMoreServiceMenuMysteryMen;
        this.llMyServiceMenuAnchorCenter = llMyServiceMenuAnchorCenter;
        this.llMyServiceMenuDressUp = llMyServiceMenuDressUp;
        this.llMyServiceMenuFamily = llMyServiceMenuFamily;
        this.llMyServiceMenuFancyNumber = llMyServiceMenuFancyNumber;
        this.llMyServiceMenuLevel = llMyServiceMenuLevel;
        this.llMyServiceMenuMoment = llMyServiceMenuMoment;
        this.llMyServiceMenuMount = llMyServiceMenuMount;
        this.llMyServiceMenuProp = llMyServiceMenuProp;
        this.tvCopyId = tvCopyId;
        this.tvDiamondBalance = tvMyDiamond;
        this.tvMyFansNumber = tvMyFansNumber;
        this.tvMyFollowNumber = tvMyFollowNumber;
        this.tvCoinBalance = tvMyGoldCoin;
        this.tvMyId = tvMyId;
        this.tvMyNickName = tvMyNickName;
        this.tvMyVisitorNumber = tvMyVisitorNumber;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
