/*
 * Interprets custom link schemes clicked inside the activity's web content. Ticket links open a
 * showtime screen for a movie found in the activity's ticketList. Movie links open movie details
 * when the network is up. Close links hide tempWebView and restore the default header, gotourl
 * links open an in-app browser, and anything else loads in the same view. onPageFinished hides
 * that header, so header and web content trade places as pages load and close.
 */
package com.dravenix.mtmovie;

import android.view.View;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dravenix.mtmovie.model.Movie;
import com.dravenix.mtmovie.ui.cinema.MovieSessionActivity;
import com.dravenix.mtmovie.ui.more.MtimeWebBrowser;
import com.dravenix.mtmovie.util.NetworkState;

public final class MtimeWebViewClient extends WebViewClient {
    final AbstractMtimeActivity activity;

    public MtimeWebViewClient(AbstractMtimeActivity activity) {
        this.activity = activity;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Movie movie;
        // Branches are tested in order and only the first match runs, so for example a gotourl:
        // link that also contains "close" takes the close branch.
        if (url.contains("gototicket") && !url.contains("gotourl:")) {
            // Everything after the first colon must be an integer: "gototicket:123" gives 123,
            // then "123" for the lookup; a non-numeric tail throws NumberFormatException out of
            // this method.
            int id = Integer.parseInt(url.substring(url.indexOf(":") + 1));
            AbstractMtimeActivity abstractMtimeActivity = this.activity;
            movie = AbstractMtimeActivity.findTicketById(new StringBuilder().append(id).toString(), abstractMtimeActivity.ticketList);
            if (movie != null) {
                Intent intent2 = new Intent();
                intent2.setClass(this.activity, MovieSessionActivity.class);
                intent2.putExtra("selMovieId", movie.getId());
                intent2.putExtra("image", movie.getImage());
                intent2.putExtra("movieTicket", false);
                this.activity.startActivity(intent2);
            } else {
                // No matching movie in ticketList means no navigation, only stopping the current
                // load.
                view.stopLoading();
            }
        } else if (url.contains("gotomovie:")) {
            // Same parse as for tickets, so leading zeros drop: "gotomovie:007" sends movie_id
            // "7".
            int id2 = Integer.parseInt(url.substring(url.indexOf(":") + 1));
            Intent intent3 = new Intent();
            intent3.setClass(this.activity, MovieDetailActivity.class);
            intent3.putExtra("movie_id", new StringBuilder().append(id2).toString());
            Context context = this.activity;
            // Refreshes the shared NetworkState.connected flag right before reading it, so the
            // check reflects the moment of the click.
            NetworkState.checkNetworkState(context);
            if (!NetworkState.connected) {
                Toast.makeText(context, context.getResources().getString(R.string.internetInvalid), Toast.LENGTH_SHORT).show();
            } else {
                context.startActivity(intent3);
            }
        } else if (url.contains("close")) {
            this.activity.tempWebView.stopLoading();
            // GONE, so the web view stops taking layout space.
            this.activity.tempWebView.setVisibility(View.GONE);
            RelativeLayout header = (RelativeLayout) this.activity.findViewById(R.id.headDefault);
            if (header != null) {
                header.setVisibility(View.VISIBLE);
            }
        } else if (url.contains("gotourl:")) {
            // Removes every "gotourl:" occurrence, so "gotourl:page" hands "page" to the browser.
            String url2 = url.replace("gotourl:", "");
            Intent i = new Intent(this.activity, MtimeWebBrowser.class);
            i.putExtra("url", url2);
            this.activity.startActivity(i);
        } else {
            view.loadUrl(url);
        }
        // Always true, so the WebView never loads a clicked URL on its own; only the final branch
        // loads it explicitly.
        return true;
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        view.stopLoading();
        // INVISIBLE: the failed view stays in the layout but is hidden.
        view.setVisibility(View.INVISIBLE);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        RelativeLayout header = (RelativeLayout) this.activity.findViewById(R.id.headDefault);
        if (header != null) {
            header.setVisibility(View.GONE);
        }
        super.onPageFinished(view, url);
    }
}
