/*
 * Carries the comment feature settings that Gson reads from the configuration JSON: whether
 * comments are on, whether login is required, and the per-page and per-minute counts.
 */
package com.ixritec.entities.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comments
{
    /**
     * Wrapper types are used, so any key missing from the JSON leaves null. Unboxing a getter
     * result into a primitive without checking would throw NullPointerException.
     */
    @Expose
    @SerializedName("enabled")
    private Boolean enabled;

    @Expose
    @SerializedName("requires_login")
    private Boolean requiresLogin;

    @Expose
    @SerializedName("comments_per_page")
    private Integer commentsPerPage;

    @Expose
    @SerializedName("comments_per_minute")
    private Integer commentsPerMinute;

    public Boolean getEnabled()
    {
        return enabled;
    }

    public Integer getCommentsPerMinute()
    {
        return commentsPerMinute;
    }

    public Integer getCommentsPerPage()
    {
        return commentsPerPage;
    }

    public Boolean getRequiresLogin()
    {
        return requiresLogin;
    }

    public void setCommentsPerMinute(Integer commentsPerMinute)
    {
        this.commentsPerMinute = commentsPerMinute;
    }

    public void setCommentsPerPage(Integer commentsPerPage)
    {
        this.commentsPerPage = commentsPerPage;
    }

    public void setEnabled(Boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setRequiresLogin(Boolean requiresLogin)
    {
        this.requiresLogin = requiresLogin;
    }
}
