package androidx.navigation.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynoria.common.WebViewActivity;
import com.cynoria.common.entity.HomeBanner;
import com.cynoria.common.widget.BannerListener;
import com.cynoria.user.activity.MyFamilyCallback;
import com.cynoria.user.entity.FancyNumber;
import com.cynoria.user.entity.Mount;
import com.cynoria.user.entity.PropCard;

import java.util.List;

import app.fancynumber.FancyNumberChooseViews;
import app.live.LiveRoomAdapter;
import app.media.NumberFormatUtils;
import app.ui.binding2.EglSurfaceBinding;
import app.ui.binding2.ImageTextItemBinding;
import app.ui.dialogs.AccountListAdapter;
import app.ui.dialogs.ChooseWithdrawAccountDialog;
import app.ui.dialogs.CompletionCallback;
import app.ui.dialogs.FancyNumberChooseDialog;
import app.ui.dialogs.MountChooseDialog;
import app.ui.dialogs.PropCardNumberDialog;

/**
 * The project's own dialog callbacks that the obfuscator merged into one class in
 * navigation-ui's package (navigation-ui has no class of this name). a picks the job, b is the
 * dialog and c the views or adapter it works on:
 * <ul>
 * <li>4: carries the add-account dialog (b) and its form (c) to the account type chooser, which
 * reads them itself;</li>
 * <li>5: after an account is saved, the withdraw account chooser (b) reloads its list into the
 * adapter (c);</li>
 * <li>3 and 9: the banner carousels of the family page (b the family callback, c the banners)
 * and the home live list (b the room adapter, c the banner row);</li>
 * <li>6, 7 and 8: a tapped duration combo becomes the selected one and its price is shown, in the
 * fancy number dialog (6), the mount dialog (7) or the prop card dialog (8).</li>
 * </ul>
 */
public final class d implements CompletionCallback, BannerListener {
    public final int a;
    public final Object b;
    public final Object c;

    public d(int kind, Object dialog, Object views) {
        this.a = kind;
        this.b = dialog;
        this.c = views;
    }

    @Override
    public final void onComplete() {
        ((ChooseWithdrawAccountDialog) b).loadAccounts((AccountListAdapter) c, false);
    }

    /** A tapped banner with a web page to open (jump type 1) shows it in WebViewActivity. */
    @Override
    public final void onBannerClick(int position) {
        Context context = a == 9 ? ((RecyclerView.ViewHolder) c).itemView.getContext() : ((MyFamilyCallback) b).activity;
        HomeBanner banner = (HomeBanner) (a == 9 ? ((LiveRoomAdapter) b).items : (List) c).get(position);
        if (Integer.valueOf(1).equals(banner.getJumpType())) {
            context.startActivity(new Intent(context, WebViewActivity.class)
                    .putExtra("url", banner.getJumpParam()).putExtra("title", banner.getBannerName()));
        }
    }

    /** The combo grids call this with the tapped combo and its position. */
    public final void onItemClick(Object item, int position) {
        switch (this.a) {
            case 6: {
                FancyNumberChooseDialog dialog = (FancyNumberChooseDialog) b;
                FancyNumberChooseViews views = (FancyNumberChooseViews) c;
                FancyNumber.PropComBo combo = (FancyNumber.PropComBo) item;
                dialog.selectedCombo = combo;
                views.validUntil.setText(combo.getExpireTime());
                views.singlePrice.setText(NumberFormatUtils.formatCount(combo.getPrice().longValue()));
                views.totalPrice.setText(NumberFormatUtils.formatCount(combo.getPrice().longValue()));
                return;
            }
            case 7: {
                MountChooseDialog dialog = (MountChooseDialog) b;
                EglSurfaceBinding views = (EglSurfaceBinding) c;
                Mount.PropComBo combo = (Mount.PropComBo) item;
                dialog.selectedCombo = combo;
                // config is the single price and context the total (MountChooseDialog).
                ((TextView) views.config).setText(NumberFormatUtils.formatCount(combo.getPrice().longValue()));
                ((TextView) views.context).setText(NumberFormatUtils.formatCount(combo.getPrice().longValue()));
                return;
            }
            default: {
                PropCardNumberDialog dialog = (PropCardNumberDialog) b;
                ImageTextItemBinding views = (ImageTextItemBinding) c;
                PropCard.PropCombo combo = (PropCard.PropCombo) item;
                dialog.selectedCombo = combo;
                // titleText is the total and subtitleText the single price (PropCardNumberDialog).
                views.titleText.setText(NumberFormatUtils.formatAmountWan(combo.getPrice().longValue()));
                views.subtitleText.setText(NumberFormatUtils.formatAmountWan(combo.getPrice().longValue()));
                return;
            }
        }
    }
}
