// Stand-in for AndroidPicker's DatePicker (com.github.gzuliyujiang.wheelpicker.DatePicker): a
// bottom dialog with a DateWheelLayout; OK hands year, month (1-12) and day to the listener `n`.
// Callers may replace the whole content with their own layout (setContentView) and read the
// wheel themselves. The listener type is the app's ItemRangeListener, which the code sets here.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import app.callback2.ItemRangeListener;

public class DatePicker extends ModalDialog {
    /** The year/month/day wheels. */
    public final DateWheelLayout m;
    /** Receives (year, month, day) when OK is pressed. */
    public ItemRangeListener n;

    public DatePicker(Activity activity) {
        super(activity);
        m = new DateWheelLayout(activity);
        setBody(m);
    }

    @Override
    void onOk() {
        if (n != null) {
            n.onItemRangeChanged(m.getSelectedYear(), m.getSelectedMonth(), m.getSelectedDay());
        }
    }
}
