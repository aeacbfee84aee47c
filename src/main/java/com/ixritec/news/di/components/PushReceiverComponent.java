/*
 * Injects the push listener service and the instance ID listener service; ApiComponent creates it
 * with a PushServiceReceiverModule.
 */
package com.ixritec.news.di.components;

import com.ixritec.news.push.MyInstanceIDListenerService;
import com.ixritec.news.push.NewsPushListenerService;

public interface PushReceiverComponent {
    void inject(NewsPushListenerService newsPushListenerService);

    void inject(MyInstanceIDListenerService myInstanceIDListenerService);
}
