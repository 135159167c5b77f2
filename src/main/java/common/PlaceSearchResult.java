package common;

import java.util.ArrayList;
import java.util.List;

/** A place search's answer: errorCode 0 with the places (PlaceInfo), or 1001 when none was found. */
public class PlaceSearchResult {

    public static final int OK = 0;
    public static final int NOT_FOUND = 1001;

    public int errorCode;
    public List places = new ArrayList();
}
