package com.google.firebase.platforminfo;

import android.content.Context;

/**
 * Factory that reads the version from the container's Context only when the component is created,
 * and pairs it with the name fixed at construction.
 */
final class g_2 implements com.google.firebase.components.ComponentFactory {

    private final String a;
    private final h_2.a<Context> b;

    private g_2(String name, h_2.a<Context> extractor) {
        this.a = name;
        this.b = extractor;
    }

    public static com.google.firebase.components.ComponentFactory b(String name, h_2.a<Context> extractor) {
        return new g_2(name, extractor);
    }

    @Override
    public Object create(com.google.firebase.components.ComponentContainer container) {
        Context context = (Context) container.get(Context.class);
        return com.google.firebase.platforminfo.LibraryVersion.create(a, b.a(context));
    }
}
