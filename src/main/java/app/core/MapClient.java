package app.core;

/** A map made by MapFactory: its controller, and the view it draws into. */
public class MapClient {

    private final MapController controller;

    MapClient(MapController controller) {
        this.controller = controller;
    }

    public MapController getController() {
        return controller;
    }
}
