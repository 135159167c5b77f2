package app.core;

/** A place search: takes a query and hands its result to the listener. */
public interface MapEngine {

    /** Takes a search's result, on the main thread. */
    interface Callback {

        void onResult(SearchResult result);
    }

    void setListener(Callback listener);

    void setRequest(SearchQuery query);

    /** Called when the screen drops the engine: ends its searches. */
    void destroy();
}
