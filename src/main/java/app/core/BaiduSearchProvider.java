/*
 * Adapts Baidu's SuggestionSearch to MapEngine. setRequest sends the keyword and optional city,
 * and the listener registered in the constructor turns each answer into a SearchResult for the
 * Callback. The result is NOT_FOUND when there are no suggestions. It is AMBIGUOUS, listing the
 * distinct cities, when no city was given and the places span several. Otherwise it is FOUND, with
 * one MarkerInfo per place.
 */
package app.core;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.galvatix.sandbox.maps.model.latlng.StdLatLng;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The domestic place search, over Baidu's suggestion search. Without a city, a keyword found in
 * several cities answers with those cities to choose from.
 */
public class BaiduSearchProvider implements MapEngine {

    private final SuggestionSearch search = SuggestionSearch.newInstance();
    private Callback listener;
    private boolean anyCity;

    public BaiduSearchProvider() {
        search.setOnGetSuggestionResultListener(this::onSuggestions);
    }

    @Override
    public void setListener(Callback listener) {
        this.listener = listener;
    }

    @Override
    public void setRequest(SearchQuery query) {
        // Null and empty both count as no city; onSuggestions reads the flag when the answer
        // arrives.
        anyCity = query.getCity() == null || query.getCity().isEmpty();
        search.requestSuggestion(new SuggestionSearchOption().city(query.getCity()).keyword(query.getKeyword()));
    }

    @Override
    public void destroy() {
        search.destroy();
    }

    private void onSuggestions(SuggestionResult answer) {
        SearchResult result = new SearchResult();
        List<SuggestionResult.SuggestionInfo> places = answer.getAllSuggestions();
        // A LinkedHashSet keeps the cities in first-seen order without duplicates: places in A, B,
        // A give the choices A, B.
        Set<String> cities = new LinkedHashSet<>();
        if (places != null) {
            for (SuggestionResult.SuggestionInfo place : places) {
                cities.add(place.city);
            }
        }
        if (places == null) {
            result.errorCode = SearchResult.NOT_FOUND;
        } else if (anyCity && cities.size() > 1) {
            result.errorCode = SearchResult.AMBIGUOUS;
            for (String city : cities) {
                SuggestionItem item = new SuggestionItem();
                item.keyword = city;
                result.suggestions.add(item);
            }
        } else {
            result.errorCode = SearchResult.FOUND;
            for (SuggestionResult.SuggestionInfo place : places) {
                MarkerInfo item = new MarkerInfo();
                item.title = place.key;
                item.snippet = place.city + place.district + place.key;
                // A place without a point gets a null position. Baidu points are tagged BD09, not
                // converted.
                item.position = place.pt == null ? null : new StdLatLng(place.pt.latitude, place.pt.longitude, PlaceLatLng.BD09);
                result.items.add(item);
            }
        }
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
