package com.google.firebase.platforminfo;

import android.content.Context;

import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.LibraryVersion;

/**
 * Provides components which register the name and version of a library.
 */
public class LibraryVersionComponent {

    /**
     * Called with the container's Context when the component is created; it must return the
     * version string for that dependency.
     */
    public interface VersionExtractor<T> {
        /**
         * Retrieve the version string from the given dependency T.
         */
        String extract(T dependency);
    }

    /**
     * Provide a library's version.
     *
     * @param name    Name of the library that is being registered.
     * @param version Version of the library that is being registered.
     * @return Component containing the provided library version.
     */
    public static com.google.firebase.components.Component<?> create(String name, String version) {
        // The version is known up front, so LibraryVersion.create runs right away, at registration,
        // rather than when the component is created.
        return com.google.firebase.components.Component.intoSet(LibraryVersion.create(name, version), LibraryVersion.class);
    }

    /**
     * Provide a library's version with the provided {@link Context}.
     *
     * @param name      Name of the library that is being registered.
     * @param extractor Extractor that retrieves the version from a given {@link Context} for this
     *                  library.
     * @return Component containing the library version.
     */
    public static com.google.firebase.components.Component<?> fromContext(
            String name, VersionExtractor<Context> extractor) {
        // Here the version depends on a Context, so it is only worked out later, when
        // LibraryVersionFactory creates the component from the container.
        com.google.firebase.components.Component.Builder builder = com.google.firebase.components.Component.intoSetBuilder(LibraryVersion.class);
        builder.add(Dependency.required(Context.class));
        builder.factory(LibraryVersionFactory.newInstance(name, extractor));
        return builder.build();
    }
}
