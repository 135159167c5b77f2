/*
 * Immutable value for one stored favourite: every field is set once by the constructor and only
 * read back through its getter. Latitude and longitude stay strings, so callers parse them before
 * using them as numbers, and id is a boxed Long that may be null.
 */
package app.core;

/** A saved favourite position, as stored: coordinates as text, with their coordinate type. */
public class PositionRecord {

    private final Long id;
    private final String name;
    private final String address;
    private final String latitude;
    private final String longitude;
    private final int type;
    private final long createTime;

    public PositionRecord(Long id, String name, String address, String latitude, String longitude, int type,
            long createTime) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
        this.createTime = createTime;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getType() {
        return type;
    }

    public long getCreateTime() {
        return createTime;
    }
}
