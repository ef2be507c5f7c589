/*
 * Keeps dialog form fields in step with their text boxes as the user types. The owner fragment
 * creates one watcher per form and attaches it to each EditText it covers. onTextChanged then
 * casts the stored binding and fragment by mode and writes straight into the fragment's public
 * fields, which the fragment's submit logic reads later. beforeTextChanged and afterTextChanged
 * take no action in either mode.
 */
package app.ui.dialogs;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import java.math.BigDecimal;

import app.facecapture.OfflineMapBinding;
import holder.EditTextHolder;

/**
 * Copies edited text into the owning fragment: mode 0 expects an AddPayAccountDialog with an
 * OfflineMapBinding, any other mode an ExchangeGoldCoinDialog with an EditTextHolder.
 */
public final class AccountTextWatcher implements TextWatcher {
    /**
     * Chooses both the binding type and the fragment type that the casts in onTextChanged expect;
     * a mismatch fails with ClassCastException on the first keystroke.
     */
    public final int mode;
    public final DialogFragment fragment;
    public final ViewBinding binding;
    public AccountTextWatcher(DialogFragment fragment, ViewBinding binding, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.binding = binding;
    }

    private final void onTextChangedUnused(int start, int count, int after, CharSequence text) {
    }

    private final void onAfterTextEdited(Editable editable) {
    }

    private final void onBeforeTextChanged(int start, int count, int after, CharSequence text) {
    }

    private final void onAfterTextCleared(Editable editable) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.mode) {
            case 0:

                break;
            default:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs after each edit; the new text is read back from the views rather than from s, so
        // the result does not depend on which box fired.
        switch (this.mode) {
            case 0: {
                // Mode 0: the same watcher sits on all five account boxes, so any keystroke
                // re-copies all five values, keeping every field current even though only one
                // changed.
                OfflineMapBinding binding = (OfflineMapBinding) this.binding;
                String bankName = ((EditText) binding.target).getText().toString();
                AddPayAccountDialog dialog = (AddPayAccountDialog) fragment;
                dialog.bankName = bankName;
                String account = ((EditText) binding.session).getText().toString();
                dialog.account = account;
                String realName = ((EditText) binding.request).getText().toString();
                dialog.realName = realName;
                String idCardNumber = ((EditText) binding.handler).getText().toString();
                dialog.idCardNumber = idCardNumber;
                String bankBranch = ((EditText) binding.owner).getText().toString();
                dialog.bankBranch = bankBranch;
                break;
            }
            default: {
                // Any non-zero mode takes this branch, for example mode 1 or mode 7, and reads a
                // single EditText.
                EditTextHolder binding = (EditTextHolder) this.binding;
                String text = ((EditText) binding.editText).getText().toString();
                // 如果文本为空，则跳过
                if (!TextUtils.isEmpty(text)) {
                    // Text must parse as a decimal, e.g. "12.50"; a partial entry such as "-" is
                    // skipped. An emptied field leaves amount at its previous value.
                    try {
                        // BigDecimal also accepts exponent forms, so "1E3" stores a value of 1000,
                        // while "1,000" throws and is skipped.
                        BigDecimal decimal = new BigDecimal(text);
                        ExchangeGoldCoinDialog layout = (ExchangeGoldCoinDialog) fragment;
                        layout.exchangeNum = decimal;
                    } catch (NumberFormatException e) {
                        // Not a complete number yet; keep the previous amount.
                    }
                }
                break;
            }
        }

    }
}
