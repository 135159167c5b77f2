package common;

/** A place search that hands its answer to a callback. */
public interface PlaceSearcher {

    /** Takes a search's answer, on the main thread. */
    interface Callback {

        void onSearchResult(PlaceSearchResult result);
    }

    void setCallback(Callback callback);

    void search(PlaceSearchOption option);

    void destroy();
}
