/*
 * Styles tabs on select and unselect for several screens, using type to decide which activity
 * class the stored BaseActivity is cast to and which TabStyleHelper call is made. For the
 * family-member screen it also maps the selected tab to a member type and reloads the data.
 * Reselection does nothing.
 */
package com.cynoria.user.activity;

import com.google.android.material.tabs.TabLayout;
import com.cynoria.common.BaseActivity;
import com.cynoria.main.activity.UserHomeActivity;
import app.flow.TabStyleHelper;

// 自定义TabSelectedListener
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    /**
     * 0 is AnchorKickOutBanWordsActivity, 1 DressUpActivity, 2 FamilyActivity, 3
     * FamilyMemberActivity, 4 LevelActivity, and any other value UserHomeActivity with
     * applyHomeStyle. An activity of the wrong class throws ClassCastException on the first tab
     * event.
     */
    public final int type;
    public final TabLayout layout;
    public final BaseActivity activity;

     public TabSelectListener(BaseActivity baseActivity,TabLayout tabLayout,int type) {
        this.type=type;
        this.activity=baseActivity;
        this.layout=tabLayout;
     }

    private final void onTabPrepareReselect(TabLayout.Tab tab) {}

    private final void onTabPrepareSelect(TabLayout.Tab tab) {}

    private final void onTabPrepareUnselect(TabLayout.Tab tab) {}

    private final void onTabAfterSelect(TabLayout.Tab tab) {}

    private final void onTabAfterReselect(TabLayout.Tab tab) {}

    private final void onTabAfterUnselect(TabLayout.Tab tab) {}

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
         switch (type) {
             case 0:
                 TabStyleHelper.applyStyle(((AnchorKickOutBanWordsActivity)activity), layout, tab, true);
                 break;
             case 1:
                 TabStyleHelper.applyStyle(((DressUpActivity)activity), layout, tab, true);
                 break;
             case 2:
                 TabStyleHelper.applyStyle(((FamilyActivity)activity), layout, tab, true);
                 break;
             case 3:
                 // Tab positions 0, 1 and 2 map to memberType 0, 2 and 3; any other position keeps
                 // the previous memberType but still restyles and refreshes. memberType is set
                 // first, then the tab is styled and the data reloaded.
                 int position = tab.getPosition();
                 if (position == 0) {
                     ((FamilyMemberActivity)activity).memberType=0;
                 } else if (position == 1) {
                     ((FamilyMemberActivity)activity).memberType=2;
                 } else if (position == 2) {
                     ((FamilyMemberActivity)activity).memberType=3;
                 }
                 TabStyleHelper.applyStyle((FamilyMemberActivity) activity, layout, tab, true);
                 ((FamilyMemberActivity)activity).refreshData();
                 break;
             case 4:
                 TabStyleHelper.applyStyle(((LevelActivity)activity), layout, tab, true);
                 break;
             default:
                 TabStyleHelper.applyHomeStyle(((UserHomeActivity)activity), layout, tab, true);
         }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
         // Unselection only restyles the tab with false; type 3 does not refresh here.
         switch (type) {
             case 0:
                 TabStyleHelper.applyStyle(((AnchorKickOutBanWordsActivity)activity), layout, tab, false);
                 break;
             case 1:
                 TabStyleHelper.applyStyle(((DressUpActivity)activity), layout, tab, false);
                 break;
             case 2:
                 TabStyleHelper.applyStyle(((FamilyActivity)activity), layout, tab, false);
                 break;
             case 3:
                 TabStyleHelper.applyStyle(((FamilyMemberActivity)activity), layout, tab, false);
                 break;
             case 4:
                 TabStyleHelper.applyStyle(((LevelActivity)activity), layout, tab, false);
                 break;
             default:
                 TabStyleHelper.applyHomeStyle(((UserHomeActivity)activity), layout, tab, false);
         }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
     }
}
