package com.baidu.mapapi.search.sug;

/** Stand-in for Baidu's suggestion callback (the Baidu map SDK is not served). */
public interface OnGetSuggestionResultListener {

    void onGetSuggestionResult(SuggestionResult result);
}
