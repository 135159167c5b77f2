/*
 * Lets the user find a place on the Baidu map screen and hands it back to the calling activity.
 * Typing asks Baidu SuggestionSearch for suggestions across the whole country. Picking a
 * suggestion, pressing the keyboard's search key or tapping the button runs a PlaceSearcher
 * search, whose callback onSearchResult fills the result list. Tapping a result or a stored
 * history row finishes with a SearchResultBean in the "data" extra, and a tapped result is first
 * saved as history in the database. The suggestion, result and history lists share one area:
 * showSuggestions, showResults and updateListVisibility switch between them, and the
 * ignoreTextChange flag links searches started by code to the text watcher.
 */
package com.galvatix.sandbox.home.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.galvatix.sandbox.R;
import com.galvatix.sandbox.base.BaseAct;
import com.galvatix.sandbox.db.dao.SearchAtyHistoryEntityDao;
import com.galvatix.sandbox.home.bean.SearchResultBean;
import com.galvatix.sandbox.maps.model.latlng.StdLatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.DatabaseManager;
import app.core.FavoritePositionRepository;
import app.core.HistoryAdapter;
import app.core.LoadingDialog;
import app.core.SuggestionAdapter;
import core.ValueFormatter;

import common.ClassDecoder;
import common.DefaultPlaceSearcher;
import common.PlaceInfo;
import common.PlaceResultAdapter;
import common.PlaceSearchOption;
import common.PlaceSearchResult;
import common.PlaceSearcher;
import common.SearchAtyHistoryEntity;

/**
 * 百度地图首页搜索页面
 */
public class BDMapSearchAct extends BaseAct implements PlaceSearcher.Callback, PlaceResultAdapter.OnFavoriteClickListener, View.OnClickListener {

    /**
     * Created in initData with this activity as its callback, so every answer arrives in
     * onSearchResult. onDestroy releases it.
     */
    private PlaceSearcher searchHelper;

    protected EditText keywordInput;

    private TextView searchButton;
    private ListView suggestionListView;
    private ListView resultListView, historyListView;

    /**
     * Created on first use by showProgress. onSearchResult calls dismiss on it without a null
     * check, so it depends on a search having started, which shows the dialog first.
     */
    private LoadingDialog progressDialog;
    public HistoryAdapter historyAdapter;
    public SuggestionAdapter suggestionAdapter;
    public PlaceResultAdapter resultAdapter;
    public SuggestionSearch suggestionSearch;
    /**
     * While true, non-empty text changes request no suggestions. It is set by a suggestion tap and
     * by the search button, and cleared by onSearchResult or by doSearch for an empty keyword.
     */
    public boolean ignoreTextChange = false;
    /**
     * Replaces the whole suggestion list on each answer. A null result or a null list becomes an
     * empty list, so suggestions for older text do not stay on screen.
     */
    private OnGetSuggestionResultListener suggestionListener = result -> {
        if (result != null && result.getAllSuggestions() != null) {
            suggestionAdapter.setData(result.getAllSuggestions());
            return;
        }
        suggestionAdapter.setData(Collections.EMPTY_LIST);
    };

    private final class SuggestionClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final SuggestionResult.SuggestionInfo info = (SuggestionResult.SuggestionInfo) parent.getItemAtPosition(position);
            // Set before setText so the TextWatcher does not start a new suggestion request for
            // text filled in by code. onSearchResult, or doSearch for an empty keyword,
            // clears it again.
            ignoreTextChange = true;
            keywordInput.setText(info.getKey());
            // Searches in the suggestion's own city rather than the nationwide value used for
            // typed keywords.
            doSearch(info.city, info.key);
        }
    }

    /**
     * Turns a tapped result into the activity's answer. A place without a location only shows a
     * message and leaves the activity open.
     */
    private final class SearchResultClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                PlaceInfo result = (PlaceInfo) parent.getItemAtPosition(position);
                // onSearchResult adds only places with a location to the adapter, so this branch
                // is a guard for adapter data that comes from elsewhere.
                if (result.location == null) {
                    String message = BDMapSearchAct.this.getString(R.string.miss_entrance);
                    try {
                        Object[] args = {message};
                        ((Class) ClassDecoder.decode('\0', 9, 19265)).getMethod("\u02ce", String.class).invoke(null, args);
                        return;
                    } catch (Throwable e) {
                        // Method.invoke wraps an exception thrown by the invoked method in an
                        // InvocationTargetException, so its cause is rethrown to surface the
                        // original error. Lookup failures have no cause and are rethrown as they
                        // are.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                saveHistory(result);
                SearchResultBean bean = new SearchResultBean();
                bean.latLng = result.location;
                bean.name = result.name;

                finishWithResult(bean);
            } catch (Throwable error) {
                // onItemClick declares no checked exceptions, so any Throwable, checked ones
                // included, leaves through this unchecked rethrow.
                throw rethrow(error);
            }
        }

        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Rebuilds the coordinates from the strings saveHistory stored. Double.valueOf throws
     * NumberFormatException for text it cannot parse. The footer is added as not selectable, so
     * its taps never arrive here.
     */
    private final class HistoryClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            SearchAtyHistoryEntity info = (SearchAtyHistoryEntity) parent.getItemAtPosition(position);
            SearchResultBean bean = new SearchResultBean();
            bean.name = info.getName();
            bean.latLng = new StdLatLng(Double.valueOf(info.getLatitude()), Double.valueOf(info.getLongitude()),
                    info.getCoordType());
            finishWithResult(bean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.array_bd_adapter;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Each id must exist in the layout with the matching view type, or a cast or a later call
        // fails.
        keywordInput = (EditText) getViewById(R.id.map_search_key_word);
        searchButton = (TextView) getViewById(R.id.map_search_button);
        suggestionListView = (ListView) getViewById(R.id.map_search_suggestion_list);
        resultListView = (ListView) getViewById(R.id.map_search_result_list);
        historyListView = (ListView) getViewById(R.id.map_search_history_container);
        suggestionListView.setVisibility(View.VISIBLE);
        // Initializes the baidu suggestion search.
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(suggestionListener);


        keywordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field hides suggestions and results and reloads history, whatever
                // the flag says.
                if (s.length() <= 0) {
                    updateListVisibility();
                    return;
                }

                if (!ignoreTextChange) {
                    showSuggestions();
                    // Each keystroke starts a new request with the fixed city value "全国".
                    // suggestionListener shows whichever answer arrives.
                    suggestionSearch.requestSuggestion((new SuggestionSearchOption()).city("全国").keyword(s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Only the search action starts a search. Returning true consumes every action, so other
        // keys such as done get no default handling. Unlike the button, this path leaves
        // ignoreTextChange as it is.
        keywordInput.setOnEditorActionListener((view, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    doSearch("全国", keywordInput.getText().toString().trim());
                    hideKeyboard();
                    break;
                default:
                    break;
            }
            return true;
        });
        searchButton.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapters need the context from BaseAct and the list views from initViews, so these
        // steps come after both.
        super.initData(savedInstanceState);

        // Setup suggestion adapter.
        suggestionAdapter = new SuggestionAdapter(context);
        suggestionListView.setAdapter(suggestionAdapter);
        suggestionListView.setOnItemClickListener(new SuggestionClickListener());

        // Setup result adapter.
        resultAdapter = new PlaceResultAdapter(context);
        resultAdapter.setOnFavoriteClickListener(this);
        resultListView.setAdapter(resultAdapter);
        resultListView.setOnItemClickListener(new SearchResultClickListener());

        // Setup history adapter.
        historyAdapter = new HistoryAdapter(context);
        historyListView.setAdapter(historyAdapter);
        historyListView.setOnItemClickListener(new HistoryClickListener());

        // Initialize search helper.
        searchHelper = new DefaultPlaceSearcher();
        searchHelper.setCallback(this);

        // Added once, here, so the clear button is always part of the history list.
        addClearHistoryFooter();

        // Starts by showing stored history if there is any, otherwise no list.
        updateListVisibility();
    }

    /**
     * Reads every stored history row, ordered by ascending id, into the history adapter and
     * returns whether there was at least one. updateListVisibility uses that answer to show or
     * hide the list.
     */
    private boolean loadHistory() {
        List<SearchAtyHistoryEntity> histories = DatabaseManager.getInstance().getDaoSession().getSearchAtyHistoryEntityDao()
                .queryBuilder()
                .orderAsc(SearchAtyHistoryEntityDao.Properties.Id)
                .list();
        historyAdapter.setData(histories);

        return !histories.isEmpty();
    }

    /**
     * The clear button deletes all history rows, then updateListVisibility reloads the now empty
     * list and hides it.
     */
    private void addClearHistoryFooter() {
        View view = getLayoutInflater().inflate(R.layout.listview_map_history_footer, historyListView, false);
        view.findViewById(R.id.map_search_history_footer_clear).setOnClickListener(v -> {
            DatabaseManager.getInstance().getDaoSession().getSearchAtyHistoryEntityDao().deleteAll();
            updateListVisibility();
        });
        // Not selectable, so a tap beside the clear button is no history item click.
        historyListView.addFooterView(view, null, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.map_search_button:
                // Stays set until onSearchResult clears it, so text typed while the search runs
                // requests no suggestions.
                ignoreTextChange = true;
                doSearch("全国", keywordInput.getText().toString().trim());
                hideKeyboard();
                break;
        }
    }

    /**
     * Callers pass a trimmed keyword. A non-empty one opens the progress dialog and starts the
     * search, and the answer comes back through onSearchResult. An empty one only shows a prompt
     * and clears ignoreTextChange.
     */
    private void doSearch(String city, String keyword) {
        try {
            // An empty or all-space keyword (callers trim it) shows a prompt and starts no search,
            // so typing asks for suggestions again.
            if (TextUtils.isEmpty(keyword)) {
                ignoreTextChange = false;
                String message = getString(R.string.input_search_keyword);
                try {
                    Object[] args = {message};
                    ((Class) ClassDecoder.decode((char) (getResources().getString(R.string.my_app_name).substring(0, 9).length() - 9),
                            getApplicationInfo().targetSdkVersion - 16,
                            getResources().getString(R.string.my_app_name).substring(0, 9).codePointAt(8) + 19165))
                            .getMethod("\u02ce", String.class).invoke(null, args);
                    return;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                // The dialog must be shown before the search starts, because onSearchResult
                // dismisses it unconditionally.
                showProgress();
                PlaceSearchOption option = new PlaceSearchOption();
                option.city(city).keyword(keyword);
                searchHelper.search(option);
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Always clears the flag and closes the dialog first. A null result and NOT_FOUND show the
     * no-result message. OK fills the list. Any other code leaves all lists unchanged.
     */
    @Override
    public void onSearchResult(PlaceSearchResult result) {
        try {
            ignoreTextChange = false;
            progressDialog.dismiss();
            // A null result and NOT_FOUND are both treated as "no result". Besides these,
            // only OK changes the lists.
            if (result == null || result.errorCode == PlaceSearchResult.NOT_FOUND) {
                String message = getString(R.string.no_search_result);
                try {
                    Object[] args = {message};
                    ((Class) ClassDecoder.decode((char) (getResources().getString(R.string.app_name).substring(0, 4).length() - 4),
                            getPackageName().codePointAt(0) - 90, getPackageName().codePointAt(1) + 19154))
                            .getMethod("\u02ce", String.class).invoke(null, args);
                    return;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            if (result.errorCode == PlaceSearchResult.OK) {
                // Ten is only the starting capacity, not a limit on results.
                List<PlaceInfo> places = new ArrayList<>(10);
                // Example: an OK answer with three places, one without a location, shows two rows.
                for (PlaceInfo place : (List<PlaceInfo>) result.places) {
                    // Skip places without a location.
                    if (place.location == null) continue;
                    places.add(place);
                }

                // A list left empty by the filter gets the same message as NOT_FOUND, and the
                // previous results stay as they were.
                if (places != null && !places.isEmpty()) {
                    updateResults(places);
                    showResults();
                } else {
                    String message = getString(R.string.no_search_result);
                    try {
                        Object[] args = {message};
                        ((Class) ClassDecoder.decode((char) (getPackageName().length() - 14),
                                getResources().getString(R.string.my_app_name).substring(0, 9).codePointAt(7) - 27,
                                getResources().getString(R.string.app_name).substring(0, 4).length() + 19261))
                                .getMethod("\u02ce", String.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Marks each place as favorite when the repository already holds its location, then gives the
     * list to the adapter. The list passed in is changed in place.
     */
    private void updateResults(List<PlaceInfo> results) {
        for (int i = 0; i < results.size(); i++) {
            results.get(i).favorite = FavoritePositionRepository.existsByLatLng(results.get(i).location);
        }

        resultAdapter.setData(results);
    }

    /**
     * Stores name, address and location as a favorite, then shows a message. A failure from either
     * step leaves through rethrow, so toggleSelection does not flip the flag.
     */
    private void saveLocation(PlaceInfo place) {
        try {
            FavoritePositionRepository.insertPosition(place.name, place.address, place.location);
            String message = context.getString(R.string.favorites_was_saved);
            try {
                Object[] args = {message};
                ((Class) ClassDecoder.decode((char) (getPackageName().codePointAt(2) - 109),
                        getApplicationInfo().targetSdkVersion - 16, getPackageName().length() + 19251))
                        .getMethod("\u02ce", String.class).invoke(null, args);
                return;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Removes the favorite by location, not by name, then shows a message.
     */
    private void removeLocation(PlaceInfo place) {
        try {
            FavoritePositionRepository.deleteByLatLng(place.location);
            String message = getString(R.string.favorites_was_removed);
            try {
                Object[] args = {message};
                ((Class) ClassDecoder.decode((char) (getApplicationInfo().targetSdkVersion - 25),
                        getResources().getString(R.string.my_app_name).substring(0, 9).length() + 0,
                        getApplicationInfo().targetSdkVersion + 19240)).getMethod("\u02ce", String.class)
                        .invoke(null, args);
                return;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Called by the result adapter when a favorite mark is tapped. It saves or removes the place
     * according to its current flag, then flips the flag and redraws. Example: a place with
     * favorite false is saved and then shown as favorite.
     */
    @Override
    public void toggleSelection(int index) {
        PlaceInfo place = resultAdapter.getPlace(index);
        if (place.favorite) {
            removeLocation(place);
        } else {
            saveLocation(place);
        }

        place.favorite = !place.favorite;
        resultAdapter.notifyDataSetChanged();
    }

    /**
     * History is kept once per name. Example: a second place named like an existing row is not
     * stored, even at other coordinates.
     */
    protected void saveHistory(PlaceInfo place) {
        SearchAtyHistoryEntity history = new SearchAtyHistoryEntity();
        history.setName(place.name);
        // Coordinates are stored as the strings ValueFormatter.format returns. HistoryClickListener
        // parses them back with Double.valueOf, so that format must stay parseable by it.
        history.setLatitude(ValueFormatter.format(place.location.latitude));
        history.setLongitude(ValueFormatter.format(place.location.longitude));
        history.setCoordType(place.location.coordType);
        SearchAtyHistoryEntityDao dao = DatabaseManager.getInstance().getDaoSession().getSearchAtyHistoryEntityDao();
        // Only the count is needed, so no rows are loaded to test for the name.
        long count = dao.queryBuilder().where(SearchAtyHistoryEntityDao.Properties.Name.eq(place.name)).count();
        if (count == 0) {
            dao.save(history);
        }
    }

    /**
     * Returns RESULT_OK with the bean under "data". putExtra takes it only because it is
     * Serializable or Parcelable, and the caller reads it back under the same key.
     */
    public void finishWithResult(SearchResultBean bean) {
        Intent intent = new Intent();
        intent.putExtra("data", bean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Uses the search field's window token, so it hides the keyboard opened for that field.
     */
    final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(keywordInput.getWindowToken(), 0);
    }

    /**
     * One dialog is reused for every search. Touching outside it does not close it, so it stays
     * open until onSearchResult dismisses it.
     */
    private void showProgress() {
        if (null == progressDialog) {
            progressDialog = new LoadingDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    /**
     * Shows only the suggestion list. The three show methods keep exactly one list visible.
     */
    private void showSuggestions() {
        resultListView.setVisibility(View.GONE);
        historyListView.setVisibility(View.GONE);
        suggestionListView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows only the result list.
     */
    private void showResults() {
        historyListView.setVisibility(View.GONE);
        suggestionListView.setVisibility(View.GONE);
        resultListView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides suggestions and results, then shows history only when loadHistory found rows. The
     * clear button and an emptied field both use it to refresh.
     */
    final void updateListVisibility() {
        suggestionListView.setVisibility(View.GONE);
        resultListView.setVisibility(View.GONE);
        if (loadHistory()) {
            historyListView.setVisibility(View.VISIBLE);
        } else {
            historyListView.setVisibility(View.GONE);
        }
    }

    /**
     * Both searchers are released before the base class tears the activity down.
     */
    @Override
    protected void onDestroy() {
        searchHelper.destroy();
        suggestionSearch.destroy();
        super.onDestroy();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Callers write throw rethrow(e), so the compiler sees the branch end. The method itself
        // never returns, and T is inferred as an unchecked type, so nothing needs to be declared.
        throw (T) thrown;
    }
}
