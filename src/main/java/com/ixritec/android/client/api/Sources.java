/*
 * Declares the RxJava 2 Retrofit calls for news sources: the default source, the full list, the
 * source groups and one source by id.
 */
package com.ixritec.android.client.api;

import com.ixritec.android.client.entities.response.SourceGroupsResponse;
import com.ixritec.android.client.entities.response.SourcesResponse;
import com.ixritec.entities.Source;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface Sources {
    @GET("sources/default")
    Observable<Source> getDefaultSource2();

    @GET("sources")
    Observable<SourcesResponse> getSources2();

    /**
     * With nested=true the groups come as a tree; otherwise as one flat list.
     */
    @GET("source-groups")
    Observable<SourceGroupsResponse> getSourceGroups2(@QueryMap Map<String, String> params);

    /**
     * Retrofit URL-encodes the id into the path, so a slash in it stays inside the one segment.
     */
    @GET("sources/{sourceId}")
    Observable<Source> getSource(@Path("sourceId") String sourceId);
}
