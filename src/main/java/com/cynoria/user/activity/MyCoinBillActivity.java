/*
 * Shows the bill screen as tabs over a ViewPager2. getViewBinding requires the tl_my_bill tab
 * layout and vp_my_bill pager and stores them with the root in a LocationUploader. onCreateNew
 * enables edge-to-edge and sets the title. getInitData adds a tab listener, sets an
 * InviteTabPagerAdapter and attaches a TabLayoutMediator.
 */
package com.cynoria.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.cynoria.common.BaseActivity;
import com.cynoria.user.R;

import app.adapter.list.InviteTabPagerAdapter;
import app.location3.LocationUploader;

public class MyCoinBillActivity extends BaseActivity {

    public static final int defaultValue = 0;
    public LocationUploader binding;

    @Override // com.cynoria.common.BaseActivity
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_my_coin_bill, null, false);
        // id moves forward with each lookup, so a failure reports the first missing view.
        int id = R.id.tl_my_bill;
        TabLayout tlMyBill = ViewBindings.findChildViewById(view, id);
        if (tlMyBill != null) {
            id = R.id.vp_my_bill;
            ViewPager2 vpMyBill = ViewBindings.findChildViewById(view, id);
            if (vpMyBill != null) {
                // The root must be a LinearLayout for this cast.
                binding = new LocationUploader((LinearLayout) view, tlMyBill, vpMyBill);
                return binding;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.cynoria.common.BaseActivity
    public final void onCreateNew(Bundle bundle) {
        EdgeToEdge.enable(this);
        setTitle(getString(R.string.bill));

    }

    @Override // com.cynoria.common.BaseActivity
    public final void getInitData() {
        ((TabLayout) binding.context).addOnTabSelectedListener(new TabSelectionListener(1, this));
        // binding.context and binding.settings are cast to TabLayout and ViewPager2 here and
        // below; a field holding another type throws ClassCastException.
        InviteTabPagerAdapter adapter = new InviteTabPagerAdapter(this);
        ((ViewPager2) binding.settings).setAdapter(adapter);

        // The adapter set just above is required, since attach() throws IllegalStateException
        // without one; it then builds one tab per page and syncs selection both ways.
        new TabLayoutMediator((TabLayout) binding.context, (ViewPager2) binding.settings,
                new androidx.constraintlayout.core.state.ScreenCallbacks(23, adapter)).attach();
    }


}
