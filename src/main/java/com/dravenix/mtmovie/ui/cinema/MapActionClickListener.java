/*
 * Click handler that only calls bindListeners on the owning AbstractMapActivity; the clicked view
 * is not used.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.view.View;

final class MapActionClickListener
  implements View.OnClickListener
{
	final AbstractMapActivity activity;

	MapActionClickListener(AbstractMapActivity paramAbstractMapActivity)
	{
		this.activity = paramAbstractMapActivity;
	}

	public final void onClick(View paramView)
	{
		this.activity.bindListeners();
	}
}
