/*
 * Runs keyword searches for movies or people and turns each hit into an inflated row view.
 * runSearch reads the search box and fetches one page from api for whichever tab isMovieSearch
 * selects. It builds rows through showMovieResults or showPersonResults, hands the page number to
 * SearchAdapterUpdateTask and advances page. The row lists movieItemViews and personItemViews are
 * shared state: a new search replaces them, and appended pages add to them. A footer view at the
 * end of a list marks that more rows may follow, and scrolling is handed to loadMoreCallback.
 */
package com.dravenix.mtmovie;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dravenix.mtmovie.model.Movie;
import com.dravenix.mtmovie.model.Person;
import com.dravenix.mtmovie.util.EndlessScrollListener;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.ImageTarget;
import com.dravenix.mtmovie.util.OnLoadMoreListener;
import com.dravenix.mtmovie.util.PrefsHelper;
import com.dravenix.mtmovie.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class SearchActivity extends AbstractMtimeActivity {

    SearchAdapter resultAdapter;
    AutoCompleteTextView searchBox;
    Button movieTabButton;
    Button personTabButton;
    ListView resultList;
    ProgressBar loadingBar;
    /**
     * Next page to request. It starts at 1, and runSearch advances it after each fetch that
     * parses.
     */
    int page;
    int offset;
    String keyword;
    List movieResults;
    List personResults;
    List movieItemViews;
    List personItemViews;
    /**
     * True until the first non-empty search swaps the advertising view for the result body.
     */
    boolean firstSearch;
    private String lastQuery;
    /**
     * Selects which API call, result list and row list runSearch uses; the movie tab is the
     * default.
     */
    Boolean isMovieSearch;
    Handler handler;
    List cachedResults;
    List pendingResults;
    OnLoadMoreListener loadMoreCallback;

    /**
     * Sets page back to 1 on the given activity and returns that same value.
     */
    static int resetPage(SearchActivity searchactivity) {
        searchactivity.page = 1;
        return 1;
    }

    /**
     * Appends one row per Movie to movieItemViews, showing the title with the year in parentheses,
     * the director and actor lists, and an icon loaded into the row through ImageCache2. A null
     * list changes nothing.
     */
    final void showMovieResults(List list) {
        if (list != null) {
            // drop the trailing "load more" footer before appending
            if (movieItemViews != null && movieItemViews.size() > 0) {
                movieItemViews.remove(movieItemViews.size() - 1);
            }
            LayoutInflater layoutinflater = LayoutInflater.from(this);
            for (int i = 0; i < list.size(); i++) {
                View view = layoutinflater.inflate(R.layout.item_search_movie, null);
                String s = (new StringBuilder()).append(((Movie) list.get(i)).getTitle().toString()).append("(").append(((Movie) list.get(i)).getYear().toString()).append(")").toString();
                ((TextView) view.findViewById(R.id.tv_movie)).setText(s);
                // The list's string form has its square brackets and double quotes stripped, so a
                // form like ["A","B"] reads A,B.
                s = (new StringBuilder()).append(getString(R.string.lbl_search_actor)).append(((Movie) list.get(i)).getDirectors().toString().replaceAll("\\[|\\]|\"", "")).toString();
                ((TextView) view.findViewById(R.id.tv_director)).setText(s);
                s = (new StringBuilder()).append(getString(R.string.lbl_search_director)).append(((Movie) list.get(i)).getActors().toString().replaceAll("\\[|\\]|\"", "")).toString();
                ((TextView) view.findViewById(R.id.tv_actor)).setText(s);
                ImageTarget imagetarget = new ImageTarget((ImageView) view.findViewById(R.id.search_movie_icon));
                ImageCache2.loadDrawable(((Movie) list.get(i)).getImage(), imagetarget, this);
                movieItemViews.add(view);
            }

            // A footer is added only when the row count is a positive multiple of 20. A first page
            // of 20 gives 20 rows plus a footer. A second page of 20 removes the footer, reaches
            // 40 and adds it again, while a page of 15 would end at 35 with no footer.
            if (movieItemViews.size() % 20 == 0 && movieItemViews.size() >= 20) {
                View view1 = layoutinflater.inflate(R.layout.item_arrow, null);
                movieItemViews.add(view1);
            }
        }
    }

    /**
     * Same flow as showMovieResults, for Person rows: the name, the rating split by
     * StringUtils.splitDecimal into two text views, a sex and birth-date line, the address and an
     * icon.
     */
    final void showPersonResults(List list) {
        if (list != null) {
            // drop the trailing "load more" footer before appending
            if (personItemViews != null && personItemViews.size() > 0) {
                personItemViews.remove(personItemViews.size() - 1);
            }
            LayoutInflater layoutinflater = LayoutInflater.from(this);
            for (int i = 0; i < list.size(); i++) {
                View view = layoutinflater.inflate(R.layout.item_search_actor, null);
                ((TextView) view.findViewById(R.id.tv_movie)).setText(((Person) list.get(i)).getName().toString());
                String as[] = StringUtils.splitDecimal(((Person) list.get(i)).getRating().doubleValue());
                ((TextView) view.findViewById(R.id.tv_scor1)).setText(as[0]);
                ((TextView) view.findViewById(R.id.tv_scor2)).setText(as[1]);
                String s = (new StringBuilder()).append(((Person) list.get(i)).getSex().toString()).append("\uFF0C\u751F\u4E8E").append(((Person) list.get(i)).getBirthYear().toString()).append("\u5E74").append(((Person) list.get(i)).getBirthMonth().toString()).append("\u6708").append(((Person) list.get(i)).getBirthDay().toString()).append("\u65E5").toString();
                ((TextView) view.findViewById(R.id.tv_detail)).setText(s);
                s = ((Person) list.get(i)).getAddress().toString();
                ((TextView) view.findViewById(R.id.tv_county)).setText(s);
                ImageTarget imagetarget = new ImageTarget((ImageView) view.findViewById(R.id.search_actor_icon));
                ImageCache2.loadDrawable(((Person) list.get(i)).getImage(), imagetarget, this);
                personItemViews.add(view);
            }

            // Same paging rule as the movie list: a footer follows only when the row count is a
            // multiple of 20 and at least 20.
            if (personItemViews.size() % 20 == 0 && personItemViews.size() >= 20) {
                View view1 = layoutinflater.inflate(R.layout.item_arrow, null);
                personItemViews.add(view1);
            }
        }
    }

    /**
     * Calls api synchronously, so the caller chooses the thread it runs on. A keyword that is
     * empty after trimming only shows a toast and fetches nothing.
     */
    static void runSearch(SearchActivity searchactivity) {
        searchactivity.keyword = searchactivity.searchBox.getText().toString().trim();
        if ("".equals(searchactivity.keyword)) {
            Toast.makeText(searchactivity, R.string.warning_msg_input, Toast.LENGTH_SHORT).show();
        } else {
            // Runs once per activity: it shows the result body and hides the advertising view.
            if (searchactivity.firstSearch) {
                searchactivity.findViewById(R.id.view_MainBody).setVisibility(View.VISIBLE);
                searchactivity.findViewById(R.id.view_Advertising).setVisibility(View.GONE);
                searchactivity.firstSearch = false;
            }
            com.dravenix.mtmovie.util.MtimeUtils.saveSearchHistory(searchactivity, searchactivity.keyword);
            try {
                // A search replaces the row list, so rows from an earlier keyword are dropped. An
                // empty result shows a toast and leaves the new list empty.
                if (searchactivity.isMovieSearch.booleanValue()) {
                    searchactivity.movieItemViews = new ArrayList();
                    searchactivity.movieResults = new ArrayList();
                    searchactivity.movieResults = searchactivity.api.searchMovies(searchactivity.keyword, searchactivity.page);
                    if (searchactivity.movieResults.isEmpty() || searchactivity.movieResults.size() <= 0) {
                        Toast.makeText(searchactivity, R.string.warning_msg, Toast.LENGTH_SHORT).show();
                    }
                    searchactivity.showMovieResults(searchactivity.movieResults);
                } else {
                    searchactivity.personItemViews = new ArrayList();
                    searchactivity.personResults = new ArrayList();
                    searchactivity.personResults = searchactivity.api.searchPersons(searchactivity.keyword, searchactivity.page);
                    if (searchactivity.personResults.isEmpty() || searchactivity.personResults.size() <= 0) {
                        Toast.makeText(searchactivity, R.string.warning_msg, Toast.LENGTH_SHORT).show();
                    }
                    searchactivity.showPersonResults(searchactivity.personResults);
                }
                // page is passed before the increment, so the task gets the page just fetched and
                // the next call asks for the one after it.
                new SearchAdapterUpdateTask(searchactivity).execute(Integer.valueOf(searchactivity.page));
                searchactivity.page++;
            } catch (JSONException jsonexception) {
                searchactivity.messageHandler.sendEmptyMessage(0);
            }
        }
    }

    protected void onCreate(Bundle bundle) {
        exitOnBack = false;
        super.onCreate(bundle);
        setContentView(R.layout.search);
        searchBox = (AutoCompleteTextView) findViewById(R.id.sv_search);
        movieTabButton = (Button) findViewById(R.id.btn_SerachMovie);
        personTabButton = (Button) findViewById(R.id.btn_SerachActor);
        resultList = (ListView) findViewById(R.id.lv_SearchList);
        loadingBar = (ProgressBar) findViewById(R.id.pb_list);
        ((Button) findViewById(R.id.search_btn)).setOnClickListener(new com.dravenix.mtmovie.SearchClearClickListener(this));
        // The saved history becomes the autocomplete dropdown; it is loaded once, when the screen
        // is created.
        String as[] = PrefsHelper.loadSearchHistory(this);
        ArrayAdapter arrayadapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, as);
        searchBox.setAdapter(arrayadapter);
        // loadMoreCallback already exists here, because the constructor creates it before onCreate
        // runs.
        EndlessScrollListener endlessscrolllistener = new EndlessScrollListener(loadMoreCallback);
        resultList.setOnScrollListener(endlessscrolllistener);
        resultList.setOnItemClickListener(new com.dravenix.mtmovie.SearchItemClickListener(this));
        // The selected tab is made unclickable and the other one clickable, so with the default
        // movie tab only the person button reacts.
        movieTabButton.setSelected(isMovieSearch.booleanValue());
        movieTabButton.setClickable(!isMovieSearch.booleanValue());
        movieTabButton.setOnClickListener(new SearchTabClickListener(this));
        personTabButton.setSelected(!isMovieSearch.booleanValue());
        personTabButton.setClickable(isMovieSearch.booleanValue());
        personTabButton.setOnClickListener(new SearchTabClickListener(this));
        View view = findViewById(R.id.view_Advertising);
        view.setVisibility(View.VISIBLE);
        view = findViewById(R.id.view_MainBody);
        view.setVisibility(View.GONE);
        // Empty row lists let the row builders append even before any search has run.
        movieItemViews = new ArrayList();
        personItemViews = new ArrayList();
    }

    /**
     * Key code 66 is KEYCODE_ENTER. It resets page, adapter and offset, shows the loading bar and
     * starts SearchMessageRunnable on a new thread. Returning false leaves every key event
     * unconsumed.
     */
    public boolean onKeyUp(int i, KeyEvent keyevent) {
        // Enter key starts a new search
        if (i == 66) {
            page = 1;
            resultAdapter = null;
            offset = 0;
            loadingBar.setVisibility(View.VISIBLE);
            Thread thread = new Thread(new SearchMessageRunnable(this));
            thread.start();
        }
        return false;
    }

    protected void onStart() {
        super.onStart();
        // Each time the screen starts, it marks the inherited mineButton as pressed and clickable.
        mineButton.setPressed(true);
        mineButton.setClickable(true);
    }

    public SearchActivity() {
        page = 1;
        offset = 0;
        keyword = "";
        movieResults = null;
        personResults = null;
        movieItemViews = null;
        personItemViews = null;
        firstSearch = true;
        lastQuery = null;
        isMovieSearch = Boolean.valueOf(true);
        // The handler and the load-more listener are built here, so both exist before onCreate
        // wires them.
        handler = new SearchHandler(this);
        cachedResults = null;
        pendingResults = null;
        loadMoreCallback = new SearchLoadMoreListener(this);
    }
}
