/*
 * Bottom-anchored dialog that lists withdraw accounts for a host activity. onCreateView builds the
 * list with an AccountListAdapter that points back at this dialog, fills it from accountList when
 * it is non-empty, and wires the close and new-card controls. loadAccounts fetches accounts from
 * TradeApi asynchronously and hands the adapter to the callback. selectedAccount and owner are
 * shared state: the adapter reads selectedAccount to find the checked row, and a row click
 * rewrites it and updates the activity that owner targets.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.ScreenClickListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import api.TradeApi;

import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R$drawable;
import com.cynoria.user.R$id;
import com.cynoria.user.R$layout;
import com.cynoria.user.activity.ClickActionListener;
import com.cynoria.user.activity.MultiActionListener;
import com.cynoria.user.entity.TradeAccount;

import java.util.List;

public final class ChooseWithdrawAccountDialog extends DialogFragment {
    public final AppCompatActivity activity;
    public List<TradeAccount> accountList;
    /**
     * Its target is cast to WithdrawActivity when a row is picked.
     */
    public final MultiActionListener owner;
    /**
     * Must be non-null once accounts are set, since AccountListAdapter.setAccounts calls getId on
     * it.
     */
    public TradeAccount selectedAccount;

    public ChooseWithdrawAccountDialog(AppCompatActivity appCompatActivity, List list, TradeAccount tradeAccount, MultiActionListener refreshListener) {
        this.activity = appCompatActivity;
        this.accountList = list;
        this.selectedAccount = tradeAccount;
        this.owner = refreshListener;
    }

    // The system re-creates a shown dialog through this; onCreate closes such a copy.
    public ChooseWithdrawAccountDialog() {
        this(null, null, null, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A copy re-created by the system has lost the accounts and the listener it was opened with.
        if (bundle != null) dismissAllowingStateLoss();
    }

    public final void loadAccounts(AccountListAdapter accountListAdapter, boolean selectFirst) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this only while it is. enqueue returns at once, and the result arrives in the callback.
        ApiManager.getApiService(requireActivity(), TradeApi.class).getTradeAccounts().enqueue(new TradeAccountCallback(this, requireActivity(), selectFirst, accountListAdapter));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without a parent because the dialog window hosts the returned view.
        View view = layoutInflater.inflate(R$layout.dialog_choose_withdraw_account, (ViewGroup) null, false);
        int i = R$id.iv_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R$id.iv_close);
        if (imageView != null) {
            i = R$id.ll_use_new_card;
            LinearLayout newCardLayout = (LinearLayout) ViewBindings.findChildViewById(view, R$id.ll_use_new_card);
            if (newCardLayout != null) {
                i = R$id.rv_account_list;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R$id.rv_account_list);
                if (recyclerView != null) {
                    i = R$id.tv_title;
                    if (((TextView) ViewBindings.findChildViewById(view, R$id.tv_title)) != null) {
                        LinearLayout linearLayout = (LinearLayout) view;
                        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, 1, false));
                        AccountListAdapter accountListAdapter = new AccountListAdapter(this);
                        recyclerView.setAdapter(accountListAdapter);
                        List list = this.accountList;
                        // A null or empty list leaves the adapter empty, with no call to
                        // setAccounts.
                        if (list != null && !list.isEmpty()) {
                            accountListAdapter.setAccounts(this.accountList);
                        }
                        imageView.setOnClickListener(new ScreenClickListener(25, this));
                        newCardLayout.setOnClickListener(new ClickActionListener(15, this, accountListAdapter));
                        return linearLayout;
                    }
                }
            }
        }
        // Reached when any checked child is missing. i holds the id of the first one not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, and then the window setup
        // is skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((WindowManager) requireContext().getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
                int widthPixels = displayMetrics.widthPixels;
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Full width, wrapped height, and bottom gravity anchors the dialog to the bottom
                // of the screen. The top-rounded background matches that placement.
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.BOTTOM;
                window.setAttributes(attributes);
                window.setBackgroundDrawableResource(R$drawable.dialog_white_top_round);
            }
        }
    }
}
