/*
 * Loads one cinema's detail in the background, fills the detail screen with it, then starts the
 * comment fetch. doInBackground stores the cinema on the activity and copies its e-ticket flag
 * from the city's online cinema list. onPostExecute writes the name, ratings, address, phone,
 * coupon, route, parking and e-ticket button. It always ends by starting CinemaDetailFetchRunnable
 * on a new thread. The loading bar is shown in onPreExecute and hidden first in onPostExecute.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.graphics.Color;
import com.dravenix.mtmovie.R;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.dravenix.mtmovie.model.Cinema;

import java.math.BigDecimal;
import java.util.List;

final class CinemaDetailLoader extends AsyncTask {
  final CinemaDetailActivity activity;

  CinemaDetailLoader(CinemaDetailActivity paramCinemaDetailActivity) {
    activity = paramCinemaDetailActivity;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject) {
    try {
      activity.cinema = activity.api.getCinemaDetail(activity.cinemaId);
      List localList = activity.api.getOnlineCinemasByCity(activity.cityId);
      // The flag is copied from the listed cinema whose id equals cinemaId; if no id matches, the
      // detail keeps its own flag.
      if ((activity.cinema != null) && (localList != null) && (localList.size() > 0)) {
        for (int i = 0; i < localList.size(); i++) {
          Cinema localCinema = (Cinema) localList.get(i);
          if (activity.cinemaId.equals(localCinema.getId())) {
            activity.cinema.setETicket(localCinema.isETicket());
          }
        }
      }
    } catch (Exception localException) {
      // On any failure messageHandler gets code 0. Fields set before the exception, such as
      // cinema, are kept and still drawn in onPostExecute.
      activity.messageHandler.sendEmptyMessage(0);
      return 0;
    }
    return 0;
  }

  protected final void onPostExecute(Object paramObject) {
    activity.loadingBar.setVisibility(View.GONE);
    if (activity.cinema != null) {
      CinemaDetailActivity.loadViewBackground(activity, activity.cinemaImage, activity.cinema.getImage());

      activity.nameView.setText(activity.cinema.getName());
      // The rating text is split at the dot: 8.5 gives "8" and "5", shown as 8 and .5.
      String[] arrayOfString = String.valueOf(activity.cinema.getRating()).split("\\.");
      activity.scoreIntView.setText(arrayOfString[0]);
      activity.scoreDecimalView.setText("." + arrayOfString[1]);

      double d1 = activity.cinema.getQualityRating();
      // The score is halved for the rating bar, so 7.0 fills 3.5. The text is rounded half-up to
      // one decimal, so 7.25 shows 7.3.
      activity.ratingBar.setRating((float) d1 / 2.0F);
      activity.ratingBar.setIsIndicator(true);
      activity.scoreView.setText(String.valueOf(BigDecimal.valueOf(d1).setScale(1, 4)));

      double d2 = activity.cinema.getServiceRating();
      // Unlike ratingBar, this bar is left user-editable; it starts at the service score halved.
      activity.userRatingBar.setIsIndicator(false);
      activity.userRatingBar.setRating((float) d2 / 2.0F);
      activity.userScoreView.setText(String.valueOf(BigDecimal.valueOf(d2).setScale(1, 4)));
      activity.addressView.setText(activity.cinema.getAddress().replace("地址:", ""));

      activity.phoneView.setText(activity.cinema.getTel());
      activity.cinemaCoupon = activity.cinema.getCoupon();
      // Concatenating a null field yields the text "null", which is then removed. A coupon with
      // start, end and content all null gives an empty string and the placeholder.
      String str1 = (activity.cinemaCoupon.getStart() + activity.cinemaCoupon.getEnd() + activity.cinemaCoupon.getContent()).replace("null", "");
      activity.locationView.setText(((str1 == null) || ("".equals(str1))) ? "暂无信息" : str1);
      // With no coupon text the offers row cannot be clicked and its arrow is hidden.
      if ((str1 == null) || ("".equals(str1))) {
        activity.specialOffersView.setClickable(false);
        activity.findViewById(R.id.ib_arrow).setVisibility(View.GONE);
      }
      TextView localTextView2 = activity.busLineView;
      // The route label prefix is stripped first; an empty remainder shows the placeholder.
      String str2 = activity.cinema.getRoute().replace("乘车路线:", "");
      if ((str2 == null) || ("".equals(str2)))
        str2 = "暂无信息";
      else
        str2 = activity.cinema.getRoute().replace("乘车路线:", "");
      localTextView2.setText(str2);

      TextView localTextView3 = activity.parkingView;
      String str3 = activity.cinema.getParking();
      if (str3 == null || "".equals(str3)) {
        str3 = "暂无信息";
      } else {
        str3 = activity.cinema.getParking();
      }
      localTextView3.setText(str3);

      if (activity.cinema.isETicket())
        activity.eticketButton.setVisibility(View.VISIBLE);
      else
        activity.eticketButton.setVisibility(View.GONE);
    }

    activity.loadingText.setText("正在加载.......");
    activity.loadingText.setTextColor(Color.GRAY);
    // Runs whether or not the cinema loaded, so comments are fetched even after a detail failure.
    new Thread(new CinemaDetailFetchRunnable(activity)).start();
  }

  protected final void onPreExecute() {
    activity.loadingBar.setVisibility(View.VISIBLE);
    super.onPreExecute();
  }
}
