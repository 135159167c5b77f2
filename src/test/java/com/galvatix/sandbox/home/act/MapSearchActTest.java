/*
 * Tests for the map search screen MapSearchAct and the search provider it uses. Setting up the
 * screen is expected to throw ClassNotFoundException, so the other tests only build the activity
 * or call the provider directly. The provider answers through its listener on the main thread.
 * Picking a place returns result code 10 and records a history row in the shared database, which
 * the history test clears before and after.
 */
package com.galvatix.sandbox.home.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galvatix.sandbox.db.dao.SearchAtyHistoryEntityDao;
import com.galvatix.sandbox.home.bean.SearchResultBean;
import com.galvatix.sandbox.maps.model.latlng.StdLatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.core.BaiduSearchProvider;
import app.core.DatabaseManager;
import app.core.MarkerInfo;
import common.SearchAtyHistoryEntity;
import app.core.SearchQuery;
import app.core.SearchResult;
import app.core.SuggestionItem;

@RunWith(RobolectricTestRunner.class)
public class MapSearchActTest {

    @Test
    public void searchScreenStopsAtItsHiddenProviderChoice() {
        try {
            Robolectric.buildActivity(MapSearchAct.class).setup();
            fail("the provider choice is a hidden class");
        } catch (Exception e) {
            assertTrue(e instanceof ClassNotFoundException);
        }
    }

    /**
     * Sends one query and waits, while the main looper idles, until the first answer reaches the
     * listener.
     */
    private static SearchResult search(String city, String keyword) throws Exception {
        List<SearchResult> results = new ArrayList<>();
        BaiduSearchProvider provider = new BaiduSearchProvider();
        provider.setListener(results::add);
        provider.setRequest(new SearchQuery().setCity(city).setKeyword(keyword));
        MainActTest.waitFor(() -> !results.isEmpty());
        return results.get(0);
    }

    @Test
    public void domesticSearchAsksForTheCityThenFindsThePlace() throws Exception {
        // With no city given, the keyword matches parks in two cities. The answer is AMBIGUOUS and
        // lists the cities as suggestions, 上海市 first.
        SearchResult ambiguous = search("", "人民公园");
        assertEquals(SearchResult.AMBIGUOUS, ambiguous.errorCode);
        assertEquals(2, ambiguous.suggestions.size());
        assertEquals("上海市", ((SuggestionItem) ambiguous.suggestions.get(0)).keyword);

        // Naming the city leaves a single match. Its snippet is city, district and name joined
        // together, and its point stays in BD09 (type 2).
        SearchResult found = search("成都市", "人民公园");
        assertEquals(SearchResult.FOUND, found.errorCode);
        MarkerInfo place = (MarkerInfo) found.items.get(0);
        assertEquals("成都市青羊区人民公园", place.snippet);
        assertEquals(30.663016, place.position.latitude, 1e-9);
        assertEquals(2, place.position.coordType);

        // A keyword that matches nothing gives NOT_FOUND rather than an empty FOUND answer.
        assertEquals(SearchResult.NOT_FOUND, search("", "不存在的地方").errorCode);
    }

    @Test
    public void pickedPlaceIsReturnedWithTheCodeThePickerReadsWhateverTheBranchCounter() throws Exception {
        // The static counter guardIndex is set through reflection to 0 and then 1. Either way
        // returnResult must give code 10, the code that LocationPicker's search handling is given
        // in its test.
        Field counter = MapSearchAct.class.getDeclaredField("guardIndex");
        counter.setAccessible(true);
        for (int start : new int[]{0, 1}) {
            counter.setInt(null, start);
            MapSearchAct act = Robolectric.buildActivity(MapSearchAct.class).get();
            act.returnResult(new SearchResultBean());
            assertEquals(10, Shadows.shadowOf(act).getResultCode());
        }
    }

    @Test
    public void pickedPlaceIsKeptOnceInTheHistoryUntilCleared() {
        MapSearchAct act = Robolectric.buildActivity(MapSearchAct.class).get();
        SearchAtyHistoryEntityDao dao = DatabaseManager.getInstance().getDaoSession().getSearchAtyHistoryEntityDao();
        dao.deleteAll();
        MarkerInfo place = new MarkerInfo();
        place.snippet = "杭州市西湖区西湖";
        place.position = new StdLatLng(30.242865, 120.149925, 2);
        // Picking the same place twice keeps a single history row. Changing the snippet makes it a
        // new entry, so there are two rows in the end.
        act.selectItem(place);
        act.selectItem(place);
        place.snippet = "杭州市上城区杭州东站";
        act.selectItem(place);
        List<SearchAtyHistoryEntity> history = dao.queryBuilder()
                .orderDesc(SearchAtyHistoryEntityDao.Properties.Id).list();
        assertEquals(2, history.size());
        assertEquals("杭州市上城区杭州东站", history.get(0).getName());
        // Latitude is kept as text, so it is compared as the string "30.242865".
        assertEquals("30.242865", history.get(1).getLatitude());
        dao.deleteAll();
        assertEquals(0, dao.count());
    }
}
