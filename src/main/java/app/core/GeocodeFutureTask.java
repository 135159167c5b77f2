/*
 * Wraps a geocode lookup in a FutureTask and, once it finishes, hands the places it found to a
 * listener on a handler's thread. done() skips cancelled tasks, then reflectively reads the
 * geocoder's current query and goes on only when it still equals the query this task was built
 * with, so stale lookups are dropped. The result list becomes a GeocodeResponse, and the listener
 * call is posted to the handler rather than run on the worker thread. cancel() first reflectively
 * calls a geocoder method with an empty string, then cancels the task.
 */
package app.core;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

class GeocodeFutureTask extends FutureTask {
  final Geocoder geocoder;
  private final String query;

  /**
   * The query is copied from the task so done() can compare it later against the geocoder's
   * current one.
   */
  private GeocodeFutureTask(Geocoder geocoder, GeocodeTask task) {
    super(task);
    this.geocoder = geocoder;
    query = task.query;
  }

  @Override
  protected void done() {
    try {
      if (isCancelled()) return;

      String currentQuery;
      try {
        Object[] args = {geocoder};
        currentQuery = (String) ((Class) ClassRegistry.resolve(9, 0, '\0'))
            .getDeclaredMethod("\u02ca", (Class) ClassRegistry.resolve(9, 0, '\0')).invoke(null, args);
      } catch (Throwable e) {
        // Reflective calls wrap failures; rethrowing the cause, when there is one, surfaces the
        // invoked method's own exception instead of the wrapper.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }

      // If the geocoder's query has changed since this task was built, the result is discarded and
      // no listener is told.
      if (currentQuery.equals(query)) {
        Object listener;
        try {
          Object[] args = {geocoder};
          listener = ((Class) ClassRegistry.resolve(9, 0, '\0'))
              .getDeclaredMethod("\u02ce", (Class) ClassRegistry.resolve(9, 0, '\0')).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }

        if (listener != null) {
          List addresses = null;
          try {
            // An interrupt, a failed lookup or a cancellation all leave addresses null, which
            // falls through to status 10 below.
            addresses = (List) get();
          } catch (InterruptedException ie) {

          } catch (ExecutionException ee) {

          } catch (CancellationException ce) {

          }

          final GeocodeResponse response = new GeocodeResponse();
          // For example, a list of three places gives status 1 and a three-element copy; a null or
          // empty list gives status 10 and no results are assigned here.
          if (addresses != null && !addresses.isEmpty()) {
            response.status = 1;
            response.results = new ArrayList(addresses.size());
            response.results.addAll(addresses);
          } else {
            response.status = 10;
          }

          Handler handler;
          try {
            Object[] args = {geocoder};
            handler = (Handler) ((Class) ClassRegistry.resolve(9, 0, '\0'))
                .getDeclaredMethod("\u02cb", (Class) ClassRegistry.resolve(9, 0, '\0')).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }

          // The listener is looked up again inside the runnable, on the handler's thread, instead
          // of reusing the earlier lookup.
          handler.post(new Runnable() {
            @Override
            public void run() {
              try {
                Geocoder.Listener resultListener;
                try {
                  Object[] args = {GeocodeFutureTask.this.geocoder};
                  resultListener = (Geocoder.Listener) ((Class) ClassRegistry.resolve(9, 0, '\0'))
                      .getMethod("\u02ce", (Class) ClassRegistry.resolve(9, 0, '\0')).invoke(null, args);
                } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw e;
                }
                resultListener.onResult(response);
              } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
              }
            }

            // Rethrows any throwable unchanged through generic erasure; the declared return type
            // only lets callers write throw.
            private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
              throw (T) thrown;
            }
          });
        }
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    try {
      try {
        Object[] args = new Object[2];
        args[1] = "";
        args[0] = geocoder;
        ((Class) ClassRegistry.resolve(9, 0, '\0'))
            .getDeclaredMethod("\u02cf", (Class) ClassRegistry.resolve(9, 0, '\0'), String.class)
            .invoke(null, args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      return super.cancel(mayInterruptIfRunning);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
