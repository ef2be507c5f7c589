/*
 * Restyles the noble purchase dialog's shared binding on a click, and type decides which member
 * becomes the selected one. Types 0 to 2 move the choose_noble_item_bg1 background, the visible
 * image and the #FF2E68 text colour to one of three option groups and reset the other two. Types 3
 * to 5 put ic_checked on one of three images and ic_unchecked on the rest. Each case sets all
 * three members of its group, so the result never depends on what was selected before.
 */
package app.ui.dialogs;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynoria.user.R;

import app.ui.binding2.ContentLayoutBinding;

public final class NobleOptionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. NobleChooseDialog passes 0 to 5.
     */
    public final int type;
    public final ContentLayoutBinding binding;

    public NobleOptionClickListener(ContentLayoutBinding contentLayoutBinding, int type) {
        this.type = type;
        this.binding = contentLayoutBinding;
    }

    // Types 0-2 select a buy option, 3-5 select a pay way.
    @Override
    public final void onClick(View view) {
        // The same binding instance is shared by all six listeners, so each click overwrites the
        // styling left by the previous one.
        ContentLayoutBinding binding = this.binding;
        switch (this.type) {
            // Selected group: bg1 background, image shown and accent text. The two other groups
            // get bg2, a hidden image and black text.
            case 0:
                ((ConstraintLayout) binding.bodyLayout).setBackgroundResource(R.drawable.choose_noble_item_bg1);
                ((ConstraintLayout) binding.headerLayout).setBackgroundResource(R.drawable.choose_noble_item_bg2);
                ((ConstraintLayout) binding.contentLayout).setBackgroundResource(R.drawable.choose_noble_item_bg2);
                ((ImageView) binding.primaryField).setVisibility(View.VISIBLE);
                ((ImageView) binding.secondaryField).setVisibility(View.GONE);
                ((ImageView) binding.firstInput).setVisibility(View.GONE);
                // Color.parseColor turns each hex string into an ARGB int. #FF2E68 marks the
                // selected option's text and #000000 the others.
                binding.titleText.setTextColor(Color.parseColor("#FF2E68"));
                binding.subtitleText.setTextColor(Color.parseColor("#000000"));
                binding.secondInput.setTextColor(Color.parseColor("#000000"));
                break;
            // Same pattern as case 0 with the second group of each triple selected.
            case 1:
                ((ConstraintLayout) binding.bodyLayout).setBackgroundResource(R.drawable.choose_noble_item_bg2);
                ((ConstraintLayout) binding.headerLayout).setBackgroundResource(R.drawable.choose_noble_item_bg1);
                ((ConstraintLayout) binding.contentLayout).setBackgroundResource(R.drawable.choose_noble_item_bg2);
                ((ImageView) binding.primaryField).setVisibility(View.GONE);
                ((ImageView) binding.secondaryField).setVisibility(View.VISIBLE);
                ((ImageView) binding.firstInput).setVisibility(View.GONE);
                binding.titleText.setTextColor(Color.parseColor("#000000"));
                binding.subtitleText.setTextColor(Color.parseColor("#FF2E68"));
                binding.secondInput.setTextColor(Color.parseColor("#000000"));
                break;
            // Same pattern with the third group selected, so the first two are reset to bg2, GONE
            // and black.
            case 2:
                ((ConstraintLayout) binding.bodyLayout).setBackgroundResource(R.drawable.choose_noble_item_bg2);
                ((ConstraintLayout) binding.headerLayout).setBackgroundResource(R.drawable.choose_noble_item_bg2);
                ((ConstraintLayout) binding.contentLayout).setBackgroundResource(R.drawable.choose_noble_item_bg1);
                ((ImageView) binding.primaryField).setVisibility(View.GONE);
                ((ImageView) binding.secondaryField).setVisibility(View.GONE);
                ((ImageView) binding.firstInput).setVisibility(View.VISIBLE);
                binding.titleText.setTextColor(Color.parseColor("#000000"));
                binding.subtitleText.setTextColor(Color.parseColor("#000000"));
                binding.secondInput.setTextColor(Color.parseColor("#FF2E68"));
                break;
            // The pay-way cases only swap icons. They leave the buy-option backgrounds, images and
            // colours as they were.
            case 3:
                ((ImageView) binding.icon).setImageResource(R.mipmap.ic_checked);
                ((ImageView) binding.startAction).setImageResource(R.mipmap.ic_unchecked);
                ((ImageView) binding.endAction).setImageResource(R.mipmap.ic_unchecked);
                break;
            case 4:
                ((ImageView) binding.icon).setImageResource(R.mipmap.ic_unchecked);
                ((ImageView) binding.startAction).setImageResource(R.mipmap.ic_checked);
                ((ImageView) binding.endAction).setImageResource(R.mipmap.ic_unchecked);
                break;
            // Any type other than 0 to 4 lands here, so 5 and any out-of-range value both check
            // the third image.
            default:
                ((ImageView) binding.icon).setImageResource(R.mipmap.ic_unchecked);
                ((ImageView) binding.startAction).setImageResource(R.mipmap.ic_unchecked);
                ((ImageView) binding.endAction).setImageResource(R.mipmap.ic_checked);
                break;
        }
    }
}
