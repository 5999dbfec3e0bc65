/*
 * Click listener that asks the activity to show its managed dialog with id 7, which the activity's
 * own dialog creation code must supply.
 */
package com.dravenix.mtmovie;

import android.view.View;

final class ShowDialogListener implements View.OnClickListener
{
    final AbstractMtimeActivity activity;
    
    ShowDialogListener(AbstractMtimeActivity activity)
    {
        this.activity = activity;
    }
    
    public final void onClick(View v)
    {
        activity.showDialog(7);
    }
    
}
