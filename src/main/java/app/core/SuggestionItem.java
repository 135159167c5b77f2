package app.core;

/** A suggestion of a search: a city to search the keyword in. */
public class SuggestionItem {

    public String keyword;
}
