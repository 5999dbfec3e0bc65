package com.dravenix.mtmovie.ui.cinema;

import android.app.Dialog;
import android.view.View;

import com.dravenix.mtmovie.model.City;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.MtimeUtils;
import com.dravenix.mtmovie.util.PrefsHelper;

final class CityPickerConfirmListener implements View.OnClickListener {
  final CinemaListActivity activity;
  final Dialog dialog;

  CityPickerConfirmListener(CinemaListActivity paramCinemaListActivity, Dialog paramDialog) {
    activity = paramCinemaListActivity;
    dialog = paramDialog;
  }

  /**
   * The wheel choice applies only if it differs from selectedCity and matches a known city. It is
   * then stored in AppConfig and preferences. The dialog closes on every path.
   */
  public final void onClick(View paramView) {
    String str = activity.districtWheel.getAdapter().getItem(activity.districtWheel.getCurrentItem());
    if ((str != null) && (activity.selectedCity != null) && (!activity.selectedCity.getName().equals(str))) {
      City localCity2 = MtimeUtils.findCityByName(str, activity.cities);
      if (localCity2 != null) {
        activity.selectedCity = localCity2;
        activity.cityId2 = localCity2.getId();
        AppConfig.cityId = activity.cityId2;
        PrefsHelper.saveCity(activity, localCity2);
        // The title and list refresh only for a city with a non-empty name. allLayout is cleared
        // first.
        if ((activity.selectedCity.getName() != null) && (!"".equals(activity.selectedCity.getName()))) {
          activity.cityTitleView.setText(activity.selectedCity.getName());
          activity.allLayout = null;
          activity.bindListeners();
        }
      }
    }
    dialog.dismiss();
  }
}
