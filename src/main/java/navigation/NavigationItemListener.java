package navigation;

import com.google.android.material.navigation.l_2;

/**
 * Adds no members of its own, so implementers only have to satisfy l_2.
 */
public interface NavigationItemListener extends l_2 {
}
