package app.moments;

import android.content.Context;

import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.moments.activity.MomentsDetailActivity;

import toast.ToastUtils;

/** Result of posting a comment on the moment detail screen: count it and reload the first page. */
public final class ReplyCallback extends RetrofitCallback<String> {
    public final MomentsDetailActivity activity;
    public final int kind;

    public ReplyCallback(MomentsDetailActivity activity, Context context, int kind) {
        super(context);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(String result) {
        activity.commentCount += 1;
        activity.loadComments(1);
    }

    @Override
    public void onError(int code, String result, String message) {
        ToastUtils.show(activity, message);
    }
}
