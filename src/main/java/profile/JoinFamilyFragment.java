/*
 * Lists families in a paged, pull-to-refresh RecyclerView with an optional name search.
 * onCreateView builds an OfflineMapBinding by hand from the layout. onViewCreated styles the
 * views, attaches the adapter and the search, refresh and scroll listeners, then calls
 * refreshData, which sets page 1 and posts a RefreshTask to the UI thread. loadFamilies sends the
 * search text, if any, and the current page to FamilyApi and passes the response to
 * ListPageCallback.
 */
package profile;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import api.FamilyApi;

import app.common2.AppHelper;
import app.facecapture.OfflineMapBinding;
import app.media.ImageUtils;
import app.ui.dialogs.SwitchClickListener;

import image.GlideHelper;

import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;
import com.cynoria.user.activity.MultiActionListener;

import paging.PageParams;

import java.util.HashMap;
import java.util.Map;

public class JoinFamilyFragment extends Fragment {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public boolean refreshing = false;
    public Integer currPage = 0;
    public boolean hasMore = false;
    public ProgressBar progressBar;
    public OfflineMapBinding binding;

    /**
     * The page of size 10 is built from the currPage field; the page argument goes only to
     * ListPageCallback.
     */
    public final void loadFamilies(Integer page){
        FamilyApi api = ApiManager.getApiService(requireContext(), FamilyApi.class);
        Map<String, Object> params = new HashMap<>();

        // trim() strips only characters up to U+0020, so the loop below still checks for other
        // whitespace. Text made only of U+3000 ideographic spaces survives the trim, every code
        // point tests as whitespace, and no familyName is sent.
        String words = ((EditText) binding.owner).getText().toString().trim();
        // 输入不全为空白时才按名称搜索
        int length = words.length();
        int codePoint;
        // Steps one code point at a time, advancing 2 chars over a surrogate pair, and stops at
        // the first non-whitespace one.
        for (int i = 0; i < length; i += Character.charCount(codePoint)) {
            codePoint = words.codePointAt(i);
            if (!Character.isWhitespace(codePoint)) {
                params.put("familyName", words);
                break;
            }
        }

        params.putAll(PageParams.build(currPage, 10));
        api.getFamilyPage(params).enqueue(new ListPageCallback(this, requireActivity(), page));
    }

    /**
     * Sets refreshing and resets to page 1 before posting RefreshTask, so both values are in place
     * when it runs.
     */
    public final void refreshData(){
        AppHelper.logInfo("refreshData,currPage="+currPage);
        refreshing = true;
        currPage = 1;
        requireActivity().runOnUiThread(new RefreshTask(this, 0));
    }


    @Nullable
    @Override public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the framework attaches the view this method
        // returns.
        View view = inflater.inflate(R.layout.fragment_join_family_tab, container, false);
        // Each required child is checked in turn, and id keeps the last one looked up, so the
        // exception names the first missing view. Reaching the innermost block means all six were
        // found.
        int id = R.id.et_words;
        EditText etWords = (EditText) ViewBindings.findChildViewById(view, id);
        if (etWords != null) {
            id = R.id.iv_search;
            ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivSearch != null) {
                id = R.id.ll_search;
                LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (llSearch != null) {
                    id = R.id.progressBarLoadMore;
                    ProgressBar loadMoreBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                    if (loadMoreBar != null) {
                        id = R.id.swipeRefreshLayout;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                        if (swipeRefreshLayout != null) {
                            id = R.id.wl_rv_trade_union;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (recyclerView != null) {
                                // The cast assumes the layout root is a LinearLayout.
                                LinearLayout rootLayout = (LinearLayout) view;
                                binding = new OfflineMapBinding(rootLayout, etWords, ivSearch, llSearch, loadMoreBar, swipeRefreshLayout, recyclerView, 8);
                                return rootLayout;
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //进撤加载进度
        progressBar = (ProgressBar) binding.handler;
        //下拉刷新
        refreshLayout = (SwipeRefreshLayout) binding.request;
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), com.cynoria.common.R.color.colorPrimary),
                ContextCompat.getColor(requireContext(), com.cynoria.common.R.color.pink),
                ContextCompat.getColor(requireContext(), com.cynoria.common.R.color.colorAccent));

        // Gives the search bar a white fill with 20dp rounded corners.
        GradientDrawable searchBackground = new GradientDrawable();
        searchBackground.setCornerRadius(ImageUtils.dpToPx(20.0F));
        searchBackground.setColor(Color.parseColor("#ffffff"));
        ((LinearLayout) binding.session).setBackground(searchBackground);

        TextWatcher watcher = new com.google.android.material.search.MultiTextWatcher(20, this);
        ((EditText) binding.owner).addTextChangedListener(watcher);
        ((ImageView) binding.target).setOnClickListener(new SwitchClickListener(5, this));

        recyclerView = (RecyclerView) binding.response;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // refreshData, at the end of this method, resets currPage to 1 whatever this yields.
        currPage = GlideHelper.add(currPage, 1);
        // Only the RecyclerView holds the adapter; the fragment keeps no field for it.
        RecyclerView.Adapter adapter = new FamilyAdapter(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new MultiActionListener(25, this));
        //滑动RV加载更多
        recyclerView.addOnScrollListener(new PageScrollListener(this));
        // Runs last so the adapter and listeners exist before the first page is requested.
        refreshData();
    }

}
