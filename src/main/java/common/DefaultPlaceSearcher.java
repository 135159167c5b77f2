/*
 * Runs a place search through Baidu's suggestion search and turns each answer into a
 * PlaceSearchResult of PlaceInfo rows. The constructor registers onSuggestions as the listener,
 * search sends the city and keyword, and the listener passes the built result to the callback that
 * setCallback last stored.
 */
package common;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.galvatix.sandbox.maps.model.latlng.StdLatLng;

import app.core.PlaceLatLng;

/** The place search over Baidu's suggestion search; its points are BD09. */
public class DefaultPlaceSearcher implements PlaceSearcher {

    private final SuggestionSearch search = SuggestionSearch.newInstance();
    private Callback callback;

    public DefaultPlaceSearcher() {
        search.setOnGetSuggestionResultListener(this::onSuggestions);
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void search(PlaceSearchOption option) {
        search.requestSuggestion(new SuggestionSearchOption().city(option.city).keyword(option.keyword));
    }

    @Override
    public void destroy() {
        search.destroy();
    }

    private void onSuggestions(SuggestionResult answer) {
        PlaceSearchResult result = new PlaceSearchResult();
        // A null suggestion list gives NOT_FOUND with no places, while an empty list leaves
        // errorCode at its default 0 (OK) with no places.
        if (answer.getAllSuggestions() == null) {
            result.errorCode = PlaceSearchResult.NOT_FOUND;
        } else {
            for (SuggestionResult.SuggestionInfo found : answer.getAllSuggestions()) {
                PlaceInfo place = new PlaceInfo();
                place.name = found.key;
                // City and district are joined with no separator, and a null part appears as the
                // text "null".
                place.address = found.city + found.district;
                // A suggestion without a point keeps a null location; every point is tagged BD09.
                place.location = found.pt == null ? null : new StdLatLng(found.pt.latitude, found.pt.longitude, PlaceLatLng.BD09);
                result.places.add(place);
            }
        }
        if (callback != null) {
            callback.onSearchResult(result);
        }
    }
}
