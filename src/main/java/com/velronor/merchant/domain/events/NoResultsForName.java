package com.velronor.merchant.domain.events;

//message for when a search by name returns no results
public class NoResultsForName {
    private final String query;

    /**
     * Holds the name query that returned no results.
     */
    public NoResultsForName(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
