/*
 * Matches a MomentsComment whose id equals commentId parsed as a long, and both modes test the
 * same way. commentId must be numeric, or Long.parseLong throws NumberFormatException on every
 * test.
 */
package app.comment;

import com.cynoria.moments.entity.MomentsComment;

import java.util.function.Predicate;

public final class CommentIdPredicate implements Predicate {
    public final int mode;
    public final String commentId;

    public CommentIdPredicate(String commentId, int mode) {
        this.mode = mode;
        this.commentId = commentId;
    }

    @Override
    public boolean test(Object item) {
        int mode = this.mode;
        MomentsComment comment = (MomentsComment) item;
        switch (mode) {
            case 0:
                return comment.getId().equals(Long.parseLong(this.commentId));
            default:
                return comment.getId().equals(Long.parseLong(this.commentId));
        }
    }
}
