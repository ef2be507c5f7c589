// Stand-in for shizhefei's IndicatorViewPager as the app's code names it
// (indicator.IndicatorViewPager): joins a ScrollIndicatorView (tabs) and an SViewPager (pages)
// through one ItemClickCallback adapter: picking a tab shows its page, showing a page selects its tab.
package indicator;

import androidx.viewpager.widget.ViewPager;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

public class IndicatorViewPager {
    public final ScrollIndicatorView indicator;
    private final SViewPager viewPager;
    private ItemClickCallback adapter;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            indicator.setCurrentItem(position, true);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            indicator.f = state;
        }
    };

    public IndicatorViewPager(ScrollIndicatorView indicator, SViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        indicator.setOnItemSelectListener((position, view, previousPosition) -> viewPager.setCurrentItem(position, viewPager.a));
        viewPager.addOnPageChangeListener(pageListener);
    }

    public void setAdapter(ItemClickCallback adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        indicator.setAdapter(adapter);
        indicator.setCurrentItem(viewPager.getCurrentItem(), false);
    }

    /** Rebuilds the tabs and pages after the adapter's data or state changed. */
    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            indicator.notifyDataSetChanged();
        }
    }

    /** Unhooks the tabs and the pager from each other. */
    public void release() {
        viewPager.removeOnPageChangeListener(pageListener);
        indicator.setOnItemSelectListener(null);
    }
}
