/*
 * Adapts one object to three unrelated callback interfaces, and each method casts the stored
 * target to the type it needs: MomentsDetailActivity for the reply callbacks, ListenerNotifyTask
 * for onLoad and boolean[] for matches. An instance therefore works only through the interface
 * that matches its target's type; any other call throws ClassCastException.
 */
package app.moments;

import app.download.ByteArrayPool;
import app.download.LoadListener;
import app.estimate.CacheEditor;
import app.moments.adapter.CommentReplyListener;
import app.notify.ListenerNotifyTask;
import app.support.ItemFilter;
import app.task.ListenerTask;
import app.upload.UploadSession;
import app.upload.UploadState;
import app.upload.UploadStatus;
import app.util2.CommonUtils;

import com.cynoria.moments.activity.MomentsDetailActivity;

import proto.message.ModelErrorMessage;

import java.util.ArrayList;

public final class ModelLoadCallback implements CommentReplyListener, ItemFilter, LoadListener {

    public final Object target;

    @Override
    public void onReplyPosted(Long parentId, String content, String replyName, String replyId) {
        // String.valueOf turns a null id, name or reply id into the text "null"; content is passed
        // on as given.
        String parentIdText = String.valueOf(parentId);
        String replyNameText = String.valueOf(replyName);
        String replyIdText = String.valueOf(replyId);
        MomentsDetailActivity activity = (MomentsDetailActivity)target;
        MomentsDetailActivity.postReply(activity, activity, parentIdText, content, replyNameText, replyIdText);
    }

    @Override
    public void onReplyUpdated(Long commentId, String content, String replyName, String replyId) {
        String commentIdText = String.valueOf(commentId);
        String replyNameText = String.valueOf(replyName);
        String replyIdText = String.valueOf(replyId);
        MomentsDetailActivity activity = (MomentsDetailActivity)target;
        // The same call as onReplyPosted, with the edited comment's id in the parent-id slot.
        MomentsDetailActivity.postReply(activity, activity, commentIdText, content, replyNameText, replyIdText);
    }

    @Override
    public void onLoad(ByteArrayPool byteArrayPool, CacheEditor diskCacheEditor) {
        String string = "ModelLoader";
        StringBuilder sb = new StringBuilder();
        sb.append("model download response:");
        // Logs the response code, or "no res" when byteArrayPool is null.
        sb.append(byteArrayPool == null ? (Object)"no res" : Integer.valueOf(byteArrayPool.code));
        CommonUtils.logInfo(string, sb.toString());
        if (byteArrayPool != null) {
            Object byteArray = byteArrayPool.bytes;
            if (byteArray != null && byteArrayPool.code == 200) {
                // Only a non-null body with code 200 is parsed. Failures are caught as Throwable,
                // so control always reaches the line that clears running.
                try {
                    ModelErrorMessage.parseFrom((byte[]) byteArray);
                    CommonUtils.logErrorRaw("ModelLoader", "model info error：0,");
                } catch (Throwable throwable) {
                    CommonUtils.logThrowable("ModelLoader", throwable);
                }
            }
        }
        ((ListenerTask)((ListenerNotifyTask)target).listenerTask).running = false;
    }

    @Override
    public boolean matches(Object state) {
        UploadState uploadState = (UploadState)state;
        ArrayList<UploadSession> sessionList = uploadState.sessions;
        boolean matches = false;
        // Stops at the first session that is not Complete, writes false into the flag array's
        // first slot and returns true. A null list, or a list where every session is Complete,
        // returns false and leaves the flag untouched.
        if (sessionList != null) {
            for (UploadSession uploadSession : sessionList) {
                if (uploadSession.status != UploadStatus.Complete) {
                    ((boolean[])target)[0] = false;
                    matches = true;
                    break;
                }
            }
        }
        return matches;
    }

    public ModelLoadCallback(Object target) {
        this.target = target;
    }
}
