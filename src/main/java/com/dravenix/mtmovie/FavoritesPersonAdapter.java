/*
 * Builds each person row from FavoritesActivity.personItems. A row shows the name, a score split
 * across two text views, a line made of the location and birth date parts joined by fixed text,
 * the intro and an image handed to ImageCache2. FavoritesPersonInitTask replaces the list and
 * FavoritesPersonMoreTask grows it; this class only reads it.
 */
package com.dravenix.mtmovie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenix.mtmovie.model.Person;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.ImageTarget;
import com.dravenix.mtmovie.util.StringUtils;

/**
 * Adapter for the person tab. It reads activity.personItems on every call, so pages appended by
 * FavoritesPersonMoreTask show once notifyDataSetChanged runs.
 */
final class FavoritesPersonAdapter extends BaseAdapter
{
    final FavoritesActivity activity;
    /**
     * Used only to obtain the inflater.
     */
    Context context;
    private LayoutInflater inflater;

    public FavoritesPersonAdapter(FavoritesActivity favoritesactivity, Context context1)
    {
        super();
        activity = favoritesactivity;
        context = context1;
        inflater = LayoutInflater.from(context);
    }

    public final int getCount()
    {
        // Unlike getView, this does not check for null, so it throws if personItems is null.
        return activity.personItems.size();
    }

    public final Object getItem(int i)
    {
        return activity.personItems.get(i);
    }

    public final long getItemId(int i)
    {
        // Ids are plain positions, so they change meaning whenever the list changes.
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        // A row is built only when personItems holds items; otherwise this returns null. Name,
        // score, birthplace, each birth date part and intro are all dereferenced below, so any
        // null among them throws.
        if(activity.personItems != null && activity.personItems.size() != 0)
        {
            // A recycled row is reused as it is. Each text view below is written on every call, so
            // no text from an earlier person stays.
            if(view == null)
            {
                view = inflater.inflate(R.layout.item_search_actor, null);
            }
            ((TextView)view.findViewById(R.id.tv_movie)).setText(((Person)activity.personItems.get(i)).getName().toString());
            // A zero or negative score clears both score views.
            if(((Person)activity.personItems.get(i)).getRating().doubleValue() > 0.0D)
            {
                // splitDecimal turns the score into two strings. The first goes to tv_scor1 and
                // the second to tv_scor2.
                String as[] = StringUtils.splitDecimal(((Person)activity.personItems.get(i)).getRating().doubleValue());
                ((TextView)view.findViewById(R.id.tv_scor1)).setText(as[0]);
                ((TextView)view.findViewById(R.id.tv_scor2)).setText(as[1]);
            } else
            {
                ((TextView)view.findViewById(R.id.tv_scor1)).setText("");
                ((TextView)view.findViewById(R.id.tv_scor2)).setText("");
            }
            ((TextView)view.findViewById(R.id.tv_detail)).setText((new StringBuilder(String.valueOf(((Person)activity.personItems.get(i)).getLocation().toString()))).append("\uFF0C\u751F\u4E8E").append(((Person)activity.personItems.get(i)).getBirthYear().toString()).append("\u5E74").append(((Person)activity.personItems.get(i)).getBirthMonth().toString()).append("\u6708").append(((Person)activity.personItems.get(i)).getBirthDay().toString()).append("\u65E5").toString());
            ((TextView)view.findViewById(R.id.tv_county)).setText(((Person)activity.personItems.get(i)).getContent());
            // The icon view is wrapped in an ImageTarget, which ImageCache2 receives together with
            // the person's image reference and the activity.
            ImageTarget imagetarget = new ImageTarget((ImageView)view.findViewById(R.id.search_actor_icon));
            ImageCache2.loadDrawable(((Person)activity.personItems.get(i)).getImage(), imagetarget, activity);
            return view;
        } else
        {
            return null;
        }
    }
}
