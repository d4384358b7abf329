/*
 * Reads the bundled province.json once, in the constructor, and builds two lists parallel to the
 * provinces: city names for each province and district names for each city. Index i in
 * options2Items and options3Items always belongs to province i. Index j inside a province's city
 * list matches index j in its district list. A three-level picker can therefore resolve a
 * selection (i, j, k) by plain indexing.
 */
package com.shop.base.view;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.base.data.JsonBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

/**
 * The province / city / district lists of assets/province.json, index-aligned for a three-level
 * picker: options2 of province i are its cities, options3 of city j of province i its districts.
 */
public class LocationUtil {

    private final ArrayList<JsonBean> options1Items;
    private final ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private final ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    public LocationUtil(Context context) {
        // try-with-resources closes the asset stream whether or not parsing succeeds. A missing or
        // unreadable asset surfaces as an unchecked IllegalStateException, so callers handle no
        // checked exception.
        try (Reader reader = new InputStreamReader(context.getAssets().open("province.json"), "UTF-8")) {
            options1Items = new Gson().fromJson(reader, new TypeToken<ArrayList<JsonBean>>() {
            }.getType());
        } catch (IOException e) {
            throw new IllegalStateException("assets/province.json", e);
        }
        for (JsonBean province : options1Items) {
            ArrayList<String> cities = new ArrayList<>();
            ArrayList<ArrayList<String>> districts = new ArrayList<>();
            for (JsonBean.CityBean city : province.getCityList()) {
                cities.add(city.getName());
                // Each city's area list is copied into a new ArrayList, so changes to the picker
                // lists leave the parsed JsonBean untouched.
                districts.add(new ArrayList<>(city.getArea()));
            }
            options2Items.add(cities);
            options3Items.add(districts);
        }
    }

    public ArrayList<JsonBean> getOptions1Items() {
        return options1Items;
    }

    public ArrayList<ArrayList<String>> getOptions2Items() {
        return options2Items;
    }

    public ArrayList<ArrayList<ArrayList<String>>> getOptions3Items() {
        return options3Items;
    }
}
