package app.moments.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.State;

import com.cynoria.moments.R;
import com.cynoria.moments.activity.MomentsDetailActivity;
import com.cynoria.moments.activity.MyMomentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTestSupport;
import testsupport.SignedInScreenTest;

/** The controls of a moment row (here the own moment in "my moments"). */
@RunWith(RobolectricTestRunner.class)
public class MomentRowActionsTest extends SignedInScreenTest {
    private State.Moment moment;

    @Before
    public void setUp() throws Exception {
        moment = momentOf(10001);
    }

    @Test
    public void rowOpensAuthorAndDetailLikesAndDeletes() throws Exception {
        MyMomentActivity activity = Robolectric.buildActivity(MyMomentActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.momentsRecyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1));
        View row = AppTestSupport.row(list, 0);

        row.findViewById(R.id.iv_avatar).performClick();
        Intent home = AppTestSupport.nextStarted(activity);
        assertEquals("com.cynoria.moments.action.USER_HOME_ACTION", home.getAction());
        assertEquals("10001", home.getStringExtra("userId"));

        row.findViewById(R.id.btn_moments).performClick();
        Intent detail = AppTestSupport.nextStarted(activity);
        assertEquals(MomentsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(moment.id, detail.getLongExtra("momentId", 0));

        row.findViewById(R.id.iv_is_like).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> moment.likes.contains(10001L)));

        row.findViewById(R.id.iv_delete_moment).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.cynoria.common.R.id.btn_confirm).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 0));
        assertFalse(server.state().moments.containsKey(moment.id));
    }
}
