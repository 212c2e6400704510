/**
 * Stand-in for Android-PickerView's PickerOptions (no registry serves it): the settings a
 * builder collects for the picker it builds.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String textContentTitle = "";
    public int textColorConfirm = Color.parseColor("#057dff");
    public int textColorCancel = Color.parseColor("#057dff");
    public int textColorCenter = Color.parseColor("#2a2a2a");
    public int dividerColor = Color.parseColor("#d5d5d5");
    public int textSizeContent = 18;

    /** Which of year, month, day, hour, minute, second the time picker shows. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar startDate;
    public Calendar endDate;
}
