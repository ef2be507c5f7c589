package navigation;

import com.google.android.material.navigation.m_2;

/**
 * Adds no members of its own, so implementers only have to satisfy m_2.
 */
public interface NavigationItemReselectListener extends m_2 {
}
