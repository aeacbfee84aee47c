/*
 * Wraps the Ip client's lookup so the request subscribes on RxJava 2's IO scheduler; callers
 * choose where to observe the result.
 */
package com.ixritec.news.managers;

import com.ixritec.android.client.api.Ip;
import com.ixritec.android.client.entities.IpData;

import io.reactivex.schedulers.Schedulers;

public class IpManager
{
    private final Ip ip;

    public IpManager(Ip ip)
    {

        this.ip = ip;
    }

    public io.reactivex.Observable<IpData> findIpDetails()
    {
        return ip.findIp().subscribeOn(Schedulers.io());
    }
}
