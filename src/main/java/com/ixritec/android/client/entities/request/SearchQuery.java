package com.ixritec.android.client.entities.request;

import java.util.HashMap;
import java.util.Map;

public class SearchQuery {
  public static final String KEY_QUERY = "q";

  private String query;

  public String getQuery() {
    return query;
  }

  public void setQuery(String query) {
    this.query = query;
  }

  /**
   * The query parameters of the search call; a query not set yet is left out.
   */
  public Map<String, String> toMap() {
    Map<String, String> map = new HashMap<>();
    if (query != null) {
      map.put(KEY_QUERY, query);
    }
    return map;
  }
}
