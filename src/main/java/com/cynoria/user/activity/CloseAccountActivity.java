/*
 * Account-closure screen with six agreement checkboxes and a close button. Each checkbox gets a
 * CloseAccountCheckListener with its own index from 0 to 5, and the button's click goes to
 * ScreenClickListener with code 7. updateSubmitButton reads the six agreement flags and gives the
 * button the active background only when all six are true, and the gray background otherwise.
 */
package com.cynoria.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.BaseActivity;
import com.cynoria.user.R;

public class CloseAccountActivity extends BaseActivity {

    /**
     * The slots follow the constructor order. getInitData casts slot2 to TextView and slot3
     * through slot8 to CheckBox.
     */
    public com.google.android.material.datepicker.SlotBinding binding;
    /**
     * All six flags start false. getInitData does not call updateSubmitButton, so the button keeps
     * its layout background until that method is called.
     */
    public boolean agreed1 = false;
    public boolean agreed2 = false;
    public boolean agreed3 = false;
    public boolean agreed4 = false;
    public boolean agreed5 = false;
    public boolean agreed6 = false;

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        setTitle(getString(R.string.close_account));
    }

    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_close_account, null, false);
        // id tracks the last lookup so the exception below names the first missing view.
        int id = R.id.btn_close;
        TextView closeButton = (TextView) ViewBindings.findChildViewById(view, id);
        if (closeButton != null) {
            id = R.id.rb_agree;
            CheckBox agreeBox1 = (CheckBox) ViewBindings.findChildViewById(view, id);
            if (agreeBox1 != null) {
                id = R.id.rb_agree2;
                CheckBox agreeBox2 = (CheckBox) ViewBindings.findChildViewById(view, id);
                if (agreeBox2 != null) {
                    id = R.id.rb_agree3;
                    CheckBox agreeBox3 = (CheckBox) ViewBindings.findChildViewById(view, id);
                    if (agreeBox3 != null) {
                        id = R.id.rb_agree4;
                        CheckBox agreeBox4 = (CheckBox) ViewBindings.findChildViewById(view, id);
                        if (agreeBox4 != null) {
                            id = R.id.rb_agree5;
                            CheckBox agreeBox5 = (CheckBox) ViewBindings.findChildViewById(view, id);
                            if (agreeBox5 != null) {
                                id = R.id.rb_agree6;
                                CheckBox agreeBox6 = (CheckBox) ViewBindings.findChildViewById(view, id);
                                if (agreeBox6 != null) {
                                    // The last constructor argument, 1, is passed as is.
                                    binding = new com.google.android.material.datepicker.SlotBinding((LinearLayout) view,
                                            closeButton, agreeBox1, agreeBox2, agreeBox3, agreeBox4, agreeBox5,
                                            agreeBox6, 1);
                                    return binding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the seven lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The checkbox listeners take indices 0 to 5 in slot order, slot3 through slot8, so each index
     * ties to one checkbox.
     */
    @Override
    public final void getInitData() {
        ((CheckBox) binding.slot3).setOnCheckedChangeListener(new CloseAccountCheckListener(this, 0));
        ((CheckBox) binding.slot4).setOnCheckedChangeListener(new CloseAccountCheckListener(this, 1));
        ((CheckBox) binding.slot5).setOnCheckedChangeListener(new CloseAccountCheckListener(this, 2));
        ((CheckBox) binding.slot6).setOnCheckedChangeListener(new CloseAccountCheckListener(this, 3));
        ((CheckBox) binding.slot7).setOnCheckedChangeListener(new CloseAccountCheckListener(this, 4));
        ((CheckBox) binding.slot8).setOnCheckedChangeListener(new CloseAccountCheckListener(this, 5));

        ((TextView) binding.slot2).setOnClickListener(new androidx.navigation.ScreenClickListener(7, this)); // 注销账号
    }

    /**
     * Only the background changes here. The button's click listener is left unchanged.
     */
    public final void updateSubmitButton() {
        // All six must be true. For example, with five flags true and agreed4 false, the result is
        // false and the button turns gray.
        boolean allAgreed = agreed1 && agreed2 && agreed3 && agreed4 && agreed5 && agreed6;
        if (allAgreed) {
            ((TextView) binding.slot2).setBackground(ContextCompat.getDrawable(this, R.drawable.sure_btn_bg));
        } else {
            ((TextView) binding.slot2).setBackground(ContextCompat.getDrawable(this, R.drawable.gray_round_30dp_bg));
        }
    }
}
