// Stand-in for the CityPicker library (com.zaaach.citypicker): a small working replacement written from this app's callers.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

/**
 * What the picker reports: the picked city (with its position in its part of the list and the
 * name of that part), requests to locate, to ask for the location permission, to reload all
 * cities and to search, and the cancel.
 */
public interface OnPickListener {

    void onPick(int position, City data, String type);

    void onLocate();

    void requestPermission();

    void onRefreshAll();

    void onSearch(String keyword);

    void onCancel();
}
