/*
 * Confirm button view that inflates a layout into itself and styles its button from custom XML
 * attributes: text, text color (white by default), an optional background drawable and the size.
 * The TypedArray is recycled in the finally block whether or not styling succeeds.
 */
package com.caldemex.sdk.minipay.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.caldemex.sdk.minipay.R;

public class MNConfirmBtnView extends RelativeLayout {

    public MNConfirmBtnView(Context context) {
        this(context, null);
    }

    public MNConfirmBtnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MNConfirmBtnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View v = View.inflate(context, R.layout.mn_layout_confirm_btn, this);
        Button confirmBtn = v.findViewById(R.id.mn_confirm_btn);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MNConfirmBtnView, 0, 0);
        int textColor = attributes.getColor(R.styleable.MNConfirmBtnView_mn_btn_textcolor, ContextCompat.getColor(getContext(), R.color.mn_white));
        Drawable background2 = attributes.getDrawable(R.styleable.MNConfirmBtnView_mn_btn_background_drawable);

        try {
            int width_dp = attributes.getLayoutDimension(R.styleable.MNConfirmBtnView_mn_btn_layout_width, ViewGroup.LayoutParams.WRAP_CONTENT);
            int height_dp = attributes.getLayoutDimension(R.styleable.MNConfirmBtnView_mn_btn_layout_height, ViewGroup.LayoutParams.WRAP_CONTENT);
            ViewGroup.LayoutParams layoutParams = confirmBtn.getLayoutParams();
            // getLayoutDimension returns pixels or the special values MATCH_PARENT (-1) and
            // WRAP_CONTENT (-2). The default -2 and values of 0 or 1 keep the layout file's size,
            // so only sizes above one pixel or match-parent override it.
            if (width_dp > 1 || width_dp == -1) layoutParams.width = width_dp;
            if (height_dp > 1 || height_dp == -1) layoutParams.height = height_dp;
            confirmBtn.setLayoutParams(layoutParams);
            String text = attributes.getString(R.styleable.MNConfirmBtnView_mn_btn_text);
            confirmBtn.setTextColor(textColor);
            if (background2 != null) {
                confirmBtn.setBackground(background2);
            }
            // An absent text attribute gives null, which the button shows as empty text.
            confirmBtn.setText(text);
        } finally {
            attributes.recycle();
        }

    }
}
