package common;

/** A place search: the keyword, in a city ("全国": anywhere). */
public class PlaceSearchOption {

    String city;
    String keyword;

    public PlaceSearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PlaceSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
