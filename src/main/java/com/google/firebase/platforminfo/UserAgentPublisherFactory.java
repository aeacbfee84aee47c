/*
 * Supplies DefaultUserAgentPublisher.component() with its factory: create pairs the container's
 * set of LibraryVersion entries with the registrar from
 * GlobalLibraryVersionRegistrar.getInstance().
 */
package com.google.firebase.platforminfo;

/**
 * Stateless factory whose every call builds a fresh DefaultUserAgentPublisher from the container.
 */
final class UserAgentPublisherFactory implements com.google.firebase.components.ComponentFactory {

    private static final UserAgentPublisherFactory INSTANCE = new UserAgentPublisherFactory();

    private UserAgentPublisherFactory() {
    }

    public static com.google.firebase.components.ComponentFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create(com.google.firebase.components.ComponentContainer componentContainer) {
        // The set is joined once, in the constructor, but the registrar is kept and read again on
        // every getUserAgent call.
        return new DefaultUserAgentPublisher(
                componentContainer.setOf(com.google.firebase.platforminfo.LibraryVersion.class),
                com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar.getInstance());
    }
}
