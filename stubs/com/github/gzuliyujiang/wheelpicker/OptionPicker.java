// Stand-in for AndroidPicker's OptionPicker (com.github.gzuliyujiang.wheelpicker.OptionPicker): a
// bottom dialog with one wheel of options. Fields as the code spells them: `p` the options,
// `q` the row selected at first (-1: the first row), `o` true once the wheel holds `p`,
// `m` the wheel, `n` the listener that gets the picked row on OK.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

public class OptionPicker extends ModalDialog {
    public final WheelView m;
    public OnOptionPickedListener n;
    public boolean o;
    public List<?> p;
    public int q = -1;

    public OptionPicker(Activity activity) {
        super(activity);
        m = new WheelView(activity);
        setBody(m);
    }

    @Override
    public void show() {
        if (!o) {
            m.setData(p);
            o = true;
        }
        m.setDefaultPosition(q);
        super.show();
    }

    @Override
    void onOk() {
        int position = m.getCurrentPosition();
        if (n != null && position >= 0) {
            n.onOptionPicked(position, m.getCurrentItem());
        }
    }
}
