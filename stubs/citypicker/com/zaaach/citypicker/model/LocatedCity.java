package com.zaaach.citypicker.model;

/** Stand-in for CityPicker's LocatedCity (no registry serves CityPicker): the city the device is in. */
public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
