/*
 * Callbacks a comment row fires to expand its replies or load more.
 */
package app.moments.adapter;

import com.cynoria.moments.entity.MomentsComment;

public interface CommentActionListener {

    void onExpandReplies(MomentsComment momentsComment);

    void onViewMoreReplies(MomentsComment momentsComment);
}
