/*
 * Records the feedback type picked from the list. The clicked position becomes selectedType, which
 * FeedbackSubmitTask later maps to a type code. The matching feedbackTypes entry is shown in
 * typeLabel, and typeDialog closes.
 */
package com.dravenix.mtmovie;

import android.view.View;
import android.widget.AdapterView;

/**
 * 意见反馈列表的点击监听
 * 
 */
final class FeedbackTypeSelectListener implements AdapterView.OnItemClickListener {

    FeedbackTypeSelectListener(FeedBackActivity activity) {
        feedBackActivity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        feedBackActivity.selectedType = position;
        String typeText = (String) feedBackActivity.feedbackTypes.get(position);
        feedBackActivity.typeLabel.setText(typeText);
        feedBackActivity.typeDialog.dismiss();
    }

    final FeedBackActivity feedBackActivity;
}
