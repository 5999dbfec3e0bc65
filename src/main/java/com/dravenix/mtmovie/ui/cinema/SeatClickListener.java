/*
 * Decides what a tap on one seat does by reading its row from seatMap and looking at up to two
 * neighbours on each side, with indices clamped to the row. A selected seat is released through
 * unselectSeat or toggleSeat. An unselected seat is toggled directly at either end of the row or
 * next to a selected seat. Otherwise it is toggled only when its neighbours pass the gap checks,
 * and a warning toast is shown when they fail. Every call passes rightSeat1 along with the tapped
 * seat.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.view.View;
import android.widget.Toast;

import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.Seat;

import java.util.List;

/**
 * Handles every tap on seat button.
 */
final class SeatClickListener implements View.OnClickListener
{
    /** activity instance */
    final MovieTicketSeatingActivity activity;

    /** row number */
    final int row;

    /** column number */
    final int column;

    /**
     * Constructor for this listener.
     * 
     * @param activity calling activity instance
     * @param row row number
     * @param column column number
     */
    SeatClickListener(MovieTicketSeatingActivity activity, int row, int column)
    {
        this.activity = activity;
        this.row = row;
        this.column = column;
    }

    @Override
    public final void onClick(View v)
    {
        // row and column are fixed per seat button by the constructor; the row entry in seatMap is
        // cast to List<Seat>.
        List<Seat> currentRow = (List<Seat>)activity.seatMap.get(row);
        // colNum bounds the right-hand lookups and identifies the last column as colNum - 1.
        int colNum = currentRow.size();
        Seat current = currentRow.get(column);
        // For column 0 or 1, column - 1 or column - 2 is negative. currentRow.get only works if
        // clampMin turns these into valid indices.
        Seat leftSeat1 = currentRow.get(MovieTicketSeatingActivity.clampMin(column - 1));
        Seat leftSeat2 = currentRow.get(MovieTicketSeatingActivity.clampMin(column - 2));
        // column + 2 can reach colNum + 1 near the right end. clampMax receives colNum as
        // the row bound.
        Seat rightSeat1 = currentRow.get(MovieTicketSeatingActivity.clampMax(column + 1, colNum));
        Seat rightSeat2 = currentRow.get(MovieTicketSeatingActivity.clampMax(column + 2, colNum));

        // 判断是否是取消
        if(current.isSelected()) {
            // Deselect only when the left neighbour is selected and the right one is selected or
            // is a non-seat with status 0. Otherwise toggleSeat is called with this seat.
            if(leftSeat1.isSelected() && (rightSeat1.isSelected() || rightSeat1.getId() == 0 && !rightSeat1.isStatus())) {
                activity.unselectSeat(current, rightSeat1);
            } else {
                MovieTicketSeatingActivity.toggleSeat(activity, current, rightSeat1);
            }
            return;
        }

        // Seats at either end of the row skip every neighbour check and are toggled directly.
        if(column == 0 || column == colNum - 1) {
            MovieTicketSeatingActivity.toggleSeat(activity, current, rightSeat1);
            return;
        }

        // A selected seat directly beside the tapped one means the tap extends an existing block,
        // so it is toggled without the gap checks.
        if(leftSeat1.isSelected()) {
            MovieTicketSeatingActivity.toggleSeat(activity, current, rightSeat1);
            return;
        }

        if(rightSeat1.isSelected()) {
            MovieTicketSeatingActivity.toggleSeat(activity, current, rightSeat1);
            return;
        }

        // 邻座紧靠排边时提示
        if((column - 1 == 0 && leftSeat1.getId() != 0) || (column + 1 == colNum - 1 && rightSeat1.getId() != 0 && current.getType() != activity.coupleSeatType)) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.seat_selection_warning), Toast.LENGTH_SHORT).show();
            return;
        }

        // A left neighbour with id 0 or a false status flag lets the tap toggle at once, and the
        // same holds for the right neighbour one level in.
        if(leftSeat1.getId() != 0 && leftSeat1.isStatus()) {
            if(rightSeat1.getId() != 0 && rightSeat1.isStatus()) {
                // 判断更远的左右
                if(leftSeat2.getId() != 0 && leftSeat2.isStatus()) {
                    if(rightSeat2.getId() != 0 && rightSeat2.isStatus()) {
                        if(leftSeat2.getId() != 0 && leftSeat2.isStatus() && rightSeat2.getId() != 0 && rightSeat2.isStatus()) {
                            // All four neighbours are available seats at this point; a selected
                            // outer seat triggers the warning, and otherwise the tap toggles.
                            if(leftSeat2.isSelected() || rightSeat2.isSelected()) {
                                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.seat_selection_warning), Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                MovieTicketSeatingActivity.toggleSeat(activity, current, rightSeat1);
                                return;
                            }
                        } else if(leftSeat1.getId() != 0 && (leftSeat2.getId() == 0 || !leftSeat2.isStatus())) {
                            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.seat_selection_warning), Toast.LENGTH_SHORT).show();
                            return;
                        } else if(rightSeat1.getId() != 0 && (rightSeat2.getId() == 0 || !rightSeat2.isStatus())) {
                            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.seat_selection_warning), Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            Toast.makeText(activity.getApplicationContext(), "没有处理--添加", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.seat_selection_warning), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.seat_selection_warning), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // 没有则选择当前
            else {
                MovieTicketSeatingActivity.toggleSeat(activity, current, rightSeat1);
            }
        } else {
            MovieTicketSeatingActivity.toggleSeat(activity, current, rightSeat1);
        }
    }
}
