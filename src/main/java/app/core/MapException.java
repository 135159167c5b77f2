package app.core;

/** A map operation that the map cannot do. */
public class MapException extends Exception {

    public MapException(String message) {
        super(message);
    }
}
