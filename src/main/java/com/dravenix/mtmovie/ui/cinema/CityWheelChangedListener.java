/*
 * Keeps districtWheel in step with the watched wheel. When that wheel moves to index paramInt2,
 * districtWheel is refilled with the names of that activity.cinemas entry's sub-cities, or with
 * the entry's own name if it has none. It is then reset to its first item, where
 * CityPickerConfirmListener reads the chosen name.
 */
package com.dravenix.mtmovie.ui.cinema;

import com.dravenix.mtmovie.model.City;
import com.dravenix.mtmovie.widget.ArrayWheelAdapter;
import com.dravenix.mtmovie.widget.OnWheelChangedListener;
import com.dravenix.mtmovie.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

final class CityWheelChangedListener implements OnWheelChangedListener {
  final CinemaListActivity activity;

  CityWheelChangedListener(CinemaListActivity paramCinemaListActivity) {
    activity = paramCinemaListActivity;
  }

  public final void onChanged(WheelView paramWheelView, int paramInt1, int paramInt2) {
    List localList1 = ((City) activity.cinemas.get(paramInt2)).getCities();
    if ((localList1 != null) && (localList1.size() > 0)) {
      int j = localList1.size();
      ArrayList localArrayList = new ArrayList(j);
      for (int k = 0; k < j; k++)
        localArrayList.add(((City) localList1.get(k)).getName());
      activity.districtWheel.setAdapter(new ArrayWheelAdapter(localArrayList));
      activity.districtWheel.setCurrentItem(0);
      return;
    }
    // A one-entry list offers the entry itself as the only choice.
    List localList2 = new ArrayList(1);
    localList2.add(((City) activity.cinemas.get(paramInt2)).getName());
    activity.districtWheel.setAdapter(new ArrayWheelAdapter(localList2));
    activity.districtWheel.setCurrentItem(0);
  }
}
