/**
 * Stand-in for Android-PickerView's OptionsPickerView (no registry serves it): one to three
 * linked wheels (the second lists the children of the first's choice, the third those of the
 * second's); confirming hands the chosen indexes to the OnOptionsSelectListener. Items show
 * getPickerViewText() when they implement IPickerViewData, else toString().
 */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheel1 = newWheel();
        wheel2 = newWheel();
        wheel3 = newWheel();
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillThird();
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(wheel1, options1Items);
        fillSecond();
    }

    private void fillSecond() {
        if (options2Items == null) {
            wheel2.setVisibility(NumberPicker.GONE);
            wheel3.setVisibility(NumberPicker.GONE);
            return;
        }
        int o1 = wheel1.getValue();
        fill(wheel2, o1 < options2Items.size() ? options2Items.get(o1) : null);
        fillThird();
    }

    private void fillThird() {
        if (options3Items == null) {
            wheel3.setVisibility(NumberPicker.GONE);
            return;
        }
        int o1 = wheel1.getValue();
        int o2 = wheel2.getValue();
        List<T> items = null;
        if (o1 < options3Items.size() && options3Items.get(o1) != null && o2 < options3Items.get(o1).size()) {
            items = options3Items.get(o1).get(o2);
        }
        fill(wheel3, items);
    }

    /** Shows items on the wheel, keeping the current index when it is still in range. */
    private void fill(NumberPicker wheel, List<T> items) {
        wheel.setVisibility(NumberPicker.VISIBLE);
        int count = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(1, count)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            T item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        int keep = Math.min(wheel.getValue(), labels.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(keep);
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            int o2 = options2Items == null ? 0 : wheel2.getValue();
            int o3 = options3Items == null ? 0 : wheel3.getValue();
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(), o2, o3, null);
        }
    }
}
