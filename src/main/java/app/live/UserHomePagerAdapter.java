/*
 * Serves one of two pager setups, chosen by the constructor through mode. Mode 0 shows a user's
 * home: two titled pages, with pages holding the user id string, an info fragment at position 0
 * and a moments fragment otherwise. Mode 1 shows three fixed titles, with pages holding three
 * MomentsTabFragment instances built up front and returned by position. Both modes report the
 * title count as the page count.
 */
package app.live;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cynoria.main.activity.UserHomeActivity;
import com.cynoria.user.R;

import app.moments.ui.MomentsFragment;
import app.moments.ui.MomentsTabFragment;
import app.home.UserHomeInfoFragment;
import app.home.UserHomeMomentFragment;

import java.io.Serializable;
import java.util.ArrayList;

public final class UserHomePagerAdapter extends FragmentStateAdapter {
    // 0: user home pages keyed by a user id; otherwise a fixed list of moments tabs.
    public final int mode;
    /**
     * Its type depends on mode: a String user id in mode 0, an ArrayList of fragments in mode 1.
     * The casts in createFragment rely on this.
     */
    public final Serializable pages;
    /**
     * Its length is the page count in both modes.
     */
    public final String[] titles;

    public UserHomePagerAdapter(UserHomeActivity userHomeActivity, String userId) {
        super(userHomeActivity);
        this.mode = 0;
        // Two titles give two pages: the info page and the moments page.
        this.titles = new String[]{userHomeActivity.getString(R.string.information), userHomeActivity.getString(R.string.my_service_menu_moment)};
        this.pages = userId;
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (this.mode) {
            case 0:
                System.out.getClass();
                String userId = (String) this.pages;
                // Position 0 is the info page; any other position gets the moments page.
                if (position == 0) {
                    UserHomeInfoFragment userHomeInfoFragment = new UserHomeInfoFragment();
                    userHomeInfoFragment.userId = userId;
                    return userHomeInfoFragment;
                }
                UserHomeMomentFragment userHomeMomentFragment = new UserHomeMomentFragment();
                // Each moments page starts with fresh paging state.
                userHomeMomentFragment.loading = false;
                userHomeMomentFragment.currentPage = 0;
                userHomeMomentFragment.finished = false;
                userHomeMomentFragment.userId = userId;
                return userHomeMomentFragment;
            default:
                System.out.getClass();
                // Returns the same pre-built instance for a position, which must be below 3.
                return (Fragment) ((ArrayList) this.pages).get(position);
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.titles.length;
            default:
                return this.titles.length;
        }
    }

    public UserHomePagerAdapter(MomentsFragment momentsFragment) {
        super(momentsFragment);
        this.mode = 1;
        // Three titles match the three fragments added below, so every position has a page.
        this.titles = new String[]{"关注", "广场", "附近"};
        ArrayList pages = new ArrayList();
        this.pages = pages;
        pages.add(new MomentsTabFragment());
        ((ArrayList) this.pages).add(new MomentsTabFragment());
        ((ArrayList) this.pages).add(new MomentsTabFragment());
    }
}
