/*
 * Navigation header that inflates its layout into itself and sets it up from custom XML
 * attributes. These cover the title text and color, the header background color, whether the back
 * area shows, and an optional right text, right image and left icon. titleView and backLayout stay
 * reachable after construction, and setTitle replaces the title later. The TypedArray is recycled
 * in finally.
 */
package com.caldemex.sdk.minipay.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caldemex.sdk.minipay.R;

public class MNNavigationView extends RelativeLayout {

    public final TextView titleView;
    public final View backLayout;

    public MNNavigationView(Context context) {
        this(context, null);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public MNNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MNNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View v = inflate(context, R.layout.mn_layout_navigation_head, this);

        ImageView leftImg = v.findViewById(R.id.mn_head_left_iv);
        titleView = v.findViewById(R.id.mn_head_title_tv);
        TextView rightView = v.findViewById(R.id.mn_head_right_tv);
        RelativeLayout titleContainer = v.findViewById(R.id.navigation_header_container);

        backLayout = v.findViewById(R.id.mn_head_left_ll);

        // The dimension is already converted to pixels, so it is applied with COMPLEX_UNIT_PX to
        // avoid scaling it a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.mn_nav_title_text_size));
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MNNavigationView, 0, 0);


        try {
            String titlesT = attributes.getString(R.styleable.MNNavigationView_mn_text_title);
            int textColor = attributes.getColor(R.styleable.MNNavigationView_mn_text_title_color, ContextCompat.getColor(getContext(), R.color.mn_nav_title));

            titleView.setText(titlesT);
            titleView.setTextColor(textColor);

            int background = attributes.getColor(R.styleable.MNNavigationView_mn_background_color, ContextCompat.getColor(getContext(), R.color.mn_white));
            titleContainer.setBackgroundColor(background);

            // The back area shows unless mn_can_back is set to false.
            boolean canback = attributes.getBoolean(R.styleable.MNNavigationView_mn_can_back, true);
            if (canback) {
                backLayout.setVisibility(VISIBLE);
            } else {
                backLayout.setVisibility(GONE);
            }

            String rightText = attributes.getString(R.styleable.MNNavigationView_mn_text_right);
            // Empty or missing right text hides the right view.
            if (TextUtils.isEmpty(rightText)) {
                rightView.setVisibility(GONE);
            } else {
                rightView.setVisibility(VISIBLE);
                rightView.setText(rightText);
            }

            Drawable rightImage = attributes.getDrawable(R.styleable.MNNavigationView_mn_right_img);
            // A right image takes precedence over right text. The text is cleared and the image is
            // drawn as the view's background, and the view becomes visible even when no text was
            // given.
            if (rightImage != null) {
                rightView.setVisibility(View.VISIBLE);
                rightView.setText("");
                rightView.setBackground(rightImage);
            }

            Drawable leftDrawable = attributes.getDrawable(R.styleable.MNNavigationView_mn_left_img);
            // Without this attribute the icon from the layout file stays.
            if (leftDrawable != null) {
                leftImg.setImageDrawable(leftDrawable);
            }
        } finally {
            attributes.recycle();
        }

    }
}
