package com.google.firebase.platforminfo;

/**
 * Stateless factory whose every call builds a fresh c_2 from the container.
 */
final class b_2 implements com.google.firebase.components.ComponentFactory {

    /**
     * One shared instance is enough because the factory keeps no state.
     */
    private static final b_2 a = new b_2();

    private b_2() {
    }

    public static com.google.firebase.components.ComponentFactory b() {
        return a;
    }

    @Override
    public Object create(com.google.firebase.components.ComponentContainer componentContainer) {
        return new c_2(
                componentContainer.setOf(com.google.firebase.platforminfo.LibraryVersion.class),
                com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar.getInstance());
    }
}
