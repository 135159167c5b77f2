package app.core;

/** Takes the error of a request, on the main thread. */
public interface ErrorCallback<E> {

    void onError(E error);
}
