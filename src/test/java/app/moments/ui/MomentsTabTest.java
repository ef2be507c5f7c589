package app.moments.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.main.R;
import com.cynoria.main.activity.MainActivity;
import com.cynoria.moments.activity.MomentPostActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.SpUtils;

import testsupport.AppTestSupport;
import testsupport.SignedInScreenTest;

/** The Moments tab of MainActivity: topic row, the feed of the selected tab, the post button. */
@RunWith(RobolectricTestRunner.class)
public class MomentsTabTest extends SignedInScreenTest {
    @Before
    public void setUp() throws Exception {
        SpUtils.put(RuntimeEnvironment.getApplication(), "userSig", "sig-10001");
    }

    @Test
    public void momentsTabShowsTopicsAndFeedAndOpensPost() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.finishRequests(); // the home tab has loaded before a tap leaves it
        main.findViewById(R.id.navigation_moments).performClick();
        Fragment moments = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(moments instanceof MomentsFragment);
        View root = moments.requireView();
        RecyclerView[] feed = new RecyclerView[1];
        assertTrue(AppTestSupport.idleUntil(() -> {
            MomentsTabFragment tab = current(moments);
            return tab != null && (feed[0] = tab.momentsRecyclerView) != null && feed[0].getAdapter().getItemCount() == 2
                    && tab.topicRecyclerView.getAdapter().getItemCount() == 2;
        }));
        root.findViewById(com.cynoria.moments.R.id.tv_post_moment_btn).performClick();
        Intent next = AppTestSupport.nextStarted(main);
        assertEquals(MomentPostActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFeedPageThatFailedComesOnTheNextSwipe() throws Exception {
        for (int i = 0; i < 12; i++) {   // fourteen moments, ten a page
            AppTestSupport.call(server, "POST", "/api/moments/app/v1/publish", token, "{\"content\":\"m" + i + "\"}");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.finishRequests();
        main.findViewById(R.id.navigation_moments).performClick();
        Fragment moments = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView[] feed = new RecyclerView[1];
        assertTrue(AppTestSupport.idleUntil(() -> {
            MomentsTabFragment tab = current(moments);
            return tab != null && (feed[0] = tab.momentsRecyclerView) != null && feed[0].getAdapter().getItemCount() == 10;
        }));
        AppTestSupport.offline(server, () -> AppTestSupport.scrollToEnd(feed[0]));
        AppTestSupport.scrollToEnd(feed[0]);
        assertTrue(AppTestSupport.idleUntil(() -> feed[0].getAdapter().getItemCount() == 14));
    }

    private static MomentsTabFragment current(Fragment moments) {
        for (Fragment f : moments.getChildFragmentManager().getFragments()) {
            if (f instanceof MomentsTabFragment && f.isResumed()) return (MomentsTabFragment) f;
        }
        return null;
    }
}
