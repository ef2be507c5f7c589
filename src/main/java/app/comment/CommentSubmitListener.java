/*
 * Receives a reply's ids and text; CommentReplyDialogFragment holds one as submitListener.
 */
package app.comment;

public interface CommentSubmitListener {
    void submitReply(Long momentId, String momentCommentId,String parentId, String content);
}
