// Stand-in for shizhefei's IndicatorViewPager.IndicatorFragmentPagerAdapter as the app's code names
// it (indicator.ItemClickCallback): one fragment page and one tab view per position. Only the page
// in front is resumed, which is when a LazyFragment page builds its view.
package indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class ItemClickCallback extends FragmentPagerAdapter {
    public ItemClickCallback(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public abstract Fragment getFragmentForPage(int position);

    /** The tab for this position; convertView is the tab made for it before, or null. */
    public abstract View getViewForTab(int position, View convertView, ViewGroup container);

    /** Told when a tab is clicked, before the indicator selects it. */
    public void onTabClick(int position, View view) {
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return getFragmentForPage(position);
    }
}
