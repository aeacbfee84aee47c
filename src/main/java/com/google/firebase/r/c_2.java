package com.google.firebase.r;

import com.google.firebase.components.q;

import java.util.Iterator;
import java.util.Set;

/**
 * Joins the registered library versions into one space-separated list of name/version pairs,
 * for example:
 *
 * <pre>
 * fire-abc/1.0.0 fire-def/2.0.0
 * </pre>
 */
public class c_2 implements i_2 {

    private final String a;
    private final d_2 b;

    c_2(Set<f_2> libraryVersions, d_2 heartBeatController) {
        // Joined once here, so a stays fixed for the life of this object.
        this.a = d(libraryVersions);
        this.b = heartBeatController;
    }

    public static com.google.firebase.components.d_2<i_2> b() {
        com.google.firebase.components.d_2.b_2 builder = com.google.firebase.components.d_2.a(i_2.class);
        builder.b(q.k(f_2.class));
        builder.f(b_2.b());
        return builder.d();
    }

    private static String d(Set<f_2> values) {
        StringBuilder builder = new StringBuilder();

        for (Iterator<f_2> iterator = values.iterator(); iterator.hasNext(); ) {
            f_2 libraryVersion = iterator.next();
            builder.append(libraryVersion.b()).append('/').append(libraryVersion.c());
            // The separator goes only between entries, so there is no trailing space, and an empty
            // set gives an empty string.
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }

        return builder.toString();
    }

    @Override
    public String a() {
        // With nothing extra from b, the stored string is returned unchanged. Otherwise the extra
        // entries follow after one space. For example, "fire-abc/1.0.0" plus one entry x/2 gives
        // "fire-abc/1.0.0 x/2".
        if (b.b().isEmpty()) {
            return a;
        }

        return a + ' ' + d(b.b());
    }
}
