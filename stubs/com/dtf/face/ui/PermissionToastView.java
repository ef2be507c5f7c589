// Stand-in for the face verification SDK (com.dtf.face.ui.PermissionToastView): the container the
// app inflates its permission toast (layout dtf_custom_toast) into.
package com.dtf.face.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PermissionToastView extends FrameLayout {
    public PermissionToastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
