/*
 * Shows a centred, non-cancelable form for adding or editing one payment account. onCreateView
 * inflates the form and decides edit mode from whether the passed TradeAccount has an id. It then
 * pre-fills the fields and wires an AccountTextWatcher in mode 0 that mirrors all five text boxes
 * into this fragment's public String fields. bindFormFields adapts the visible boxes and hint to
 * accountType, and SubmitPayAccountListener later reads those same fields to build the request.
 * The fields therefore act as shared state between the watcher, the type picker and the submit
 * listener.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.cynoria.user.R$drawable;
import com.cynoria.user.R$id;
import com.cynoria.user.R$layout;
import com.cynoria.user.R$string;
import com.cynoria.user.activity.ClickActionListener;
import com.cynoria.user.entity.TradeAccount;

import app.common2.AppHelper;
import app.facecapture.OfflineMapBinding;

public final class AddPayAccountDialog extends DialogFragment {
    /**
     * Host activity; showDialog uses its fragment manager, and the submit listener hands it to the
     * network call and the toast, so it must be non-null when the dialog is shown.
     */
    public final AppCompatActivity activity;
    /**
     * Account being edited, or one without an id for a new entry; onCreateView dereferences it, so
     * it must not be null.
     */
    public final TradeAccount tradeAccount;
    public final CompletionCallback callback;
    // 支付账户信息
    public int accountType = 3;  // 账户类型：1 微信，2 支付宝，其余为银行卡
    /**
     * Form values mirrored from the EditTexts by the watcher. In edit mode bankName, account and
     * bankBranch are first loaded from tradeAccount, while realName and idCardNumber are not
     * loaded and keep their current value, which is empty on a fresh instance.
     */
    public String bankName = "";
    public String account = "";
    public String bankBranch = "";
    public String realName = "";
    public String idCardNumber = "";
    public AddPayAccountDialog(AppCompatActivity activity, TradeAccount tradeAccount, CompletionCallback callback) {
        this.activity = activity;
        this.tradeAccount = tradeAccount;
        this.callback = callback;
    }
    // The system re-creates a shown dialog through this; onCreate closes such a copy.
    public AddPayAccountDialog() {
        this(null, null, null);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy re-created by the system has lost the account and the callback it was opened with.
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }
    @Override
    public final void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, so the window sizing is
        // skipped then.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                Context context = this.requireContext();
                String serviceName = "window";
                Object service = context.getSystemService(serviceName);
                Display display = ((WindowManager) service).getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                int screenWidth = metrics.widthPixels;
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Width is 80% of the screen width, truncated: a 1080 px screen gives 864 px, and
                // a 1081 px screen gives 864.8, which is cast down to 864.
                attributes.width = (int) ((double) screenWidth * 0.8);
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
                window.setAttributes(attributes);
                window.setBackgroundDrawableResource(R$drawable.dialog_white_round);
            }

            // Together these stop both the back key and outside taps from closing the form, so the
            // dialog stays until code dismisses it.
            dialog.setCancelable(false);  //设置点击外部不具备关闭能力
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the root is returned from onCreateView and the fragment
        // attaches it itself.
        View layoutInflater = inflater.inflate(R$layout.dialog_add_pay_account, null, false);

        // layoutId always holds the id of the latest lookup, and the nesting stops at the first
        // null, so the exception after the checks names the first missing view.
        int layoutId = R$id.edit_bank_branch;
        EditText bankBranchEdit = ViewBindings.findChildViewById(layoutInflater, layoutId);
        if (bankBranchEdit != null) {
            layoutId = R$id.edit_bank_name;
            EditText bankNameEdit = ViewBindings.findChildViewById(layoutInflater, layoutId);
            if (bankNameEdit != null) {
                layoutId = R$id.edit_bank_number;
                EditText bankNumberEdit = ViewBindings.findChildViewById(layoutInflater, layoutId);
                if (bankNumberEdit != null) {
                    layoutId = R$id.edit_id_card_num;
                    EditText idCardEdit = ViewBindings.findChildViewById(layoutInflater, layoutId);
                    if (idCardEdit != null) {
                        layoutId = R$id.edit_real_name;
                        EditText realNameEdit = ViewBindings.findChildViewById(layoutInflater, layoutId);
                        if (realNameEdit != null) {
                            layoutId = R$id.iv_close;
                            ImageView closeIcon = ViewBindings.findChildViewById(layoutInflater, layoutId);
                            if (closeIcon != null) {
                                layoutId = R$id.ll_bank_type;
                                LinearLayout bankTypeLayout = ViewBindings.findChildViewById(layoutInflater, layoutId);
                                if (bankTypeLayout != null) {
                                    layoutId = R$id.tv_account_type;
                                    TextView accountTypeView = ViewBindings.findChildViewById(layoutInflater, layoutId);
                                    if (accountTypeView != null) {
                                        layoutId = R$id.tv_sure_add;
                                        TextView sureAddView = ViewBindings.findChildViewById(layoutInflater, layoutId);
                                        if (sureAddView != null) {
                                            layoutId = R$id.tv_title;
                                            TextView titleView = ViewBindings.findChildViewById(layoutInflater, layoutId);
                                            if (titleView != null) {
                                                // Every required child was found; the root must be a
                                                // LinearLayout or this cast fails.
                                                LinearLayout root = (LinearLayout) layoutInflater;
                                                OfflineMapBinding binding = new OfflineMapBinding(root, bankBranchEdit, bankNameEdit, bankNumberEdit, idCardEdit, realNameEdit, closeIcon,
                                                        bankTypeLayout, accountTypeView, sureAddView,
                                                        titleView);
                                                // 编辑模式，显示绑定信息
                                                boolean editMode = (tradeAccount.getId() != null);
                                                // Edit mode loads the stored values; add mode resets
                                                // them to empty strings and accountType to 3, which
                                                // bindFormFields treats as a bank card.
                                                this.bankName = editMode ? tradeAccount.getBankName() : "";
                                                this.account = editMode ? tradeAccount.getAccount() : "";
                                                this.bankBranch = editMode ? tradeAccount.getBankBranch() : "";
                                                this.accountType = editMode ? tradeAccount.getAccountType() : 3;
                                                // The title text and the type picker's enabled state
                                                // both follow edit mode, so an existing account
                                                // keeps its type.
                                                titleView.setText(editMode ? R$string.edit_pay_account : R$string.add_pay_account);
                                                bankTypeLayout.setEnabled(!editMode);  //如果为修改状态 不能改类型
                                                // These setText calls run before the watcher is
                                                // attached, so they do not fire it; the fields
                                                // already hold the same values. realNameEdit and
                                                // idCardEdit are left unfilled.
                                                bankNameEdit.setText(this.bankName);
                                                bankBranchEdit.setText(this.bankBranch);
                                                bankNumberEdit.setText(this.account);
                                                // 文本修改后自动保存
                                                AccountTextWatcher watcher = new AccountTextWatcher(this, binding, 0);
                                                // Registered on all five boxes, including the ones
                                                // bindFormFields may hide.
                                                bankNameEdit.addTextChangedListener(watcher);
                                                bankNumberEdit.addTextChangedListener(watcher);
                                                bankBranchEdit.addTextChangedListener(watcher);
                                                realNameEdit.addTextChangedListener(watcher);
                                                idCardEdit.addTextChangedListener(watcher);
                                                // Applies the current accountType to the label,
                                                // visibility, hint and input type before the view is
                                                // returned.
                                                this.bindFormFields(binding);
                                                // 绑定类型发生变化时
                                                bankTypeLayout.setOnClickListener(new ClickActionListener(13,this, binding));
                                                // 添加按钮点击事件
                                                sureAddView.setOnClickListener(new SubmitPayAccountListener(this, editMode));
                                                // 关闭按钮点击事件
                                                closeIcon.setOnClickListener(new androidx.navigation.ScreenClickListener(22, this));
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; for example, a layout without tv_title throws
        // NullPointerException carrying that resource's full name.
        String exception_text = "Missing required view with ID: ";
        String resourceName = layoutInflater.getResources().getResourceName(layoutId);
        String message = exception_text.concat(resourceName);
        throw new NullPointerException(message);
    }

    public final void showDialog() {
        // Skips show() when a fragment with this tag is already in the manager; each branch logs
        // the outcome.
        if (this.activity.getSupportFragmentManager().findFragmentByTag("AddPayAccountDialogFragment") == null) {
            this.show(this.activity.getSupportFragmentManager(), "AddPayAccountDialogFragment");
            String message = "AddPayAccountDialogFragment 显示调用";
            AppHelper.logInfo(message);
        } else {
            String message = "AddPayAccountDialogFragment 已经显示";
            AppHelper.logInfo(message);
        }
    }

    /**
     * Reads accountType at call time, so after accountType changes it must run again for the label
     * and boxes to match.
     */
    public final void bindFormFields(OfflineMapBinding binding) {
        TextView accountTypeView = (TextView) binding.response;
        // Only 1 and 2 get their own labels; every other value, including the default 3, shows the
        // bank card label.
        String typeName = (this.accountType == 2 ? "支付宝" : (this.accountType == 1 ? "微信" : "银行卡"));
        accountTypeView.setText(typeName);
        EditText bankBranchEdit = (EditText) binding.owner;
        EditText accountEdit = (EditText) binding.target;
        EditText accountNumberEdit = (EditText) binding.session;
        // Wallet types hide the views in binding.owner and binding.target, which the watcher
        // copies into bankBranch and bankName; the submit check ignores those two fields unless
        // accountType is exactly 3.
        if (this.accountType == 2) {
            bankBranchEdit.setVisibility(View.GONE);
            accountEdit.setVisibility(View.GONE);
            accountNumberEdit.setHint("请输入支付宝账号");
            accountNumberEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (this.accountType == 1) {
            bankBranchEdit.setVisibility(View.GONE);
            accountEdit.setVisibility(View.GONE);
            accountNumberEdit.setHint("请输入微信账号");
            accountNumberEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            bankBranchEdit.setVisibility(View.VISIBLE);
            accountEdit.setVisibility(View.VISIBLE);
            accountNumberEdit.setHint("请输入银行卡号");
            // Bank card numbers get the numeric keypad, while wallet accounts allow free text.
            accountNumberEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }
}
