package com.ixritec.entities.configuration;

import e.c.d.x.a;
import e.c.d.x.c_2;

/**
 * Boxed Boolean fields can be null. Compare with Boolean.TRUE.equals rather than unboxing, to
 * avoid a NullPointerException.
 */
public class Login
{
    @a
    @c_2("enabled")
    private Boolean enabled;

    @a
    @c_2("facebook")
    private Boolean facebook;

    @a
    @c_2("google")
    private Boolean google;

    @a
    @c_2("twitter")
    private Boolean twitter;

    public Boolean getEnabled()
    {
        return enabled;
    }

    public Boolean getFacebook()
    {
        return facebook;
    }

    public Boolean getGoogle()
    {
        return google;
    }

    public Boolean getTwitter()
    {
        return twitter;
    }

    public void setEnabled(Boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setFacebook(Boolean facebook)
    {
        this.facebook = facebook;
    }

    public void setGoogle(Boolean google)
    {
        this.google = google;
    }

    public void setTwitter(Boolean twitter)
    {
        this.twitter = twitter;
    }
}
