/*
 * A navigation bar item that uses Material's rail item layout and rail icon margin. When the
 * parent leaves the height unspecified, it keeps its height at least the spec size.
 */
package app.navrail;

import android.content.Context;

import com.google.android.material.R;
import com.google.android.material.navigation.NavigationBarItemView;

public class RailItemView extends NavigationBarItemView {

    public RailItemView(Context context) {
        super(context);
    }

    @Override
    public final int getItemLayoutResId() {
        return R.layout.mtrl_navigation_rail_item;
    }

    @Override
    public final int getItemDefaultMarginResId() {
        return R.dimen.mtrl_navigation_rail_icon_margin;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 高度未指定时，测量高度至少取给定的尺寸
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            int labelHeight = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(
                getMeasuredWidthAndState(),
                Math.max(getMeasuredHeight(), labelHeight));
        }
    }
}
