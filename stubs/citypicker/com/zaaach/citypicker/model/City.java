package com.zaaach.citypicker.model;

/** Stand-in for CityPicker's City (no registry serves CityPicker): a city offered by the picker. */
public class City {
    private final String name;
    private final String province;
    private final String code;

    public City(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }

    public String getName() {
        return name;
    }
}
