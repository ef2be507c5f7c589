/*
 * Shows the wealth level tab. onCreateView inflates the layout and builds a ListPanelBinding by
 * hand. onViewCreated then applies bottom window insets and requests the level info. Building the
 * binding checks each required child in turn and throws at the first missing view, naming that
 * view, so onViewCreated can use binding without null checks.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;
import com.cynoria.user.entity.LevelInfo;

import api.LevelApi;
import app.location3.BottomInsetListener;
import app.login.ui.RequestResultCallback;
import app.ui.binding2.ListPanelBinding;

import retrofit2.Call;

public class WealthLevelFragment extends Fragment {
    /**
     * Assigned only in onCreateView; onViewCreated relies on it being non-null.
     */
    public ListPanelBinding binding;

    public LevelInfo levelInfo;

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        //init binding, every required child view must exist
        View view = inflater.inflate(R.layout.fragment_wealth_level_tab, container, false);
        // id always holds the id currently being looked up, so when a lookup fails, the throw
        // below names exactly that view.
        int id = R.id.container;
        // The container and the three column headers are only checked for presence; they are not
        // passed to the binding.
        if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.exp_progress;
            ConstraintLayout expProgress = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (expProgress != null) {
                id = R.id.iv_my_avatar;
                ImageView ivMyAvatar = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivMyAvatar != null) {
                    id = R.id.iv_my_level;
                    ImageView ivMyLevel = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivMyLevel != null) {
                        id = R.id.line_bottom;
                        View lineBottom = ViewBindings.findChildViewById(view, id);
                        if (lineBottom != null) {
                            id = R.id.line_top;
                            View lineTop = ViewBindings.findChildViewById(view, id);
                            if (lineTop != null) {
                                id = R.id.progress_exp;
                                ProgressBar progressExp = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                if (progressExp != null) {
                                    id = R.id.rv_wealth_level;
                                    RecyclerView rvWealthLevel = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                    if (rvWealthLevel != null) {
                                        id = R.id.tv_column1;
                                        if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                            id = R.id.tv_column2;
                                            if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                id = R.id.tv_column3;
                                                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                    id = R.id.tv_exp;
                                                    TextView tvExp = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvExp != null) {
                                                        id = R.id.tv_my_nick_name;
                                                        TextView tvMyNickName = (TextView) ViewBindings.findChildViewById(view,
                                                                id);
                                                        if (tvMyNickName != null) {
                                                            id = R.id.view_bottom_safe_space;
                                                            View viewBottomSafeSpace = ViewBindings.findChildViewById(view, id);
                                                            if (viewBottomSafeSpace != null) {
                                                                // The root is cast to LinearLayout, so the layout's
                                                                // top-level element must be a LinearLayout.
                                                                LinearLayout rootView = (LinearLayout) view;
                                                                // The argument order must match the ListPanelBinding
                                                                // constructor: root, progress area, avatar, level
                                                                // icon, bottom and top lines, progress bar, list,
                                                                // exp text, nickname and bottom safe space.
                                                                binding = new ListPanelBinding(rootView, expProgress,
                                                                        ivMyAvatar, ivMyLevel, lineBottom, lineTop,
                                                                        progressExp, rvWealthLevel, tvExp,
                                                                        tvMyNickName, viewBottomSafeSpace);
                                                                return rootView;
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
        // Reached only when a lookup returned null. For example, if tv_exp is missing, id is
        // R.id.tv_exp and the message gives that resource's name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //bottom safe space insets listener
        Context context = requireContext();
        // The binding's countText is the view passed to BottomInsetListener, together with the
        // root view.
        View bottomSafeSpace = binding.countText;
        // The manufacturer check ignores case, and its result is passed to the inset listener as
        // the first argument.
        boolean isSamsung = Build.MANUFACTURER.equalsIgnoreCase("samsung");
        LinearLayout rootView = (LinearLayout) binding.rootView;
        // The listener is set on the root so it receives the window insets applied to this
        // fragment's view.
        ViewCompat.setOnApplyWindowInsetsListener(rootView,
                new BottomInsetListener(isSamsung, context, rootView, bottomSafeSpace));

        //get wealth level info
        LevelApi levelApi = ApiManager.getApiService(getContext(), LevelApi.class);
        // The request is sent with argument 1, runs asynchronously through enqueue, and its result
        // goes to RequestResultCallback with selector 6.
        Call call = levelApi.getLevelInfo(1);
        call.enqueue(new RequestResultCallback(this, requireContext(), 6));
    }
}
