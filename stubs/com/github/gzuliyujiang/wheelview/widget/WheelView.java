// Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang.wheelview.widget.WheelView):
// one scrolling wheel of text rows, built on the framework NumberPicker. The pickers of
// com.github.gzuliyujiang.wheelpicker use it for each of their wheels.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {
    private final List<Object> data = new ArrayList<>();
    private String label = "";

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        refresh(0);
    }

    /** Shows these items, one row each; the first row is selected. */
    public void setData(List<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        refresh(0);
    }

    /** Text put after every row, e.g. a unit such as a year or month sign. */
    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        refresh(getCurrentPosition());
    }

    /** Selects the row at this index (ignored when out of range). */
    public void setDefaultPosition(int position) {
        if (position >= 0 && position < data.size()) {
            setValue(position);
        }
    }

    public int getCurrentPosition() {
        return data.isEmpty() ? -1 : getValue();
    }

    public Object getCurrentItem() {
        int position = getCurrentPosition();
        return position < 0 ? null : data.get(position);
    }

    public int getItemCount() {
        return data.size();
    }

    private void refresh(int selected) {
        // The displayed values must be cleared before the range shrinks, or NumberPicker throws.
        setDisplayedValues(null);
        setMinValue(0);
        if (data.isEmpty()) {
            setMaxValue(0);
            setDisplayedValues(new String[]{" "});
            setEnabled(false);
            return;
        }
        String[] rows = new String[data.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = String.valueOf(data.get(i)) + label;
        }
        setMaxValue(rows.length - 1);
        setDisplayedValues(rows);
        setEnabled(true);
        setValue(Math.max(0, Math.min(selected, rows.length - 1)));
    }
}
