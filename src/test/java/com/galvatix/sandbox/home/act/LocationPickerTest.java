/*
 * Robolectric tests for MainAct's LocationPicker. The picker comes from an activity that was only
 * created, with onMapReady called by hand, because a full setup is expected to throw
 * ClassNotFoundException. The tests type the same WGS84 point in each coordinate system, then feed
 * invalid input. They also deliver search and favourite results and a simulated GPS fix. After
 * each step they read the picker's centre, which stays null until a valid point arrives.
 */
package com.galvatix.sandbox.home.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.galvatix.sandbox.R;
import com.galvatix.sandbox.base.LocationPicker;
import com.galvatix.sandbox.home.bean.SearchResultBean;
import com.galvatix.sandbox.maps.model.latlng.StdLatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.CoordConverter;

@RunWith(RobolectricTestRunner.class)
public class LocationPickerTest {

    /**
     * One WGS84 point, converted to GCJ-02 and BD09 below, so that each system describes the same
     * place.
     */
    private static final double LAT = 39.9087;
    private static final double LNG = 116.3975;

    /** MainAct's picker on a map that has loaded, without the load's default-centre step. */
    private static LocationPicker picker() {
        MainAct act = Robolectric.buildActivity(MainAct.class).create().get();
        act.locationPicker.onMapReady();
        return act.locationPicker;
    }

    /**
     * The input button is clicked first so the coordinate fields are in use. The system radio is
     * chosen before OK so the typed pair is read in that system.
     */
    private static void type(LocationPicker picker, String lat, String lng, int system) {
        picker.onClick(viewOf(picker, R.id.inputButton));
        picker.latitudeInput.setText(lat);
        picker.longitudeInput.setText(lng);
        picker.latitudeInput.getRootView().findViewById(system).performClick();
        picker.latitudeInput.getRootView().findViewById(R.id.coordinateOkay).performClick();
    }

    private static View viewOf(LocationPicker picker, int id) {
        return picker.searchView.getRootView().findViewById(id);
    }

    @Test
    public void mainScreenStopsWhenItsMapLoadsWithoutAPosition() {
        try {
            Robolectric.buildActivity(MainAct.class).setup();
            fail("the default centre's check is a hidden class");
        } catch (Exception e) {
            assertTrue(e instanceof ClassNotFoundException);
        }
    }

    @Test
    public void coordinatesTypedInEachSystemLandOnTheSameWgs84Point() {
        LocationPicker picker = picker();
        // The 2e-5 tolerance allows for the error of converting out of GCJ-02 or BD09 and back to
        // WGS84.
        double[] gcj = CoordConverter.wgs84ToGcj02(LAT, LNG);
        double[] bd = CoordConverter.wgs84ToBd09(LAT, LNG);
        String[][] typed = {{"" + LAT, "" + LNG}, {"" + gcj[0], "" + gcj[1]}, {"" + bd[0], "" + bd[1]}};
        int[] systems = {R.id.radioWgs84, R.id.radioGcj02, R.id.radioBd09};
        for (int i = 0; i < 3; i++) {
            type(picker, typed[i][0], typed[i][1], systems[i]);
            assertEquals(LAT, picker.getCenter().latitude, 2e-5);
            assertEquals(LNG, picker.getCenter().longitude, 2e-5);
            // Whatever system was typed, the centre is stored as type 1, which these tests use for
            // WGS84.
            assertEquals(1, picker.getCenter().coordType);
        }
    }

    @Test
    public void outOfRangeOrBlankCoordinatesAreRefusedThroughTheHiddenMessageClass() {
        LocationPicker picker = picker();
        // Latitude 91 is above 90, the latitude is blank, and longitude -181 is below -180. Each
        // is expected to throw ClassNotFoundException and leave the centre null.
        for (String[] typed : new String[][]{{"91", "116"}, {"", "116"}, {"39", "-181"}}) {
            try {
                type(picker, typed[0], typed[1], R.id.radioWgs84);
                fail("the message class is hidden");
            } catch (Exception e) {
                assertTrue(e instanceof ClassNotFoundException);
            }
            assertNull(picker.getCenter());
        }
    }

    @Test
    public void searchAndFavouriteAnswersMoveThePicker() {
        LocationPicker picker = picker();
        SearchResultBean bean = new SearchResultBean();
        double[] bd = CoordConverter.wgs84ToBd09(LAT, LNG);
        bean.latLng = new StdLatLng(bd[0], bd[1], 2);
        // A search answer with result code 10 carries a BD09 point of type 2. The picker converts
        // it, so the centre lands back on the WGS84 latitude.
        picker.handleActivityResult(LocationPicker.SEARCH_REQUEST_CODE, 10, new Intent().putExtra("data", bean));
        assertEquals(LAT, picker.getCenter().latitude, 2e-5);

        // A favourite answer whose result code is not RESULT_PICKED is ignored, and the centre
        // keeps the earlier point.
        picker.handleActivityResult(LocationPicker.FAVORITE_REQUEST_CODE, 0,
                new Intent().putExtra("latLng", new StdLatLng(31.23, 121.47, 1)));
        assertEquals(LAT, picker.getCenter().latitude, 2e-5);
        picker.handleActivityResult(LocationPicker.FAVORITE_REQUEST_CODE, FavoritePosAct.RESULT_PICKED,
                new Intent().putExtra("latLng", new StdLatLng(31.23, 121.47, 1)));
        // A type-1 point from a favourite is taken without conversion, so the match is exact to
        // 1e-9.
        assertEquals(31.23, picker.getCenter().latitude, 1e-9);
    }

    @Test
    public void locationUpdateShowsInTheInfoPanel() throws Exception {
        LocationPicker picker = picker();
        LocationManager manager = (LocationManager) picker.searchView.getContext()
                .getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled on the shadow before tracking starts, so the simulated fix
        // below is delivered.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        picker.startTracking();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        View copy = viewOf(picker, R.id.copyCoordinateButton);
        // The info panel is filled asynchronously, and the copy button turning visible marks that
        // it is done.
        MainActTest.waitFor(() -> copy.getVisibility() == View.VISIBLE);
        assertEquals(LAT, picker.getCenter().latitude, 1e-9);
        // The panel shows longitude before latitude, each with six decimals.
        assertEquals("经度：116.397500 纬度：39.908700",
                ((TextView) viewOf(picker, R.id.coordinateText)).getText().toString());
        assertTrue(picker.currentAddress != null);
        picker.stopTracking();
    }
}
