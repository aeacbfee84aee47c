/*
 * Captures attribution parameters from a key/value map, such as the query parameters of an
 * incoming link, into named fields. The map constructor copies fixed short keys into fields. When
 * no explicit "ref" is present, it derives ref from the first non-null identifier in a fixed
 * priority order. The no-arg constructor plus setters builds the same object by hand, without that
 * derivation.
 */
package com.ixritec.news.models;

import java.util.Map;

public class ReferrerObject {
    private String articleId;
    private String categoryId;
    private String sourceId;
    private String linkId;
    private String userId;
    private String adId;
    private String campaignId;
    private String site;
    private String installationId;
    private String ref;





    public ReferrerObject() {
    }

    public String getAdId() {
        return adId;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getInstallationId() {
        return installationId;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getRef() {
        return ref;
    }

    public String getSite() {
        return site;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * params must not be null, and absent keys leave their field null. The key mapping is: id to
     * articleId, c to categoryId, s to sourceId, uId to userId and iId to installationId; the
     * remaining keys match their field names.
     */
    public ReferrerObject(Map<String, String> params) {
        this.ref = params.get("ref");
        this.articleId = params.get("id");
        this.categoryId = params.get("c");
        this.sourceId = params.get("s");
        this.campaignId = params.get("campaignId");
        this.adId = params.get("adId");
        this.site = params.get("site");
        this.userId = params.get("uId");
        this.installationId = params.get("iId");
        this.linkId = params.get("linkId");

        // Priority is article, user, advertisement, source, category, site, link. For example,
        // {c=5, s=7} gives ref "sourceId" because sourceId is checked before categoryId, and an
        // empty map gives "unknown". campaignId and installationId never affect ref.
        if (ref == null) {
            if (articleId != null) {
                ref = "article";
            }else if (userId != null) {
                ref = "user";
            }else if (adId != null) {
                ref = "advertisement";
            }else if (sourceId != null) {
                ref = "sourceId";
            }else if (categoryId != null) {
                ref = "categoryId";
            }else if (site != null) {
                ref = "site";
            }else if (linkId != null) {
                ref = "link";
            }else{
                ref = "unknown";
            }
        }

    }
}
