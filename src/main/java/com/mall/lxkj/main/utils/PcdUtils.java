/*
 * Loads region data from a JSON asset each time the picker is shown and turns it into three linked
 * columns: provinces, the cities of each province and the districts of each city. When a choice is
 * confirmed, the three selected names go to the caller's GetAddress. One shared instance comes
 * from getin.
 */
package com.mall.lxkj.main.utils;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mall.lxkj.common.bean.JsonBean;
import com.mall.lxkj.common.utils.GetJsonDataUtil;

import java.util.ArrayList;

/**
 * Province / city / district picker over the region data in assets/province.json.
 */
public class PcdUtils {
    private static PcdUtils instance;

    public interface GetAddress {
        void getAdd(String province, String city, String district);
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards; it holds no
     * state.
     */
    public static PcdUtils getin() {
        if (instance == null) {
            instance = new PcdUtils();
        }
        return instance;
    }

    /**
     * Shows the three-column picker; the picked names go to getAddress.
     */
    public void showPickerView(Activity activity, final GetAddress getAddress) {
        final ArrayList<JsonBean> provinces = new Gson().fromJson(
                new GetJsonDataUtil().getJson(activity, "province.json"),
                new TypeToken<ArrayList<JsonBean>>() {
                }.getType());
        // Gson yields null for empty input, and in that case no picker is shown.
        if (provinces == null) {
            return;
        }
        // cities.get(p) lists province p's city names, and districts.get(p).get(c) lists the
        // districts of its city c, matching the index order the picker reports.
        final ArrayList<ArrayList<String>> cities = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> districts = new ArrayList<>();
        for (JsonBean province : provinces) {
            ArrayList<String> cityNames = new ArrayList<>();
            ArrayList<ArrayList<String>> cityAreas = new ArrayList<>();
            for (JsonBean.CityBean city : province.getCityList()) {
                cityNames.add(city.getName());
                ArrayList<String> areas = new ArrayList<>();
                // A city without districts gets one empty entry so the third column always has an
                // item to select; picking it hands back an empty district name.
                if (city.getArea() == null || city.getArea().isEmpty()) {
                    areas.add("");
                } else {
                    areas.addAll(city.getArea());
                }
                cityAreas.add(areas);
            }
            cities.add(cityNames);
            districts.add(cityAreas);
        }
        OptionsPickerView picker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three column indexes are looked up in the same lists; for example, options
                // (2, 0, 3) give the third province's name, its first city and that city's fourth
                // district.
                getAddress.getAdd(provinces.get(options1).getPickerViewText(),
                        cities.get(options1).get(options2),
                        districts.get(options1).get(options2).get(options3));
            }
        }).setTitleText("选择地区")
                .build();
        picker.setPicker(provinces, cities, districts);
        picker.show();
    }
}
