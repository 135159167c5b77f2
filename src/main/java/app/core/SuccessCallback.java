package app.core;

/** Takes the result of a request, on the main thread. */
public interface SuccessCallback<T> {

    void onSuccess(T value);
}
