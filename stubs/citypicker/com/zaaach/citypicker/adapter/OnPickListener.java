package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

/** Stand-in for CityPicker's OnPickListener (no registry serves CityPicker): what the picker reports. */
public interface OnPickListener {
    /** A city was picked; position is its place in its section (0 for the located city). */
    void onPick(int position, City data);

    /** The picker wants the device located; answer with CityPicker.locateComplete(...). */
    void onLocate();

    void onCancel();
}
