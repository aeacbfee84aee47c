/*
 * Checked throwable that carries the identifier of the article that could not be found in storage.
 */
package com.ixritec.news.db.exceptions;

public class ArticleNotFoundInStorageException extends Throwable {

    private final String articleId;

    public ArticleNotFoundInStorageException(String articleId){
        super();

        this.articleId = articleId;
    }

    public String getArticleId() {
        return articleId;
    }
}
