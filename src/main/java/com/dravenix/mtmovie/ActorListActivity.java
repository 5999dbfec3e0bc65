/*
 * Shows a movie's cast as two lists, actors and directors. onCreate reads the movie id from the
 * intent extras and fetches the credits once through the inherited api. It stores both lists and
 * their containers on the activity, then starts one background thread per list, each thread given
 * only the activity. addPersonViews turns a list into clickable rows with cached portraits and
 * list-style backgrounds.
 */
package com.dravenix.mtmovie;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenix.mtmovie.model.CastList;
import com.dravenix.mtmovie.model.Person;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.ImageTarget;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ActorListActivity extends AbstractMtimeHandleActivity {
	String movieId = "";
	LinearLayout actorContainer = null;
	LinearLayout directorContainer = null;
	List actors = new ArrayList();
	List directors = new ArrayList();
	
	Handler handler = new ActorListHandler(this);

	// Adds one row per cast member, with list-style top/bottom/single backgrounds.
	static void addPersonViews(ActorListActivity activity, LinearLayout layout, List list) {
		for (int i = 0; i < list.size(); i++) {
			Person member = (Person) list.get(i);
			View view = activity.getLayoutInflater().inflate(R.layout.item_person, null);
			ImageView image = (ImageView) view.findViewById(R.id.actorImage);
			ImageCache2.loadDrawable(member.getImage(), new ImageTarget(image, null), activity);
			((TextView) view.findViewById(R.id.actorName)).setText(member.getName());
			String personId = member.getId();
			String personName = member.getName();
			view.setOnClickListener(new ActorItemClickListener(activity, personId, personName));
			layout.addView(view);
			// Dividers go only between rows, so n members get n - 1 dividers and a single member
			// gets none.
			if (i < list.size() - 1) {
				layout.addView(activity.getLayoutInflater().inflate(R.layout.list_divider, null));
			}
			if (list.size() == 1) {
				view.setBackgroundResource(R.drawable.list_item_single);
				break;
			}
			// With three members, row 0 gets the top background, row 1 keeps its inflated default
			// and row 2 gets the bottom one. With two members they are simply top and bottom.
			if (i == 0) {
				view.setBackgroundResource(R.drawable.list_item_top);
			}
			if (i == list.size() - 1) {
				view.setBackgroundResource(R.drawable.list_item_bottom);
			}
		}
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.actor_list);
        
        TextView title = null;
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
        	this.movieId = bundle.getString("movieId");
        } else {
        	// Falls back to a default movie when started without extras.
        	this.movieId = "38260";
        }
        
    	try {
			CastList castList = api.getMovieCredits(this.movieId);
			
			this.actors = castList.getActors();
	        this.actorContainer = (LinearLayout) this.findViewById(R.id.ls_actor);
	        
	        this.directors = castList.getDirectors();
	        this.directorContainer = (LinearLayout) this
	        		.findViewById(R.id.ls_doctor);

	        // The lists and containers are assigned above before either thread starts, because
	        // each loader is handed nothing but the activity.
	        Thread t1 = new Thread(new ActorsLoader(this));
	        t1.start();
	
	
	        Thread t2 = new Thread(new DirectorsLoader(this));
	        t2.start();	
	        
	        title = (TextView) this.findViewById(R.id.title);
			title.setText("演职人员表");
		} catch (JSONException e) {
			messageHandler.sendEmptyMessage(0);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
