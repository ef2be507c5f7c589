package profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.user.R;
import com.cynoria.user.activity.VerifyCodeCountDownTimer;

/**
 * Second tab of FamilyActivity: the form applying to create a family. It keeps what is typed in
 * familyName, wechatNo, cooperationPlatform, mobile and smsCode; FormClickListener sends the SMS
 * code (0) and submits the form (1), FormCallback reports the answers. countDownTimer runs the
 * 60 s wait of the "get code" button.
 */
public class ApplyFragment extends Fragment {
    public Binding binding;
    public String familyName = "";
    public String wechatNo = "";
    public String cooperationPlatform = "";
    public String mobile = "";
    public String smsCode = "";
    public VerifyCodeCountDownTimer countDownTimer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_family, container, false);
        int id = R.id.et_family_name;
        EditText etFamilyName = ViewBindings.findChildViewById(view, id);
        if (etFamilyName != null) {
            id = R.id.et_wechat_no;
            EditText etWechatNo = ViewBindings.findChildViewById(view, id);
            if (etWechatNo != null) {
                id = R.id.et_cooperation_platform;
                EditText etPlatform = ViewBindings.findChildViewById(view, id);
                if (etPlatform != null) {
                    id = R.id.et_mobile;
                    EditText etMobile = ViewBindings.findChildViewById(view, id);
                    if (etMobile != null) {
                        id = R.id.et_sms_code;
                        EditText etSmsCode = ViewBindings.findChildViewById(view, id);
                        if (etSmsCode != null) {
                            id = R.id.tv_get_verify_code;
                            TextView sendCode = ViewBindings.findChildViewById(view, id);
                            if (sendCode != null) {
                                id = R.id.tv_submit;
                                TextView submit = ViewBindings.findChildViewById(view, id);
                                if (submit != null) {
                                    binding = new Binding((LinearLayout) view, etFamilyName, etWechatNo, etPlatform,
                                            etMobile, etSmsCode, sendCode, submit);
                                    return view;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        countDownTimer = new VerifyCodeCountDownTimer(7, this);
        binding.etFamilyName.addTextChangedListener(new FieldWatcher(0));
        binding.etWechatNo.addTextChangedListener(new FieldWatcher(1));
        binding.etCooperationPlatform.addTextChangedListener(new FieldWatcher(2));
        binding.etMobile.addTextChangedListener(new FieldWatcher(3));
        binding.etSmsCode.addTextChangedListener(new FieldWatcher(4));
        binding.sendCodeText.setOnClickListener(new FormClickListener(this, 0));
        binding.submitText.setOnClickListener(new FormClickListener(this, 1));
    }

    @Override
    public void onDestroyView() {
        countDownTimer.cancel();
        super.onDestroyView();
    }

    /**
     * Keeps one form field's text, trimmed, in its field of the fragment.
     */
    private final class FieldWatcher implements TextWatcher {
        private final int field;

        FieldWatcher(int field) {
            this.field = field;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString().trim();
            switch (field) {
                case 0:
                    familyName = text;
                    break;
                case 1:
                    wechatNo = text;
                    break;
                case 2:
                    cooperationPlatform = text;
                    break;
                case 3:
                    mobile = text;
                    break;
                default:
                    smsCode = text;
                    break;
            }
        }
    }

    /**
     * Views of fragment_apply_family.
     */
    public static final class Binding implements ViewBinding {
        public final LinearLayout rootView;
        public final EditText etFamilyName;
        public final EditText etWechatNo;
        public final EditText etCooperationPlatform;
        public final EditText etMobile;
        public final EditText etSmsCode;
        /** tv_get_verify_code: sends the SMS code, then counts down. */
        public final TextView sendCodeText;
        public final TextView submitText;

        public Binding(LinearLayout rootView, EditText etFamilyName, EditText etWechatNo, EditText etCooperationPlatform,
                       EditText etMobile, EditText etSmsCode, TextView sendCodeText, TextView submitText) {
            this.rootView = rootView;
            this.etFamilyName = etFamilyName;
            this.etWechatNo = etWechatNo;
            this.etCooperationPlatform = etCooperationPlatform;
            this.etMobile = etMobile;
            this.etSmsCode = etSmsCode;
            this.sendCodeText = sendCodeText;
            this.submitText = submitText;
        }

        @NonNull
        @Override
        public LinearLayout getRoot() {
            return rootView;
        }
    }
}
