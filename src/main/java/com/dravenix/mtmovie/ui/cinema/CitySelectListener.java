/*
 * Confirm handler of the city dialog. It takes the name shown on districtWheel and, if that name
 * differs from the current locator, looks it up among cinemas. A match becomes the current city in
 * the activity, AppConfig and saved preferences; then searchButton is relabelled and the listeners
 * are rebound. The dialog is dismissed in every case.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.app.Dialog;
import android.view.View;

import com.dravenix.mtmovie.model.City;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.MtimeUtils;
import com.dravenix.mtmovie.util.PrefsHelper;

final class CitySelectListener implements View.OnClickListener {
	
	final Dialog dialog;
	
	final MapCinemaListActivity activity;
	
	CitySelectListener(MapCinemaListActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String s = this.activity.districtWheel.getAdapter().getItem(this.activity.districtWheel.getCurrentItem());
		// Nothing changes when no name is selected, when there is no current locator to compare
		// with, or when the same city is picked again.
		boolean validResult = s != null && this.activity.locator != null && ! this.activity.locator.getName().equals(s);
		if(validResult) {
			City city = MtimeUtils.findCityByName(s, this.activity.cinemas);
			//如果选中了城市，进行数据的刷新
			if(city != null) {
				this.activity.locator = city;
				this.activity.selectedCityId = this.activity.locator.getId();
				// Both selectedCityId and AppConfig.cityId now hold the city id, which the
				// cinema loaders pass on.
				AppConfig.cityId = this.activity.selectedCityId;
				//保存选中的值
				PrefsHelper.saveCity(this.activity, this.activity.locator);
				s = this.activity.locator.getName();
				boolean settingResult = s != null && !"".equals(s);
				if(settingResult) {
					this.activity.searchButton.setText(this.activity.locator.getName());
					//添加事件
					this.activity.bindListeners();
				}
			}
		}
		this.dialog.dismiss();
	}

}
