/*
 * Holds one row's child views, looked up once when the row is inflated and kept as its tag, so
 * HotListAdapter rebinds recycled rows without repeated findViewById calls.
 */
package com.dravenix.mtmovie.ui.more;

import android.widget.ImageView;
import android.widget.TextView;

final class HotListViewHolder {

    HotListViewHolder(MtimeHotActivity activity) {
        this.activity = activity;
    }

    final MtimeHotActivity activity;
    TextView rankView;
    TextView scoreIntView;
    TextView scoreDecimalView;
    TextView titleView;
    TextView watchedCountView;
    TextView wishCountView;
    ImageView posterView;

}
