package com.ixritec.entities.configuration;

import e.c.d.x.a;
import e.c.d.x.c_2;

/**
 * Every field is boxed, so any of them can be null. Unboxing a null getter result into boolean or
 * int throws NullPointerException.
 */
public class Comments
{
    @a
    @c_2("enabled")
    private Boolean enabled;

    @a
    @c_2("requires_login")
    private Boolean requiresLogin;

    /**
     * Holds no default value. Callers must supply their own when this is null.
     */
    @a
    @c_2("comments_per_page")
    private Integer commentsPerPage;

    @a
    @c_2("comments_per_minute")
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
