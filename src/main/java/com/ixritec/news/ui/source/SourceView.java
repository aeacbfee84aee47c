/*
 * Callbacks through which SourcePresenter drives the source screen: render details or news, load
 * the banner by id, show an error.
 */
package com.ixritec.news.ui.source;

import com.ixritec.entities.NewsItem;
import com.ixritec.entities.Source;
import com.ixritec.news.ui.base.NewsView;

import java.util.List;

public interface SourceView extends NewsView {
  void renderSourceDetails(Source source);
  void renderNews(List<NewsItem> newsItems);
  void loadSourceHeroBanner(String id);
  void showErrorOccurredRetry();
}
