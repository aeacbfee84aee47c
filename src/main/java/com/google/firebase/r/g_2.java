package com.google.firebase.r;

import android.content.Context;

/**
 * Factory that reads the version from the container's Context only when the component is created,
 * and pairs it with the name fixed at construction.
 */
final class g_2 implements com.google.firebase.components.h_2 {

    private final String a;
    private final h_2.a<Context> b;

    private g_2(String name, h_2.a<Context> extractor) {
        this.a = name;
        this.b = extractor;
    }

    public static com.google.firebase.components.h_2 b(String name, h_2.a<Context> extractor) {
        return new g_2(name, extractor);
    }

    @Override
    public Object a(com.google.firebase.components.e_2 container) {
        Context context = (Context) container.a(Context.class);
        return f_2.a(a, b.a(context));
    }
}
