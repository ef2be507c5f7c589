/*
 * Supplies the fragments behind a ViewPager2 for eight host screens, each with its own tab titles
 * and fragment set. Each constructor takes one host type and stores a fixed tabType code and the
 * titles. That pair then drives createFragment, which picks a fragment class by tabType and
 * position, and getItemCount, which is the number of titles. Because the constructor chosen fixes
 * the code, a host cannot change its tab set after construction.
 */
package app.adapter.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cynoria.user.R;
import com.cynoria.user.activity.AnchorKickOutBanWordsActivity;
import com.cynoria.user.activity.DressUpActivity;
import com.cynoria.user.activity.FamilyActivity;
import com.cynoria.user.activity.InviteRewardActivity;
import com.cynoria.user.activity.LevelActivity;
import com.cynoria.user.activity.MyCoinBillActivity;
import com.cynoria.user.activity.MyDiamondBillActivity;

import app.message.ConversationFragment;
import app.message.MessageFragment;
import app.message.NotificationTabFragment;
import profile.AnchorBanWordsFragment;
import profile.AnchorKickOutFragment;
import profile.ApplyFragment;
import profile.BalanceFlowFragment;
import profile.BillTabFragment;
import profile.CoinExpendTabFragment;
import profile.CoinIncomeFragment;
import profile.FancyNumberFragment;
import profile.FlowRecordFragment;
import profile.FlowRecordListFragment;
import profile.GoldIngotFragment;
import profile.JoinFamilyFragment;
import profile.LevelFragment;
import profile.MeFragment;
import profile.WealthLevelFragment;

public final class InviteTabPagerAdapter extends FragmentStateAdapter {

    /**
     * Tab labels in display order; their count is the page count, so the titles and createFragment
     * must cover the same positions.
     */
    public final String[] titles;
    /**
     * Set once by the constructor: 0 to 6 for the activity hosts and 7 for the MessageFragment
     * host, which createFragment handles in its default branch.
     */
    public final int tabType;

    public InviteTabPagerAdapter(@NonNull InviteRewardActivity fragmentActivity) {
        super(fragmentActivity);
        tabType = 6;
        titles = new String[]{fragmentActivity.getString(R.string.integral_income), fragmentActivity.getString(R.string.integral_expend)};
    }

    public InviteTabPagerAdapter(@NonNull MyDiamondBillActivity fragmentActivity) {
        super(fragmentActivity);
        tabType = 5;
        titles = new String[]{fragmentActivity.getString(R.string.diamond_income), fragmentActivity.getString(R.string.diamond_expend)};
    }

    /**
     * Hosted by a fragment rather than an activity; its titles are literal strings rather than
     * resources.
     */
    public InviteTabPagerAdapter(@NonNull MessageFragment fragmentActivity) {
        super(fragmentActivity);
        tabType = 7;
        titles = new String[]{"聊天", "通知"};
    }

    public InviteTabPagerAdapter(@NonNull AnchorKickOutBanWordsActivity fragmentActivity) {
        super(fragmentActivity);
        tabType = 0;
        titles = new String[]{fragmentActivity.getString(R.string.kick_out), fragmentActivity.getString(R.string.ban_words)};
    }

    /**
     * The only four-tab host: two coin tabs followed by two ingot tabs.
     */
    public InviteTabPagerAdapter(@NonNull MyCoinBillActivity fragmentActivity) {
        super(fragmentActivity);
        tabType = 4;
        titles = new String[]{
                fragmentActivity.getString(R.string.gold_coin_income),
                fragmentActivity.getString(R.string.gold_coin_expend),
                fragmentActivity.getString(R.string.gold_ingo_income),
                fragmentActivity.getString(R.string.gold_ingo_expend)
        };
    }

    public InviteTabPagerAdapter(@NonNull LevelActivity fragmentActivity) {
        super(fragmentActivity);
        tabType = 3;
        titles = new String[]{fragmentActivity.getString(R.string.wealth_level), fragmentActivity.getString(R.string.star_level)};
    }

    public InviteTabPagerAdapter(@NonNull DressUpActivity fragmentActivity) {
        super(fragmentActivity);
        tabType = 1;
        titles = new String[]{fragmentActivity.getString(R.string.fancy_number), fragmentActivity.getString(R.string.mount)};
    }

    public InviteTabPagerAdapter(@NonNull FamilyActivity fragmentActivity) {
        super(fragmentActivity);
        tabType = 2;
        titles = new String[]{fragmentActivity.getString(R.string.join_family), fragmentActivity.getString(R.string.create_family)};
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each two-tab case returns its first fragment for position 0 and its second for any other
        // position.
        switch (tabType) {
            case 0: {
                return (position == 0) ? new AnchorKickOutFragment() : new AnchorBanWordsFragment();
            }
            case 1: {
                return (position == 0) ? new FancyNumberFragment() : new MeFragment();
            }
            case 2: {
                return (position == 0) ? new JoinFamilyFragment() : new ApplyFragment();
            }
            case 3: {
                return (position == 0) ? new WealthLevelFragment() : new LevelFragment();
            }
            case 4: {
                // Positions 2 and 3 both get a GoldIngotFragment, told apart by the position
                // argument in its Bundle; for example the fourth tab receives position 3.
                if (position == 0) {
                    return new CoinIncomeFragment();
                } else if (position == 1) {
                    return new CoinExpendTabFragment();
                } else {
                    new GoldIngotFragment();
                    GoldIngotFragment fragment = new GoldIngotFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    fragment.setArguments(bundle);
                    return fragment;
                }
            }
            case 5: {
                return (position == 0) ? new FlowRecordListFragment() : new FlowRecordFragment();
            }
            case 6: {
                return (position == 0) ? new BillTabFragment() : new BalanceFlowFragment();
            }
            // Reached by tabType 7: ConversationFragment first, NotificationTabFragment second.
            default:
                return (position == 0) ? new ConversationFragment() : new NotificationTabFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Every case returns titles.length, so the page count always matches the chosen host's
        // titles: 4 for the coin bill host and 2 for each of the others.
        switch (tabType) {
            case 0: {
                return titles.length;
            }
            case 1: {
                return titles.length;
            }
            case 2: {
                return titles.length;
            }
            case 3: {
                return titles.length;
            }
            case 4: {
                return titles.length;
            }
            case 5: {
                return titles.length;
            }
            case 6: {
                return titles.length;
            }
            default: {
                return titles.length;
            }
        }
    }
}
