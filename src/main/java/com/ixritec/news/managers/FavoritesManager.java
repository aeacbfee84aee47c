/*
 * Keeps the user's favorites consistent between the local store reached through NewsManager and
 * the remote copy behind CloudDataManager. Public entry points load the local favorites
 * asynchronously and pass them to private helpers. Synchronization merges both lists by article
 * id, pushes the union to the remote side and adds remote-only items locally. Remote writes are
 * gated on UserManager.isLoggedIn, and errors that reach the favorites stream's error callback are
 * dropped by empty handlers.
 */
package com.ixritec.news.managers;

import com.ixritec.entities.NewsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FavoritesManager {
    private final UserManager userManager;
    private final NewsManager newsManager;
    private final CloudDataManager cloudDataManager;

    public FavoritesManager(UserManager userManager, NewsManager newsManager, CloudDataManager cloudDataManager) {
        this.userManager = userManager;
        this.newsManager = newsManager;
        this.cloudDataManager = cloudDataManager;
    }

    private void removeAllFromFavorites(List<NewsItem> favoriteItems) throws Exception {
        for (NewsItem favItem : favoriteItems) {
            newsManager.removeFromFavorites(favItem);
        }
    }

    /**
     * With remote [A, B] and local [B, C], this pushes [A, B, C] and adds A locally. The remote
     * list is fetched synchronously inside the local-favorites callback.
     */
    private void syncWithRemoteFavorites(List<NewsItem> localFavorites) throws Exception {
        List<NewsItem> remoteFavs = cloudDataManager.getRemoteFavorites();

        List<NewsItem> mergeFavorites = mergeFavorites(remoteFavs, localFavorites);

        // This goes through the public overload, so login is checked again, and an empty merged
        // list triggers a fresh read of local favorites, which is then pushed.
        updateRemoteFavorites(mergeFavorites);
        updateLocalFavorites(remoteFavs, localFavorites);

    }

    private void pushRemoteFavorites(List<NewsItem> favoriteList) throws Exception {
        cloudDataManager.updateRemoteFavorites(favoriteList);
    }

    /**
     * Remote items come first, so they win on duplicate article ids; the map only records which
     * ids have been seen.
     */
    private List<NewsItem> mergeFavorites(List<NewsItem> remoteFavs, List<NewsItem> localFavs) {
        HashMap<String, Boolean> articleIds = new HashMap<>();
        List<NewsItem> mergedList = new ArrayList<>();

        for (NewsItem item : remoteFavs) {
            if (!articleIds.containsKey(item.getArticleId())) {
                mergedList.add(item);
                articleIds.put(item.getArticleId(), true);
            }
        }

        for (NewsItem item : localFavs) {
            if (!articleIds.containsKey(item.getArticleId())) {
                mergedList.add(item);
                articleIds.put(item.getArticleId(), true);
            }
        }

        return mergedList;
    }

    /**
     * Only remote items whose article id is absent from the local list are added to the local
     * store; nothing is removed locally.
     */
    private void updateLocalFavorites(List<NewsItem> remoteFavs, List<NewsItem> localFavs) {
        HashMap<String, Boolean> articleIds = new HashMap<>();

        for (NewsItem item : localFavs) {
            if (!articleIds.containsKey(item.getArticleId())) {
                articleIds.put(item.getArticleId(), true);
            }
        }

        for (NewsItem item : remoteFavs) {
            if (!articleIds.containsKey(item.getArticleId())) {
                newsManager.addToFavorites(item);
            }
        }

    }

    public void clearLocalFavorites() {

        newsManager.getFavoriteItems().subscribe(this::removeAllFromFavorites, error -> {});
    }

    public void synchronizeUserFavorites() {
        if (userManager.isLoggedIn()) {
            newsManager.getFavoriteItems().subscribe(this::syncWithRemoteFavorites, error -> {});

        }
    }

    public void updateRemoteFavorites() {
        updateRemoteFavorites(null);
    }

    /**
     * Null and an empty list are handled the same way: the current local favorites are read and
     * pushed instead of the argument.
     */
    public void updateRemoteFavorites(List<NewsItem> favoriteList) {

        if (userManager.isLoggedIn()) {
            if (favoriteList == null || favoriteList.isEmpty()) {
                newsManager.getFavoriteItems().subscribe(this::pushRemoteFavorites, error -> {});

            } else {
                cloudDataManager.updateRemoteFavorites(favoriteList);
            }
        }
    }

}
