package app.core;

/** Takes the outcome of a request, its result or its error, on the main thread. */
public interface PermissionRequestCallback {

    void onComplete(PermissionRequest.Task task, Object result, Object error);
}
