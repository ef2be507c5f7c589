/*
 * Holds a root LinearLayout with a TabLayout and a ViewPager2, plus a variant chosen by the
 * caller. getRoot returns root for any variant.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabsLayoutBinding implements ViewBinding {
    public final ViewPager2 pager;
    public final LinearLayout root;
    public final TabLayout tabLayout;
    public final int variant;

    /**
     * Views are stored exactly as passed, with no null checks.
     */
    public TabsLayoutBinding(LinearLayout root, TabLayout tabLayout, ViewPager2 pager, int variant) {
        this.variant = variant;
        this.root = root;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
