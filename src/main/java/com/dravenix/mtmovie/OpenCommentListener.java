/*
 * Click listener that opens CommentActivity, adding intent flag 131072 only when the static
 * CommentActivity.showImages is true at the moment of the click.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

final class OpenCommentListener implements View.OnClickListener {
    final AbstractMtimeActivity activity;

    OpenCommentListener(AbstractMtimeActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity, CommentActivity.class);
        if (CommentActivity.showImages) {
            intent.addFlags(131072);
        }
        this.activity.startActivity(intent);
    }
}
