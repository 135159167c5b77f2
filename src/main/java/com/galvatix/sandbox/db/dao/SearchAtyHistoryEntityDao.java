/*
 * Maps SearchAtyHistoryEntity to the five SEARCH_HISTORY columns, in one order everywhere: the
 * property ordinal, cursor offset plus ordinal on reads, and ordinal plus one as the 1-based
 * SQLite bind index on writes. Loaded rows come back as RankedRecord. Changing a column means
 * changing createTable, Properties, both bindValues and readEntity together.
 */
package com.galvatix.sandbox.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.core.RankedRecord;
import common.SearchAtyHistoryEntity;

/**
 * DAO of the search history, table SEARCH_HISTORY. Rows read back as RankedRecord, the entity
 * type that MapSearchAct uses.
 */
public class SearchAtyHistoryEntityDao extends AbstractDao<SearchAtyHistoryEntity, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY";

    /** The columns, as greenDAO properties. */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The name property is stored in the ADDRESS column.
         */
        public static final Property Name = new Property(1, String.class, "name", false, "ADDRESS");
        public static final Property Latitude = new Property(2, String.class, "latitude", false, "LATITUDE");
        public static final Property Longitude = new Property(3, String.class, "longitude", false, "LONGITUDE");
        /**
         * A primitive int, always bound, matching the NOT NULL column.
         */
        public static final Property CoordType = new Property(4, int.class, "coordType", false, "COORD_TYPE");
    }

    public SearchAtyHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table does nothing instead of failing.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"SEARCH_HISTORY\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"ADDRESS\" TEXT, \"LATITUDE\" TEXT,"
                + " \"LONGITUDE\" TEXT, \"COORD_TYPE\" INTEGER NOT NULL)");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, SearchAtyHistoryEntity entity) {
        // Clearing first leaves unset parameters NULL, not values from the statement's previous
        // row.
        stmt.clearBindings();
        if (entity.getId() != null) {
            // A null id stays unbound, so INTEGER PRIMARY KEY AUTOINCREMENT assigns a new one.
            stmt.bindLong(1, entity.getId());
        }
        bindText(stmt, 2, entity.getName());
        bindText(stmt, 3, entity.getLatitude());
        bindText(stmt, 4, entity.getLongitude());
        stmt.bindLong(5, entity.getCoordType());
    }

    /**
     * Same binding as above for greenDAO's raw SQLiteStatement path; the two must stay in step.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, SearchAtyHistoryEntity entity) {
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getName() != null) {
            stmt.bindString(2, entity.getName());
        }
        if (entity.getLatitude() != null) {
            stmt.bindString(3, entity.getLatitude());
        }
        if (entity.getLongitude() != null) {
            stmt.bindString(4, entity.getLongitude());
        }
        stmt.bindLong(5, entity.getCoordType());
    }

    private static void bindText(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity at offset; NULL reads as a null id.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SearchAtyHistoryEntity readEntity(Cursor cursor, int offset) {
        // Every loaded row is a RankedRecord, so callers may cast query results to it.
        RankedRecord entity = new RankedRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchAtyHistoryEntity entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setName(text(cursor, offset + 1));
        entity.setLatitude(text(cursor, offset + 2));
        entity.setLongitude(text(cursor, offset + 3));
        entity.setCoordType(cursor.getInt(offset + 4));
    }

    private static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected Long updateKeyAfterInsert(SearchAtyHistoryEntity entity, long rowId) {
        // Writing the new row id back lets later updates and deletes of this object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchAtyHistoryEntity entity) {
        // A null entity gives a null key rather than throwing.
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(SearchAtyHistoryEntity entity) {
        // A null id marks an entity that has not been inserted.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
