/*
 * Turns a news item into a short share link through Firebase Dynamic Links. createNewsShareLink
 * builds the long URL and the social preview tags right away, but the short-link request only runs
 * when the returned Observable is subscribed, once per subscription. requestShortLink assembles
 * the request with the domain prefix chosen by getDynamicLinkDomain. The Firebase completion
 * listener then hands the task to handleTask, which emits the short link or the task's error.
 */
package com.ixritec.news.deeplink;

import android.net.Uri;

import com.ixritec.entities.NewsItem;
import com.ixritec.remoteconfig.RemoteFeatureConfigProvider;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink.AndroidParameters;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.DynamicLink.SocialMetaTagParameters;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class FirebaseDynamicLinks implements DynamicLinkCreator{
    private final RemoteFeatureConfigProvider remoteConfigProvider;
    private final String dynamicLinksDomain;

    public FirebaseDynamicLinks(RemoteFeatureConfigProvider remoteConfigProvider, String dynamicLinksDomain){
        this.remoteConfigProvider = remoteConfigProvider;
        this.dynamicLinksDomain = dynamicLinksDomain;
    }

    private void requestShortLink(String longLink, SocialMetaTagParameters socialMetaTags, AndroidParameters.Builder androidParameters, ObservableEmitter<String> emitter) throws Exception {
        DynamicLink.Builder builder = com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance().createDynamicLink();
        builder.setLink(Uri.parse(longLink));
        // The domain is read on each request, so a changed remote value applies without rebuilding
        // this object.
        builder.setDomainUriPrefix(getDynamicLinkDomain());
        builder.setSocialMetaTagParameters(socialMetaTags);
        builder.setAndroidParameters(androidParameters.build());

        Task<ShortDynamicLink> task = builder.buildShortDynamicLink();
        // The result arrives later on the completion listener; this method returns before the
        // short link exists.
        task.addOnCompleteListener(completedTask -> onTaskComplete(emitter, completedTask));
    }

    private void onTaskComplete(ObservableEmitter<String> emitter, Task<ShortDynamicLink> task) {
        handleTask(emitter, task);
    }

    // Prefer the remotely configured domain, fall back to the one given at construction.
    private String getDynamicLinkDomain() {
        String domain = remoteConfigProvider.getRemoteFeatureConfig().dynamicLinksDomain;
        if (!(domain == null || domain.isEmpty())) {
            return "https://" + domain;
        }

        return "https://" + dynamicLinksDomain;
    }

    private void handleTask(ObservableEmitter<String> emitter, Task<ShortDynamicLink> task) {
        if(task.isSuccessful()) {
            // Checking for disposal keeps a late Firebase callback from delivering to a subscriber
            // that has already gone away.
            if(!emitter.isDisposed()) {
                emitter.onNext(task.getResult().getShortLink().toString());
            }
        } else {
            if(!emitter.isDisposed()) {
                emitter.onError(task.getException());
            }
        }
    }

    @Override
    public Observable<String> createNewsShareLink(NewsItem newsItem, String itemLink) {
        // With an item link of news/world and article ID 42, this gives
        // news/world/a/42?referrer=saudi.mobile; a link that already contains "/a/" only gets the
        // referrer query.
        String shareItemLink = itemLink +
                (itemLink.contains("/a/") ? "" : ("/a/" + newsItem.getArticleId())) +
                "?referrer=" + "saudi.mobile";
        // Removes the doubled slash left by an item link ending in "/", so ".../news//a/42"
        // becomes ".../news/a/42". The scheme's "//" is kept.
        shareItemLink = shareItemLink.replaceAll("(?<!:)//a/", "/a/");

        SocialMetaTagParameters.Builder metaBuilder = new SocialMetaTagParameters.Builder();

        // The news title fills both the preview title and the preview description.
        metaBuilder.setDescription(newsItem.getTitle());
        metaBuilder.setTitle(newsItem.getTitle());
        if (newsItem.getLargeImage() != null) {
            metaBuilder.setImageUrl(Uri.parse(newsItem.getLargeImage().getUrl()));
        }

        AndroidParameters.Builder paramsBuilder = new AndroidParameters.Builder();

        // These are copied into final locals for the lambda and computed once, so resubscribing
        // reuses the same URL and tags.
        final String shortLinkLongUrl = shareItemLink;
        final SocialMetaTagParameters meta = metaBuilder.build();

        return Observable.create(emitter -> {
            requestShortLink(shortLinkLongUrl, meta, paramsBuilder, emitter);
        });
    }
}
