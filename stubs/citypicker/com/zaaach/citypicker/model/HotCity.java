package com.zaaach.citypicker.model;

/** Stand-in for CityPicker's HotCity (no registry serves CityPicker): a city in the "hot" section. */
public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
