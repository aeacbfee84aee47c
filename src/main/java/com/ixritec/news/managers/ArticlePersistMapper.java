/*
 * An RxJava Function meant for map() on an Article stream. It hands each article to
 * NewsManager.applySourceTitleSafely and emits whatever that method returns.
 */
package com.ixritec.news.managers;

import com.ixritec.entities.Article;

import io.reactivex.functions.Function;

public final class ArticlePersistMapper implements Function<Article, Article> {

    public final NewsManager newsManager;

    public ArticlePersistMapper(NewsManager newsManager) {
        this.newsManager = newsManager;
    }

    @Override
    public final Article apply(Article article) {
        return this.newsManager.applySourceTitleSafely(article);
    }
}
