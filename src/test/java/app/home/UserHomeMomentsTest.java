package app.home;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.main.activity.UserHomeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTestSupport;
import testsupport.SignedInScreenTest;

/** The moments tab of another user's home page. */
@RunWith(RobolectricTestRunner.class)
public class UserHomeMomentsTest extends SignedInScreenTest {
    @Test
    public void momentsTabShowsThatUsersMoments() throws Exception {
        Intent intent = new Intent("com.cynoria.moments.action.USER_HOME_ACTION").putExtra("userId", "10002");
        UserHomeActivity activity = Robolectric.buildActivity(UserHomeActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(com.cynoria.main.R.id.userHomeTabLayout);
        tabs.getTabAt(1).select();
        UserHomeMomentFragment[] page = new UserHomeMomentFragment[1];
        assertTrue(AppTestSupport.idleUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof UserHomeMomentFragment && f.getView() != null) page[0] = (UserHomeMomentFragment) f;
            }
            return page[0] != null;
        }));
        RecyclerView list = page[0].requireView().findViewById(com.cynoria.moments.R.id.momentsRecyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
    }
}
