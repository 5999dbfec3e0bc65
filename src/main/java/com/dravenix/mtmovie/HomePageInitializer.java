/*
 * Loads home-page data and turns it into up to two embedded web views. fetchData gets the
 * advertisement list and the cinema channel movies for the saved city and stores both on the
 * activity. onSuccess then searches those items for HomePage entries with code 4 and code 2. It
 * loads each entry's detail address, sized by the screen dimensions, into its own WebView.
 */
package com.dravenix.mtmovie;

import android.view.View;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dravenix.mtmovie.model.City;
import com.dravenix.mtmovie.ui.holder.ListItemBean;

import org.json.JSONException;

final class HomePageInitializer extends AbstractLoadTask {
    final AbstractMtimeActivity activity2;

    HomePageInitializer(final AbstractMtimeActivity activity) {
        super(activity);
        activity2 = activity;
    }

    @Override
    public final void fetchData() throws JSONException {
        // Items are stored before the channel request, so they stay set even when that request
        // throws JSONException.
        activity2.items = activity2.api.getAdvertisements();
        final Context context = activity2;
        // The City object only carries the saved id and name, and only the id reaches the channel
        // request.
        final City tempCity = new City();
        final SharedPreferences sharedPreferences = context.getSharedPreferences("mtime.mtmovie",
                0);
        final String cityName = sharedPreferences
                .getString("city", context.getString(R.string.default_city));
        // With no saved value, the city id is parsed from the default_city_id string resource.
        final int cityCode = sharedPreferences.getInt("city_code",
                Integer.parseInt(context.getString(R.string.default_city_id)));
        tempCity.setId(cityCode);
        tempCity.setName(cityName);
        activity2.ticketList = activity2.api.getCinemaChannel(tempCity.getId()).getMovies();
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess() {
        // A null or empty items list skips both searches.
        if (!(activity2.items == null || activity2.items.size() <= 0)) {
            int i = 0;
            int j = 0;
            ListItemBean listItemBean = null;
            for (i = 0; i < activity2.items.size(); i++) {
                listItemBean = (ListItemBean) activity2.items.get(i);
                if ("HomePage".equals(listItemBean.getLabel()) && listItemBean.getCode() == 4) {
                    // With showAds off, the code 4 search stops without showing anything, but the
                    // code 2 search below still runs.
                    if (!activity2.showAds) {
                        break;
                    }
                    activity2.webView = (WebView) activity2.findViewById(R.id.webView);
                    if (activity2.webView != null) {
                        activity2.webView.setVisibility(View.VISIBLE);
                        activity2.webView.setBackgroundColor(0);
                        activity2.webView.setInitialScale(100);
                        final WebSettings settings = activity2.webView.getSettings();
                        settings.setJavaScriptEnabled(true);
                        settings.setCacheMode(2);
                        // The address is the item's detail plus the screen size: a detail D on a
                        // 480 by 800 screen gives D?width=480&height=800.
                        activity2.webView.loadUrl((new StringBuilder()).append(listItemBean
                                .getDetail()).append("?width=")
                                .append(activity2.screenWidth)
                                .append("&height=").append(activity2.screenHeight).toString());
                        activity2.webView.setWebViewClient(new DelegatingWebViewClient(activity2));
                        final Context context = activity2.getApplicationContext();
                        final long l = System.currentTimeMillis();
                        final SharedPreferences sharedPreferences = context.getSharedPreferences(
                                "mtime.mtmovie", Context.MODE_PRIVATE);
                        final SharedPreferences.Editor editor = sharedPreferences.edit();
                        // The start time is written only when the WebView was found and its page
                        // was requested.
                        editor.putLong("home_ads_begain_time", l);
                        editor.commit();
                    }
                    // Only the first matching item is used, even when its view was not found.
                    break;
                }
            }

            while (j < activity2.items.size()) {
                ListItemBean listItemBean1 = (ListItemBean) activity2.items.get(j);
                if ("HomePage".equals(listItemBean1.getLabel()) && listItemBean1.getCode() == 2) {
                    activity2.tempWebView = (WebView) activity2.findViewById(R.id.adver_id);
                    if (activity2.tempWebView != null) {
                        activity2.tempWebView.setVisibility(View.VISIBLE);
                        activity2.tempWebView.setBackgroundColor(0);
                        activity2.tempWebView.setInitialScale(100);
                        activity2.webSettings = activity2.tempWebView.getSettings();
                        activity2.webSettings.setJavaScriptEnabled(true);
                        activity2.webSettings.setCacheMode(2);
                        // This address adds &os=android after the size, unlike the code 4 one.
                        activity2.tempWebView.loadUrl((new StringBuilder()).append(listItemBean1
                                .getDetail()).append("?width=")
                                .append(activity2.screenWidth)
                                .append("&height=").append(activity2.screenHeight)
                                .append("&os=android").toString());
                        activity2.tempWebView.setWebViewClient(new MtimeWebViewClient(activity2));
                    }
                    // As above, only the first code 2 item is loaded.
                    break;
                }
                j++;
            }
        }
    }
}
