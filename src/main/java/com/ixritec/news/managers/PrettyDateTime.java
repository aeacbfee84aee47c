/*
 * Turns a Date into a localized phrase for the time between it and now, in either direction. The
 * difference is cut to whole seconds and then split into weeks, days, hours and remaining minutes,
 * and the largest non-zero unit is the one shown. Under two minutes gives the "now" string.
 * Otherwise the "since" string and a space come first, then one of four forms for the unit: one,
 * two, three to ten, or over ten. A plain "dd/MM HH:mm" date is returned only when the calculation
 * throws.
 */
package com.ixritec.news.managers;

import android.content.Context;

import com.ixritec.news.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PrettyDateTime implements DateTimeManagerInterface {

    /**
     * Every phrase is read from this context's resources, and it is held as a strong reference.
     */
    private final Context context;

    public PrettyDateTime(Context context) {
        this.context = context;
    }

    @Override
    public String getRelativeTimeString(Date time) {
        // The formatter is built on each call and uses the default locale and time zone; a null
        // time throws here, before the try.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM HH:mm");
        String relativeTime = dateFormat.format(time);
        //
        // 1. Get the difference
        // 2. Difference is in millisec, convert to sec
        // 3. Calculates by largest time unit
        //
        try {
            long timeDiff = new Date().getTime() - time.getTime();
            // Integer division truncates, so 1999 ms counts as 1 second.
            timeDiff = (timeDiff / 1000);
            // Handles past and future time
            if (timeDiff < 0) {
                // Taking the absolute value means a future time gets the same "since" phrasing as
                // a past one.
                timeDiff *= -1;
            }
            // Two minutes or more
            if ((timeDiff / 60) > 1) {
                long weeks = 0;
                long days = 0;
                // Total whole hours; for example 90000 s gives 25 hours, then days = 1 and weeks =
                // 0.
                long hours = timeDiff / 3600;
                long minutes = 0;
                // Calculates based on a unit of largest than a day
                if (hours > 23) {
                    days = hours / 24;
                    // Calculates based on a unit of largest than week
                    if (days > 6) {
                        // Weeks are set only when days reaches 7, and days keeps its value, so the
                        // chain below checks weeks before days.
                        weeks = days / 7;
                    }
                }
                //
                // Calculate minutes
                //
                if ((timeDiff % 3600) > 0) {
                    // Only the minutes left over inside the last hour; 600 s gives 0 hours and 10
                    // minutes.
                    minutes = (timeDiff % 3600) / 60;
                }
                //
                // Weeks unit
                // Natural language of weeks
                relativeTime = context.getResources().getString(R.string.ixritec_date_utils_since) + " ";
                if (weeks > 0) {
                    // Each unit uses the same split: 1 and 2 have their own strings, 3 to 10 get
                    // the count and the plural string, and over 10 get the count and the singular
                    // string, so 12 weeks gives "12" followed by the one-week text.
                    if (weeks == 1) {
                        // 1 week
                        relativeTime = relativeTime + context.getResources().getString(R.string.ixritec_date_utils_one_week);
                    } else if (weeks == 2) {
                        // 2 weeks
                        relativeTime = relativeTime + context.getResources().getString(R.string.ixritec_date_utils_two_weeks);
                    } else if (weeks > 2 && weeks < 11) {
                        // 3 to 10 weeks
                        relativeTime = relativeTime + weeks + " " + context.getResources().getString(R.string.ixritec_date_utils_ten_or_less_weeks);
                    } else {
                        // more than 10 weeks
                        relativeTime = relativeTime + weeks + " " + context.getResources().getString(R.string.ixritec_date_utils_one_week);
                    }
                    //
                    // Days unit
                    //
                } else if (days > 0) {
                    // For example 172800 s gives 48 hours, then days = 2 and weeks = 0, so the
                    // two-days string is used.
                    if (days == 1) {
                        relativeTime = relativeTime + context.getResources().getString(R.string.ixritec_date_utils_one_day);
                    } else if (days == 2) {
                        // 2 days
                        relativeTime = relativeTime + context.getResources().getString(R.string.ixritec_date_utils_two_days);
                    } else if (days > 2 && days < 11) {
                        // 3 to 10 days
                        relativeTime = relativeTime + days + " " + context.getResources().getString(R.string.ixritec_date_utils_ten_or_less_days);
                    } else {
                        // more than 10 days
                        relativeTime = relativeTime + days + " " + context.getResources().getString(R.string.ixritec_date_utils_one_day);
                    }
                    //
                    // Hours unit
                    //
                } else if (hours > 0) {
                    // For example 10800 s gives hours = 3, which falls in the 3-to-10 branch and
                    // gives "3" plus the plural hours string.
                    if (hours == 1) {
                        relativeTime = relativeTime + context.getResources().getString(R.string.ixritec_date_utils_one_hour);
                    } else if (hours == 2) {
                        // 2 hours
                        relativeTime = relativeTime + context.getResources().getString(R.string.ixritec_date_utils_two_hours);
                    } else if (hours > 2 && hours < 11) {
                        // 3 to 10 hours
                        relativeTime = relativeTime + hours + " " + context.getResources().getString(R.string.ixritec_date_utils_ten_or_less_hours);
                    } else {
                        // more than 10 hours
                        relativeTime = relativeTime + hours + " " + context.getResources().getString(R.string.ixritec_date_utils_one_hour);
                    }
                    //
                    // Minutes unit
                    //
                } else if (minutes > 0) {
                    // Reached for 120 to 3599 s; 900 s gives minutes = 15, so the text is "15"
                    // followed by the one-minute string.
                    if (minutes == 1) {
                        relativeTime = relativeTime + context.getResources().getString(R.string.ixritec_date_utils_one_minute);
                    } else if (minutes == 2) {
                        // 2 minutes
                        relativeTime = relativeTime + context.getResources().getString(R.string.ixritec_date_utils_two_minutes);
                    } else if (minutes > 2 && minutes < 11) {
                        // 3 to 10 minutes
                        relativeTime = relativeTime + minutes + " " + context.getResources().getString(R.string.ixritec_date_utils_ten_or_less_minutes);
                    } else {
                        // more than 10 minutes
                        relativeTime = relativeTime + minutes + " " + context.getResources().getString(R.string.ixritec_date_utils_one_minute);
                    }
                }
            }
            // Less than two minutes
            else {
                // Covers differences of 0 to 119 s, including times that are that close in the
                // future.
                relativeTime = context.getResources().getString(R.string.ixritec_date_utils_now);
            }
        } catch (Exception e) {

        }
        // If a resource lookup throws, the exception is swallowed and the plain date string made
        // at the start is returned.
        return relativeTime;
    }
}
