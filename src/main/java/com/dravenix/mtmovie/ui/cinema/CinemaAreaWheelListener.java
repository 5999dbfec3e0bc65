/*
 * Keeps the district wheel in step with the city wheel. When the city wheel moves to newValue,
 * districtWheel gets that city's sub-city names, or just the city's own name when it has none, and
 * is reset to its first entry. CitySelectListener later reads the chosen name from that wheel.
 */
package com.dravenix.mtmovie.ui.cinema;

import com.dravenix.mtmovie.model.City;
import com.dravenix.mtmovie.widget.ArrayWheelAdapter;
import com.dravenix.mtmovie.widget.OnWheelChangedListener;
import com.dravenix.mtmovie.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

final class CinemaAreaWheelListener implements OnWheelChangedListener {
	
	final MapCinemaListActivity activity;
	
	CinemaAreaWheelListener(MapCinemaListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		List<City> list = ((City) this.activity.cinemas.get(newValue)).getCities();
		// Example: a city with sub-cities A and B gives the entries A, B; a city whose list is
		// null or empty gives only its own name.
		boolean validResult = list != null && list.size() > 0;
		//选择区域 列出区域数据
		if(validResult) {
			final int length = list.size();
			List<String> districts = new ArrayList<String>(length);
			for(int count = 0; count < length; count++) {
				districts.add(list.get(count).getName());
			}
			this.activity.districtWheel.setAdapter(new ArrayWheelAdapter(districts));
			this.activity.districtWheel.setCurrentItem(0);
		}
		else {
			List<String> districts = new ArrayList<String>(1);
			districts.add(((City) this.activity.cinemas.get(newValue)).getName());
			this.activity.districtWheel.setAdapter(new ArrayWheelAdapter(districts));
			this.activity.districtWheel.setCurrentItem(0);
		}
	}

}
