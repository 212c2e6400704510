/**
 * Stand-in for Android-PickerView's TimePickerView (no registry serves it): wheels for the
 * fields chosen by setType (year, month, day, hour, minute, second), limited to the range of
 * setRangDate; it starts at now (or the range start when now is outside the range) and
 * confirming hands the chosen Date to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] wheelViews = new NumberPicker[FIELDS.length];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        start = Calendar.getInstance();
        end = Calendar.getInstance();
        if (pickerOptions.startDate != null && pickerOptions.endDate != null) {
            start.setTimeInMillis(pickerOptions.startDate.getTimeInMillis());
            end.setTimeInMillis(pickerOptions.endDate.getTimeInMillis());
        } else {
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        Calendar selected = Calendar.getInstance();
        if (selected.before(start) || selected.after(end)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        }
        NumberPicker.OnValueChangeListener relimit = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateLimits();
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            wheelViews[i] = newWheel();
            int value = display(i, selected.get(FIELDS[i]));
            wheelViews[i].setMaxValue(value);
            wheelViews[i].setMinValue(value);
            wheelViews[i].setValue(value);
            wheelViews[i].setOnValueChangedListener(relimit);
            boolean[] type = pickerOptions.type;
            wheelViews[i].setVisibility(type != null && i < type.length && type[i] ? NumberPicker.VISIBLE : NumberPicker.GONE);
        }
        updateLimits();
    }

    /** Month is shown 1-12, the rest as Calendar keeps them. */
    private static int display(int index, int calendarValue) {
        return FIELDS[index] == Calendar.MONTH ? calendarValue + 1 : calendarValue;
    }

    /**
     * Limits each wheel to what the range allows given the wheels before it: a field is bounded
     * by the range start/end only while all earlier fields equal the start/end's.
     */
    private void updateLimits() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int min;
            int max;
            switch (FIELDS[i]) {
                case Calendar.YEAR:
                    min = start.get(Calendar.YEAR);
                    max = end.get(Calendar.YEAR);
                    break;
                case Calendar.MONTH:
                    min = 1;
                    max = 12;
                    break;
                case Calendar.DAY_OF_MONTH:
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(wheelViews[0].getValue(), wheelViews[1].getValue() - 1, 1);
                    min = 1;
                    max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case Calendar.HOUR_OF_DAY:
                    min = 0;
                    max = 23;
                    break;
                default:
                    min = 0;
                    max = 59;
                    break;
            }
            int startValue = display(i, start.get(FIELDS[i]));
            int endValue = display(i, end.get(FIELDS[i]));
            if (atStart) {
                min = Math.max(min, startValue);
            }
            if (atEnd) {
                max = Math.min(max, endValue);
            }
            if (max < min) {
                max = min;
            }
            NumberPicker wheel = wheelViews[i];
            int value = Math.max(min, Math.min(max, wheel.getValue()));
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setValue(value);
            atStart = atStart && value == startValue;
            atEnd = atEnd && value == endValue;
        }
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(wheelViews[0].getValue(), wheelViews[1].getValue() - 1, wheelViews[2].getValue(),
                    wheelViews[3].getValue(), wheelViews[4].getValue(), wheelViews[5].getValue());
            mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), null);
        }
    }
}
