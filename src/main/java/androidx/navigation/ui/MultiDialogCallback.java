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
 * navigation-ui's package (navigation-ui has no class of this name). kind picks the job, target
 * is the dialog and views the views or adapter it works on:
 * <ul>
 * <li>4: carries the add-account dialog (target) and its form (views) to the account type
 * chooser, which reads them itself;</li>
 * <li>5: after an account is saved, the withdraw account chooser (target) reloads its list into
 * the adapter (views);</li>
 * <li>3 and 9: the banner carousels of the family page (target the family callback, views the
 * banners) and the home live list (target the room adapter, views the banner row);</li>
 * <li>6, 7 and 8: a tapped duration combo becomes the selected one and its price is shown, in the
 * fancy number dialog (6), the mount dialog (7) or the prop card dialog (8).</li>
 * </ul>
 */
public final class MultiDialogCallback implements CompletionCallback, BannerListener {
    public final int kind;
    public final Object target;
    public final Object views;

    public MultiDialogCallback(int kind, Object dialog, Object views) {
        this.kind = kind;
        this.target = dialog;
        this.views = views;
    }

    @Override
    public final void onComplete() {
        ((ChooseWithdrawAccountDialog) target).loadAccounts((AccountListAdapter) this.views, false);
    }

    /** A tapped banner with a web page to open (jump type 1) shows it in WebViewActivity. */
    @Override
    public final void onBannerClick(int position) {
        Context context = kind == 9 ? ((RecyclerView.ViewHolder) this.views).itemView.getContext() : ((MyFamilyCallback) target).activity;
        HomeBanner banner = (HomeBanner) (kind == 9 ? ((LiveRoomAdapter) target).items : (List) this.views).get(position);
        if (Integer.valueOf(1).equals(banner.getJumpType())) {
            context.startActivity(new Intent(context, WebViewActivity.class)
                    .putExtra("url", banner.getJumpParam()).putExtra("title", banner.getBannerName()));
        }
    }

    /** The combo grids call this with the tapped combo and its position. */
    public final void onItemClick(Object item, int position) {
        switch (this.kind) {
            case 6: {
                FancyNumberChooseDialog dialog = (FancyNumberChooseDialog) target;
                FancyNumberChooseViews views = (FancyNumberChooseViews) this.views;
                FancyNumber.PropComBo combo = (FancyNumber.PropComBo) item;
                dialog.selectedCombo = combo;
                views.validUntil.setText(combo.getExpireTime());
                views.singlePrice.setText(NumberFormatUtils.formatCount(combo.getPrice().longValue()));
                views.totalPrice.setText(NumberFormatUtils.formatCount(combo.getPrice().longValue()));
                return;
            }
            case 7: {
                MountChooseDialog dialog = (MountChooseDialog) target;
                EglSurfaceBinding views = (EglSurfaceBinding) this.views;
                Mount.PropComBo combo = (Mount.PropComBo) item;
                dialog.selectedCombo = combo;
                // config is the single price and context the total (MountChooseDialog).
                ((TextView) views.config).setText(NumberFormatUtils.formatCount(combo.getPrice().longValue()));
                ((TextView) views.context).setText(NumberFormatUtils.formatCount(combo.getPrice().longValue()));
                return;
            }
            default: {
                PropCardNumberDialog dialog = (PropCardNumberDialog) target;
                ImageTextItemBinding views = (ImageTextItemBinding) this.views;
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
