/*
 * Provides an abstract search screen in which the input text decides which of three lists is
 * shown: history, results or suggestions. The confirm button or the keyboard search action sends a
 * SearchQuery to the current MapEngine, which answers through onResult. onResult closes the
 * progress dialog, then fills the result list, shows suggestions, or passes a message string to a
 * static method on a class returned by ClassResolver.resolve. initSearchProvider builds the
 * provider from a string returned by a similar reflective call, and each popup menu item passes a
 * pair of strings to another reflective call before the provider is rebuilt. History rows are read
 * from the database ordered by descending Id, and subclasses are told through onHistoryReady and
 * onResultReady when each adapter is attached.
 */
package com.galvatix.sandbox.base;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.galvatix.sandbox.R;
import com.galvatix.sandbox.db.dao.SearchAtyHistoryEntityDao;

import java.util.ArrayList;
import java.util.List;

import app.core.BaiduSearchProvider;
import app.core.ClassResolver;
import app.core.DatabaseManager;
import app.core.FavoritePositionRepository;
import app.core.HistoryAdapter;
import app.core.LoadingDialog;
import app.core.MapEngine;
import app.core.MarkerInfo;
import app.core.ReflectHelper;
import app.core.ResultAdapter;
import app.core.SearchQuery;
import app.core.SearchResult;
import app.core.SuggestionAdapter;
import app.core.SuggestionItem;

/**
 * 搜索Activity
 */
public abstract class BaseSearchAct extends BaseAct implements PopupMenu.OnMenuItemClickListener, View.OnClickListener,
        MapEngine.Callback, TextWatcher, ResultAdapter.ResultAdapterListener {
    /**
     * Visible only while the input is blank and the database returns at least one history row;
     * typing or searching hides it.
     */
    protected ListView historyList;
    protected ListView resultList;
    /**
     * Read and rewritten by doSearch, searchKeyword, fillSearchText and the TextWatcher callbacks,
     * so its text drives both the query and list visibility.
     */
    public EditText searchInput;
    /** 保存搜索历史记录的列表项 */
    private ArrayList historyItems;

    /**
     * Gets a blank header view at position 0 before its adapter is set, so suggestion clicks are
     * offset by one.
     */
    private ListView suggestionList;
    /**
     * Set only in initSearchProvider, to 国内 or 全球 depending on which engine was built.
     */
    private TextView regionLabel;
    private TextView searchButton;
    private LinearLayout menuButton;
    /** 搜索服务 */
    private MapEngine searchProvider;
    private ResultAdapter resultAdapter;

    private HistoryAdapter historyAdapter;
    private SuggestionAdapter suggestionAdapter;
    /**
     * Only the initial capacity of resultItems when onResult first creates it; more rows than this
     * can still be added.
     */
    public static final int DEFAULT_CAPACITY = 10;
    /**
     * Null until the first FOUND result, then cleared and reused; onItemCheckChanged indexes it by
     * row position, so it must be the same list handed to the result adapter.
     */
    public ArrayList resultItems;
    /**
     * Created on the first search and reused; onResult and onDestroy dismiss it.
     */
    private LoadingDialog progressDialog;
    /**
     * Built on first use by createMoreMenu and kept for later shows.
     */
    private PopupMenu moreMenu;

    /**
     * 显示popup menu
     */
    private void showMoreMenu() {
        if (moreMenu == null) {
            createMoreMenu();
        }
        moreMenu.show();
    }

    private void createMoreMenu() {
        // Anchored to menuButton so the popup opens beside it; this activity receives the item
        // clicks.
        moreMenu = new PopupMenu(context, menuButton);
        MenuInflater inflater = moreMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_homepage, moreMenu.getMenu());
        moreMenu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        try {
            if (item.getItemId() == R.id.menu_geocoder_global) {
                try {
                    Object[] args = new Object[2];
                    // The second argument is "gpcn", the same literal initSearchProvider compares
                    // against to build the 全球 engine.
                    args[1] = "gpcn";
                    args[0] = "shrg";
                    ((Class) ClassResolver.resolve((char) (getResources().getString(R.string.app_name).substring(0, 4).codePointAt(2) - 36),
                            getApplicationInfo().targetSdkVersion + 19882,
                            getResources().getString(R.string.app_name).substring(0, 4).codePointAt(2) - 27))
                            .getMethod("\u02ce", String.class, String.class).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps anything the target throws in an
                    // InvocationTargetException; rethrowing the cause surfaces the original error,
                    // and a throwable without a cause propagates as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else if (item.getItemId() == R.id.menu_geocoder_domestic) {
                try {
                    Object[] args = new Object[2];
                    // Here the second argument is "baidu", the literal that selects
                    // BaiduSearchProvider in initSearchProvider.
                    args[1] = "baidu";
                    args[0] = "shrg";
                    ((Class) ClassResolver.resolve((char) (getApplicationInfo().targetSdkVersion - 26),
                            getResources().getString(R.string.my_app_name).substring(0, 9).length() + 19899,
                            getResources().getString(R.string.app_name).substring(0, 4).length() + 5))
                            .getMethod("\u02ce", String.class, String.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Reached after either branch and also for any other menu item.
            initSearchProvider();
            return false;
        } catch (Throwable undeclared) {
            // rethrow lets a checked Throwable escape a method that declares none, without
            // wrapping it.
            throw rethrow(undeclared);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_search;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // initData relies on these fields, because setListeners, initSearchProvider and
        // refreshHistory dereference them.
        searchInput = (EditText) getViewById(R.id.aty_search_input);
        searchButton = (TextView) getViewById(R.id.aty_search_confirm_btn);
        historyList = (ListView) getViewById(R.id.aty_search_history_list);
        resultList = (ListView) getViewById(R.id.aty_search_result_lv);
        suggestionList = (ListView) getViewById(R.id.aty_search_suggestion_lv);
        menuButton = (LinearLayout) getViewById(R.id.aty_search_menu_btn);
        regionLabel = (TextView) getViewById(R.id.aty_search_menu_label);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The provider must exist before listeners are attached, and historyItems before
        // refreshHistory, which adds rows to it.
        initSearchProvider();
        historyItems = new ArrayList<>();
        setListeners();
        refreshHistory();//刷新历史
    }

    /**
     * Destroys any existing provider, then reflectively fetches a selector string and builds the
     * matching engine, sets this activity as its listener and updates the region label.
     */
    private void initSearchProvider() {
        try {
            // The previous provider gets destroy() and is dropped before its replacement is built,
            // so at most one provider stays referenced.
            if (null != searchProvider) {
                searchProvider.destroy();
                searchProvider = null;
            }

            Object provider;
            try {
                Object[] args = new Object[2];
                args[1] = "baidu";
                args[0] = "shrg";
                provider = ((Class) ClassResolver.resolve((char) (getResources().getString(R.string.app_name).substring(0, 4).codePointAt(3) - 100),
                        getResources().getString(R.string.my_app_name).substring(0, 9).length() + 19899,
                        getResources().getString(R.string.my_app_name).substring(0, 9).length() + 0))
                        .getMethod("\u02cb", String.class, String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Only "gpcn" picks the reflected engine; "baidu", any other value and null (equals on
            // a literal returns false) all fall back to BaiduSearchProvider and 国内.
            if ("baidu".equals(provider)) {
                searchProvider = new BaiduSearchProvider();
                searchProvider.setListener(this);
                regionLabel.setText("国内");
            } else if ("gpcn".equals(provider)) {
                MapEngine engine;
                try {
                    // The class comes from ReflectHelper.loadClass and is built through its no-arg
                    // constructor; an instance that is not a MapEngine fails here with
                    // ClassCastException.
                    engine = (MapEngine) ((Class) ReflectHelper.loadClass(9, getApplicationInfo().targetSdkVersion - 26, '\0'))
                            .getDeclaredConstructor().newInstance();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                searchProvider = engine;
                searchProvider.setListener(this);
                regionLabel.setText("全球");
            } else {
                searchProvider = new BaiduSearchProvider();
                searchProvider.setListener(this);
                regionLabel.setText("国内");
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * 历史记录列表adapter设置完成后回调
     */
    protected abstract void onHistoryReady();


    private void setListeners() {
        // One click handler serves both views; onClick tells them apart by view id.
        searchButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        searchInput.addTextChangedListener(this);
        searchInput.setOnEditorActionListener(editorActionListener);
    }

    /**
     * For Enter, the key-down is consumed and only the key-up searches, so one press runs one
     * search; IME_ACTION_SEARCH searches even when event is null.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (null != event && event.getAction() == KeyEvent.ACTION_UP &&
                    event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                //按下搜索按钮或者回车键时
                doSearch();
                hideHistory();
                hideKeyboard();
                return true;
            } else if (null != event && event.getAction() == KeyEvent.ACTION_DOWN &&
                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                //回车键按下事件只进行拦截处理不进行其他响应
                return true;
            }
            //其余情况不处理
            return false;
        }
    };


    /**
     * 刷新搜索历史记录界面
     */
    private void refreshHistory() {
        // Adapter, footer and onHistoryReady run only on the first call; the footer is added
        // before setAdapter, which older platform levels require for ListView footers.
        if (historyAdapter == null) {
            historyAdapter = new HistoryAdapter(context, historyItems);
            addHistoryFooter();
            historyList.setAdapter(historyAdapter);
            onHistoryReady();
        }
        // Reloads from the database on every call; notifyDataSetChanged runs only when rows exist,
        // otherwise the list is just hidden.
        loadHistory();
        if (!historyItems.isEmpty()) {
            historyAdapter.notifyDataSetChanged();
            historyList.setVisibility(View.VISIBLE);
        } else {
            historyList.setVisibility(View.GONE);
        }
    }

    /**
     * 搜索结果列表adapter设置完成后回调
     */
    protected abstract void onResultReady();


    @Override
    public void onClick(View view) {
        // Confirm searches, then hides history and the keyboard; the menu button opens the popup.
        // Other ids fall through.
        switch (view.getId()) {
            case R.id.aty_search_confirm_btn:
                doSearch();
                hideHistory();
                hideKeyboard();
                break;
            case R.id.aty_search_menu_btn:
                showMoreMenu();
                break;
        }
    }

    @Override
    public void onItemCheckChanged(int position, CheckBox selected) {
        // position indexes resultItems directly; it holds only items with a non-null position, the
        // same list that showResults passes to the adapter.
        MarkerInfo item = (MarkerInfo) resultItems.get(position);
        if (selected.isChecked()) {
            //insert DB
            selectItem(item);
        } else {
            //delete DB
            deselectItem(item);
        }
    }

    /**
     * 选定item
     */
    private void selectItem(MarkerInfo item) {
        try {
            FavoritePositionRepository.insertPosition(item.title, item.snippet, item.position);
            String insertSuccess = context.getString(R.string.insert_position_to_db_success);
            try {
                Object[] args = {insertSuccess};
                ((Class) ClassResolver.resolve((char) (getApplicationInfo().targetSdkVersion + 31069),
                        getResources().getString(R.string.my_app_name).substring(0, 9).codePointAt(0) + 19233,
                        getResources().getString(R.string.my_app_name).substring(0, 9).length() + 0))
                        .getMethod("\u0971", String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * 反选item
     */
    private void deselectItem(MarkerInfo item) {
        try {
            // Removal is keyed on the position alone, not on title or snippet.
            FavoritePositionRepository.deleteByLatLng(item.position);
            String deleteSuccess = getString(R.string.delete_position_from_db_success);
            try {
                Object[] args = {deleteSuccess};
                ((Class) ClassResolver.resolve((char) (getResources().getString(R.string.app_name).substring(0, 4).codePointAt(3) + 30995),
                        getPackageName().codePointAt(4) + 19150, getPackageName().length() - 5))
                        .getMethod("\u0971", String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onResult(SearchResult result) {
        try {
            // Dismissed before any branch so every outcome, including the early returns, closes
            // the dialog.
            progressDialog.dismiss();
            // A null result and NOT_FOUND are both shown as "empty". Codes other than NOT_FOUND,
            // AMBIGUOUS and FOUND only close the progress dialog.
            if (result == null || result.errorCode == SearchResult.NOT_FOUND) {
                String emptyResult = getString(R.string.empty_result);
                try {
                    Object[] args = {emptyResult};
                    ((Class) ClassResolver.resolve((char) (getResources().getString(R.string.my_app_name).substring(0, 9).codePointAt(5) + 31058),
                            getResources().getString(R.string.my_app_name).substring(0, 9).codePointAt(2) + 19234,
                            getResources().getString(R.string.my_app_name).substring(0, 9).codePointAt(2) - 27))
                            .getMethod("\u0971", String.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                return;
            }
            // With exactly one suggestion it is searched directly: suggestions ["X"] calls
            // searchKeyword("X"), then prepends X to the input. Zero or several suggestions are
            // shown as a list.
            if (result.errorCode == SearchResult.AMBIGUOUS) {
                if (result.suggestions.size() == 1) {
                    String keyword = ((SuggestionItem) result.suggestions.get(0)).keyword;
                    searchKeyword(keyword);
                    fillSearchText(keyword);
                } else {
                    showSuggestions(result.suggestions);
                }
            } else if (result.errorCode == SearchResult.FOUND) {
                // A new FOUND result replaces earlier rows rather than appending to them.
                if (resultItems == null) {
                    resultItems = new ArrayList<>(DEFAULT_CAPACITY);
                } else {
                    resultItems.clear();
                }
                for (MarkerInfo item : (List<MarkerInfo>) result.items) {
                    // Rows without a position are dropped: five items with two null positions show
                    // three rows; if all are dropped the empty-result message is used.
                    if (item.position == null) {
                        continue;
                    }
                    //add to result list
                    resultItems.add(item);
                }
                if (resultItems == null || resultItems.isEmpty()) {
                    String emptyResult = getString(R.string.empty_result);
                    try {
                        Object[] args = {emptyResult};
                        ((Class) ClassResolver.resolve((char) (getResources().getString(R.string.my_app_name).substring(0, 9)
                                .codePointAt(5) + 31058), getPackageName().codePointAt(12) + 19152,
                                getPackageName().codePointAt(2) - 100)).getMethod("\u0971", String.class)
                                .invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    showResults(resultItems);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Creates the adapter and calls onResultReady only once; later calls refill the same adapter.
     */
    private void showResults(ArrayList<MarkerInfo> result) {
        if (resultAdapter == null) {
            resultAdapter = new ResultAdapter(context);
            resultList.setAdapter(resultAdapter);
            onResultReady();
        }
        // Scrolls back to the top when a previous result had been scrolled, so new rows start at
        // the first item.
        if (resultList.getFirstVisiblePosition() != 0) {
            resultList.smoothScrollToPosition(0);
        }
        resultAdapter.setListener(this);
        resultAdapter.setData(result);
        resultList.setVisibility(View.VISIBLE);
    }

    private void showSuggestions(List<SuggestionItem> suggestions) {
        if (suggestionAdapter == null) {
            suggestionAdapter = new SuggestionAdapter(context);
            addSuggestionHeader();
            suggestionList.setAdapter(suggestionAdapter);
            suggestionList.setOnItemClickListener(new SuggestionClickListener());
        }
        // Only each suggestion's keyword string is passed to the adapter; the result list is
        // hidden so suggestions replace it.
        ArrayList<String> data = new ArrayList<>(suggestions.size());
        for (SuggestionItem item : suggestions) {
            data.add(item.keyword);
        }
        suggestionAdapter.setData(data);
        resultList.setVisibility(View.GONE);
        suggestionList.setVisibility(View.VISIBLE);
    }

    private void addSuggestionHeader() {
        // Inflated from R.layout.empty without attaching, and added before setAdapter, so it
        // occupies position 0.
        View headerView = getLayoutInflater().inflate(R.layout.empty, suggestionList, false);
        suggestionList.addHeaderView(headerView);
    }

    /**
     * item click
     */
    private class SuggestionClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView parent, View v, int position, long id) {
            // Position 0 is the header row; ListView maps position 1 to the adapter's first
            // suggestion.
            if (position == 0) {
                return;
            }
            String name;
            name = (String) parent.getItemAtPosition(position);
            //item click listener
            searchKeyword(name);
            fillSearchText(name);
            hideSuggestions();
            hideKeyboard();
        }
    }

    /**
     * 将关键字填入搜索框
     *
     * @param keyword 关键字
     */
    private void fillSearchText(String keyword) {
        // Prepends the keyword to the trimmed current text: input "cafe" and keyword "Beijing"
        // give "Beijingcafe". setText fires the TextWatcher, and non-blank text hides history and
        // suggestions.
        String origin = searchInput.getText().toString().trim();
        searchInput.setText(String.format("%s%s", keyword, origin));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Removes newlines, and carriage returns only when a newline is present; setText re-enters
        // this method, but the new text has no newline, so it stops after one pass.
        String inputString = s.toString();
        if (inputString.contains("\n")) {
            String outputString = inputString.replaceAll("\n", "").replaceAll("\r", "");
            searchInput.setText(outputString);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Non-blank text hides history and suggestions but keeps results; blank text hides results
        // and suggestions and reloads history from the database on every such edit.
        if (null != s && !TextUtils.isEmpty(s.toString().trim())) {
            hideHistory();
            hideSuggestions();
        } else {
            hideResults();
            hideSuggestions();
            refreshHistory();
        }
    }

    private void hideSuggestions() {
        // Hides only when not already gone, so repeated calls change nothing.
        if (null != suggestionList && suggestionList.getVisibility() != View.GONE) {
            suggestionList.setVisibility(View.GONE);
        }
    }

    private void hideResults() {
        // Only a visible list is switched to gone; an invisible one stays as it is.
        if (resultList.getVisibility() == View.VISIBLE) {
            resultList.setVisibility(View.GONE);
        }
    }

    /**
     * 设置历史记录底部清除按钮
     */
    private void addHistoryFooter() {
        // The clear button deletes every history row, then refreshHistory reloads, finds none and
        // hides the list.
        View footerView = getLayoutInflater().inflate(R.layout.layout_search_his_footer, historyList, false);
        View clearBtn = footerView.findViewById(R.id.clear_btn);
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatabaseManager.getInstance().getDaoSession().getSearchAtyHistoryEntityDao().deleteAll();
                refreshHistory();
            }
        });
        historyList.addFooterView(footerView);
    }

    /**
     * 将数据库中已有的搜索历史记录读取至{@link #historyItems}，
     * 用于listview列表adapter数据显示
     */
    private void loadHistory() {
        // Clears and refills historyItems in place, ordered by Id descending.
        SearchAtyHistoryEntityDao historyDao = DatabaseManager.getInstance().getDaoSession().getSearchAtyHistoryEntityDao();
        historyItems.clear();
        historyItems.addAll(historyDao.queryBuilder()
                .orderDesc(SearchAtyHistoryEntityDao.Properties.Id)
                .list());
    }

    private void doSearch() {
        try {
            String keyword = searchInput.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                String inputError = getString(R.string.search_input_is_empty);
                try {
                    Object[] args = {inputError};
                    ((Class) ClassResolver.resolve((char) (getResources().getString(R.string.app_name).substring(0, 4).length() + 31091),
                            getPackageName().length() + 19256, getPackageName().codePointAt(10) - 37))
                            .getMethod("\u0971", String.class).invoke(null, args);
                    return;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            showProgress();
            SearchQuery searchQuery = new SearchQuery();
            searchQuery.setCity("").setKeyword(keyword);
            searchProvider.setRequest(searchQuery);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Uses the current input text as keyword and the passed suggestion as city; unlike doSearch it
     * shows no progress dialog, though onResult still dismisses it.
     */
    private void searchKeyword(String keyword) {
        try {
            String searchKey = searchInput.getText().toString().trim();
            if (TextUtils.isEmpty(searchKey)) {
                String inputError = getString(R.string.search_input_is_empty);
                try {
                    Object[] args = {inputError};
                    ((Class) ClassResolver.resolve((char) (getPackageName().length() + 31081),
                            getPackageName().codePointAt(10) + 19224, getApplicationInfo().targetSdkVersion - 17))
                            .getMethod("\u0971", String.class).invoke(null, args);
                    return;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            SearchQuery searchQuery = new SearchQuery();
            searchQuery.setCity(keyword).setKeyword(searchKey);
            searchProvider.setRequest(searchQuery);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * 隐藏搜索历史
     */
    private void hideHistory() {
        // Only a visible list is changed; callers hide history whenever a search starts.
        if (historyList.getVisibility() == View.VISIBLE) {
            historyList.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // The service is obtained from the application context, while the token comes from
        // searchInput's window.
        Context appContext = getApplicationContext();
        InputMethodManager inputManager = (InputMethodManager)
                appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        // Destroys the provider and dismisses any dialog before super.onDestroy.
        searchProvider.destroy();
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 显示ProgressDialog
     */
    private void showProgress() {
        // The dialog is created once and reused. Touching outside it does not close it, so it
        // stays up until onResult, or onDestroy, dismisses it.
        if (null == progressDialog) {
            progressDialog = new LoadingDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    /**
     * 不声明地重新抛出受检异常
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the compiler accepts any
        // Throwable; the cast is erased and the original object is thrown, and the return type
        // only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
