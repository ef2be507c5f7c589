package app.ui.dialogs;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynoria.user.R;

import app.ui.binding2.ContentLayoutBinding;

/**
 * One listener class serves all six options. The type given at construction picks both the group
 * it updates and the item in that group that becomes selected. The value is stored without any
 * range check.
 */
public final class NobleOptionClickListener implements View.OnClickListener {
    public final int type;
    public final ContentLayoutBinding binding;

    public NobleOptionClickListener(ContentLayoutBinding contentLayoutBinding, int i) {
        this.type = i;
        this.binding = contentLayoutBinding;
    }

    // Types 0-2 select a buy option, 3-5 select a pay way.
    @Override
    public final void onClick(View view) {
        ContentLayoutBinding binding = this.binding;
        switch (this.type) {
            // Buy options are exclusive. Each case restyles all three backgrounds, ticks and
            // prices, so the previous choice is cleared without being tracked.
            case 0:
                ((ConstraintLayout) binding.clBuyType1).setBackgroundResource(R.drawable.choose_noble_item_bg1);
                ((ConstraintLayout) binding.clBuyType2).setBackgroundResource(R.drawable.choose_noble_item_bg2);
                ((ConstraintLayout) binding.clBuyType3).setBackgroundResource(R.drawable.choose_noble_item_bg2);
                ((ImageView) binding.ivTick1).setVisibility(View.VISIBLE);
                ((ImageView) binding.ivTick2).setVisibility(View.GONE);
                ((ImageView) binding.ivTick3).setVisibility(View.GONE);
                // The chosen price takes the highlight colour, and the other two go back to black.
                binding.tvPrice1.setTextColor(Color.parseColor("#FF2E68"));
                binding.tvPrice2.setTextColor(Color.parseColor("#000000"));
                binding.tvPrice3.setTextColor(Color.parseColor("#000000"));
                break;
            case 1:
                ((ConstraintLayout) binding.clBuyType1).setBackgroundResource(R.drawable.choose_noble_item_bg2);
                ((ConstraintLayout) binding.clBuyType2).setBackgroundResource(R.drawable.choose_noble_item_bg1);
                ((ConstraintLayout) binding.clBuyType3).setBackgroundResource(R.drawable.choose_noble_item_bg2);
                ((ImageView) binding.ivTick1).setVisibility(View.GONE);
                ((ImageView) binding.ivTick2).setVisibility(View.VISIBLE);
                ((ImageView) binding.ivTick3).setVisibility(View.GONE);
                binding.tvPrice1.setTextColor(Color.parseColor("#000000"));
                binding.tvPrice2.setTextColor(Color.parseColor("#FF2E68"));
                binding.tvPrice3.setTextColor(Color.parseColor("#000000"));
                break;
            case 2:
                ((ConstraintLayout) binding.clBuyType1).setBackgroundResource(R.drawable.choose_noble_item_bg2);
                ((ConstraintLayout) binding.clBuyType2).setBackgroundResource(R.drawable.choose_noble_item_bg2);
                ((ConstraintLayout) binding.clBuyType3).setBackgroundResource(R.drawable.choose_noble_item_bg1);
                ((ImageView) binding.ivTick1).setVisibility(View.GONE);
                ((ImageView) binding.ivTick2).setVisibility(View.GONE);
                ((ImageView) binding.ivTick3).setVisibility(View.VISIBLE);
                binding.tvPrice1.setTextColor(Color.parseColor("#000000"));
                binding.tvPrice2.setTextColor(Color.parseColor("#000000"));
                binding.tvPrice3.setTextColor(Color.parseColor("#FF2E68"));
                break;
            // Pay-way cases change only the check icons, so the current buy option stays as it is.
            case 3:
                ((ImageView) binding.ivChecked1).setImageResource(R.mipmap.ic_checked);
                ((ImageView) binding.ivChecked2).setImageResource(R.mipmap.ic_unchecked);
                ((ImageView) binding.ivChecked3).setImageResource(R.mipmap.ic_unchecked);
                break;
            case 4:
                ((ImageView) binding.ivChecked1).setImageResource(R.mipmap.ic_unchecked);
                ((ImageView) binding.ivChecked2).setImageResource(R.mipmap.ic_checked);
                ((ImageView) binding.ivChecked3).setImageResource(R.mipmap.ic_unchecked);
                break;
            // Any type other than 0 to 4 lands here, including negative values and values above 5,
            // and selects the third pay way.
            default:
                ((ImageView) binding.ivChecked1).setImageResource(R.mipmap.ic_unchecked);
                ((ImageView) binding.ivChecked2).setImageResource(R.mipmap.ic_unchecked);
                ((ImageView) binding.ivChecked3).setImageResource(R.mipmap.ic_checked);
                break;
        }
    }
}
