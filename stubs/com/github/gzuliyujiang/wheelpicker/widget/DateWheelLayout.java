// Stand-in for AndroidPicker's DateWheelLayout (com.github.gzuliyujiang.wheelpicker.widget): three
// linked wheels (year, month, day) limited to a range; the day wheel follows the month's length.
// Usable from XML (custom_date_picker) or built by DatePicker. NumberPicker draws all rows alike,
// so the selected-row size and bold settings apply to the whole wheel.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateWheelLayout extends LinearLayout {
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private DateEntity startValue;
    private DateEntity endValue;
    private boolean resetWhenLinkage = true;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
        yearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedYear = (Integer) yearWheel.getCurrentItem();
            fillMonths(resetWhenLinkage ? -1 : selectedMonth, resetWhenLinkage ? -1 : selectedDay);
        });
        monthWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedMonth = (Integer) monthWheel.getCurrentItem();
            fillDays(resetWhenLinkage ? -1 : selectedDay);
        });
        dayWheel.setOnValueChangedListener((picker, oldVal, newVal) -> selectedDay = (Integer) dayWheel.getCurrentItem());
        DateEntity today = DateEntity.today();
        o(today, today, today);
    }

    private WheelView addWheel(Context context) {
        WheelView wheel = new WheelView(context);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        return wheel;
    }

    /** Unit labels shown after the year, month and day rows. */
    public void n(String year, String month, String day) {
        yearWheel.setLabel(year);
        monthWheel.setLabel(month);
        dayWheel.setLabel(day);
    }

    /** true: changing the year or month moves the wheels after it back to their first row. */
    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public void setSelectedTextColor(int color) {
        yearWheel.setTextColor(color);
        monthWheel.setTextColor(color);
        dayWheel.setTextColor(color);
    }

    public void setSelectedTextSize(float px) {
        setTextSize(px);
    }

    public void setTextSize(float px) {
        yearWheel.setTextSize(px);
        monthWheel.setTextSize(px);
        dayWheel.setTextSize(px);
    }

    public void setSelectedTextBold(boolean bold) {
        // NumberPicker offers no typeface setter: rows keep the framework's typeface.
    }

    /** Limits the wheels to start..end (inclusive) and selects defaultValue (clamped to it). */
    public void o(DateEntity start, DateEntity end, DateEntity defaultValue) {
        if (start == null) {
            start = DateEntity.today();
        }
        if (end == null) {
            end = start;
        }
        if (value(start) > value(end)) {
            DateEntity swap = start;
            start = end;
            end = swap;
        }
        startValue = start;
        endValue = end;
        DateEntity pick = defaultValue == null ? start : defaultValue;
        if (value(pick) < value(start)) {
            pick = start;
        } else if (value(pick) > value(end)) {
            pick = end;
        }
        List<Integer> years = new ArrayList<>();
        for (int y = start.getYear(); y <= end.getYear(); y++) {
            years.add(y);
        }
        yearWheel.setData(years);
        yearWheel.setDefaultPosition(pick.getYear() - start.getYear());
        selectedYear = pick.getYear();
        fillMonths(pick.getMonth(), pick.getDay());
    }

    public int getSelectedYear() {
        return selectedYear;
    }

    public int getSelectedMonth() {
        return selectedMonth;
    }

    public int getSelectedDay() {
        return selectedDay;
    }

    private void fillMonths(int month, int day) {
        int first = selectedYear == startValue.getYear() ? startValue.getMonth() : 1;
        int last = selectedYear == endValue.getYear() ? endValue.getMonth() : 12;
        monthWheel.setData(range(first, last));
        selectedMonth = Math.max(first, Math.min(month < 0 ? first : month, last));
        monthWheel.setDefaultPosition(selectedMonth - first);
        fillDays(day);
    }

    private void fillDays(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(selectedYear, selectedMonth - 1, 1);
        boolean startMonth = selectedYear == startValue.getYear() && selectedMonth == startValue.getMonth();
        boolean endMonth = selectedYear == endValue.getYear() && selectedMonth == endValue.getMonth();
        int first = startMonth ? startValue.getDay() : 1;
        int last = endMonth ? endValue.getDay() : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheel.setData(range(first, last));
        selectedDay = Math.max(first, Math.min(day < 0 ? first : day, last));
        dayWheel.setDefaultPosition(selectedDay - first);
    }

    private static List<Integer> range(int first, int last) {
        List<Integer> values = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            values.add(i);
        }
        return values;
    }

    private static long value(DateEntity date) {
        return date.getYear() * 10000L + date.getMonth() * 100L + date.getDay();
    }
}
