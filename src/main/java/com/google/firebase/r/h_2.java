package com.google.firebase.r;

import android.content.Context;

import com.google.firebase.components.q;

/**
 * Provides components which register the name and version of a library.
 */
public class h_2 {

    /**
     * Called with the container's Context when the component is created; it must return the
     * version string for that dependency.
     */
    public interface a<T> {
        /**
         * Retrieve the version string from the given dependency T.
         */
        String a(T dependency);
    }

    /**
     * Provide a library's version.
     *
     * @param name    Name of the library that is being registered.
     * @param version Version of the library that is being registered.
     * @return Component containing the provided library version.
     */
    public static com.google.firebase.components.d_2<?> a(String name, String version) {
        // The version is known up front, so f_2.a runs right away, at registration, rather than
        // when the component is created.
        return com.google.firebase.components.d_2.g(f_2.a(name, version), f_2.class);
    }

    /**
     * Provide a library's version with the provided {@link Context}.
     *
     * @param name      Name of the library that is being registered.
     * @param extractor Extractor that retrieves the version from a given {@link Context} for this
     *                  library.
     * @return Component containing the library version.
     */
    public static com.google.firebase.components.d_2<?> b(
            String name, a<Context> extractor) {
        // Here the version depends on a Context, so it is only worked out later, when g_2 creates
        // the component from the container.
        com.google.firebase.components.d_2.b_2 builder = com.google.firebase.components.d_2.h(f_2.class);
        builder.b(q.i(Context.class));
        builder.f(g_2.b(name, extractor));
        return builder.d();
    }
}
