package com.ixritec.news.managers;

import com.ixritec.android.client.api.Ip;
import com.ixritec.android.client.entities.IpData;

import g.a.h0.a;

public class IpManager
{
    private final Ip ip;

    public IpManager(Ip ip)
    {

        this.ip = ip;
    }

    public g.a.n_2<IpData> findIpDetails()
    {
        // Sets only where the subscription runs. Callers still choose where results are observed.
        return ip.findIp().subscribeOn(a.b());
    }
}
