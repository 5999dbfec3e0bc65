/*
 * Supplies the rows of the balance change record list straight from the activity's records list,
 * so changes to that list appear after notifyDataSetChanged. Each row shows the entry's creation
 * time, a type label, a description and a coloured amount. Row views are recycled through a
 * DetailViewHolder stored as the view's tag.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.AccountLogEntry;
import com.dravenix.mtmovie.ui.holder.DetailViewHolder;

public final class ChangeRecordAdapter extends BaseAdapter {

	public final int getCount() {
		return changeRecordActivity.records.size();
	}

	public final Object getItem(int position) {
		return changeRecordActivity.records.get(position);
	}

	public final long getItemId(int position) {
		// Positions double as ids, so an id follows a row's place in the list rather than the
		// entry itself.
		return (long)position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		
		DetailViewHolder holder = null;
		// A new row is inflated and its four text views are looked up once. A recycled row reuses
		// the holder from its tag, so findViewById is not repeated.
		if(convertView == null) {
			holder = new DetailViewHolder();
			convertView = inflater.inflate(R.layout.center_change_record_list_item, null);
			holder.priceView = (TextView)convertView.findViewById(R.id.mydetail_price);
			holder.labelView = (TextView)convertView.findViewById(R.id.mydetail_ordernum);
			holder.hintView = (TextView)convertView.findViewById(R.id.mydetail_datestr);
			holder.valueView = (TextView)convertView.findViewById(R.id.mydetail_remain);
			convertView.setTag(holder);
		}
		else {
			holder = (DetailViewHolder)convertView.getTag();
		}
		AccountLogEntry entry = (AccountLogEntry)changeRecordActivity.records.get(position);
		holder.priceView.setText(entry.getCreateTime());
		// type 1 is an income (recharge), anything else an expense
		if(1 == entry.getLogType()) {
			holder.hintView.setText("\u6536\u5165:");
			holder.labelView.setText("\u5145\u503c");
			// The amount goes into price_format and is wrapped in a green font tag that
			// Html.fromHtml turns into coloured text. An expense below uses the #f9510d colour and
			// takes the entry's own description as its label.
			holder.valueView.setText(Html.fromHtml((new StringBuilder("<font color=\"green\">")).append(changeRecordActivity.getString(R.string.price_format, new Object[] {
				Double.valueOf(entry.getAmount())
			})).append("</font>").toString()));
		}
		else {
			holder.hintView.setText("\u652f\u51fa:");
			holder.labelView.setText(entry.getDesc());
			holder.valueView.setText(Html.fromHtml((new StringBuilder("<font color=\"#f9510d\">")).append(changeRecordActivity.getString(R.string.price_format, new Object[] {
				Double.valueOf(entry.getAmount())
			})).append("</font>").toString()));
		}
		return convertView;
		
	}

	public ChangeRecordAdapter(ChangeRecordActivity changeRecordActivity, Context context) {
		this.changeRecordActivity = changeRecordActivity;
		inflater = LayoutInflater.from(context);
	}
	
	private LayoutInflater inflater;
	final ChangeRecordActivity changeRecordActivity;
}
