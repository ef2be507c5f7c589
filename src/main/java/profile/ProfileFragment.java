/*
 * Builds the profile screen's view binding by hand, requests the user's info and both balances
 * each time the fragment resumes, and wires each menu entry to a ProfileMenuClickListener with its
 * own code. `onCreateView` must succeed first, because `onViewCreated` dereferences `binding`, and
 * `onDestroyView` clears it again, so `binding` is usable only between those two callbacks. The
 * view lookup is a chain of nested checks in a fixed order: the first missing child stops the
 * chain, and the exception at the end names it.
 */
package profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;

import java.math.BigDecimal;

import action.ActionHandler;
import api.TradeApi;
import app.ui.binding2.ProfileBinding;
import app.utils.MiscUtils;

public class ProfileFragment extends Fragment {
    /**
     * Set only at the end of a successful `onCreateView` and reset to null in `onDestroyView`, so
     * it is null before the view exists and after it is torn down; `onViewCreated` relies on it
     * being set.
     */
    public ProfileBinding binding;
    /**
     * Not assigned or read anywhere in this class.
     */
    public User user;
    /**
     * Neither balance field is assigned in this class; BigDecimal holds amounts without binary
     * floating-point rounding.
     */
    public BigDecimal coinBalance;
    public BigDecimal diamondBalance;

    /**
     * Inflates fragment_my2 and then looks up 45 child ids in a fixed order: 33 of the found views
     * go into ProfileBinding, and 12 are only required to exist. Success builds `binding` and
     * returns the root; the first missing id ends the lookups and falls through to the exception
     * after the nested blocks.
     */
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would give the view a parent twice.
        View view = inflater.inflate(R.layout.fragment_my2, container, false);
        // `id` is reassigned before every lookup and read only by the final throw, so a failing
        // check reports its own id; for example, if iv_bg is absent, `id` still holds iv_bg when
        // control reaches the exception.
        int id = R.id.fl_my_avatar;
        // fl_my_avatar is a presence-only check: the found view is not kept or passed to the
        // binding, but a layout without it still cannot produce a binding.
        if (ViewBindings.findChildViewById(view, id) != null) {
            // iv_bg is the second presence-only check; like fl_my_avatar, it is looked up, tested
            // and then discarded.
            id = R.id.iv_bg;
            if (ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.iv_edit_info;
                // The generic lookup result is cast to ImageView at this assignment, so a child
                // with this id but another view type throws ClassCastException here instead of
                // reaching the missing-view message.
                android.widget.ImageView ivEditInfo = ViewBindings.findChildViewById(view, id);
                // `ivEditInfo` is later given a ProfileMenuClickListener with code 2 in
                // `onViewCreated`; if it is missing, none of the views after it are looked up.
                if (ivEditInfo != null) {
                    id = R.id.iv_high_quality_anchor;
                    android.widget.ImageView ivHighQualityAnchor = ViewBindings.findChildViewById(view, id);
                    // `ivHighQualityAnchor` is kept for the binding but gets no click listener in
                    // this class; its check still blocks the binding when the view is missing.
                    if (ivHighQualityAnchor != null) {
                        id = R.id.iv_my_anchor_level;
                        android.widget.ImageView ivMyAnchorLevel = ViewBindings.findChildViewById(view, id);
                        // `ivMyAnchorLevel`, like the view checked before it, is only carried into
                        // the binding, and no listener is attached to it here.
                        if (ivMyAnchorLevel != null) {
                            id = R.id.iv_my_avatar;
                            android.widget.ImageView ivMyAvatar = ViewBindings.findChildViewById(view, id);
                            // `ivMyAvatar` receives code 4 in `onViewCreated`, so removing it from
                            // the layout stops the binding from being built, not just that one
                            // tap.
                            if (ivMyAvatar != null) {
                                id = R.id.iv_my_wealth_level;
                                android.widget.ImageView ivMyWealthLevel = ViewBindings.findChildViewById(view, id);
                                // `ivMyWealthLevel` is required and kept, but is not wired to a
                                // listener in this class.
                                if (ivMyWealthLevel != null) {
                                    id = R.id.iv_official_anchor;
                                    android.widget.ImageView ivOfficialAnchor = ViewBindings.findChildViewById(view, id);
                                    // `ivOfficialAnchor` closes the run of image views; it too is
                                    // passed to the binding without a listener.
                                    if (ivOfficialAnchor != null) {
                                        id = R.id.iv_setting_btn;
                                        android.widget.ImageView ivSettingBtn = ViewBindings.findChildViewById(view, id);
                                        // `ivSettingBtn` is the first view wired in
                                        // `onViewCreated`, with code 0.
                                        if (ivSettingBtn != null) {
                                            id = R.id.ll_more_service;
                                            // ll_more_service is presence-only; the
                                            // ll_my_more_service_menu_ entries looked up later are
                                            // the ones the binding keeps.
                                            if (ViewBindings.findChildViewById(view, id) != null) {
                                                id = R.id.ll_my_coin;
                                                android.widget.LinearLayout llMyCoin = ViewBindings.findChildViewById(view, id);
                                                // `llMyCoin` is a clickable row: `onViewCreated`
                                                // gives it code 7, and a missing coin row stops the
                                                // chain before the diamond row is checked.
                                                if (llMyCoin != null) {
                                                    id = R.id.ll_my_diamond;
                                                    android.widget.LinearLayout llMyDiamond = ViewBindings.findChildViewById(view, id);
                                                    // `llMyDiamond` gets code 8, the code right after
                                                    // the coin row's.
                                                    if (llMyDiamond != null) {
                                                        id = R.id.ll_my_fans;
                                                        // ll_my_fans is presence-only and is a different id
                                                        // from ll_my_fans_number, checked next, which is the
                                                        // one kept and made clickable.
                                                        if (ViewBindings.findChildViewById(view, id) != null) {
                                                            id = R.id.ll_my_fans_number;
                                                            android.widget.LinearLayout llMyFansNumber = ViewBindings.findChildViewById(view, id);
                                                            // `llMyFansNumber` is wired with code 6 in
                                                            // `onViewCreated`; if it is missing, the chain stops
                                                            // before the follow row is looked up.
                                                            if (llMyFansNumber != null) {
                                                                id = R.id.ll_my_follow_number;
                                                                android.widget.LinearLayout llMyFollowNumber = ViewBindings.findChildViewById(view, id);
                                                                // `llMyFollowNumber` is wired with code 5, one below
                                                                // the fans row, even though it is looked up after
                                                                // it.
                                                                if (llMyFollowNumber != null) {
                                                                    id = R.id.ll_my_id;
                                                                    // ll_my_id is presence-only; only tv_my_id, looked
                                                                    // up much later, is kept in the binding.
                                                                    if (ViewBindings.findChildViewById(view, id) != null) {
                                                                        id = R.id.ll_my_money;
                                                                        // ll_my_money is presence-only; a layout lacking it
                                                                        // fails with this id's name even though nothing uses
                                                                        // the view afterwards.
                                                                        if (ViewBindings.findChildViewById(view, id) != null) {
                                                                            id = R.id.ll_my_more_service_menu_account_secure;
                                                                            android.widget.LinearLayout llMyMoreServiceMenuAccountSecure = ViewBindings.findChildViewById(view, id);
                                                                            // The six ll_my_more_service_menu_ entries start
                                                                            // here; each is kept and wired in `onViewCreated`,
                                                                            // this one with code 20.
                                                                            if (llMyMoreServiceMenuAccountSecure != null) {
                                                                                id = R.id.ll_my_more_service_menu_anchor_auth;
                                                                                android.widget.LinearLayout llMyMoreServiceMenuAnchorAuth = ViewBindings.findChildViewById(view, id);
                                                                                // This entry is wired with code 17 in
                                                                                // `onViewCreated`.
                                                                                if (llMyMoreServiceMenuAnchorAuth != null) {
                                                                                    id = R.id.ll_my_more_service_menu_children;
                                                                                    android.widget.LinearLayout llMyMoreServiceMenuChildren = ViewBindings.findChildViewById(view, id);
                                                                                    // Wired with code 19 while the invite reward entry
                                                                                    // after it gets 18, so the codes do not follow
                                                                                    // lookup order.
                                                                                    if (llMyMoreServiceMenuChildren != null) {
                                                                                        id = R.id.ll_my_more_service_menu_customer_service;
                                                                                        android.widget.LinearLayout llMyMoreServiceMenuCustomerService = ViewBindings.findChildViewById(view, id);
                                                                                        // The customer service entry gets code 1, even
                                                                                        // though it is wired next to last in
                                                                                        // `onViewCreated`; each code belongs to a view, not
                                                                                        // to a position.
                                                                                        if (llMyMoreServiceMenuCustomerService != null) {
                                                                                            id = R.id.ll_my_more_service_menu_invite_reward;
                                                                                            android.widget.LinearLayout llMyMoreServiceMenuInviteReward = ViewBindings.findChildViewById(view, id);
                                                                                            // The invite reward entry is wired with code 18.
                                                                                            if (llMyMoreServiceMenuInviteReward != null) {
                                                                                                id = R.id.ll_my_more_service_menu_mystery_men;
                                                                                                android.widget.LinearLayout llMyMoreServiceMenuMysteryMen = ViewBindings.findChildViewById(view, id);
                                                                                                // The mystery men entry gets code 3, from the last
                                                                                                // listener set in `onViewCreated`, and it ends the
                                                                                                // six-entry group.
                                                                                                if (llMyMoreServiceMenuMysteryMen != null) {
                                                                                                    id = R.id.ll_my_service_menu;
                                                                                                    // ll_my_service_menu is presence-only; the eight
                                                                                                    // ll_my_service_menu_ entries after it are each kept
                                                                                                    // and wired.
                                                                                                    if (ViewBindings.findChildViewById(view, id) != null) {
                                                                                                        id = R.id.ll_my_service_menu_anchor_center;
                                                                                                        android.widget.LinearLayout llMyServiceMenuAnchorCenter = ViewBindings.findChildViewById(view, id);
                                                                                                        // The anchor center entry is wired with code 14; if
                                                                                                        // it is missing, none of the other seven service
                                                                                                        // entries are checked.
                                                                                                        if (llMyServiceMenuAnchorCenter != null) {
                                                                                                            id = R.id.ll_my_service_menu_dress_up;
                                                                                                            android.widget.LinearLayout llMyServiceMenuDressUp = ViewBindings.findChildViewById(view, id);
                                                                                                            // The dress-up entry is wired with code 15.
                                                                                                            if (llMyServiceMenuDressUp != null) {
                                                                                                                id = R.id.ll_my_service_menu_family;
                                                                                                                android.widget.LinearLayout llMyServiceMenuFamily = ViewBindings.findChildViewById(view, id);
                                                                                                                // The family entry gets code 13, lower than both
                                                                                                                // entries looked up before it.
                                                                                                                if (llMyServiceMenuFamily != null) {
                                                                                                                    id = R.id.ll_my_service_menu_fancy_number;
                                                                                                                    android.widget.LinearLayout llMyServiceMenuFancyNumber = ViewBindings.findChildViewById(view, id);
                                                                                                                    // The fancy number entry gets code 12, and
                                                                                                                    // `onViewCreated` sets it before the mount entry's
                                                                                                                    // 11.
                                                                                                                    if (llMyServiceMenuFancyNumber != null) {
                                                                                                                        id = R.id.ll_my_service_menu_level;
                                                                                                                        android.widget.LinearLayout llMyServiceMenuLevel = ViewBindings.findChildViewById(view, id);
                                                                                                                        // The level entry gets code 10.
                                                                                                                        if (llMyServiceMenuLevel != null) {
                                                                                                                            id = R.id.ll_my_service_menu_moment;
                                                                                                                            android.widget.LinearLayout llMyServiceMenuMoment = ViewBindings.findChildViewById(view, id);
                                                                                                                            // The moment entry gets code 9, the lowest of the
                                                                                                                            // eight service menu codes, which run from 9 to 16.
                                                                                                                            if (llMyServiceMenuMoment != null) {
                                                                                                                                id = R.id.ll_my_service_menu_mount;
                                                                                                                                android.widget.LinearLayout llMyServiceMenuMount = ViewBindings.findChildViewById(view, id);
                                                                                                                                // The mount entry gets code 11.
                                                                                                                                if (llMyServiceMenuMount != null) {
                                                                                                                                    id = R.id.ll_my_service_menu_prop;
                                                                                                                                    android.widget.LinearLayout llMyServiceMenuProp = ViewBindings.findChildViewById(view, id);
                                                                                                                                    // The prop entry gets code 16, the last of the eight
                                                                                                                                    // service menu entries looked up.
                                                                                                                                    if (llMyServiceMenuProp != null) {
                                                                                                                                        id = R.id.ll_wealth;
                                                                                                                                        // ll_wealth is presence-only; the text views come
                                                                                                                                        // after it, and of those eight are kept, none with a
                                                                                                                                        // listener here, while four are only checked for
                                                                                                                                        // presence.
                                                                                                                                        if (ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                                            id = R.id.tv_copy_id;
                                                                                                                                            android.widget.TextView tvCopyId = ViewBindings.findChildViewById(view, id);
                                                                                                                                            // `tvCopyId` is kept in the binding, but this class
                                                                                                                                            // attaches no click handler to it.
                                                                                                                                            if (tvCopyId != null) {
                                                                                                                                                id = R.id.tv_more_service;
                                                                                                                                                // tv_more_service is only required to exist and is
                                                                                                                                                // not kept.
                                                                                                                                                if (ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                                                    id = R.id.tv_my_diamond;
                                                                                                                                                    android.widget.TextView tvMyDiamond = ViewBindings.findChildViewById(view, id);
                                                                                                                                                    // `tvMyDiamond`, like the other kept text views, is
                                                                                                                                                    // passed to the binding without being written to in
                                                                                                                                                    // this class.
                                                                                                                                                    if (tvMyDiamond != null) {
                                                                                                                                                        id = R.id.tv_my_fans_number;
                                                                                                                                                        android.widget.TextView tvMyFansNumber = ViewBindings.findChildViewById(view, id);
                                                                                                                                                        // `tvMyFansNumber` is a separate view from the
                                                                                                                                                        // clickable `llMyFansNumber` row, and both must be
                                                                                                                                                        // present.
                                                                                                                                                        if (tvMyFansNumber != null) {
                                                                                                                                                            id = R.id.tv_my_follow_number;
                                                                                                                                                            android.widget.TextView tvMyFollowNumber = ViewBindings.findChildViewById(view, id);
                                                                                                                                                            // `tvMyFollowNumber` likewise sits apart from the
                                                                                                                                                            // `llMyFollowNumber` row checked earlier.
                                                                                                                                                            if (tvMyFollowNumber != null) {
                                                                                                                                                                id = R.id.tv_my_gold_coin;
                                                                                                                                                                android.widget.TextView tvMyGoldCoin = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                // `tvMyGoldCoin` is kept; the gold ingot balance
                                                                                                                                                                // request started in `onResume` is handled by
                                                                                                                                                                // MeDataCallback, not by code in this class.
                                                                                                                                                                if (tvMyGoldCoin != null) {
                                                                                                                                                                    id = R.id.tv_my_id;
                                                                                                                                                                    android.widget.TextView tvMyId = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    // `tvMyId` is kept, while the ll_my_id check earlier
                                                                                                                                                                    // was presence-only.
                                                                                                                                                                    if (tvMyId != null) {
                                                                                                                                                                        id = R.id.tv_my_nick_name;
                                                                                                                                                                        android.widget.TextView tvMyNickName = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        // `tvMyNickName` is kept for the binding.
                                                                                                                                                                        if (tvMyNickName != null) {
                                                                                                                                                                            id = R.id.tv_my_service;
                                                                                                                                                                            // tv_my_service and tv_my_signature, next, are both
                                                                                                                                                                            // presence-only checks.
                                                                                                                                                                            if (ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                                                                                id = R.id.tv_my_signature;
                                                                                                                                                                                if (ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                                                                                    id = R.id.tv_my_visitor_number;
                                                                                                                                                                                    // `tvMyVisitorNumber` is the last view passed to
                                                                                                                                                                                    // ProfileBinding.
                                                                                                                                                                                    android.widget.TextView tvMyVisitorNumber = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (tvMyVisitorNumber != null) {
                                                                                                                                                                                        id = R.id.tv_my_wealth_level;
                                                                                                                                                                                        // tv_my_wealth_level is the last lookup; only when
                                                                                                                                                                                        // it is present too does control reach the binding.
                                                                                                                                                                                        if (ViewBindings.findChildViewById(view, id) != null) {
                                                                                                                                                                                            // The root is cast to ScrollView because
                                                                                                                                                                                            // ProfileBinding takes it as one; a layout with
                                                                                                                                                                                            // another root type throws ClassCastException here,
                                                                                                                                                                                            // after all 45 checks have passed.
                                                                                                                                                                                            android.widget.ScrollView rootView = (android.widget.ScrollView) view;
                                                                                                                                                                                            // The arguments must stay in the constructor's
                                                                                                                                                                                            // order; many share a type (LinearLayout or
                                                                                                                                                                                            // TextView), so a swap still compiles but binds the
                                                                                                                                                                                            // wrong view.
                                                                                                                                                                                            binding = new ProfileBinding(rootView,
                                                                                                                                                                                                    ivEditInfo,
                                                                                                                                                                                                    ivHighQualityAnchor,
                                                                                                                                                                                                    ivMyAnchorLevel,
                                                                                                                                                                                                    ivMyAvatar,
                                                                                                                                                                                                    ivMyWealthLevel,
                                                                                                                                                                                                    ivOfficialAnchor,
                                                                                                                                                                                                    ivSettingBtn,
                                                                                                                                                                                                    llMyCoin,
                                                                                                                                                                                                    llMyDiamond,
                                                                                                                                                                                                    llMyFansNumber,
                                                                                                                                                                                                    llMyFollowNumber,
                                                                                                                                                                                                    llMyMoreServiceMenuAccountSecure,
                                                                                                                                                                                                    llMyMoreServiceMenuAnchorAuth,
                                                                                                                                                                                                    llMyMoreServiceMenuChildren,
                                                                                                                                                                                                    llMyMoreServiceMenuCustomerService,
                                                                                                                                                                                                    llMyMoreServiceMenuInviteReward,
                                                                                                                                                                                                    llMyMoreServiceMenuMysteryMen,
                                                                                                                                                                                                    llMyServiceMenuAnchorCenter,
                                                                                                                                                                                                    llMyServiceMenuDressUp,
                                                                                                                                                                                                    llMyServiceMenuFamily,
                                                                                                                                                                                                    llMyServiceMenuFancyNumber,
                                                                                                                                                                                                    llMyServiceMenuLevel,
                                                                                                                                                                                                    llMyServiceMenuMoment,
                                                                                                                                                                                                    llMyServiceMenuMount,
                                                                                                                                                                                                    llMyServiceMenuProp,
                                                                                                                                                                                                    tvCopyId,
                                                                                                                                                                                                    tvMyDiamond,
                                                                                                                                                                                                    tvMyFansNumber,
                                                                                                                                                                                                    tvMyFollowNumber,
                                                                                                                                                                                                    tvMyGoldCoin,
                                                                                                                                                                                                    tvMyId,
                                                                                                                                                                                                    tvMyNickName,
                                                                                                                                                                                                    tvMyVisitorNumber);
                                                                                                                                                                                            // Returning the inflated root hands it to the
                                                                                                                                                                                            // fragment system; `onViewCreated` then receives
                                                                                                                                                                                            // this view and relies on `binding`, set just above.
                                                                                                                                                                                            return rootView;
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns `id` into its
        // package:type/name form, so a missing iv_bg is reported by its resource name rather than
        // by a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
}

    /**
     * Drops `binding` when the view is destroyed, so the fragment no longer refers to views that
     * are gone; the fragment instance itself can outlive its view.
     */
    @Override
    public final void onDestroyView() {
        // Cleared before calling super, so `binding` is already null while the base class tears
        // the view down.
        binding = null;
        super.onDestroyView();
    }

    /**
     * Runs on every resume, not just the first, so the info and both balances are requested again
     * each time the fragment comes back to the foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // The default info reply goes to an ActionHandler built with code 16 and this fragment;
        // getContext is non-null here because a resumed fragment is attached.
        MiscUtils.requestDefaultInfo(getContext(), new ActionHandler(16, this));
        // Each request gets its own MeDataCallback, whose mode marks which reply it carries: 0 for
        // the gold ingot balance here.
        ApiManager.getApiService(getContext(), TradeApi.class).getGoldIngotBalance().enqueue(new MeDataCallback(this, getContext(), 0));
        // Mode 1 marks the diamond balance reply; the two requests are queued independently and
        // can complete in either order.
        ApiManager.getApiService(getContext(), TradeApi.class).getDiamondBalance().enqueue(new MeDataCallback(this, getContext(), 1));
    }

    /**
     * Runs after `onCreateView` has returned a view, so `binding` is set here; each of the 21
     * listeners is given a distinct code from 0 to 20 for ProfileMenuClickListener.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivSettingBtn.setOnClickListener(new ProfileMenuClickListener(this, 0));
        binding.ivEditInfo.setOnClickListener(new ProfileMenuClickListener(this, 2));
        binding.ivMyAvatar.setOnClickListener(new ProfileMenuClickListener(this, 4));
        binding.llMyFollowNumber.setOnClickListener(new ProfileMenuClickListener(this, 5));
        binding.llMyFansNumber.setOnClickListener(new ProfileMenuClickListener(this, 6));
        binding.llMyCoin.setOnClickListener(new ProfileMenuClickListener(this, 7));
        binding.llMyDiamond.setOnClickListener(new ProfileMenuClickListener(this, 8));
        binding.llMyServiceMenuMoment.setOnClickListener(new ProfileMenuClickListener(this, 9));
        binding.llMyServiceMenuLevel.setOnClickListener(new ProfileMenuClickListener(this, 10));
        // Fancy number is wired before mount, so codes 12 and 11 appear out of order; the code,
        // not the line order, identifies the entry.
        binding.llMyServiceMenuFancyNumber.setOnClickListener(new ProfileMenuClickListener(this, 12));
        binding.llMyServiceMenuMount.setOnClickListener(new ProfileMenuClickListener(this, 11));
        binding.llMyServiceMenuFamily.setOnClickListener(new ProfileMenuClickListener(this, 13));
        binding.llMyServiceMenuAnchorCenter.setOnClickListener(new ProfileMenuClickListener(this, 14));
        binding.llMyServiceMenuDressUp.setOnClickListener(new ProfileMenuClickListener(this, 15));
        binding.llMyServiceMenuProp.setOnClickListener(new ProfileMenuClickListener(this, 16));
        binding.llMyMoreServiceMenuAnchorAuth.setOnClickListener(new ProfileMenuClickListener(this, 17));
        binding.llMyMoreServiceMenuInviteReward.setOnClickListener(new ProfileMenuClickListener(this, 18));
        binding.llMyMoreServiceMenuChildren.setOnClickListener(new ProfileMenuClickListener(this, 19));
        binding.llMyMoreServiceMenuAccountSecure.setOnClickListener(new ProfileMenuClickListener(this, 20));
        // The last two listeners use the low codes 1 and 3, so the codes here do not rise with
        // line order.
        binding.llMyMoreServiceMenuCustomerService.setOnClickListener(new ProfileMenuClickListener(this, 1));
        binding.llMyMoreServiceMenuMysteryMen.setOnClickListener(new ProfileMenuClickListener(this, 3));
    }
}
