/*
 * Feeds withdraw accounts into the RecyclerView of ChooseWithdrawAccountDialog and tracks which
 * row carries the check mark. setAccounts replaces the list and recomputes selectedIndex from the
 * dialog's selectedAccount. onBindViewHolder draws each row from selectedIndex and wires its click
 * targets. selectedIndex is shared with AccountItemClickListener, which writes it on a row click
 * and then calls notifyDataSetChanged so every row rebinds.
 */
package app.ui.dialogs;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.FollowItemBinding;

import com.cynoria.user.R$id;
import com.cynoria.user.R$layout;
import com.cynoria.user.R$mipmap;
import com.cynoria.user.activity.ClickActionListener;
import com.cynoria.user.entity.TradeAccount;

import java.util.ArrayList;
import java.util.List;

public final class AccountListAdapter extends RecyclerView.Adapter {
    public final ChooseWithdrawAccountDialog dialog;
    /**
     * Holds TradeAccount items. The raw type is why onBindViewHolder casts each one.
     */
    public final ArrayList accounts = new ArrayList();
    /**
     * Index of the checked row. It starts at 0, so the first row is checked until setAccounts or a
     * click changes it, and -1 checks no row.
     */
    public int selectedIndex = 0;

    public AccountListAdapter(ChooseWithdrawAccountDialog chooseWithdrawAccountDialog) {
        this.dialog = chooseWithdrawAccountDialog;
    }

    /**
     * The dialog's selectedAccount must be non-null here, since getId is called on it.
     */
    public final void setAccounts(List list) {
        ChooseWithdrawAccountDialog chooseWithdrawAccountDialog = this.dialog;
        // With a null id the previous index stays. Otherwise indexOf matches by equals and gives
        // -1 when the account is not in the list.
        if (chooseWithdrawAccountDialog.selectedAccount.getId() != null) {
            this.selectedIndex = list.indexOf(chooseWithdrawAccountDialog.selectedAccount);
        }
        ArrayList arrayList = this.accounts;
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // do not show until setAccounts runs again.
        arrayList.clear();
        arrayList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.accounts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AccountViewHolder accountViewHolder = (AccountViewHolder) viewHolder;
        TradeAccount tradeAccount = (TradeAccount) this.accounts.get(position);
        FollowItemBinding followItemBinding = accountViewHolder.binding;
        // Account type 1 gets the WeChat Pay icon and label, 2 gets Alipay, and any other value
        // gets the bank-card ones.
        followItemBinding.wealthIcon.setImageResource(tradeAccount.getAccountType() == 1 ? R$mipmap.ic_wechat_pay : tradeAccount.getAccountType() == 2 ? R$mipmap.ic_alipay_pay : R$mipmap.bank_card);
        followItemBinding.followButton.setText(tradeAccount.getAccountType() == 1 ? "微信支付" : tradeAccount.getAccountType() == 2 ? "支付宝支付" : "银行卡");
        // Shows the account and then the name in parentheses: account 6222 and name A give
        // 6222(A).
        followItemBinding.nickNameText.setText(tradeAccount.getAccount() + "(" + tradeAccount.getAccountName() + ")");
        // Only the row whose position equals selectedIndex is checked. Views are reused, so one of
        // the two drawables must be set on every bind.
        boolean selected = this.selectedIndex == position;
        ImageView imageView = followItemBinding.levelIcon;
        if (selected) {
            imageView.setImageDrawable(ContextCompat.getDrawable(this.dialog.activity, R$mipmap.ic_checked4));
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(this.dialog.activity, R$mipmap.ic_unchecked4));
        }
        // The whole row selects the account (action 0) and avatarView asks before deleting (action
        // 1). The two constructors differ only in argument order.
        accountViewHolder.itemView.setOnClickListener(new AccountItemClickListener(this, position, tradeAccount));
        followItemBinding.sexIcon.setOnClickListener(new ClickActionListener(16, this, tradeAccount));
        followItemBinding.avatarView.setOnClickListener(new AccountItemClickListener(this, tradeAccount, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // id follows the id being looked up, so the exception names the view that was missing.
        int id = R$id.iv_pay_account_check_mark;
        // attachToRoot is false because RecyclerView attaches the item view itself.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(viewGroup.getContext()).inflate(R$layout.item_pay_account_list, viewGroup, false);
        ImageView checkMarkIcon = (ImageView) ViewBindings.findChildViewById(linearLayout, R$id.iv_pay_account_check_mark);
        if (checkMarkIcon != null) {
            id = R$id.iv_pay_account_delete;
            ImageView deleteIcon = (ImageView) ViewBindings.findChildViewById(linearLayout, R$id.iv_pay_account_delete);
            if (deleteIcon != null) {
                id = R$id.iv_pay_account_edit;
                ImageView editIcon = (ImageView) ViewBindings.findChildViewById(linearLayout, R$id.iv_pay_account_edit);
                if (editIcon != null) {
                    id = R$id.iv_pay_account_logo;
                    ImageView logoIcon = (ImageView) ViewBindings.findChildViewById(linearLayout, R$id.iv_pay_account_logo);
                    if (logoIcon != null) {
                        id = R$id.tv_pay_account_name;
                        TextView accountNameText = (TextView) ViewBindings.findChildViewById(linearLayout, R$id.tv_pay_account_name);
                        if (accountNameText != null) {
                            id = R$id.tv_pay_account_receive_name;
                            TextView receiveNameText = (TextView) ViewBindings.findChildViewById(linearLayout, R$id.tv_pay_account_receive_name);
                            if (receiveNameText != null) {
                                AccountViewHolder accountViewHolder = new AccountViewHolder(linearLayout);
                                accountViewHolder.binding = new FollowItemBinding(linearLayout, checkMarkIcon, deleteIcon, editIcon, logoIcon, accountNameText, receiveNameText, 1);
                                return accountViewHolder;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(linearLayout.getResources().getResourceName(id)));
    }
}
