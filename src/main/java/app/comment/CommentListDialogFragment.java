/*
 * Bottom dialog that lists a moment's comments and their replies, loading both page by page from
 * MomentsApi. onCreateView reads the moment id and comment count from arguments and binds views,
 * and onViewCreated wires the adapter and scroll listener and then starts page 1. The top-level
 * paging fields (currentPage, isLoading, isFinished) are shared with CommentScrollListener,
 * LoadCommentsTask and CommentsPageCallback. The reply paging fields and the comments list are
 * shared with RepliesCallback and LoadRepliesTask. Views must exist before any callback arrives,
 * because the callbacks touch loadMoreProgress, commentAdapter and commentCountText directly.
 */
package app.comment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.MomentsApi;
import app.bridge.CallbackHub;
import app.bridge.MultiTypeHolder;
import app.common2.AppHelper;
import image.GlideHelper;
import app.moments.adapter.CommentAdapter;
import paging.PageParams;

import com.cynoria.common.entity.ResponsePageEntity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.common.network.ApiResponse;
import com.cynoria.moments.R;
import com.cynoria.moments.entity.MomentsComment;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class CommentListDialogFragment extends DialogFragment {

    public RecyclerView commentList;
    /**
     * Backing list handed to CommentAdapter; RepliesCallback searches it for parent comments and
     * uses it to find row positions.
     */
    public final ArrayList<MomentsComment> comments = new ArrayList<>();

    public CommentAdapter commentAdapter;

    public ProgressBar loadMoreProgress; // 加载更多的进度条

    public long momentId;
    /**
     * Last page requested for top-level comments; it is advanced before a request and stepped back
     * by CommentsPageCallback when that request fails.
     */
    public Integer currentPage=0;
    /**
     * Blocks overlapping top-level requests; it is set before each request and cleared by
     * CommentsPageCallback on success or error.
     */
    public boolean isLoading=false;
    public boolean isFinished = false;

    /**
     * One reply page counter for the whole dialog, shared by every comment's reply list;
     * RepliesCallback resets it to 1 after a successful post.
     */
    public Integer replyPage=0;
    public boolean isReplyLoading=false;
    public boolean isReplyFinished = false;

    public TextView commentCountText;
    /**
     * Count on screen; RepliesCallback adds one after each successful reply whose parent is found.
     */
    public int commentCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomMomentCommentDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // 1. 从XML加载布局文件
        View view = inflater.inflate(R.layout.dialog_moment_comment, container, false);

        // Without arguments, momentId and commentCount keep their default of 0.
        if (getArguments() != null) {
            momentId = getArguments().getLong("momentId");
            commentCount = getArguments().getInt("momentCommentNumber");
            AppHelper.logInfo("onCreate: mMomentCommentNumber="+commentCount);
        }
        // 2. 初始化 RecyclerView
        commentList = view.findViewById(R.id.rv_comments);
        // 2.5. 初始化 ProgressBar
        loadMoreProgress = view.findViewById(R.id.commentProgressBarLoadMore);
        // 3. 初始化评论数量文本
        commentCountText = view.findViewById(R.id.tv_comment_num);
        // A positive count fills the string resource with the number; zero or a negative count
        // shows a fixed placeholder text instead.
        if (commentCount > 0) {
            commentCountText.setText(String.format(
                    getString(R.string.moment_comment_total_number),
                    "" + commentCount
            ));
        } else {
            commentCountText.setText("暂无评论");
        }
        // 4. 关闭按钮点击事件
        ImageView closeButton = view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new ActionClickListener(this, 0));

        // 5. 评论提示按钮点击事件
        TextView commentTipButton = view.findViewById(R.id.tv_comment_tip_btn);
        commentTipButton.setOnClickListener(new ActionClickListener(this, 1));

        return view;
    }
    @Override
    public void onStart() {
        super.onStart();
        // 6. 设置对话框窗口属性
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Sizes the window to 73% of the screen height at full width, pinned to the
                // bottom; for example, a 2400 px screen gives 1752 px.
                WindowManager windowManager = (WindowManager) requireContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(metrics);
                int screenHeight = metrics.heightPixels;
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = (int) (screenHeight * 0.73);
                params.gravity = Gravity.BOTTOM;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 7. 设置适配器和布局管理器
        commentAdapter = new CommentAdapter(comments);
        // 7.1. 设置 RecyclerView
        commentList.setLayoutManager(new LinearLayoutManager(getContext()));
        commentList.setAdapter(commentAdapter);

        // 添加滚动监听
        commentList.addOnScrollListener(new CommentScrollListener(this));
        // 8. 设置回复按钮和展开回复列表点击事件
        commentAdapter.expandListener = new CallbackHub(4,this);
        commentAdapter.replyListener = new MultiTypeHolder(this);

        // onViewCreated runs on the main thread, so runOnUiThread runs the task at once and
        // loadComments(1) is sent before this method returns.
        if (!isLoading) {
            isLoading = true;
            // 一级评论
            currentPage=1;
            requireActivity().runOnUiThread(new LoadCommentsTask(this, 0));
        }
    }

    /**
     * Requests one page of top-level comments, ten per page, for momentId; CommentsPageCallback
     * receives the page number so it can tell a first load from an append.
     */
    public void loadComments(Integer currPage){
        AppHelper.logInfo(" getCommentsList-currPage"+currPage);

        MomentsApi momentsApi = ApiManager.getApiService(getContext(), MomentsApi.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("momentId", momentId);
        HashMap<String, Object> pageParams = PageParams.build(currPage, 10);
        map.putAll(pageParams);
        momentsApi.getCommentList(map).enqueue(new CommentsPageCallback(this, this.getContext(), currPage));
    }

    /**
     * Requests one page of replies under comment, ten per page, keyed by the comment's moment id
     * and by its own id as parentId; RepliesCallback mode 0 stores the results in that comment.
     */
    public static void loadMoreReplies(CommentListDialogFragment fragment, MomentsComment comment, Integer page) {
        AppHelper.logInfo("加载二级评论数据loadMoreReplies: " + comment.getId());
        MomentsApi momentsApi = ApiManager.getApiService(fragment.getContext(), MomentsApi.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("momentId", comment.getMomentId());
        params.put("parentId", comment.getId());
        params.putAll(PageParams.build(page, 10)); // 传参

        Call<ApiResponse<ResponsePageEntity<MomentsComment>>> call =
                momentsApi.getCommentList(params);

        call.enqueue(new RepliesCallback(fragment, fragment.getContext(), page, comment, 0));
    }

    /**
     * Posts a reply; RepliesCallback mode 1 then toasts through ctx and reloads the replies of the
     * top-level comment whose id equals parentId, so parentId must be a numeric id string.
     */
    public static void publishReply(CommentListDialogFragment fragment, Context ctx, String momentId, String content, String momentCommentId, String parentId) {
        MomentsApi momentsApi = ApiManager.getApiService(ctx, MomentsApi.class);

        HashMap<String, Object> params = GlideHelper.mapOf("momentId", momentId, "content", content);
        params.put("momentCommentId", momentCommentId);
        params.put("parentId", parentId);

        Call<ApiResponse<String>> call = momentsApi.postComment(params);

        call.enqueue(new RepliesCallback(fragment, ctx, ctx, parentId, 1));
    }
}
