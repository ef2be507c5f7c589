/*
 * Binds one row of item_follow_or_fans: an avatar, level, sex and wealth icons, a nickname text
 * and a follow text, under a LinearLayout root. The static inflate resolves children one at a time
 * in a fixed order and throws on the first one that is absent; getRoot returns the root whatever
 * layoutVariant holds.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.user.R;

public final class FollowItemBinding implements ViewBinding {
    public final int layoutVariant;
    public final ImageView avatarView;
    public final TextView followButton;
    public final ImageView levelIcon;
    public final LinearLayout rootLayout;
    public final ImageView sexIcon;
    public final TextView nickNameText;
    public final ImageView wealthIcon;

    public FollowItemBinding(LinearLayout rootLayout, ImageView levelIcon, ImageView avatarView, ImageView sexIcon, ImageView wealthIcon, TextView followButton, TextView nickNameText, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.levelIcon = levelIcon;
        this.avatarView = avatarView;
        this.sexIcon = sexIcon;
        this.wealthIcon = wealthIcon;
        this.followButton = followButton;
        this.nickNameText = nickNameText;
    }

    /**
     * Inflates without attaching to parent. id is reassigned before each lookup so the failure
     * message names the first id that came back null; for instance a row layout without iv_sex
     * throws naming iv_sex, and iv_wealth_level and later ids are never searched.
     */
    public static FollowItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_follow_or_fans, parent, false);
        int id = R.id.iv_anchor_level;
        ImageView levelIcon = (ImageView)ViewBindings.findChildViewById(root, id);
        if (levelIcon != null) {
            id = R.id.iv_avatar;
            ImageView avatarView = (ImageView)ViewBindings.findChildViewById(root, id);
            if (avatarView != null) {
                id = R.id.iv_sex;
                ImageView sexIcon = (ImageView)ViewBindings.findChildViewById(root, id);
                if (sexIcon != null) {
                    id = R.id.iv_wealth_level;
                    ImageView wealthIcon = (ImageView)ViewBindings.findChildViewById(root, id);
                    if (wealthIcon != null) {
                        // The root cast happens midway through the chain, so a layout whose top
                        // element is not a LinearLayout fails with ClassCastException only after
                        // the four icons were found.
                        LinearLayout rootLayout = (LinearLayout)root;
                        id = R.id.ll_sex_level_diamond;
                        // ll_sex_level_diamond must be present for inflate to succeed, yet it is
                        // not passed to the constructor and has no field, so code needing that
                        // container has to look it up from the root.
                        LinearLayout sexLevelLayout = (LinearLayout)ViewBindings.findChildViewById(root, id);
                        if (sexLevelLayout != null) {
                            id = R.id.tv_do_follow;
                            TextView followButton = (TextView)ViewBindings.findChildViewById(root, id);
                            if (followButton != null) {
                                id = R.id.tv_nick_name;
                                TextView nickNameText = (TextView)ViewBindings.findChildViewById(root, id);
                                if (nickNameText != null) {
                                    return new FollowItemBinding(rootLayout, levelIcon, avatarView, sexIcon, wealthIcon, followButton, nickNameText, 0);
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public @NonNull View getRoot() {
        switch (this.layoutVariant) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}
