/*
 * Inflates a user's profile info tab and binds its views by hand, then requests that user's data
 * by numeric id. onCreateView looks up all twenty-two required children in a fixed order and, only
 * when every one is found, builds a SlotViewBinding from the root LinearLayout and fourteen of
 * those views. The first view not found ends inflation with a NullPointerException that names it.
 * onViewCreated depends on that binding and on userId having been set beforehand; it passes the id
 * as a Long to MiscUtils.requestWithLongId and attaches a SwitchClickListener to slot1.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.cynoria.main.R;

import app.ui.dialogs.SwitchClickListener;
import app.utils.MiscUtils;
import app.map.DeviceVerifier;

public final class UserHomeInfoFragment extends Fragment {
    /**
     * Must hold a decimal number before the view is created; onViewCreated parses it with
     * Long.valueOf, which throws NumberFormatException on null or non-numeric text.
     */
    public String userId;
    /**
     * Assigned only in onCreateView, so it stays null until inflation has succeeded.
     */
    public com.google.android.material.search.SlotViewBinding infoBinding;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_home_info_tab, container, false);
        // id always holds the ID of the lookup in progress, so when a check fails it still names
        // that view for the exception at the end.
        int id = R.id.info_flexbox_layout;
        // findChildViewById searches the inflated tree and returns null when no view has the ID.
        FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(view, id);
        // Each null check guards one required view; a failure drops out of every enclosing level
        // at once, so only the first view not found is reported, even if later ones are also
        // absent.
        if (flexboxLayout != null) {
            id = R.id.iv_anchor_level_bg;
            ImageView anchorLevelBg = ViewBindings.findChildViewById(view, id);
            if (anchorLevelBg != null) {
                id = R.id.iv_anchor_level_icon;
                ImageView anchorLevelIcon = ViewBindings.findChildViewById(view, id);
                if (anchorLevelIcon != null) {
                    id = R.id.iv_city;
                    ImageView iv_city = ViewBindings.findChildViewById(view, id);
                    if (iv_city != null) {
                        id = R.id.iv_height;
                        ImageView iv_height = ViewBindings.findChildViewById(view, id);
                        if (iv_height != null) {
                            id = R.id.iv_id_icon;
                            ImageView iv_id_icon = ViewBindings.findChildViewById(view, id);
                            if (iv_id_icon != null) {
                                id = R.id.iv_industry;
                                ImageView iv_industry = ViewBindings.findChildViewById(view, id);
                                if (iv_industry != null) {
                                    id = R.id.iv_qualification;
                                    ImageView iv_qualification = ViewBindings.findChildViewById(view, id);
                                    if (iv_qualification != null) {
                                        id = R.id.iv_wealth_level_bg;
                                        ImageView wealthLevelBg = ViewBindings.findChildViewById(view, id);
                                        if (wealthLevelBg != null) {
                                            id = R.id.iv_wealth_level_icon;
                                            ImageView wealthLevelIcon = ViewBindings.findChildViewById(view, id);
                                            if (wealthLevelIcon != null) {
                                                id = R.id.iv_zodiac;
                                                ImageView iv_zodiac = ViewBindings.findChildViewById(view, id);
                                                if (iv_zodiac != null) {
                                                    id = R.id.tv_anchor_level;
                                                    TextView tv_anchor_level = ViewBindings.findChildViewById(view, id);
                                                    if (tv_anchor_level != null) {
                                                        id = R.id.tv_anchor_level_val;
                                                        TextView tv_anchor_level_val = ViewBindings.findChildViewById(view, id);
                                                        if (tv_anchor_level_val != null) {
                                                            id = R.id.tv_city;
                                                            TextView tv_city = ViewBindings.findChildViewById(view, id);
                                                            if (tv_city != null) {
                                                                id = R.id.tv_copy_id;
                                                                TextView tv_copy_id = ViewBindings.findChildViewById(view, id);
                                                                if (tv_copy_id != null) {
                                                                    id = R.id.tv_height;
                                                                    TextView tv_height = ViewBindings.findChildViewById(view, id);
                                                                    if (tv_height != null) {
                                                                        id = R.id.tv_id_no;
                                                                        TextView tv_id_no = ViewBindings.findChildViewById(view, id);
                                                                        if (tv_id_no != null) {
                                                                            id = R.id.tv_industry;
                                                                            TextView tv_industry = ViewBindings.findChildViewById(view, id);
                                                                            if (tv_industry != null) {
                                                                                id = R.id.tv_qualification;
                                                                                TextView tv_qualification = ViewBindings.findChildViewById(view, id);
                                                                                if (tv_qualification != null) {
                                                                                    id = R.id.tv_wealth_level;
                                                                                    TextView tv_wealth_level = ViewBindings.findChildViewById(view, id);
                                                                                    if (tv_wealth_level != null) {
                                                                                        id = R.id.tv_wealth_level_val;
                                                                                        TextView tv_wealth_level_val = ViewBindings.findChildViewById(view, id);
                                                                                        if (tv_wealth_level_val != null) {
                                                                                            id = R.id.tv_zodiac_name;
                                                                                            TextView tv_zodiac_name = ViewBindings.findChildViewById(view, id);
                                                                                            if (tv_zodiac_name != null) {
                                                                                                // Reached only when all twenty-two lookups
                                                                                                // succeeded; the cast needs the layout's root to be
                                                                                                // a LinearLayout, otherwise it throws
                                                                                                // ClassCastException.
                                                                                                LinearLayout rootLayout = (LinearLayout) view;
                                                                                                // The constructor takes the root first and then the
                                                                                                // views in this fixed order; swapping two arguments
                                                                                                // of the same type would still compile but bind the
                                                                                                // wrong view to a slot.
                                                                                                this.infoBinding = new com.google.android.material.search.SlotViewBinding(rootLayout,
                                                                                                        anchorLevelBg, anchorLevelIcon, iv_id_icon, wealthLevelBg, wealthLevelIcon,
                                                                                                        tv_anchor_level, tv_anchor_level_val, tv_city, tv_copy_id, tv_id_no,
                                                                                                        tv_industry, tv_wealth_level, tv_wealth_level_val, tv_zodiac_name);
                                                                                                // Returning the root makes it the fragment's view,
                                                                                                // which the framework then passes to onViewCreated.
                                                                                                return rootLayout;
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

        // id still holds the ID whose lookup returned null, so getResourceName gives that view's
        // name in package:type/entry form.
        String resourceName = view.getResources().getResourceName(id);
        // Thrown from onCreateView, this stops the fragment's view creation instead of returning a
        // partly bound layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Long.valueOf turns userId into the numeric id the request takes; a DeviceVerifier built
        // with 14 and this fragment is passed along with it, and 0 as the last argument.
        MiscUtils.requestWithLongId(this.requireContext(), Long.valueOf(this.userId), new DeviceVerifier(14, this), 0);
        // infoBinding is non-null here because onCreateView either sets it or throws.
        this.infoBinding.slot1.setOnClickListener(new SwitchClickListener(16, this));
    }

}
