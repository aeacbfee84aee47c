/*
 * Declares one method that turns a Date into relative-time text.
 */
package com.ixritec.news.managers;

import java.util.Date;

public interface DateTimeManagerInterface
{
    String getRelativeTimeString(Date date);
}
