/*
 * Switches the caption of the current picture between a one-line title and the title plus its
 * description. The state is tracked by the activity's showSubtitle flag and mirrored by the expand
 * button's arrow icon.
 */
package com.dravenix.mtmovie.ui.news;

import com.dravenix.mtmovie.R;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.dravenix.mtmovie.model.AtlasPicture;

final class DescriptionToggleClickListener implements View.OnClickListener
{
    final PhotoNewsActivity activity;

    DescriptionToggleClickListener(final PhotoNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Does nothing until the flipper exists and photoItems holds a non-null entry at
        // selectedIndex; LoadPhotoNewsTask fills photoItems after the news loads.
        if (this.activity.imageFlipper != null && this.activity.selectedIndex >= 0 && this.activity.photoItems != null && this.activity.photoItems.size() != 0 && this.activity.photoItems.get(this.activity.selectedIndex) != null) {
            final String a = ((AtlasPicture) this.activity.photoItems.get(this.activity.selectedIndex)).getTitle();
            if (this.activity.showSubtitle) {
                // collapse to a single title line
                this.activity.titleView.setText(a);
                this.activity.titleView.setLines(1);
                this.activity.showSubtitle = false;
                // The collapsed state shows arrow_up and the expanded state shows arrow_down.
                this.activity.expandButton.setImageResource(R.drawable.arrow_up);
            }
            else {
                // expand to title plus scrollable description
                this.activity.expandButton.setImageResource(R.drawable.arrow_down);
                final String string = ((AtlasPicture) this.activity.photoItems.get(this.activity.selectedIndex)).getDesc().toString();
                this.activity.titleView.setSingleLine(false);
                // Caps the expanded caption at ten lines' height. With the scrolling movement
                // method set next, longer text scrolls inside the view instead of growing it.
                this.activity.titleView.setMaxHeight(this.activity.titleView.getLineHeight() * 10);
                this.activity.titleView.setMovementMethod(ScrollingMovementMethod.getInstance());
                String s;
                // A null or empty description yields just the title: title A with description
                // empty gives A, while description B gives A, a newline, then B.
                if (string != null && !"".equals(string)) {
                    s = a + "\n" + string;
                }
                else {
                    s = a;
                }
                this.activity.titleView.setText(s);
                this.activity.showSubtitle = true;
            }
        }
    }
}
