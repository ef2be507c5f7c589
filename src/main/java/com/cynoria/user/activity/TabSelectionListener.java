/*
 * Keeps tab styling or pager position in step with a TabLayout for seven hosts picked by mode: 0
 * invite reward, 1 coin bill, 2 diamond bill, 3 moments, 4 a ViewPager, 5 a ViewPager2, and any
 * other value messages. For the styled hosts, selecting a tab restyles it as selected and
 * unselecting restyles it as not, both through TabStyleHelper. The pager modes move the pager to
 * the tapped tab and ignore unselection. Reselecting a tab does nothing in any mode, and the host
 * must be the type its mode casts to.
 */
package com.cynoria.user.activity;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.flow.TabStyleHelper;
import app.message.MessageFragment;
import app.moments.ui.MomentsFragment;


import java.io.PrintStream;
import java.util.Objects;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
   /**
    * Selects the host type and the branch taken in each callback; it is final, so it stays fixed
    * after construction.
    */
   public final int mode;
   /**
    * Held as Object and cast on each call, so a wrong type fails only when a tab event arrives.
    */
   public final Object host;

   public TabSelectionListener(int mode, Object host) {
      this.mode = mode;
      this.host = host;
   }

   private final void onInviteRewardTabReselected(TabLayout.Tab tab) {
   }

   private final void onCoinBillTabReselected(TabLayout.Tab tab) {
   }

   private final void onDiamondBillTabReselected(TabLayout.Tab tab) {
   }

   private final void onMomentsTabReselected(TabLayout.Tab tab) {
   }

   private final void onViewPagerTabReselected(TabLayout.Tab tab) {
   }

   private final void onViewPager2TabReselected(TabLayout.Tab tab) {
   }

   private final void onMessageTabReselected(TabLayout.Tab tab) {
   }

   private final void onViewPagerTabUnselected(TabLayout.Tab tab) {
   }

   private final void onViewPager2TabUnselected(TabLayout.Tab tab) {
   }

   @Override
   public final void onTabReselected(TabLayout.Tab tab) {
      // Every mode returns at once, so tapping the current tab again neither restyles it nor moves
      // a pager.
      switch (this.mode) {
         case 0:
            return;
         case 1:
            return;
         case 2:
            return;
         case 3:
            return;
         case 4:
            return;
         case 5:
            return;
         default:
            return;
      }
   }

   @Override
   public final void onTabSelected(TabLayout.Tab tab) {
      int position;
      PrintStream out;
      TabLayout tabLayout;
      switch (this.mode) {
         case 0:
            out = System.out;
            Objects.toString(tab.getText());
            out.getClass();
            InviteRewardActivity inviteRewardActivity = (InviteRewardActivity) this.host;
            tabLayout = inviteRewardActivity.binding.tlMyIntegralBill;
            TabStyleHelper.setActivityTabStyle(inviteRewardActivity, tabLayout, tab, true);
            break;
         case 1:
            out = System.out;
            Objects.toString(tab.getText());
            out.getClass();
            MyCoinBillActivity coinBillActivity = (MyCoinBillActivity) this.host;
            // The coin bill screen's tab bar is the binding field named context, cast to
            // TabLayout.
            tabLayout = (TabLayout) coinBillActivity.binding.context;
            TabStyleHelper.setActivityTabStyle(coinBillActivity, tabLayout, tab, true);
            break;
         case 2:
            out = System.out;
            Objects.toString(tab.getText());
            out.getClass();
            MyDiamondBillActivity diamondBillActivity = (MyDiamondBillActivity) this.host;
            tabLayout = diamondBillActivity.binding.tabLayout;
            TabStyleHelper.setActivityTabStyle(diamondBillActivity, tabLayout, tab, true);
            break;
         case 3:
            out = System.out;
            Objects.toString(tab.getText());
            out.getClass();
            MomentsFragment momentsFragment = (MomentsFragment) this.host;
            // Fragments pass requireContext(), which throws IllegalStateException if the tab event
            // arrives while the fragment is not attached.
            TabStyleHelper.setTabStyle(momentsFragment.requireContext(), momentsFragment.tabLayout, tab, true);
            break;
         case 4:
            position = tab.getPosition();
            ((ViewPager) this.host).setCurrentItem(position);
            break;
         case 5:
            position = tab.getPosition();
            ((ViewPager2) this.host).setCurrentItem(position, true);
            break;
         default:
            out = System.out;
            Objects.toString(tab.getText());
            out.getClass();
            MessageFragment messageFragment = (MessageFragment) this.host;
            TabStyleHelper.setTabStyle(messageFragment.requireContext(), messageFragment.tabLayout, tab, true);
      }

   }

   @Override
   public final void onTabUnselected(TabLayout.Tab tab) {
      // Every styled branch passes false here, undoing the selected look that onTabSelected gave
      // the tab.
      boolean selected = false;
      TabLayout tabLayout;
      switch (this.mode) {
         case 0:
            InviteRewardActivity inviteRewardActivity = (InviteRewardActivity) this.host;
            tabLayout = inviteRewardActivity.binding.tlMyIntegralBill;
            TabStyleHelper.setActivityTabStyle(inviteRewardActivity, tabLayout, tab, selected);
            break;
         case 1:
            MyCoinBillActivity coinBillActivity = (MyCoinBillActivity) this.host;
            tabLayout = (TabLayout) coinBillActivity.binding.context;
            TabStyleHelper.setActivityTabStyle(coinBillActivity, tabLayout, tab, selected);
            break;
         case 2:
            MyDiamondBillActivity diamondBillActivity = (MyDiamondBillActivity) this.host;
            tabLayout = diamondBillActivity.binding.tabLayout;
            TabStyleHelper.setActivityTabStyle(diamondBillActivity, tabLayout, tab, selected);
            break;
         case 3:
            MomentsFragment momentsFragment = (MomentsFragment) this.host;
            TabStyleHelper.setTabStyle(momentsFragment.requireContext(), momentsFragment.tabLayout, tab, selected);
            break;
         case 4:
         // Pagers need no action when a tab loses selection, because onTabSelected for the newly
         // selected tab moves them.
         case 5:
            break;
         default:
            MessageFragment messageFragment = (MessageFragment) this.host;
            TabStyleHelper.setTabStyle(messageFragment.requireContext(), messageFragment.tabLayout, tab, selected);
      }

   }
}
