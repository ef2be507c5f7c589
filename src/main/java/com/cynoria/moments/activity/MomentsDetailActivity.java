/*
 * Shows one moment and its paged comments. onCreateNew reads momentId from the intent and takes
 * the comment list and loading bar from the binding. getInitData then requests the moment detail,
 * attaches a CommentAdapter over the shared comments list with scroll, expand and reply listeners,
 * and loads comment page 1 once. loadComments fetches comment pages for the moment. The static
 * helpers postReply and loadMoreReplies send second-level replies or fetch them page by page under
 * a parent comment, and each result returns through its own callback.
 */
package com.cynoria.moments.activity;

import app.dao.Dispatcher;

import app.api.MomentsApi;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.DialogBindRelationshipBinding;

import app.comment.RepliesCallback;

import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.moments.R;
import com.cynoria.moments.entity.MomentsComment;
import com.jaeger.ninegridimageview.NineGridImageView;

import app.common2.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;

import paging.PageParams;

import app.moments.CommentScrollListener;
import app.moments.ModelLoadCallback;
import app.moments.MomentDetailCallback;
import app.moments.CommentPageCallback;

import app.moments.adapter.CommentAdapter;

import app.media.MultiClickListener;

import image.GlideHelper;

/**
 * 动态详情页
 */
public class MomentsDetailActivity extends BaseActivity {

    // 定义常量
    public static final int INITIAL_STATE = 0;
    /**
     * Guards the first comment load in getInitData, so page 1 is requested only once per instance.
     */
    public boolean initialLoaded = false;

    /**
     * Set in onCreateNew from the momentId extra; it is 0 when the extra is absent.
     */
    public Long momentId;
    public DialogBindRelationshipBinding binding;
    public CommentAdapter commentAdapter;
    /**
     * Passed to CommentAdapter's constructor, so the adapter is built over this list.
     */
    public final ArrayList<MomentsComment> comments = new ArrayList<>();
    public RecyclerView commentsRecycler;
    public ProgressBar commentLoadingBar;

    // 当前评论页码
    public Integer currentPage = INITIAL_STATE;
    /**
     * currentPage and lastPage start at INITIAL_STATE, which is 0, and getInitData sets
     * currentPage to 1 on the first load. These flags start false and the count starts at 0.
     */
    public boolean loadingMore = false;
    public Integer lastPage = INITIAL_STATE;
    public boolean hasMore = false;
    public boolean isLoadingReplies = false;
    public int commentCount = 0;

    /**
     * Uses momentId and commentsRecycler, both assigned in onCreateNew, so onCreateNew must have
     * run first.
     */
    @Override
    public final void getInitData() {
        // 查询当前动态详情
        MomentsApi momentsApi = ApiManager.getApiService(this, MomentsApi.class);
        // Asynchronous; the detail arrives in MomentDetailCallback with code 1.
        momentsApi.getMomentDetail(momentId).enqueue(new MomentDetailCallback(this,this,1));

        commentAdapter = new CommentAdapter(comments);
        commentsRecycler.setLayoutManager(new LinearLayoutManager(this));
        commentsRecycler.setAdapter(commentAdapter);
        commentsRecycler.addOnScrollListener(new CommentScrollListener(this));
        // Expand actions go to a Dispatcher built with code 23 and this activity.
        commentAdapter.expandListener = new Dispatcher(23,this);
        // 二级评论展开数据回调
        commentAdapter.replyListener = new ModelLoadCallback(this);

        // 首次打开页面
        if (!initialLoaded) {
            // The flag is set before loading, so a repeated call to getInitData skips the
            // first-page request.
            initialLoaded = true;
            currentPage = 1;
            loadComments(currentPage);
        }

        // binding.nameText gets a MultiClickListener built with code 12 and this activity.
        binding.nameText.setOnClickListener(new MultiClickListener(12, this));
    }

    /**
     * Uses the same fail-fast lookup. The root is cast to LinearLayout, and every view looked up
     * is passed to the binding, which is assigned and returned in one expression.
     */
    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_moments_details, null, false);
        int id = R.id.commentProgressBarLoadMore;
        missingView:
        {
            ProgressBar loadMoreBar = ViewBindings.findChildViewById(view, id);
            if (loadMoreBar == null) break missingView;
            id = R.id.iv_avatar;
            ImageView avatarImage = ViewBindings.findChildViewById(view, id);
            if (avatarImage == null) break missingView;
            id = R.id.iv_gender;
            ImageView genderImage = ViewBindings.findChildViewById(view, id);
            if (genderImage == null) break missingView;
            id = R.id.iv_video_cover;
            ImageView videoCoverImage = ViewBindings.findChildViewById(view, id);
            if (videoCoverImage == null) break missingView;
            id = R.id.ngiv_dynamic_image;
            NineGridImageView dynamicImages = ViewBindings.findChildViewById(view, id);
            if (dynamicImages == null) break missingView;
            id = R.id.rl_video_btn;
            RelativeLayout videoButtonLayout = ViewBindings.findChildViewById(view, id);
            if (videoButtonLayout == null) break missingView;
            id = R.id.rv_comments;
            RecyclerView commentList = ViewBindings.findChildViewById(view, id);
            if (commentList == null) break missingView;
            id = R.id.tv_comment_num;
            TextView commentNumText = ViewBindings.findChildViewById(view, id);
            if (commentNumText == null) break missingView;
            id = R.id.tv_comment_tip_btn;
            TextView commentTipText = ViewBindings.findChildViewById(view, id);
            if (commentTipText == null) break missingView;
            id = R.id.tv_context;
            TextView contentText = ViewBindings.findChildViewById(view, id);
            if (contentText == null) break missingView;
            id = R.id.tv_create_time;
            TextView createTimeText = ViewBindings.findChildViewById(view, id);
            if (createTimeText == null) break missingView;
            id = R.id.tv_location;
            TextView locationText = ViewBindings.findChildViewById(view, id);
            if (locationText == null) break missingView;
            id = R.id.tv_nickname;
            TextView nicknameText = ViewBindings.findChildViewById(view, id);
            if (nicknameText == null) break missingView;

            return binding = new DialogBindRelationshipBinding((LinearLayout) view, loadMoreBar,
                    avatarImage, genderImage, videoCoverImage, dynamicImages, videoButtonLayout,
                    commentList, commentNumText, commentTipText, contentText, createTimeText,
                    locationText, nicknameText);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only reads the intent and takes two views from the binding. The casts require
     * binding.titleText to be a RecyclerView and binding.rootView a ProgressBar.
     */
    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        // 获取传递过来的Key值信息
        momentId = getIntent().getLongExtra("momentId", 0);

        // 评论列表
        commentsRecycler = (RecyclerView) binding.titleText;

        // 加载更多...
        commentLoadingBar = (ProgressBar) binding.rootView;
    }

    /**
     * 动态评论列表接口
     */
    public final void loadComments(Integer page) {
        // On the first load the page is 1. CommentPageCallback receives the same page value along
        // with the response.
        AppHelper.logInfo(" getCommentsList-currPage" + page);
        MomentsApi momentsApi = ApiManager.getApiService(this, MomentsApi.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("momentId", momentId);
        // The result of PageParams.build(page, 10) is merged into the same map, so the request
        // carries momentId plus those paging entries.
        params.putAll(PageParams.build(page, 10));
        momentsApi.getCommentList(params).enqueue(new CommentPageCallback(this,this,page));
    }

    /**
     * 提交动态二级回复内容
     */
    public static void postReply(MomentsDetailActivity activity, Context actContext, String momentId,
                                 String replyContent, String momentParentId, String parentId) {
        MomentsApi momentsApi = ApiManager.getApiService(actContext, MomentsApi.class);
        // mapOf starts the map with momentId and content. The two parent ids are put in
        // afterwards, and a HashMap keeps them even when they are null.
        HashMap params = GlideHelper.mapOf("momentId", momentId, "content", replyContent);
        params.put("momentCommentId", momentParentId);
        params.put("parentId", parentId);
        // actContext is passed twice. parentId and code 3 go to RepliesCallback with the response.
        momentsApi.postComment(params).enqueue(new RepliesCallback(activity,actContext,actContext, parentId, 3));
    }

    /**
     * 加载更多二级评论内容
     * @param parentComment 二级评论的父评论对象
     * @param parentId 二级评论分页页码
     */
    public static void loadMoreReplies(MomentsDetailActivity activity, MomentsComment parentComment, Integer parentId) {
        // parentComment must be non-null, because its id is read here for the log.
        AppHelper.logInfo("加载二级评论数据loadMoreReplies: " + parentComment.getId());
        MomentsApi momentsApi = ApiManager.getApiService(activity, MomentsApi.class);
        HashMap<String, Object> params = new HashMap<>();
        // Replies reuse getCommentList, filtered by the parent's moment and the parent's own id.
        // The parameter named parentId is the page number: with parent comment 42 and parentId 2,
        // the map holds parentId 42 plus the paging entries for page 2.
        params.put("momentId", parentComment.getMomentId());
        params.put("parentId", parentComment.getId());
        params.putAll(PageParams.build(parentId, 10));
        // The response goes to RepliesCallback with the page, the parent comment and code 2.
        momentsApi.getCommentList(params).enqueue(new RepliesCallback(activity,activity,parentId,parentComment,2));
    }
}
