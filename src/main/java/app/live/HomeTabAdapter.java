/*
 * Backs a ViewPager2 of home tabs, with one page per HomeTab in tabs. createFragment returns a
 * NearbyLiveFragment with its paging fields preset when the tab value is "NEARBY", and a
 * LiveFragment keyed by the tab value otherwise. getItemId and containsItem both use the hash of
 * the tab value, so a page's id follows its tab rather than its position when the list changes.
 * createTabView builds a standalone tab view styled for the selected or unselected state.
 */
package app.live;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cynoria.main.R;
import com.cynoria.main.entity.HomeTab;

import app.common2.AppHelper;
import app.home.HomeFragment;
import app.home.LiveFragment;
import app.home.NearbyLiveFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HomeTabAdapter extends FragmentStateAdapter {
    public final HomeFragment host;
    public final List tabs;

    public HomeTabAdapter(Fragment fragment, List list) {
        super(fragment);
        // The host must be a HomeFragment; any other fragment makes this cast throw
        // ClassCastException.
        this.host = (HomeFragment) fragment;
        this.tabs = list;
    }

    public final View createTabView(int position, boolean selected) {
        HomeFragment homeFragment = this.host;
        // Inflated with a null parent, so the layout root's own layout params are not applied; the
        // caller places the view.
        View tabView = LayoutInflater.from(homeFragment.getContext()).inflate(R.layout.item_home_tab, null);
        ImageView icon = (ImageView) tabView.findViewById(R.id.tab_icon);
        ImageView secondIcon = (ImageView) tabView.findViewById(R.id.tab_icon2);
        TextView title = (TextView) tabView.findViewById(R.id.tab_title);
        // position must be a valid index into tabs.
        title.setText(((HomeTab) this.tabs.get(position)).getLabel());
        // Selected shows both icons and the highlight color; unselected uses GONE, so the icons
        // take no space, and a dimmer text color.
        if (selected) {
            icon.setVisibility(View.VISIBLE);
            secondIcon.setVisibility(View.VISIBLE);
            title.setTextColor(ContextCompat.getColor(homeFragment.requireContext(), com.cynoria.common.R.color.green_00FF94));
        } else {
            icon.setVisibility(View.GONE);
            secondIcon.setVisibility(View.GONE);
            title.setTextColor(ContextCompat.getColor(homeFragment.requireContext(), com.cynoria.common.R.color.white_80));
        }
        return tabView;
    }

    @Override
    public final boolean containsItem(long itemId) {
        List list = this.tabs;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                HomeTab homeTab = (HomeTab) it.next();
                // Must match getItemId: for tab value "NEARBY", the id is "NEARBY".hashCode()
                // widened to long, and this returns true while that tab is still in the list. A
                // mismatch would make the pager drop the fragment's saved state.
                if (homeTab != null && homeTab.getValue() != null && ((long) homeTab.getValue().hashCode()) == itemId) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Fragment createFragment(int position) {
        AppHelper.logInfo("createFragment() position=" + position);
        List list = this.tabs;
        // equals on the literal also handles a null value, which falls through to a LiveFragment.
        if ("NEARBY".equals(((HomeTab) list.get(position)).getValue())) {
            String value = ((HomeTab) list.get(position)).getValue();
            // The new fragment's state is set directly: page 0, 20 items per page, a fixed default
            // province, an empty room list, and cityLoaded, loading and finished all false.
            NearbyLiveFragment nearbyLiveFragment = new NearbyLiveFragment(0);
            nearbyLiveFragment.tabCode = "NEARBY";
            nearbyLiveFragment.currentPage = 0;
            nearbyLiveFragment.pageSize = 20;
            nearbyLiveFragment.province = "北京";
            nearbyLiveFragment.liveRooms = new ArrayList();
            nearbyLiveFragment.cityLoaded = false;
            nearbyLiveFragment.loading = false;
            nearbyLiveFragment.finished = false;
            new ArrayList();
            // The tab code ends up as the tab's own value.
            nearbyLiveFragment.tabCode = value;
            return nearbyLiveFragment;
        }
        LiveFragment liveFragment = new LiveFragment();
        // The tab value is passed as is, so a null value gives a null tabCode.
        liveFragment.tabCode = ((HomeTab) list.get(position)).getValue();
        return liveFragment;
    }

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }

    /**
     * Falls back to the default id, which is the position, when the list is null, position is out of
     * range, or the tab or its value is null.
     */
    @Override
    public final long getItemId(int position) {
        List list = this.tabs;
        if (list == null || position >= list.size()) {
            return super.getItemId(position);
        }
        HomeTab homeTab = (HomeTab) list.get(position);
        if (homeTab == null || homeTab.getValue() == null) {
            return super.getItemId(position);
        }
        // For example, a tab whose value is "HOT" gets the id "HOT".hashCode() at any position, so
        // reordering tabs keeps each page's id.
        return (long) homeTab.getValue().hashCode();
    }
}
