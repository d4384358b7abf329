/*
 * Three-level region tree for the picker: a province names itself to the picker and holds its
 * cities, and each city holds plain district names.
 */
package com.shop.base.data;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of the region data (assets/province.json), with its cities and their districts.
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    /** The text the picker shows for this item. */
    @Override
    public String getPickerViewText() {
        // The province name is the only text this class exposes to the picker.
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
