/*
 * Builds the LibraryVersion that LibraryVersionComponent.fromContext registers. create takes the
 * Context from the container and passes it to the stored extractor, then pairs the extracted
 * version with the stored library name.
 */
package com.google.firebase.platforminfo;

import android.content.Context;

final class LibraryVersionFactory implements com.google.firebase.components.ComponentFactory {

    private final String name;
    private final LibraryVersionComponent.VersionExtractor<Context> extractor;

    private LibraryVersionFactory(String name, LibraryVersionComponent.VersionExtractor<Context> extractor) {
        this.name = name;
        this.extractor = extractor;
    }

    public static com.google.firebase.components.ComponentFactory newInstance(String name, LibraryVersionComponent.VersionExtractor<Context> extractor) {
        return new LibraryVersionFactory(name, extractor);
    }

    @Override
    public Object create(com.google.firebase.components.ComponentContainer container) {
        // The Context must be in the container; fromContext declares it as a required dependency.
        Context context = container.get(Context.class);
        return com.google.firebase.platforminfo.LibraryVersion.create(name, extractor.extract(context));
    }
}
