/*
 * Receives the moment id, comment id, parent nickname and text of a posted or updated reply.
 */
package app.moments.adapter;

public interface CommentReplyListener {

    void onReplyPosted(Long momentId, String momentCommentId, String parentNickname, String replyContent);

    void onReplyUpdated(Long momentId, String momentCommentId, String parentNickname, String replyContent);
}
