/*
 * Renders one filmography row per entry: the title with the year in brackets, a split rating when
 * it is positive, a role line, and a poster loaded through ImageCache2. The adapter holds the same
 * list the activity keeps in items2, so entries appended there appear after notifyDataSetChanged.
 */
package com.dravenix.mtmovie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.ImageTarget;
import com.dravenix.mtmovie.util.StringUtils;

import java.util.List;

public final class RepresentativeAdapter extends BaseAdapter {

		public RepresentativeAdapter(RepresentativeActivity tts, List list) {
			super();
			this.activity = tts;
			this.items=list;
			inflater = LayoutInflater.from(tts);// 初始化 inflater 对象，用于读取 layout中声明的内容。
		}

		private LayoutInflater inflater;

		public int getCount() {
			return items.size();
		}

		public Object getItem(int i) {
			return items.get(i);
		}

		public long getItemId(int i) {
			return i;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// With a null or empty list, the method returns null instead of a row.
			if (items != null&&items.size() != 0) {
			 // A recycled row is reused as is; every field below is rewritten, so no values from
			 // the previous entry survive.
			 if (convertView == null)
				convertView = inflater.inflate(R.layout.item_person_ographie, null);
			 // For example, name Foo and year 1999 give "Foo(1999)", with no space before the
			 // bracket.
			 String title = ((com.dravenix.mtmovie.model.Filmography) items.get(position)).getName().toString() + "(" + ((com.dravenix.mtmovie.model.Filmography) items.get(position)).getYear().toString()+")";
				((TextView) convertView.findViewById(R.id.detail_rep1_movie)).setText(title);
				// A rating of zero or less hides both score views instead of showing 0.
				if (((com.dravenix.mtmovie.model.Filmography) items.get(position)).getRating()>0) {
					// The two parts from splitDecimal go to separate views, the first to scor1 and
					// the second to scor2.
					String [] finalScore=StringUtils.splitDecimal(((com.dravenix.mtmovie.model.Filmography) items.get(position)).getRating().doubleValue());
					((TextView) convertView.findViewById(R.id.detail_rep1_scor1)).setText(finalScore[0]);
					((TextView) convertView.findViewById(R.id.detail_rep1_scor1)).setVisibility(View.VISIBLE);
					((TextView) convertView.findViewById(R.id.detail_rep1_scor2)).setText(finalScore[1]);
					((TextView) convertView.findViewById(R.id.detail_rep1_scor2)).setVisibility(View.VISIBLE);
				} else {
					((TextView) convertView.findViewById(R.id.detail_rep1_scor1)).setVisibility(View.GONE);
					((TextView) convertView.findViewById(R.id.detail_rep1_scor2)).setVisibility(View.GONE);
				}
				// The role line is the actor_role string, followed directly by the role name, a
				// space and the role description.
				String actor=activity.getText(R.string.actor_role).toString()+((com.dravenix.mtmovie.model.Filmography) items.get(position)).getRoleName().toString()+" "+((com.dravenix.mtmovie.model.Filmography) items.get(position)).getRoleDescription().toString();
				((TextView) convertView.findViewById(R.id.detail_rep1_detail)).setText(actor);
				ImageView img = (ImageView) convertView.findViewById(R.id.detail_actor_icon1);
				// The ImageTarget wraps this row's ImageView so the cache can deliver the drawable
				// to it.
				ImageTarget test =  new ImageTarget(img);
				ImageCache2.loadDrawable(((com.dravenix.mtmovie.model.Filmography) items.get(position)).getImage(), test,
						activity);
				
			}else {
				convertView=null;
			}
			return convertView;
		}
		
		List items = null;
		private final RepresentativeActivity activity;
	}
