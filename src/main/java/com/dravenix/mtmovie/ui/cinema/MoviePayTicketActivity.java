/*
 * Drives payment of a cinema ticket order. onCreate reads the order from intent extras, lists its
 * sub-orders and starts loading payment options; for non-e-tickets it also marks a payment as in
 * progress and checks the order status. The static helpers take the activity as an argument and
 * carry the later steps: submitting with a password, starting the Alipay plugin, showing the
 * password dialog and confirming a payment result. finishPay then hands over to the success
 * screen. UnionPay results are picked up in onResume, which acts only when waitingForPayResult was
 * set first.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.CinemaOrderItem;
import com.dravenix.mtmovie.model.OrderDetail;
import com.dravenix.mtmovie.ui.adapter.PayMethodAdapter;
import com.dravenix.mtmovie.util.StringUtils;
import com.dravenix.mtmovie.util.alipay.AlipayManager;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.upomp.bypay.util.UPOMP;

import java.text.DecimalFormat;
import java.util.List;

public class MoviePayTicketActivity extends AbstractMovieTicketActivity implements View.OnClickListener {
  double balance;
  int ticketCount = 1;
  double priceAmount;
  double balanceAmount;
  int locationId;
  String payPassword;
  TextView titleView2, priceView, couponView, discountView, payMessageView;
  EditText payPasswordInput;
  Button payButton;
  String cinemaName;
  private LinearLayout ticketListContainer;
  private ExpandableListView payMethodList;
  String orderNumber;
  CheckBox useBalanceCheckBox;
  LinearLayout bottomLayout;
  LinearLayout resultLayout;
  Button serviceButton;
  double ticketPrice;
  double ticketCPrice;
  int payType;
  Dialog payDialog;
  InputMethodManager inputMethodManager;
  EditText dialogInput;
  String movieName2;
  boolean needPayCheck;
  boolean useBalance;
  /**
   * Set by markWaitingForPayResult and cleared in onResume once a UnionPay result is taken, so
   * each result is confirmed at most once.
   */
  boolean waitingForPayResult;

  /**
   * Clears payInProgress before opening the success screen with the values read in onCreate. It
   * then finishes this activity, removing it from the back stack.
   */
  static void finishPay(MoviePayTicketActivity activity, String payMessage, boolean payMoney) {
    activity.payInProgress = false;
    activity.openPaySuccessWithHelp(activity, activity.cinemaName, activity.movieName2, activity.locationId,
        activity.ticketPrice, activity.ticketCPrice, payMessage, payMoney);
    activity.finish();
  }

  /**
   * The progress dialog is shown before PayOrderTask starts, using the same msg_new_order text as
   * the other submission paths.
   */
  static void submitPay(MoviePayTicketActivity activity, String payPassword) {
    activity.showProgress(activity, activity.getString(R.string.msg_new_order));
    new PayOrderTask(activity, payPassword).start();
  }

  static void showPayMessage(MoviePayTicketActivity activity, String message) {
    activity.payMessageView.setText(message);
    activity.resultLayout.setVisibility(View.VISIBLE);
  }

  /**
   * If the Alipay plugin is missing, only the bundled plugin is installed under a progress dialog
   * and orderInfo goes unused. Payment starts only when a call finds the plugin already present,
   * and errors are reported through ErrorMessageListener.
   */
  static void startSecurePay(MoviePayTicketActivity activity, String orderInfo) {
    AlipayManager helper = new AlipayManager(activity, activity.progressDialog);
    if (!helper.isPluginInstalled()) {
      activity.showProgress(activity, "正在检测安全支付服务版本");
      helper.installBundledPlugin();
    } else {
      helper.pay(orderInfo, new ErrorMessageListener(activity));
    }
  }

  static void confirmPayResult(MoviePayTicketActivity activity, String payResult) {
    activity.showProgress(activity, activity.getString(R.string.msg_new_order));
    new PayConfirmTask(activity, payResult).start();
  }

  /**
   * Each call builds a fresh dialog and stores it and its input field on the activity, replacing
   * any earlier ones.
   */
  static void showPayDialog(MoviePayTicketActivity activity) {
    activity.payDialog = new Dialog(activity, R.style.PayDialog);
    activity.payDialog.setCanceledOnTouchOutside(true);
    View dialogView = activity.getLayoutInflater().inflate(R.layout.pay_dialog, null);
    activity.payDialog.setContentView(dialogView);
    activity.payDialog.show();
    activity.dialogInput = (EditText) dialogView.findViewById(R.id.dialogInput);
    TextView totalView = (TextView) dialogView.findViewById(R.id.priceView);
    TextView hintView = (TextView) dialogView.findViewById(R.id.dialogTitleView);
    TextView amountView = (TextView) dialogView.findViewById(R.id.allPriceView);
    // Pay type 5 gets its own dialog title; every other type shares the default one.
    if (activity.payType == 5) {
      hintView.setText(activity.getString(R.string.pay_dialog_title_type5));
    } else {
      hintView.setText(activity.getString(R.string.pay_dialog_title));
    }
    // String.valueOf prints the raw double, e.g. 35.0 shows as "35.0", unlike the two-decimal
    // DecimalFormat used in onCreate. Note that balanceAmount goes to priceView and priceAmount to
    // allPriceView.
    totalView.setText(String.valueOf(activity.balanceAmount));
    amountView.setText(String.valueOf(activity.priceAmount));
    ((Button) dialogView.findViewById(R.id.dialogOkButton)).setOnClickListener(new PasswordConfirmClickListener(activity));
    dialogView.setOnClickListener(new PayDialogDismissListener(activity));
  }

  static void checkPayStatus(MoviePayTicketActivity activity) {
    // No status task starts unless needPayCheck has been set.
    if (activity.needPayCheck) {
      new PayResultTask(activity).start();
    }
  }

  /**
   * Always returns true after raising the flag that onResume checks.
   */
  static boolean markWaitingForPayResult(MoviePayTicketActivity activity) {
    activity.waitingForPayResult = true;
    return true;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.payButton:
      // Only an empty entry is rejected here. payPassword is reset to null so it does not keep the
      // empty text.
      payPassword = payPasswordInput.getText().toString();
      if (payPassword == null || "".equals(payPassword)) {
        payPasswordInput.setError(getString(R.string.msg_invalid_phone_number));
        payPassword = null;
      } else {
        // A non-empty entry shows progress and starts OrderResultLoadTask, with payPassword
        // keeping the entered text.
        showProgress(this, getString(R.string.msg_new_order));
        new OrderResultLoadTask(this).start();
      }
      break;
    case R.id.orderDetail:
      showCancelOrderDialog();
      break;
    case R.id.helpButton:
      // ACTION_DIAL only opens the dialer with the number filled in; it places no call itself.
      Intent termsIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
      startActivity(termsIntent);
      break;
    default:
      break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MobclickAgent.onError(this);
    setContentView(R.layout.movie_pay_ticket);

    posterView = (ImageView) findViewById(R.id.posterView);
    titleView = (TextView) findViewById(R.id.orderTitleView);
    ticketListContainer = (LinearLayout) findViewById(R.id.payTicketListContainer);
    TextView amountView = (TextView) findViewById(R.id.allPriceView);
    titleView2 = (TextView) findViewById(R.id.movieName2);
    priceView = (TextView) findViewById(R.id.ticketPrice);
    couponView = (TextView) findViewById(R.id.couponPrice);
    discountView = (TextView) findViewById(R.id.vipPrice);
    payPasswordInput = (EditText) findViewById(R.id.phoneView);
    payButton = (Button) findViewById(R.id.payButton);
    payButton.setOnClickListener(this);
    payMethodList = (ExpandableListView) findViewById(R.id.ticketList2);
    useBalanceCheckBox = (CheckBox) findViewById(R.id.agreeCheckBox);
    resultLayout = (LinearLayout) findViewById(R.id.allResultLayout);
    bottomLayout = (LinearLayout) findViewById(R.id.bottomMenuLayout);
    payMessageView = (TextView) findViewById(R.id.orderStatusView);
    Button orderButton = (Button) findViewById(R.id.orderDetail);
    orderButton.setOnClickListener(this);
    // 添加服务电话按钮
    serviceButton = (Button) findViewById(R.id.helpButton);
    serviceButton.setOnClickListener(this);

    // The intent must carry extras, since getExtras() returns null without them and these reads
    // would throw.
    Bundle b = getIntent().getExtras();
    ticketOrderId = b.getLong("ticketOrderId");
    locationId = b.getInt("location_id");
    cinemaName = b.getString("cinema_name");
    movieName2 = b.getString("movie_name");
    ticketPrice = b.getDouble("ticket_price");
    ticketCPrice = b.getDouble("ticket_cprice");
    movieIsEticket = b.getBoolean("movieIsEticket", false);
    cinemaId = b.getInt("d_id");
    // movie_name is stored twice. movieName2 feeds this class's row text and finishPay, while
    // movieName is the inherited field.
    movieName = b.getString("movie_name");
    ticketPhone = b.getString("ticket_phone");
    // For non-e-tickets, payInProgress is raised and checkOrderStatus runs; any exception it
    // throws is discarded and creation continues. E-tickets hide the poster instead.
    if (!movieIsEticket) {
      payInProgress = true;
      try {
        checkOrderStatus(this);
      } catch (Exception e) {
      }
    } else {
      findViewById(R.id.posterView).setVisibility(View.GONE);
    }
    new PaymentLoadTask(this).start();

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
        // cinemaName ends up as the last sub-order's cinema, and finishPay later passes that value
        // to the success screen.
        cinemaName = item.getCinemaName();
        if (movieIsEticket) {
          textCinemaName.setText(cinemaName);
          // For e-tickets the title and the order-detail button are hidden inside the loop, so
          // both stay visible when the order has no sub-orders.
          titleView.setVisibility(View.GONE);
          orderButton.setVisibility(View.GONE);
        } else {
          textMovieName.setText("在线售票：");
          String str = "《" + movieName2 + "》" + cinemaName;
          textCinemaName.setText(str);
        }
        // Rows here show the item's getPrice, whereas the success screen lists getCPrice.
        double price = item.getPrice();
        textPrice.setText(new DecimalFormat("#,##0.00").format(price));
        textNumber.setText(String.valueOf(item.getQuantity()));
        ticketListContainer.addView(divView, i);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // The total shown is the ticket_cprice extra, not a sum of the rows above, and it is set even
    // if the lookup failed.
    amountView.setText("￥" + new DecimalFormat("#,##0.00").format(ticketCPrice));
    useBalanceCheckBox.setOnCheckedChangeListener(new BalanceCheckListener(this));
    PayMethodAdapter adapter = new PayMethodAdapter(this);
    payMethodList.setAdapter(adapter);
    payMethodList.expandGroup(0);
    payMethodList.setOnChildClickListener(new PayTypeClickListener(this));
  }

  @Override
  public void onDestroy() {
    // Dismissing before super.onDestroy keeps a still-showing progress dialog from outliving the
    // activity's window.
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    super.onDestroy();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
  }

  @Override
  public void onResume() {
    super.onResume();
    String result = UPOMP.getPayResult();
    // A result is acted on only when the waiting flag is set and the text is non-empty. Clearing
    // the flag first means a later resume does not confirm the same result again.
    if (waitingForPayResult && result != null && !"".equals(result)) {
      waitingForPayResult = false;
      // Rewrites version="1" to version="1.0" before confirmation. Text already carrying
      // version="1.0" has no match, because the search needs a closing quote right after the 1.
      String payResult = StringUtils.replaceAll(result, "version=\"1\"", "version=\"1.0\"");
      showProgress(this, getString(R.string.msg_new_order));
      // Runs the same steps as confirmPayResult.
      new PayConfirmTask(this, payResult).start();
    }
  }

}
