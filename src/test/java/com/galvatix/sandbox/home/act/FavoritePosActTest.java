/*
 * Tests for the favourite-places screen and the repository under it. Opening FavoritePosAct with
 * two saved places is expected to throw ClassNotFoundException. The repository test clears all
 * rows first, then checks insert, lookup by point, newest-first loading, rename and two kinds of
 * delete.
 */
package com.galvatix.sandbox.home.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galvatix.sandbox.maps.model.latlng.StdLatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.core.FavoritePositionRepository;
import app.core.PositionRecord;

@RunWith(RobolectricTestRunner.class)
public class FavoritePosActTest {

    @Test
    public void favouritesScreenStopsAtTheNavBarsHiddenCheck() {
        // These rows are not removed here; the repository test below clears whatever earlier tests
        // left behind.
        FavoritePositionRepository.insertPosition("Home", "1 Main St", new StdLatLng(39.9, 116.4, 1));
        FavoritePositionRepository.insertPosition("Work", "2 Side St", new StdLatLng(31.2, 121.5, 3));
        try {
            Robolectric.buildActivity(FavoritePosAct.class).setup();
            fail("the nav bar's check class is hidden");
        } catch (Exception e) {
            // Only the exception type is checked, so any ClassNotFoundException thrown during
            // setup passes.
            assertTrue(e instanceof ClassNotFoundException);
        }
    }

    @Test
    public void repositorySavesFindsRenamesAndDeletes() {
        for (PositionRecord left : FavoritePositionRepository.loadAll()) { // the database outlives a test
            FavoritePositionRepository.deleteByKeys(Arrays.asList(left.getId()));
        }
        StdLatLng home = new StdLatLng(39.9, 116.4, 1);
        FavoritePositionRepository.insertPosition("Home", "1 Main St", home);
        FavoritePositionRepository.insertPosition("Work", "2 Side St", new StdLatLng(31.2, 121.5, 3));
        FavoritePositionRepository.insertPosition("Gym", "3 Loop Rd", new StdLatLng(22.5, 114.1, 2));
        assertTrue(FavoritePositionRepository.existsByLatLng(home));
        // Lookup by point needs an exact match: the same latitude with the longitude off by 0.1 is
        // not found.
        assertFalse(FavoritePositionRepository.existsByLatLng(new StdLatLng(39.9, 116.5, 1)));

        List<PositionRecord> all = FavoritePositionRepository.loadAll();
        // loadAll returns the newest row first, which is the reverse of insert order.
        assertEquals(Arrays.asList("Gym", "Work", "Home"), Arrays.asList(all.get(0).getName(),
                all.get(1).getName(), all.get(2).getName()));
        PositionRecord work = all.get(1);
        // The latitude comes back as the string "31.2", and the type is the third argument given
        // to StdLatLng.
        assertEquals("31.2", work.getLatitude());
        assertEquals(3, work.getType());

        FavoritePositionRepository.updateName(work.getId(), "Office");
        FavoritePositionRepository.deleteByKeys(Arrays.asList(all.get(0).getId()));
        // Gym was deleted by its id and Home by its point, which leaves only the renamed Work row
        // with its address unchanged.
        FavoritePositionRepository.deleteByLatLng(home);
        all = FavoritePositionRepository.loadAll();
        assertEquals(1, all.size());
        assertEquals("Office", all.get(0).getName());
        assertEquals("2 Side St", all.get(0).getAddress());
    }
}
