/*
 * Reports the query that was searched and whether it gave an empty list, as a flag rather than the
 * results themselves.
 */
package com.velronor.merchant.domain.events;

//event containing search query results
public class SearchQueryResult {
    private final boolean emptyList;
    private final String query;

    public SearchQueryResult(boolean emptyList, String query) {
        this.emptyList = emptyList;
        this.query = query;
    }

    public boolean isEmpty() {
        return emptyList;
    }

    public String getQuery() {
        return query;
    }
}
