package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A search's answer. errorCode 1: places found, in items (MarkerInfo); 11: the keyword is found in
 * several cities, named in suggestions (SuggestionItem); 10: nothing found.
 */
public class SearchResult {

    public static final int FOUND = 1;
    public static final int NOT_FOUND = 10;
    public static final int AMBIGUOUS = 11;

    public int errorCode;
    public List items = new ArrayList();
    public List suggestions = new ArrayList();
}
