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
   * The wheel choice applies only if it differs from locator and matches a known city. It is
   * then stored in AppConfig and preferences. The dialog closes on every path.
   */
  public final void onClick(View paramView) {
    String str = activity.districtWheel.getAdapter().getItem(activity.districtWheel.getCurrentItem());
    if ((str != null) && (activity.locator != null) && (!activity.locator.getName().equals(str))) {
      City localCity2 = MtimeUtils.findCityByName(str, activity.cinemas);
      if (localCity2 != null) {
        activity.locator = localCity2;
        activity.cityId = localCity2.getId();
        AppConfig.cityId = activity.cityId;
        PrefsHelper.saveCity(activity, localCity2);
        // The title and list refresh only for a city with a non-empty name. allLayout is cleared
        // first.
        if ((activity.locator.getName() != null) && (!"".equals(activity.locator.getName()))) {
          activity.searchButton.setText(activity.locator.getName());
          activity.allLayout = null;
          activity.bindListeners();
        }
      }
    }
    dialog.dismiss();
  }
}
