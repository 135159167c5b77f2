/*
 * Stores favourite map positions in the favorite_position table of positions.db, through static
 * methods that share one lazily created helper. Latitude and longitude are saved as TEXT from
 * String.valueOf, and lookups and deletes by point compare those strings exactly, so a point must
 * format the same way it did on insert. loadAll reads every row into a PositionRecord, newest
 * first.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galvatix.sandbox.app.MyApp;
import com.galvatix.sandbox.maps.model.latlng.StdLatLng;

import java.util.ArrayList;
import java.util.List;

/** The favourite positions, in the app's own SQLite database. */
public final class FavoritePositionRepository {

    private static final String TABLE = "favorite_position";
    private static final String WHERE_LAT_LNG = "latitude = ? AND longitude = ?";
    private static Helper helper;

    private FavoritePositionRepository() {
    }

    /**
     * Synchronized so the helper is created once; each call returns the helper's cached writable
     * database, not a new connection.
     */
    private static synchronized SQLiteDatabase db() {
        if (helper == null) {
            helper = new Helper(MyApp.instance);
        }
        return helper.getWritableDatabase();
    }

    public static void insertPosition(String name, String address, StdLatLng latLng) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("address", address);
        // 39.9 is stored as the text "39.9", the same form latLngArgs builds for queries.
        values.put("latitude", String.valueOf(latLng.latitude));
        values.put("longitude", String.valueOf(latLng.longitude));
        values.put("type", latLng.coordType);
        // Milliseconds since the epoch. loadAll sorts on this, with id breaking ties between
        // inserts in the same millisecond.
        values.put("create_time", System.currentTimeMillis());
        db().insert(TABLE, null, values);
    }

    public static boolean existsByLatLng(StdLatLng latLng) {
        try (Cursor cursor = db().query(TABLE, new String[]{"id"}, WHERE_LAT_LNG, latLngArgs(latLng),
                null, null, null)) {
            // True when any row holds exactly these coordinate strings.
            return cursor.moveToFirst();
        }
    }

    public static void deleteByLatLng(StdLatLng latLng) {
        // Removes every row at this point, duplicates included.
        db().delete(TABLE, WHERE_LAT_LNG, latLngArgs(latLng));
    }

    /** Every position, the newest first. */
    public static List<PositionRecord> loadAll() {
        List<PositionRecord> records = new ArrayList<>();
        try (Cursor cursor = db().query(TABLE, new String[]{"id", "name", "address", "latitude", "longitude",
                "type", "create_time"}, null, null, null, null, "create_time DESC, id DESC")) {
            while (cursor.moveToNext()) {
                // The column indices follow the projection order: id, name, address, latitude,
                // longitude, type, create_time.
                records.add(new PositionRecord(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getInt(5), cursor.getLong(6)));
            }
        }
        return records;
    }

    public static void updateName(Long id, String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        db().update(TABLE, values, "id = ?", new String[]{String.valueOf(id)});
    }

    public static void deleteByKeys(List ids) {
        // Runs one delete per id; String.valueOf turns each element into text, so Long and Integer
        // ids both match.
        for (Object id : ids) {
            db().delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
        }
    }

    private static String[] latLngArgs(StdLatLng latLng) {
        return new String[]{String.valueOf(latLng.latitude), String.valueOf(latLng.longitude)};
    }

    private static final class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            super(context, "positions.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE favorite_position (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                    + " address TEXT, latitude TEXT, longitude TEXT, type INTEGER, create_time INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
