/*
 * Receives a request with its cache key, then a response with its request.
 */
package app.core;

interface ResultHandler {
    void handleRequest(Request r, CacheKey k);

    void handleResult(Response response, Request request);
}
