package com.google.firebase.r;

/**
 * Stateless factory whose every call builds a fresh c_2 from the container.
 */
final class b_2 implements com.google.firebase.components.h_2 {

    /**
     * One shared instance is enough because the factory keeps no state.
     */
    private static final b_2 a = new b_2();

    private b_2() {
    }

    public static com.google.firebase.components.h_2 b() {
        return a;
    }

    @Override
    public Object a(com.google.firebase.components.e_2 componentContainer) {
        return new c_2(
                componentContainer.d(f_2.class),
                d_2.a());
    }
}
