package com.cynoria.moments.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.State;

import com.cynoria.moments.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTestSupport;
import testsupport.SignedInScreenTest;

/** A moment's detail page: the moment, its comments, liking a comment and writing one. */
@RunWith(RobolectricTestRunner.class)
public class MomentsDetailActivityTest extends SignedInScreenTest {
    private State.Moment moment;

    @Before
    public void setUp() throws Exception {
        moment = momentOf(10002);
        callAs("13800000003", "/api/moments/comment/app/v1/publish",
                "{\"momentId\":" + moment.id + ",\"content\":\"Beautiful!\"}");
    }

    @Test
    public void detailShowsMomentAndCommentsLikesAndPostsAComment() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentsDetailActivity.class).putExtra("momentId", moment.id);
        MomentsDetailActivity activity = Robolectric.buildActivity(MomentsDetailActivity.class, intent).setup().get();
        RecyclerView comments = activity.findViewById(R.id.rv_comments);
        TextView content = activity.findViewById(R.id.tv_context);
        assertTrue(AppTestSupport.idleUntil(() -> comments.getAdapter().getItemCount() == 1 && "West Lake this morning".contentEquals(content.getText())));
        State.Comment first = server.state().comments.values().iterator().next();

        AppTestSupport.row(comments, 0).findViewById(R.id.iv_comment_is_like).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> first.likes.contains(10001L)));

        activity.findViewById(R.id.tv_comment_tip_btn).performClick();
        DialogFragment[] dialog = new DialogFragment[1];
        assertTrue(AppTestSupport.idleUntil(() -> (dialog[0] = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("CommentReplyDialogFragment")) != null && dialog[0].getView() != null));
        ((EditText) dialog[0].requireView().findViewById(R.id.et_comment_content)).setText("Lovely view");
        dialog[0].requireView().findViewById(R.id.btn_publish_comment).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().comments.values().stream()
                .anyMatch(c -> c.userId == 10001 && c.momentId == moment.id && "Lovely view".equals(c.content))));
        assertTrue(AppTestSupport.idleUntil(() -> comments.getAdapter().getItemCount() == 2));
        dialog[0].dismissNow();

        AppTestSupport.row(comments, 1).findViewById(R.id.tv_comment_reply_btn).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> (dialog[0] = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("CommentReplyDialogFragment")) != null && dialog[0].getView() != null));
        ((EditText) dialog[0].requireView().findViewById(R.id.et_comment_content)).setText("Thanks");
        dialog[0].requireView().findViewById(R.id.btn_publish_comment).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().comments.values().stream()
                .anyMatch(c -> "Thanks".equals(c.content) && Long.valueOf(first.id).equals(c.parentId))));
    }

    @Test
    public void replyTheServerRefusesShowsItsMessage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentsDetailActivity.class).putExtra("momentId", moment.id);
        MomentsDetailActivity activity = Robolectric.buildActivity(MomentsDetailActivity.class, intent).setup().get();
        RecyclerView comments = activity.findViewById(R.id.rv_comments);
        assertTrue(AppTestSupport.idleUntil(() -> comments.getAdapter().getItemCount() == 1));
        State.Comment first = server.state().comments.values().iterator().next();

        AppTestSupport.row(comments, 0).findViewById(R.id.tv_comment_reply_btn).performClick();
        DialogFragment[] dialog = new DialogFragment[1];
        assertTrue(AppTestSupport.idleUntil(() -> (dialog[0] = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("CommentReplyDialogFragment")) != null && dialog[0].getView() != null));
        // Its author deletes the comment while the reply is being written.
        server.state().comments.remove(first.id);
        ((EditText) dialog[0].requireView().findViewById(R.id.et_comment_content)).setText("Thanks");
        dialog[0].requireView().findViewById(R.id.btn_publish_comment).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "comment not found".equals(AppTestSupport.toast())));
    }

    // ---- paging ----

    @Test
    public void scrollingToTheEndAddsTheNextCommentPageOnce() throws Exception {
        for (int i = 0; i < 11; i++) {
            callAs("13800000003", "/api/moments/comment/app/v1/publish",
                    "{\"momentId\":" + moment.id + ",\"content\":\"c" + i + "\"}");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentsDetailActivity.class).putExtra("momentId", moment.id);
        MomentsDetailActivity activity = Robolectric.buildActivity(MomentsDetailActivity.class, intent).setup().get();
        RecyclerView comments = activity.findViewById(R.id.rv_comments);
        assertTrue(AppTestSupport.idleUntil(() -> comments.getAdapter().getItemCount() == 10));
        comments.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        comments.layout(0, 0, 1080, 400);
        comments.scrollBy(0, 100000);
        assertTrue(AppTestSupport.idleUntil(() -> comments.getAdapter().getItemCount() >= 12));
        assertEquals(12, comments.getAdapter().getItemCount());
    }

    @Test
    public void aCommentPageThatFailedComesOnTheNextSwipe() throws Exception {
        for (int i = 0; i < 11; i++) {   // twelve comments, ten a page
            callAs("13800000003", "/api/moments/comment/app/v1/publish",
                    "{\"momentId\":" + moment.id + ",\"content\":\"c" + i + "\"}");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MomentsDetailActivity.class).putExtra("momentId", moment.id);
        MomentsDetailActivity activity = Robolectric.buildActivity(MomentsDetailActivity.class, intent).setup().get();
        AppTestSupport.failedPageComesOnTheNextSwipe(server, activity.findViewById(R.id.rv_comments), 10, 12);
    }
}
