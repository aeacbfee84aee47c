package com.ixritec.news.managers;

import com.ixritec.entities.Article;

import io.reactivex.functions.Function;

public final class ArticlePersistMapper implements Function {

    public final NewsManager newsManager;

    public ArticlePersistMapper(NewsManager newsManager) {
        this.newsManager = newsManager;
    }

    @Override
    public final Object apply(Object o) {
        Article article = (Article) o;
        return this.newsManager.applySourceTitleSafely(article);
    }
}
