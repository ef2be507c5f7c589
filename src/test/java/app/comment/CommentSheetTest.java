package app.comment;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.State;

import com.cynoria.moments.R;
import com.cynoria.moments.activity.MyMomentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTestSupport;
import testsupport.SignedInScreenTest;

/** The comment sheet a moment row's comment button opens: comments, a new comment, a reply. */
@RunWith(RobolectricTestRunner.class)
public class CommentSheetTest extends SignedInScreenTest {
    private State.Moment moment;

    @Before
    public void setUp() throws Exception {
        moment = momentOf(10001);
        callAs("13800000003", "/api/moments/comment/app/v1/publish",
                "{\"momentId\":" + moment.id + ",\"content\":\"See you there\"}");
    }

    @Test
    public void sheetListsCommentsTakesACommentAndAReply() throws Exception {
        MyMomentActivity activity = Robolectric.buildActivity(MyMomentActivity.class).setup().get();
        RecyclerView feed = activity.findViewById(R.id.momentsRecyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> feed.getAdapter().getItemCount() == 1));
        AppTestSupport.row(feed, 0).findViewById(R.id.ll_comment_btn).performClick();
        DialogFragment sheet = AppTestSupport.dialog(activity, "LiveRoomRankDialogFragment");
        RecyclerView comments = sheet.requireView().findViewById(R.id.rv_comments);
        assertTrue(AppTestSupport.idleUntil(() -> comments.getAdapter().getItemCount() == 1));
        State.Comment first = server.state().comments.values().iterator().next();

        sheet.requireView().findViewById(R.id.tv_comment_tip_btn).performClick();
        DialogFragment reply = AppTestSupport.dialog(activity, "CommentReplyDialogFragment");
        write(reply, "Can't wait");
        assertTrue(AppTestSupport.idleUntil(() -> server.state().comments.values().stream()
                .anyMatch(c -> c.userId == 10001 && c.parentId == null && "Can't wait".equals(c.content))));

        reply.dismissNow();   // the input stays open (emptied) after sending; the user closes it
        AppTestSupport.row(comments, comments.getAdapter().getItemCount() - 1).findViewById(R.id.tv_comment_reply_btn).performClick();
        write(AppTestSupport.dialog(activity, "CommentReplyDialogFragment"), "Thanks!");
        assertTrue(AppTestSupport.idleUntil(() -> server.state().comments.values().stream()
                .anyMatch(c -> "Thanks!".equals(c.content) && Long.valueOf(first.id).equals(c.parentId))));
    }

    @Test
    public void aCommentPageThatFailedComesOnTheNextSwipe() throws Exception {
        String other = AppTestSupport.tokenOf(server, "13800000003");
        for (int i = 0; i < 14; i++) {   // fifteen comments, ten a page
            AppTestSupport.call(server, "POST", "/api/moments/comment/app/v1/publish", other,
                    "{\"momentId\":" + moment.id + ",\"content\":\"c" + i + "\"}");
        }
        RecyclerView comments = openSheet(10);
        AppTestSupport.offline(server, () -> AppTestSupport.scrollToEnd(comments));
        AppTestSupport.scrollToEnd(comments);
        assertTrue(AppTestSupport.idleUntil(() -> comments.getAdapter().getItemCount() == 15));
    }

    @Test
    public void aReplyPageThatFailedComesOnTheNextTap() throws Exception {
        State.Comment first = server.state().comments.values().iterator().next();
        String other = AppTestSupport.tokenOf(server, "13800000003");
        for (int i = 0; i < 15; i++) {   // fifteen replies, ten a page
            AppTestSupport.call(server, "POST", "/api/moments/comment/app/v1/publish", other,
                    "{\"momentId\":" + moment.id + ",\"momentCommentId\":" + first.id + ",\"content\":\"r" + i + "\"}");
        }
        RecyclerView comments = openSheet(1);
        AppTestSupport.row(comments, 0).findViewById(R.id.ll_expand_replies_layout_btn).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> replies(comments) == 10));
        AppTestSupport.offline(server, () -> AppTestSupport.row(comments, 0).findViewById(R.id.tv_expand_more_btn).performClick());
        AppTestSupport.row(comments, 0).findViewById(R.id.tv_expand_more_btn).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> replies(comments) == 15));
    }

    /** The comment sheet of the user's moment (from the My moments list), once its first rows have arrived. */
    private RecyclerView openSheet(int rows) throws InterruptedException {
        MyMomentActivity activity = Robolectric.buildActivity(MyMomentActivity.class).setup().get();
        RecyclerView feed = activity.findViewById(R.id.momentsRecyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> feed.getAdapter().getItemCount() == 1));
        AppTestSupport.row(feed, 0).findViewById(R.id.ll_comment_btn).performClick();
        RecyclerView comments = AppTestSupport.dialog(activity, "LiveRoomRankDialogFragment").requireView().findViewById(R.id.rv_comments);
        assertTrue(AppTestSupport.idleUntil(() -> comments.getAdapter().getItemCount() == rows));
        return comments;
    }

    /** How many replies the first comment's row shows. */
    private static int replies(RecyclerView comments) {
        RecyclerView list = AppTestSupport.row(comments, 0).findViewById(R.id.recyclerView_replies);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void write(DialogFragment reply, String text) {
        ((EditText) reply.requireView().findViewById(R.id.et_comment_content)).setText(text);
        reply.requireView().findViewById(R.id.btn_publish_comment).performClick();
    }
}
