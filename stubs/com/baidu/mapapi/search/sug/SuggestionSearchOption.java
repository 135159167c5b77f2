package com.baidu.mapapi.search.sug;

/** Stand-in for Baidu's suggestion request (the Baidu map SDK is not served): a city and a keyword. */
public class SuggestionSearchOption {

    String city;
    String keyword;

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
