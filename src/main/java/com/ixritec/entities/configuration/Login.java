/*
 * Holds the login switches from the configuration JSON: one general flag, plus one each for
 * Facebook, Google and Twitter sign-in.
 */
package com.ixritec.entities.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Login
{
    /**
     * All four are Boolean objects that are null when the key is absent, so a caller has to decide
     * how to treat null separately from false.
     */
    @Expose
    @SerializedName("enabled")
    private Boolean enabled;

    @Expose
    @SerializedName("facebook")
    private Boolean facebook;

    @Expose
    @SerializedName("google")
    private Boolean google;

    @Expose
    @SerializedName("twitter")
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
