/*
 * Builds the About Us settings screen. getViewBinding inflates activity_about_us, checks that six
 * required LinearLayout rows exist, and wraps them in an OfflineMapBinding held in the binding
 * field. onCreateNew turns on edge-to-edge drawing and sets the title. getInitData gives each of
 * the six rows its own AboutUsClickListener. getInitData reads binding, so getViewBinding must
 * have run first, or that call throws a NullPointerException.
 */
package com.cynoria.user.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.BaseActivity;
import com.cynoria.user.R;

import app.facecapture.OfflineMapBinding;
import app.ui.dispatch.AboutUsClickListener;

public class AboutUsActivity extends BaseActivity {

    /**
     * Null until getViewBinding finds every required row; the same call assigns and returns it.
     */
    public OfflineMapBinding binding;

    @Override
    public final ViewBinding getViewBinding() {
        // The view is inflated with a null parent and attachToRoot false, so nothing is attached
        // here. The cast to LinearLayout further down relies on the layout root being one.
        View view = getLayoutInflater().inflate(R.layout.activity_about_us, null, false);
        // id always holds the ID of the last lookup, so a failed lookup leaves the culprit in id
        // for the error path. For example, if ll_contact_us is absent, the chain stops with id
        // equal to R.id.ll_contact_us.
        int id = R.id.ll_anchor_agreement;
        LinearLayout anchorAgreement = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (anchorAgreement != null) {
            id = R.id.ll_community_convention;
            LinearLayout communityConvention = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (communityConvention != null) {
                id = R.id.ll_contact_us;
                LinearLayout contactUs = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (contactUs != null) {
                    id = R.id.ll_personal_info_list;
                    LinearLayout personalInfoList = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (personalInfoList != null) {
                        id = R.id.ll_privacy_policy;
                        LinearLayout privacyPolicy = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (privacyPolicy != null) {
                            id = R.id.ll_third_party_directory;
                            LinearLayout thirdPartyDirectory = (LinearLayout) ViewBindings.findChildViewById(view,
                                    id);
                            if (thirdPartyDirectory != null) {
                                binding = new OfflineMapBinding((LinearLayout) view, anchorAgreement,
                                        communityConvention, contactUs, personalInfoList, privacyPolicy,
                                        thirdPartyDirectory, 3);
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the failing ID into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setTitle(getString(R.string.about_us));

    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * The indices run 0 through 5, one per row, and each listener also gets this activity. The
     * index is the only thing that differs between the six listeners.
     */
    @Override
    public final void getInitData() {
        ((LinearLayout) binding.owner).setOnClickListener(new AboutUsClickListener(this, DEFAULT_INDEX));
        ((LinearLayout) binding.request).setOnClickListener(new AboutUsClickListener(this, DEFAULT_INDEX + 1));
        ((LinearLayout) binding.response).setOnClickListener(new AboutUsClickListener(this, DEFAULT_INDEX + 2));
        ((LinearLayout) binding.handler).setOnClickListener(new AboutUsClickListener(this, DEFAULT_INDEX + 3));
        ((LinearLayout) binding.target).setOnClickListener(new AboutUsClickListener(this, DEFAULT_INDEX + 4));
        ((LinearLayout) binding.session).setOnClickListener(new AboutUsClickListener(this, DEFAULT_INDEX + 5));
    }
}
