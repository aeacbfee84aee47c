/*
 * Mutable holder for the parts of a deep link: article, source, category, user and link
 * identifiers, a referrer, the raw link and its type, all kept as strings. Each field starts null
 * and is filled through its setter, and getters return whatever was last set, with no parsing or
 * validation.
 */
package com.ixritec.news.models;

public class DeepLinkObject {

    private String articleId;
    private String sourceId;
    private String categoryId;
    private String userId;
    private String referrer;
    private String linkId;
    private String deepLink;
    /**
     * Kept as a free-form string; this class enforces no set of allowed types.
     */
    private String deepLinkType;


    public String getArticleId() {
        return articleId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getDeepLinkType() {
        return deepLinkType;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setDeepLinkType(String deepLinkType) {
        this.deepLinkType = deepLinkType;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
