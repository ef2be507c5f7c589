/*
 * Builds the star-level tab's views and requests level data for them. onCreateView inflates the
 * layout, requires every listed child to exist, and wraps the children it keeps in a
 * KickOutBanWordsItemBinding. onViewCreated attaches a window-insets listener to the root and
 * requests level info with argument 2, passing this fragment to RequestResultCallback.
 * onDestroyView cancels Glide loads on two of the binding's image views and drops the binding, so
 * binding is non-null only while a view exists.
 */
package profile;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R$id;
import com.cynoria.user.R$layout;
import com.cynoria.user.entity.LevelInfo;

import api.LevelApi;
import app.kickout.KickOutBanWordsItemBinding;
import app.location3.BottomInsetListener;
import app.login.ui.RequestResultCallback;

import retrofit2.Call;

public class LevelFragment extends Fragment {
    /**
     * Null before onCreateView and after onDestroyView; onViewCreated reads it without a null
     * check.
     */
    public KickOutBanWordsItemBinding binding;
    public LevelInfo levelInfo;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R$layout.fragment_star_level_tab, container, false);
        // id always holds the ID being looked up, so the exception at the end reports the first
        // one missing.
        int id = R$id.container;
        // container, exp_progress and the three column texts are only checked for presence; they
        // are not kept in the binding.
        if ((LinearLayout) ViewBindings.findChildViewById(root, id) != null) {
            id = R$id.exp_progress;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) != null) {
                id = R$id.iv_my_avatar;
                ImageView avatar = (ImageView) ViewBindings.findChildViewById(root, id);
                if (avatar != null) {
                    id = R$id.iv_my_level;
                    ImageView levelIcon = (ImageView) ViewBindings.findChildViewById(root, id);
                    if (levelIcon != null) {
                        id = R$id.line_bottom;
                        View lineBottom = ViewBindings.findChildViewById(root, id);
                        if (lineBottom != null) {
                            id = R$id.line_top;
                            View lineTop = ViewBindings.findChildViewById(root, id);
                            if (lineTop != null) {
                                id = R$id.progress_exp;
                                ProgressBar expProgress = (ProgressBar) ViewBindings.findChildViewById(root, id);
                                if (expProgress != null) {
                                    id = R$id.rv_anchor_level;
                                    RecyclerView levelRecycler = (RecyclerView) ViewBindings.findChildViewById(root, id);
                                    if (levelRecycler != null) {
                                        id = R$id.tv_column1;
                                        if ((TextView) ViewBindings.findChildViewById(root, id) != null) {
                                            id = R$id.tv_column2;
                                            if ((TextView) ViewBindings.findChildViewById(root, id) != null) {
                                                id = R$id.tv_column3;
                                                if ((TextView) ViewBindings.findChildViewById(root, id) != null) {
                                                    id = R$id.tv_exp;
                                                    TextView expText = (TextView) ViewBindings.findChildViewById(root, id);
                                                    if (expText != null) {
                                                        id = R$id.tv_my_nick_name;
                                                        TextView nickName = (TextView) ViewBindings.findChildViewById(root, id);
                                                        if (nickName != null) {
                                                            id = R$id.view_bottom_safe_space;
                                                            View bottomSafeSpace = ViewBindings.findChildViewById(root, id);
                                                            if (bottomSafeSpace != null) {
                                                                LinearLayout rootLayout;
                                                                LinearLayout result = rootLayout = (LinearLayout) root;
                                                                // The ten views are passed in this order followed by
                                                                // 5; the root LinearLayout is both the binding root
                                                                // and the returned view.
                                                                binding = new KickOutBanWordsItemBinding(rootLayout, avatar,
                                                                        levelIcon, lineBottom, lineTop, expProgress, levelRecycler,
                                                                        expText, nickName, bottomSafeSpace, 5);
                                                                return result;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing ID into its resource name for the message.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleanup is skipped when no binding exists, so Glide is asked to clear only views that
        // were created.
        if (binding != null) {
            RequestManager manager = Glide.with(this);
            ImageView transformView = (ImageView) binding.transform;
            manager.getClass();
            // Clearing cancels any pending load for the view and releases what it holds, so a late
            // image cannot land on a destroyed view.
            manager.clear(transformView);
            RequestManager poolManager = Glide.with(this);
            ImageView poolView = (ImageView) binding.pool;
            poolManager.getClass();
            poolManager.clear(poolView);
        }
        // Nulled after the clears so the fragment does not keep the destroyed view tree alive.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        KickOutBanWordsItemBinding binding = this.binding;
        View owner = (View) binding.owner;
        // The manufacturer is compared case-insensitively, and the result is passed to
        // BottomInsetListener together with the context, root and the binding's owner view.
        boolean isSamsung = Build.MANUFACTURER.equalsIgnoreCase("samsung");
        LinearLayout root = (LinearLayout) binding.rootView;
        // The listener is attached to the binding's root LinearLayout, so insets dispatched to
        // that view reach BottomInsetListener.
        ViewCompat.setOnApplyWindowInsetsListener(root, new BottomInsetListener(isSamsung, context, root, owner));
        // The guard means no API service is built once the fragment has no context or is not
        // added.
        if (getContext() != null && isAdded()) {
            Call call = ApiManager.getApiService(getContext(), LevelApi.class).getLevelInfo(2);
            // requireContext cannot throw here because the guard just confirmed getContext() is
            // non-null; the reply goes to RequestResultCallback with this fragment and 5.
            call.enqueue(new RequestResultCallback(this, requireContext(), 5));
        }
    }
}
