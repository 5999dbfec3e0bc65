/*
 * Background job that loads one page of cinema comments for the activity's cinemaId and pageIndex
 * into commentPage. It then sends dataHandler what 127 on success or what 2 on a JSON parse
 * failure.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.os.Message;

import org.json.JSONException;

final class CinemaDetailFetchRunnable implements Runnable {
  final CinemaDetailActivity activity;

  CinemaDetailFetchRunnable(CinemaDetailActivity paramCinemaDetailActivity) {
    activity = paramCinemaDetailActivity;
  }

  public final void run() {
    try {
      // The field is set before the message is sent, so the handler can read the new page.
      activity.commentPage = activity.api.getCommentPage("cinema", activity.cinemaId, activity.pageIndex);
      Message localMessage = new Message();
      localMessage.what = 127;
      activity.dataHandler.sendMessage(localMessage);
      return;
    } catch (JSONException localJSONException) {
      Message localMessage2 = new Message();
      localMessage2.what = 2;
      activity.dataHandler.sendMessage(localMessage2);
    }
  }
}
