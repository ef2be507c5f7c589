package app.tab;

import androidx.viewpager.widget.ViewPager;

/** The pager a tab indicator switches. */
public class PagerHolder {
    public final ViewPager viewPager;

    public PagerHolder(ViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
