/*
 * Declares the RxJava 2 Retrofit call that fetches IpData.
 */
package com.ixritec.android.client.api;

import com.ixritec.android.client.entities.IpData;

import io.reactivex.Observable;
import retrofit2.http.GET;

public interface Ip {
    @GET("ip")
    Observable<IpData> findIp();
}
