/*
 * Keeps the second wheel in step with the first. When the first wheel moves to a city, the second
 * wheel gets that city's district names and resets to its first entry.
 */
package com.dravenix.mtmovie.ui.cinema;

import com.dravenix.mtmovie.model.City;
import com.dravenix.mtmovie.widget.ArrayWheelAdapter;
import com.dravenix.mtmovie.widget.OnWheelChangedListener;
import com.dravenix.mtmovie.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

final class CityWheelChangeListener implements OnWheelChangedListener {
    final CinemaActivity activity;

    CityWheelChangeListener(CinemaActivity cinemaActivity) {
        activity = cinemaActivity;
    }

    public final void onChanged(WheelView wheel,
            int oldValue, int newValue) {
        // newValue indexes activity.cities directly, so the first wheel's entries must line up
        // one-for-one with that list.
        List districts = ((City) activity.cities.get(newValue))
                .getCities();
        if ((districts != null) && (districts.size() > 0)) {
            // For a city with districts A and B, the second wheel shows A, B with A selected.
            ArrayList names = new ArrayList(districts.size());
            for (int i = 0; i < districts.size(); i++)
                names.add(((City) districts.get(i)).getName());

            activity.secondWheel
                    .setAdapter(new ArrayWheelAdapter(names));
            activity.secondWheel.setCurrentItem(0);
            return;
        }

        // A city without districts shows its own name as the only entry
        List names = new ArrayList(1);
        names.add(((City) activity.cities.get(newValue)).getName());
        activity.secondWheel
                .setAdapter(new ArrayWheelAdapter(names));
        activity.secondWheel.setCurrentItem(0);
    }
}
