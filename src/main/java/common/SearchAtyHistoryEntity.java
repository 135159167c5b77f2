/*
 * Holds one search history record as a plain bean of getter and setter pairs. Latitude and
 * longitude are kept as text, so callers format and parse them. The boxed id can be null, while
 * coordType is a primitive int that defaults to 0.
 */
package common;

/** A search history row: the place's name, its latitude and longitude as text, its coordinate type. */
public class SearchAtyHistoryEntity {

    private Long id;
    private String name;
    private String latitude;
    private String longitude;
    private int coordType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getCoordType() {
        return coordType;
    }

    public void setCoordType(int coordType) {
        this.coordType = coordType;
    }
}
