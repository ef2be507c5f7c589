package navigation;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Adds no members of its own, so implementers only have to satisfy NavigationBarView.OnItemReselectedListener.
 */
public interface NavigationItemReselectListener extends NavigationBarView.OnItemReselectedListener {
}
