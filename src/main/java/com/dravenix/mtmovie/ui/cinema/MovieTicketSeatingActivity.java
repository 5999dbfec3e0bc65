/*
 * Seat picking screen for one showtime. onCreate reads the showtime id (d_id), provider id, movie
 * name and phone from the intent and starts SeatingLoadTask. showSeatPlan copies the loaded
 * seatPlan into seatMap, the price and the provider list, draws the rows with renderSeatMap, and
 * raises a dialog when an unpaid order exists. Available seats get a SeatClickListener, while
 * toggleSeat and unselectSeat keep selectedSeats, each Seat's selected flag and its image in
 * seatViews in step before updateSelectionSummary redraws the names and the total. Buying shows a
 * progress dialog and starts SeatLockTask.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravenix.mtmovie.AbstactDetailActivity;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.Seat;
import com.dravenix.mtmovie.model.SeatPlan;
import com.dravenix.mtmovie.model.CinemaItem;
import com.dravenix.mtmovie.util.MtimeUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MovieTicketSeatingActivity extends AbstactDetailActivity implements View.OnClickListener {

	public LinearLayout seatContainer;

	TextView providerText;

	/**
	 * Maps each row key (Integer) to the List of Seat objects in that row, taken from seatPlan.
	 * renderSeatMap walks it in key-set order.
	 */
	Map seatMap;

	private TextView totalPriceText;

	List providers;


	ImageView posterImage;


	/**
	 * Maps a seat id to its ImageView. It is filled only for available seats when a row is drawn,
	 * so toggleSeat and unselectSeat can restyle one seat.
	 */
	Map seatViews = new HashMap();

	ProgressDialog progressDialog;

	private LayoutInflater inflater;

	private TextView selectedSeatsText;


	/**
	 * Price of one seat. The total shown is this value times the number of entries in
	 * selectedSeats.
	 */
	double ticketPrice;

	Context context;
	int pollAttempt = 1;
	/**
	 * Type code for a two-place couple seat. toggleSeat and renderSeatMap also test the literal 2.
	 */
	int coupleSeatType = 2;
	/**
	 * Seats of this type are left out of the drawn rows entirely.
	 */
	private int aisleSeatType = 3;

	/**
	 * Maps a selected seat name to its seat id. A couple seat adds both its own name and its
	 * paired seat's name, so the size of this map counts places.
	 */
	Map selectedSeats = new HashMap();
	/**
	 * While this is true, startRefresh starts SeatLockStatusTask. stopRefresh clears it.
	 */
	boolean needsRefresh = true;
	boolean pendingLoad = true;
	/**
	 * When true, seats are drawn as 20dp squares with the small row label. The btn_change button
	 * flips it.
	 */
	private boolean compactView = true;
	private Button toggleButton;

	SeatPlan seatPlan;

	/**
	 * Holds the provider names in the same order as providers. showSeatPlan rebuilds it and the
	 * date popup lists it.
	 */
	List providerNames = new ArrayList();

	int showtimeId;

	/**
	 * Comes from the intent. When it is 0 or less, showSeatPlan replaces it with the plan's
	 * supplier id. It decides which provider name is shown.
	 */
	long providerId;
	AlertDialog unpaidOrderDialog;
	AlertDialog errorDialog;
	/**
	 * Order id from the seat plan. openTicketOrder passes it on, and a value above 0 means there
	 * is an unpaid order.
	 */
	long ticketOrderId;
	long pendingOrderId;
	String movieName;
	Dialog providerDialog;

	String ticketPhone;
	AlertDialog confirmDialog;

	/**
	 * Acts only when the seat's name is selected. For a couple seat, pairedSeat has to be non-null
	 * because its entry and its flag are cleared too. The summary is redrawn even when nothing
	 * changed.
	 */
	public final void unselectSeat(Seat seat, Seat pairedSeat) {
		if (selectedSeats.containsKey(seat.getName())) {
			if (seat.getType() == coupleSeatType) {
				selectedSeats.remove(pairedSeat.getName());
				pairedSeat.setSelected(false);
			}
			selectedSeats.remove(seat.getName());
			seat.setSelected(false);
			ImageView seatView = (ImageView) seatViews.get(Integer.valueOf(seat.getId()));
			if (seat.getType() == coupleSeatType) {
				seatView.setBackgroundResource(R.drawable.seat_couple_small);
			} else {
				seatView.setBackgroundResource(R.drawable.seat_normal_small);
			}
		}
		updateSelectionSummary();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.date: {
				// With no providers loaded, the date popup is never shown.
				if (providers != null && providers.size() > 0) {
					posterImage.setImageResource(R.drawable.poster_empty);
					providerDialog = new Dialog(this, R.style.book_date_popup);
					providerDialog.setCanceledOnTouchOutside(true);
					View dateView = inflater.inflate(R.layout.movie_ticket_popup_form, null);
					providerDialog.setContentView(dateView);
					providerDialog.show();
					ListView ls = (ListView) dateView.findViewById(R.id.date_list);
					ArrayAdapter aa = new ArrayAdapter(this, R.layout.provider_list_item,
							providerNames);
					ls.setAdapter(aa);
					// Choosing an item is handled by TicketProviderItemClickListener, and tapping
					// the popup's own view closes it.
					ls.setOnItemClickListener(new TicketProviderItemClickListener(this));
					dateView.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							providerDialog.dismiss();
						}
					});
				}
			}
			break;

			case R.id.buy_ticket: {

				// With an empty selection this only prompts the user to pick seats. Otherwise the
				// progress dialog is shown before SeatLockTask starts.
				if (selectedSeats.keySet().size() == 0) {
					Toast.makeText(getApplicationContext(), "请选择要购买的座位", Toast.LENGTH_SHORT).show();
				} else {
					showProgress();
					SeatLockTask task = new SeatLockTask(this);
					task.start();
				}
			}
			break;

			case R.id.btn_change: {
				// The rows are rebuilt from seatMap. The selection survives because each Seat
				// keeps its selected flag, which renderSeatMap reads, and the seatViews entries
				// are overwritten with the new images.
				this.seatContainer.removeAllViews();
				if (compactView) {
					compactView = false;
					toggleButton.setBackgroundResource(R.drawable.icon_normal_style);
				} else {
					compactView = true;
					toggleButton.setBackgroundResource(R.drawable.icon_small_style);
				}
				if (seatMap != null) {
					renderSeatMap(seatMap.keySet());
				}
			}
			break;


			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.movie_ticket_seating);

		context = this;
		seatContainer = ((LinearLayout) findViewById(R.id.main_body));

		TextView title = (TextView) findViewById(R.id.title);

		selectedSeatsText = (TextView) findViewById(R.id.selected_seats);
		totalPriceText = (TextView) findViewById(R.id.selected_total);
		providerText = (TextView) findViewById(R.id.date);
		providerText.setOnClickListener(this);
		((Button) findViewById(R.id.buy_ticket)).setOnClickListener(this);
		posterImage = ((ImageView) findViewById(R.id.poster));


		toggleButton = ((Button) findViewById(R.id.btn_change));
		toggleButton.setOnClickListener(this);
		Bundle param = getIntent().getExtras();
		// getExtras has to return a bundle here. Any missing d_id or provider_id reads as 0.
		showtimeId = param.getInt("d_id");

		providerId = param.getLong("provider_id");
		movieName = param.getString("movie_name");

		ticketPhone = param.getString("ticket_phone");
		title.setText(movieName);

		this.inflater = getLayoutInflater();

		SeatingLoadTask seatingLoadTask = new SeatingLoadTask(this);

		seatingLoadTask.start();


	}

	@Override
	protected void onDestroy() {
		// Clearing context makes any later showErrorDialog call do nothing once the screen is
		// gone.
		context = null;

		if (seatContainer != null) {
			seatContainer.removeAllViews();
		}
		if (seatMap != null) {
			seatMap.clear();
		}
		if (selectedSeats != null) {
			selectedSeats.clear();
		}
		if (seatViews != null) {
			seatViews.clear();
		}
		if (providers != null) {
			providers.clear();
		}
		if (providerNames != null) {
			providerNames.clear();
		}

		if (unpaidOrderDialog != null) {
			unpaidOrderDialog.dismiss();
		}
		if (providerDialog != null) {
			providerDialog.dismiss();
		}
		if (errorDialog != null) {
			errorDialog.dismiss();
		}
		super.onDestroy();
	}

	final void renderSeatMap(Set rows) {
		Iterator iter = rows.iterator();
		// Row labels count 1, 2, 3 in iteration order rather than using the keys, so keys 4, 7 and
		// 9 would be labeled 1, 2 and 3.
		int rowItemCount = 1;
		while (iter.hasNext()) {
			Integer rowNum = (Integer) iter.next();
			LinearLayout rowLine = (LinearLayout) inflater.inflate(R.layout.movie_ticket_seat_row,
					null);
			View rowNumView;
			if (compactView) {
				rowNumView = inflater.inflate(R.layout.ticket_number, null);
			} else {
				rowNumView = inflater.inflate(R.layout.ticket_number_big, null);
			}
			TextView rowNumText = (TextView) rowNumView.findViewById(R.id.row_number);
			rowNumText.setText("" + rowItemCount++);
			rowLine.addView(rowNumView);
			List rowSeats = (List) seatMap.get(rowNum);
			for (Iterator num = rowSeats.iterator(); num.hasNext(); ) {


				Seat seat = (Seat) num.next();
				// Aisle seats add no view, so the row closes up around them.
				if (seat.getType() != aisleSeatType) {
					ImageView seatPanel;

					// Couple seats use the wider couple layout.
					if (seat.getType() == 2 || seat.getType() == aisleSeatType) {
						seatPanel = (ImageView) this.inflater
								.inflate(R.layout.ticket_but_couple_img, null);
					} else {
						seatPanel = (ImageView) this.inflater
								.inflate(R.layout.ticket_but_img, null);
					}

					// An id of 0 marks a place with no seat. It gets the unavailable image, no
					// listener and no seatViews entry.
					if (seat.getId() == 0) {
						seatPanel.setBackgroundResource(R.drawable.seat_unavailable);
					} else if (seat.isStatus()) {
						// An available seat is drawn checked or plain according to its selected
						// flag. It is registered by id and given a listener that takes its y as
						// row and its x as column.
						int column = seat.getX();
						int row = seat.getY();

						if (seat.isSelected()) {

							if (seat.getType() == coupleSeatType) {
								seatPanel.setBackgroundResource(R.drawable.seat_couple_check_small);
							} else {
								seatPanel.setBackgroundResource(R.drawable.seat_normal_check_small);
							}

						} else {

							if (seat.getType() == coupleSeatType) {
								seatPanel.setBackgroundResource(R.drawable.seat_couple_small);
							} else {
								seatPanel.setBackgroundResource(R.drawable.seat_normal_small);
							}

						}
						seatViews.put(Integer.valueOf(seat.getId()), seatPanel);
						seatPanel.setOnClickListener(new SeatClickListener(this, row, column));
					} else {

						// A status of false means the seat is sold, so it gets the sold image and
						// no click listener.
						if (seat.getType() == 2) {
							seatPanel.setBackgroundResource(R.drawable.seat_sold_couple);
						} else {
							seatPanel.setBackgroundResource(R.drawable.seat_sood_normal);
						}
					}
					if (compactView) {
						DisplayMetrics dm = getApplicationContext().getResources()
								.getDisplayMetrics();
						// 20dp is rounded to pixels. At density 1.5 this gives (int)(0.5 + 30) =
						// 30, and at density 2.0 it gives 40. Couple seats get the same square in
						// this mode.
						int size = (int) (0.5f + 20 * dm.density);
						ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(size, size);
						seatPanel.setLayoutParams(layoutParams);
						seatPanel.bringToFront();
					}
					rowLine.addView(seatPanel);
				}
			}
			// Each finished row is appended below the previous rows in seatContainer.
			seatContainer.addView(rowLine);
		}
	}

	final void updateSelectionSummary() {
		// Every name is followed by two spaces, the last one included, for example "A1  A2  ".
		StringBuffer seatDesc = new StringBuffer();

		for (String seat : (Set<String>) selectedSeats.keySet()) {
			seatDesc.append(seat).append("  ");
		}
		boolean seatSelected = false;


		String seatInfo = seatDesc.toString();

		// An empty selection hides the names line instead of clearing its text.
		if (seatInfo != null && !"".equals(seatInfo)) {
			seatSelected = true;

			selectedSeatsText.setText(seatInfo);
		}

		double total = 0.0;
		if (seatSelected) {
			// Example: 3 entries at 35.0 give 105.0, and a couple seat counts as 2 entries.
			total = selectedSeats.keySet().size() * this.ticketPrice;

			selectedSeatsText.setVisibility(View.VISIBLE);
		} else {
			selectedSeatsText.setVisibility(View.GONE);
		}
		// This pattern prints 105.0 as 105.00 and 1234.5 as 1,234.50.
		DecimalFormat pattern = new DecimalFormat("#,##0.00");
		String message = getString(R.string.cinema_other_promotion_normal, pattern.format(total));
		totalPriceText.setText(message);
		totalPriceText.setText(message);

	}

	final void showProgress() {
		// An existing hidden dialog is shown again. If there is none, or the existing one is
		// already showing, a new dialog replaces the reference.
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
		} else {
			progressDialog = new ProgressDialog(this);
			// The back key cannot close the dialog. Its positive button passes the cancel to
			// ConfirmCancelListener.
			progressDialog.setCancelable(false);
			progressDialog.setTitle(getString(R.string.movie_ticket_waiting));
			progressDialog.setMessage(getString(R.string.common_loading_hint));
			progressDialog.setButton(ProgressDialog.BUTTON_POSITIVE, getString(R.string.cancel),
					new ConfirmCancelListener(this));
			progressDialog.show();
		}
	}

	static void openTicketOrder(MovieTicketSeatingActivity activity) {
		Intent intent = new Intent();
		intent.putExtra("ticketOrderId", activity.ticketOrderId);
		// The screen finishes after the request whether or not startActivityIfOnline opens the
		// order screen.
		MtimeUtils.startActivityIfOnline(activity, MovieTicketActivity.class, intent);
		activity.finish();
	}

	// Keeps an index from going below zero.
	static int clampMin(int value) {
		// Example: -2 gives 0, and 3 stays 3.
		return value < 0 ? 0 : value;
	}

	// Keeps an index below the given count.
	static int clampMax(int value, int count) {
		// Example: with a count of 5, 7 gives 4 and 3 stays 3. A count of 0 gives -1.
		return value > count - 1 ? count - 1 : value;
	}

	static void toggleSeat(MovieTicketSeatingActivity activity, Seat seat, Seat pairedSeat) {
		// The seat's image has to be in seatViews already, and seatViews holds only the available
		// seats drawn by renderSeatMap.
		ImageView seatView = (ImageView) activity.seatViews.get(Integer.valueOf(seat.getId()));
		if (activity.selectedSeats.containsKey(seat.getName())) {
			// Deselecting a couple seat also drops its pair, the same as unselectSeat does.
			if (seat.getType() == 2) {
				activity.selectedSeats.remove(pairedSeat.getName());
				pairedSeat.setSelected(false);
			}
			activity.selectedSeats.remove(seat.getName());
			seat.setSelected(false);
			if (seat.getType() == activity.coupleSeatType) {
				seatView.setBackgroundResource(R.drawable.seat_couple_small);
			} else {
				seatView.setBackgroundResource(R.drawable.seat_normal_small);
			}
		} else {
			// a couple seat takes two places
			if (seat.getType() == activity.coupleSeatType && activity.selectedSeats.keySet().size() == 3) {
				// At most four places can be held. With 3 held, a couple seat would make 5, so it
				// gets its own message. With 2 held, a couple seat reaches exactly 4.
				Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.maxTicketes_),
						Toast.LENGTH_SHORT).show();
				return;
			}
			// Once 4 places are held, any new seat is refused.
			if (activity.selectedSeats.keySet().size() >= 4) {
				Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.maxTicketes),
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (seat.getType() == activity.coupleSeatType) {
				activity.selectedSeats.put(pairedSeat.getName(), Integer.valueOf(pairedSeat.getId()));
				pairedSeat.setSelected(true);
			}
			activity.selectedSeats.put(seat.getName(), Integer.valueOf(seat.getId()));
			seat.setSelected(true);
			if (seat.getType() == activity.coupleSeatType) {
				seatView.setBackgroundResource(R.drawable.seat_couple_check_small);
			} else {
				seatView.setBackgroundResource(R.drawable.seat_normal_check_small);
			}
		}
		activity.updateSelectionSummary();
	}

	static void showConfirmDialog(MovieTicketSeatingActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(R.string.movie_ticket_waiting));
		builder.setMessage(activity.getString(R.string.noSale));
		builder.setPositiveButton(activity.getString(R.string.upomp_bypay_return), new FinishActivityListener(activity));
		activity.confirmDialog = builder.create();
		// The dialog is not cancelable, so its single button, which runs FinishActivityListener,
		// is the only way out of it.
		activity.confirmDialog.setCancelable(false);
		activity.confirmDialog.show();
	}

	static void showSeatPlan(MovieTicketSeatingActivity activity) {
		// seatMap and providers must be set before the date loop and renderSeatMap below use them.
		activity.seatMap = activity.seatPlan.getSeatMap();
		// ticketPrice has to be set before any seat is toggled, because updateSelectionSummary
		// multiplies by it.
		activity.ticketPrice = activity.seatPlan.getMtimeSellPrice();
		activity.providers = activity.seatPlan.getProviders();
		// A provider id of 0 or less from the intent falls back to the plan's supplier id.
		if (activity.providerId <= 0L) {
			activity.providerId = activity.seatPlan.getSupplierId();
		}
		// The list is cleared first so that a reload does not list each provider twice.
		activity.providerNames.clear();
		for (CinemaItem provider : (List<CinemaItem>) activity.providers) {
			activity.providerNames.add(provider.getName());
			// The provider whose id equals providerId becomes the shown provider. If none matches, the
			// provider text keeps its layout value.
			if (provider.getId().longValue() == activity.providerId) {
				activity.providerText.setText(provider.getName());
				((TextView) activity.findViewById(R.id.fl))
						.setText(activity.getString(R.string.providerStrStart) + provider.getName() + activity.getString(R.string.providerStrEnd));
			}
		}
		// The old rows are removed before redrawing, so a reload does not stack a second seat map.
		activity.seatContainer.removeAllViews();
		activity.renderSeatMap(activity.seatMap.keySet());
		activity.ticketOrderId = activity.seatPlan.getOrderId();
		// A positive order id means an unpaid order. pendingOrderId takes the sub-order id, and a
		// non-cancelable dialog offers to cancel the order through StartSeatingClickListener or to
		// pay now through PayOrderListener.
		if (activity.seatPlan.getOrderId() > 0L) {
			activity.pendingOrderId = activity.seatPlan.getSubOrderId();
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(activity.getString(R.string.movie_ticket_waiting));
			builder.setMessage("您有一笔订单尚未支付");
			builder.setNegativeButton("取消订单", new StartSeatingClickListener(activity))
					.setPositiveButton("现在支付", new PayOrderListener(activity));
			activity.unpaidOrderDialog = builder.create();
			activity.unpaidOrderDialog.setCancelable(false);
			activity.unpaidOrderDialog.show();
		}
	}

	static void reloadSeating(MovieTicketSeatingActivity activity) {
		new SeatingLoadTask(activity).start();
	}

	static void startRefresh(MovieTicketSeatingActivity activity) {
		// Does nothing once stopRefresh has cleared needsRefresh.
		if (activity.needsRefresh) {
			new SeatLockStatusTask(activity).start();
		}
	}

	static void showErrorDialog(MovieTicketSeatingActivity activity) {
		// Skipped after onDestroy, which sets context to null. An existing hidden dialog is shown
		// again. Otherwise a new one is built whose positive button restarts ticketing through
		// RestartTicketingListener and whose negative button only closes it.
		if (activity.context != null) {
			if (activity.errorDialog != null && !activity.errorDialog.isShowing()) {
				activity.errorDialog.show();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
				builder.setTitle(activity.getString(R.string.movie_ticket_waiting));
				builder.setMessage(activity.getString(R.string.ticketCommitFail));
				builder.setPositiveButton(R.string.afreshTicket, new RestartTicketingListener(activity)).setNegativeButton(R.string.str_return, null);
				activity.errorDialog = builder.create();
				activity.errorDialog.setCancelable(false);
				activity.errorDialog.show();
			}
		}
	}

	static boolean stopRefresh(MovieTicketSeatingActivity activity) {
		// Stops further startRefresh runs and always returns false.
		activity.needsRefresh = false;
		return false;
	}

	static boolean clearPendingLoad(MovieTicketSeatingActivity activity) {
		// Clears pendingLoad and always returns false.
		activity.pendingLoad = false;
		return false;
	}


}
