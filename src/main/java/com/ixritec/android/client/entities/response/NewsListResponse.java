/*
 * Carries one page of news items, a boxed flag saying whether the result came from cache, and the
 * GetNewsListRequest object the page answers.
 */
package com.ixritec.android.client.entities.response;

import com.ixritec.android.client.entities.request.GetNewsListRequest;
import com.ixritec.entities.NewsItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NewsListResponse {
  @Expose
  @SerializedName("cached")
  private Boolean cached;
  @Expose
  @SerializedName("request")
  private GetNewsListRequest request;
  /**
   * Starts as an empty list, so addItem works on a response built in code. Gson replaces it when
   * the JSON carries an items array.
   */
  @Expose
  @SerializedName("items")
  private List<NewsItem> items = new ArrayList<NewsItem>();

  public void addItem(NewsItem item) {
    this.items.add(item);
  }

  public Boolean getCached() {
    return this.cached;
  }

  public List<NewsItem> getItems() {
    return this.items;
  }

  public GetNewsListRequest getRequest() {
    return request;
  }

  public void setCached(Boolean cached) {
    this.cached = cached;
  }

  public void setRequest(GetNewsListRequest request) {
    this.request = request;
  }
}
