/*
 * Shows the receipt screen after a ticket payment. onCreate reads the order details from the
 * launching intent's extras and sets the help button's visibility. It then fetches the order by
 * its id through api and adds one inflated row per sub-order, plus the order total. For
 * non-e-ticket orders it then rewrites the title, unit price, total and location views from the
 * extras, so those values replace the fetched total. Finally it wires the help button and the
 * selection list, and raises the shared AppConfig.refreshOrders flag.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenix.mtmovie.AbstactDetailActivity;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.CinemaOrderItem;
import com.dravenix.mtmovie.model.OrderDetail;
import com.dravenix.mtmovie.ui.adapter.SelectionExpandableAdapter;
import com.dravenix.mtmovie.util.AppConfig;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.List;

public class MoviePaySuccessActivity extends AbstactDetailActivity {
  private long ticketOrderId;
  private int locationId;
  private String cinemaName;
  private String movieName;
  private double ticketPrice;
  private double ticketCPrice;
  private String payMessage;
  private LinearLayout ticketListContainer, ticketInfoLayout;
  private Button helpButton;
  /**
   * Chooses the layout branch: e-ticket rows show only the cinema name, while other orders also
   * show the movie title and the extra ticket-info block.
   */
  boolean isEticket;
  private ExpandableListView ticketList2;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MobclickAgent.onError(this);
    setContentView(R.layout.movie_pay_success);

    ticketInfoLayout = (LinearLayout) findViewById(R.id.ticketInfoLayout);
    TextView titleView = (TextView) findViewById(R.id.titleView);
    TextView priceView = (TextView) findViewById(R.id.priceView);
    TextView locationText = (TextView) findViewById(R.id.locationText);
    ticketListContainer = (LinearLayout) findViewById(R.id.ticketListContainer);
    TextView amountView = (TextView) findViewById(R.id.allPriceView);
    TextView messageText = (TextView) findViewById(R.id.orderStatusView);
    helpButton = (Button) findViewById(R.id.helpButton);
    ticketList2 = (ExpandableListView) findViewById(R.id.ticketList2);

    // The launching intent must carry extras, because getExtras() returns null when it has none
    // and every read below would then throw.
    Bundle b = getIntent().getExtras();
    ticketOrderId = b.getLong("ticketOrderId");
    locationId = b.getInt("location_id");
    cinemaName = b.getString("cinema_name");
    movieName = b.getString("movie_name");
    ticketPrice = b.getDouble("ticket_price");
    ticketCPrice = b.getDouble("ticket_cprice");
    payMessage = b.getString("pay_message");
    isEticket = b.getBoolean("movieIsEticket", false);
    boolean showMoneyBackButton = b.getBoolean("pay_money", false);
    // The help button becomes visible when either show_help or pay_money is set; pay_money also
    // swaps the call icon for the money-back image.
    if (b.getBoolean("show_help", false)) {
      helpButton.setVisibility(View.VISIBLE);
    }
    if (showMoneyBackButton) {
      ImageView callImageView = (ImageView) findViewById(R.id.callImageView);
      callImageView.setImageResource(R.drawable.money_back_btn_selector);
      helpButton.setVisibility(View.VISIBLE);
    }
    messageText.setText(payMessage);

    // A failure in the lookup or while building rows is only printed. Rows added so far stay, the
    // total is left unset here, and the rest of onCreate still runs.
    try {
      OrderDetail ticketInfo = api.getETicketOrderInfo(ticketOrderId);
      List<CinemaOrderItem> ticketItemList = ticketInfo.getSubOrders();
      LayoutInflater inflater = LayoutInflater.from(this);
      for (int i = 0; i < ticketItemList.size(); i++) {
        View divView = inflater.inflate(R.layout.suborder_simple_info_item, null);
        TextView textMovieName = (TextView) divView.findViewById(R.id.movieNameText);
        TextView textCinemaName = (TextView) divView.findViewById(R.id.cinemaNameText);
        TextView textPrice = (TextView) divView.findViewById(R.id.priceText);
        TextView textNumber = (TextView) divView.findViewById(R.id.numberText);
        CinemaOrderItem item = ticketItemList.get(i);
        // cinemaName is overwritten on each pass, so after the loop it holds the last sub-order's
        // cinema, and the non-e-ticket title below uses that value.
        cinemaName = item.getCinemaName();
        if (isEticket) {
          textCinemaName.setText(cinemaName);
        } else {
          textMovieName.setText("在线售票：");
          String str = "《" + movieName + "》" + cinemaName;
          textCinemaName.setText(str);
        }
        double price = item.getCPrice();
        // The pattern groups thousands and keeps two decimals, e.g. 1234.5 becomes "1,234.50" and
        // 0.5 becomes "0.50".
        textPrice.setText(new DecimalFormat("#,##0.00").format(price));
        textNumber.setText(String.valueOf(item.getQuantity()));
        // Inserting at index i keeps the rows in sub-order order, ahead of any children the
        // container already holds.
        ticketListContainer.addView(divView, i);
      }
      double total = ticketInfo.getAmount();
      amountView.setText("￥" + new DecimalFormat("#,##0.00").format(total));
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (!isEticket) {
      titleView.setText(cinemaName + "《" + movieName + "》");
      priceView.setText("￥" + new DecimalFormat("#,##0.00").format(ticketPrice));
      // For non-e-tickets this replaces the total fetched by the lookup with the ticket_cprice
      // extra.
      amountView.setText("￥" + new DecimalFormat("#,##0.00").format(ticketCPrice));
      locationText.setText(String.valueOf(locationId));
      ticketInfoLayout.setVisibility(View.VISIBLE);
    }

    helpButton.setOnClickListener(new PaySuccessHelpClickListener(this));

    SelectionExpandableAdapter adapter1 = new SelectionExpandableAdapter(this);
    ticketList2.setAdapter(adapter1);
    ticketList2.expandGroup(0);

    ticketList2.setOnChildClickListener(new PaySuccessChildClickListener(this));
    // Set on every creation, whether or not the order lookup succeeded.
    AppConfig.refreshOrders = true;
  }

}
