package app.live.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.State;

import com.cynoria.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTestSupport;
import testsupport.SignedInScreenTest;

/** The anchor's lists of managers, muted, kicked and blacklisted viewers. */
@RunWith(RobolectricTestRunner.class)
public class LiveMemberManageDialogTest extends SignedInScreenTest {
    @Test
    public void mutedListShowsTheViewerAndRevokes() throws Exception {
        State.Room room = server.state().rooms.values().iterator().next();
        room.banned.put(10004L, System.currentTimeMillis() + 600_000L);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveMemberManageDialog dialog = new LiveMemberManageDialog(host, 2, null);
        dialog.show(host.getSupportFragmentManager(), "LiveMemberManageDialog");
        assertTrue(AppTestSupport.idleUntil(() -> dialog.adapter != null && dialog.adapter.getItemCount() == 1));
        View row = AppTestSupport.row(dialog.recyclerView, 0);
        assertEquals(server.state().user(10004).nickName, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(R.id.tv_revoke).performClick();
        AppTestSupport.idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag("CommonTipDialogFragment") != null);
        ((androidx.fragment.app.DialogFragment) host.getSupportFragmentManager().findFragmentByTag("CommonTipDialogFragment"))
                .requireView().findViewById(com.cynoria.user.R.id.dialog_sure).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> room.banned.isEmpty() && dialog.adapter.getItemCount() == 0));
    }
}
