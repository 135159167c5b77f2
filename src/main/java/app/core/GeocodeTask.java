/*
 * Runs one geocoding lookup for a query and turns the JSON reply into a list of Place objects.
 * geocode() reflectively builds a request from the geocoder and the query, then reflectively
 * passes it along with the string "Mozilla/6.0" to get back text that is parsed as JSON. Each
 * entry of the "results" array becomes a Place. call() only delegates to geocode(), so the task
 * can run inside a GeocodeFutureTask or any executor.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GeocodeTask implements Callable {
  final Geocoder geocoder;
  final String query;

  @Override
  public Object call() {
    return geocode();
  }

  private GeocodeTask(Geocoder geocoder, String query) {
    this.geocoder = geocoder;
    this.query = query;
  }

  public List geocode() {
    try {
      Geocoder geocoder = this.geocoder;
      String query = this.query;
      Object request;
      // Methods are invoked reflectively; the cause of a failed invocation is rethrown.
      try {
        Object[] args = new Object[2];
        args[1] = query;
        args[0] = geocoder;
        request = ((Class) ClassRegistry.resolve(9, 0, '\0'))
            .getDeclaredMethod("\u02cb", (Class) ClassRegistry.resolve(9, 0, '\0'), String.class)
            .invoke(null, args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      try {
        String acceptRequest;
        try {
          Object[] args = new Object[2];
          args[1] = "Mozilla/6.0";
          args[0] = request;
          acceptRequest = (String) ((Class) ClassProvider.resolve('\0', 19881, 9))
              .getMethod("\u02ca", String.class, String.class).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }

        // The JSONObject constructor throws JSONException when the text is not a JSON object,
        // which is caught at the bottom.
        JSONObject jsonObject = new JSONObject(acceptRequest);
        // A missing "results" key or an empty array returns null rather than an empty list, so
        // callers must check for null.
        if (jsonObject.has("results")) {
          JSONArray results = jsonObject.getJSONArray("results");
          if (results != null && results.length() > 0) {
            int length = results.length();
            List places = new ArrayList<>(length);
            for (int i = 0; i < results.length(); i++) {
              // A malformed entry is logged and skipped, so the list can be shorter than the
              // array; three entries with one lacking "geometry" give two places.
              try {
                Place place = new Place();
                JSONObject result = results.getJSONObject(i);
                place.formattedAddress = result.getString("formatted_address");
                // The name is the long_name of the first address component only.
                place.name = result.getJSONArray("address_components").getJSONObject(0)
                    .getString("long_name");
                JSONObject location = result.getJSONObject("geometry").getJSONObject("location");
                double lat = location.getDouble("lat");
                double lng = location.getDouble("lng");
                place.location = new Coordinates(lat, lng);
                places.add(place);
              } catch (JSONException je) {
                Logger.log(je);
              }
            }
            return places;
          }
        }
      } catch (IOException | JSONException e) {
        Logger.log(e);
      }

      return null;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
