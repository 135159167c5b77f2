package app.core;

/** A place search: the keyword, in a city or, with an empty city, anywhere. */
public class SearchQuery {

    private String city;
    private String keyword;

    public SearchQuery setCity(String city) {
        this.city = city;
        return this;
    }

    public SearchQuery setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public String getCity() {
        return city;
    }

    public String getKeyword() {
        return keyword;
    }
}
