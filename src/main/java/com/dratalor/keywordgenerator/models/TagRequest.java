/*
 * Carries one query string through plain accessors, with no checks; it may be null.
 */
package com.dratalor.keywordgenerator.models;

public class TagRequest {
    private String query;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
