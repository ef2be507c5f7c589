/*
 * Bottom dialog with a text box and a publish button for writing a comment or a reply. newInstance
 * packs the moment id, the comment and parent ids and an optional nickname into arguments, and
 * onCreate unpacks them. onCreateView binds the two views, sets an @nickname hint and hands
 * publish taps to ScreenClickListener. The caller sets submitListener after newInstance, and it is
 * not stored in the arguments.
 */
package app.comment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.ScreenClickListener;
import androidx.viewbinding.ViewBindings;

import app.common2.AppHelper;
import app.map.MultiHolder;

import com.cynoria.moments.R;

public class CommentReplyDialogFragment extends DialogFragment {
    /**
     * Holds the root FrameLayout as payload and the publish button as extra, along with the
     * content EditText.
     */
    public MultiHolder binding;

    public EditText contentInput;
    public String atUserNickName;
    public Long momentId;
    public String momentCommentId;
    public String parentId;
    public CommentSubmitListener submitListener;

    /**
     * momentId must be non-null because putLong unboxes it; the other three may be null, as
     * ActionClickListener passes for a top-level comment.
     */
    public static CommentReplyDialogFragment newInstance(Long momentId,String momentCommentId, String parentId,String atUserNickName) {
        CommentReplyDialogFragment fragment = new CommentReplyDialogFragment();
        Bundle args = new Bundle();
        args.putLong("momentId", momentId);
        args.putString("momentCommentId", momentCommentId);
        args.putString("atUserNickName", atUserNickName);
        args.putString("parentId", parentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before onCreateView, so atUserNickName is already set when the hint is chosen.
        if (getArguments() != null) {
            momentId = getArguments().getLong("momentId");
            momentCommentId = getArguments().getString("momentCommentId");
            atUserNickName = getArguments().getString("atUserNickName");
            parentId = getArguments().getString("parentId");
        }
        AppHelper.logInfo("onCreate mMomentId=" + momentId+",mMomentCommentId="+momentCommentId+",mAtUserNickName="+atUserNickName);

        // 设置对话框样式
        setStyle(STYLE_NORMAL, R.style.BottomMomentCommentDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comment_reply, container, false);

        int viewId = R.id.btn_publish_comment;
        // Each lookup sets viewId first, so if either view is missing, viewId still names that
        // view for the exception below.
        AppCompatButton publishButton = (AppCompatButton) ViewBindings.findChildViewById(view, viewId);
        if (publishButton != null) {
            viewId = R.id.et_comment_content;
            EditText contentText = (EditText) ViewBindings.findChildViewById(view, viewId);
            if (contentText != null) {
                binding = new MultiHolder((FrameLayout) view, publishButton, contentText);

                contentInput = contentText;

                // A null or empty nickname keeps the layout's own hint.
                if (atUserNickName!=null&&!atUserNickName.isEmpty()){
                    contentInput.setHint("回复@"+atUserNickName+"：");
                }

                ((AppCompatButton) binding.extra).setOnClickListener(new ScreenClickListener(1, this));

                // The root view must be a FrameLayout, or the cast made when building binding
                // throws ClassCastException.
                return (FrameLayout) binding.payload;
            }
        }
        // 布局中缺少必需的控件
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Full width and content height, pinned to the bottom, unlike the list dialog's
                // fixed 73% height.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM;
                window.setAttributes(params);
            }
        }
    }
}
