/*
 * Holds search criteria: a category id, a source, and a date range kept as strings.
 */
package com.ixritec.news.models;

public class SearchFilter {
    private int categoryId;
    private String source;
    private String dateFrom;
    private String dateTo;

}
