/*
 * Zip function that joins a news response with the set of saved article ids, so fresh and
 * load-more pages show which articles are already downloaded.
 */
package com.ixritec.news.ui.home;

import com.ixritec.android.client.entities.response.NewsListResponse;
import com.ixritec.entities.NewsItem;

import io.reactivex.functions.BiFunction;

import java.util.Set;

public enum DownloadedStatusCombiner implements BiFunction {
    INSTANCE;

    // Marks the articles of the response whose ids are among the saved ones as downloaded
    @Override
    public NewsListResponse apply(Object response, Object articleIds) throws Exception {
        NewsListResponse responseObject = (NewsListResponse) response;
        Set<String> savedIds = (Set<String>) articleIds;
        // Items whose id is not in the set keep whatever status they had. The response's items are
        // changed in place, and the same object is returned.
        for (int i = 0; i < responseObject.getItems().size(); i++) {
            if (savedIds.contains(responseObject.getItems().get(i).getArticleId())) {
                responseObject.getItems().get(i).setDownloadStatus(NewsItem.DownloadStatus.DOWNLOADED);
            }
        }
        return responseObject;
    }
}
