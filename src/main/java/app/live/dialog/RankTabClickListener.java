/*
 * Click handler for the two rank tabs of ContributeIncomeRankDialog. Index 0 highlights the
 * contribute tab and shows a ContributeRankFragment; any other index highlights the income tab and
 * shows an IncomeRankFragment. Both branches use the dialog's public tab views, anchorId and child
 * fragment manager, so the dialog's view must exist when a click arrives.
 */
package app.live.dialog;

import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import app.common2.AppHelper;

import com.cynoria.common.R$color;
import com.cynoria.live.R$drawable;
import com.cynoria.live.R$id;
import com.cynoria.live.fragment.rank.ContributeRankFragment;
import com.cynoria.live.fragment.rank.IncomeRankFragment;

public final class RankTabClickListener implements View.OnClickListener {
    public final int tabIndex;
    public final ContributeIncomeRankDialog owner;

    public RankTabClickListener(ContributeIncomeRankDialog owner, int tabIndex) {
        this.tabIndex = tabIndex;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (tabIndex) {
            case 0: {
                // Logs a fixed message. This tab then becomes white, bold and backed by
                // bg_live_room_rank_tab_btn, while the other tab turns gray and plain and loses
                // its background.
                AppHelper.logInfo("tvContributeRankBtn: \u70b9\u51fb\u4e86\u8d21\u732e\u699c");
                owner.contributeTab.setTextColor(ContextCompat.getColor(owner.getContext(), R$color.white));
                owner.contributeTab.setBackground(ContextCompat.getDrawable(owner.getContext(), R$drawable.bg_live_room_rank_tab_btn));
                owner.contributeTab.setTypeface(Typeface.DEFAULT_BOLD);
                owner.incomeTab.setTextColor(ContextCompat.getColor(owner.getContext(), R$color.gray_666666));
                owner.incomeTab.setBackground(null);
                owner.incomeTab.setTypeface(Typeface.DEFAULT);
                // A new fragment is built on every click, even when this tab is already selected,
                // and replace drops the fragment currently in fl_rank_tab.
                ContributeRankFragment fragment = ContributeRankFragment.newInstance(owner.anchorId);
                FragmentTransaction transaction = owner.getChildFragmentManager().beginTransaction();
                transaction.replace(R$id.fl_rank_tab, fragment);
                transaction.commit();
                break;
            }
            // default covers index 1 and every other non-zero index.
            default: {
                AppHelper.logInfo("tvIncomeRankBtn: \u70b9\u51fb\u4e86\u6536\u5165\u699c");
                owner.incomeTab.setTextColor(ContextCompat.getColor(owner.getContext(), R$color.white));
                owner.incomeTab.setBackground(ContextCompat.getDrawable(owner.getContext(), R$drawable.bg_live_room_rank_tab_btn));
                owner.incomeTab.setTypeface(Typeface.DEFAULT_BOLD);
                owner.contributeTab.setTextColor(ContextCompat.getColor(owner.getContext(), R$color.gray_666666));
                owner.contributeTab.setBackground(null);
                owner.contributeTab.setTypeface(Typeface.DEFAULT);
                IncomeRankFragment fragment = IncomeRankFragment.newInstance(owner.anchorId);
                FragmentTransaction transaction = owner.getChildFragmentManager().beginTransaction();
                transaction.replace(R$id.fl_rank_tab, fragment);
                transaction.commit();
                break;
            }
        }
    }
}
