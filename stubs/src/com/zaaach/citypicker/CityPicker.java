// Stand-in for the CityPicker library (com.zaaach.citypicker): a small working replacement written from this app's callers.
package com.zaaach.citypicker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HistoryCity;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.List;

/**
 * Builds and shows the city picker dialog of an activity, and passes later results (location,
 * reloaded or searched cities) to the dialog that is showing.
 */
public class CityPicker {

    static final String TAG = "CityPicker";

    private final FragmentManager fragmentManager;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities;
    private List<HistoryCity> historyCities;
    private List<City> allCities;
    private OnPickListener onPickListener;

    private CityPicker(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity.getSupportFragmentManager());
    }

    public static CityPicker from(Fragment fragment) {
        return new CityPicker(fragment.getChildFragmentManager());
    }

    public CityPicker setLocatedCity(LocatedCity locatedCity) {
        this.locatedCity = locatedCity;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> hotCities) {
        this.hotCities = hotCities;
        return this;
    }

    public CityPicker setHistoryCities(List<HistoryCity> historyCities) {
        this.historyCities = historyCities;
        return this;
    }

    public CityPicker setAllCities(List<City> allCities) {
        this.allCities = allCities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener onPickListener) {
        this.onPickListener = onPickListener;
        return this;
    }

    /** Opens the picker with what was set; an open picker takes the new values instead. */
    public void show() {
        CityPickerDialogFragment dialog = showing();
        if (dialog == null) {
            dialog = new CityPickerDialogFragment();
            dialog.setup(locatedCity, hotCities, historyCities, allCities, onPickListener);
            dialog.show(fragmentManager, TAG);
        } else {
            dialog.setup(locatedCity, hotCities, historyCities, allCities, onPickListener);
        }
    }

    /** The location finished: shows the city in the location row (state FAILURE shows failure). */
    public void locateComplete(LocatedCity city, int state) {
        CityPickerDialogFragment dialog = showing();
        if (dialog != null) {
            dialog.setLocation(city, state);
        }
    }

    public void locateFailed() {
        locateComplete(null, LocateState.FAILURE);
    }

    public void locateLoading() {
        locateComplete(null, LocateState.LOCATING);
    }

    /** Replaces the full city list (and the hot cities, when set on this builder). */
    public void refreshAllCity(List<City> cities) {
        CityPickerDialogFragment dialog = showing();
        if (dialog != null) {
            dialog.refreshAll(hotCities, cities);
        }
    }

    /** Shows these cities as the result of the search the picker asked for. */
    public void refreshSearch(List<City> cities) {
        CityPickerDialogFragment dialog = showing();
        if (dialog != null) {
            dialog.showSearchResult(cities);
        }
    }

    private CityPickerDialogFragment showing() {
        android.support.v4.app.Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        return fragment instanceof CityPickerDialogFragment && fragment.isAdded()
                ? (CityPickerDialogFragment) fragment : null;
    }
}
