package com.google.firebase.platforminfo;

import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.google.firebase.platforminfo.LibraryVersion;
import com.google.firebase.platforminfo.UserAgentPublisher;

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
public class DefaultUserAgentPublisher implements UserAgentPublisher {

    private final String javaSDKVersionUserAgent;
    private final GlobalLibraryVersionRegistrar gamesSDKRegistrar;

    DefaultUserAgentPublisher(Set<LibraryVersion> libraryVersions, GlobalLibraryVersionRegistrar gamesSDKRegistrar) {
        // Joined once here, so javaSDKVersionUserAgent stays fixed for the life of this object.
        this.javaSDKVersionUserAgent = toUserAgent(libraryVersions);
        this.gamesSDKRegistrar = gamesSDKRegistrar;
    }

    public static com.google.firebase.components.Component<UserAgentPublisher> component() {
        com.google.firebase.components.Component.Builder builder = com.google.firebase.components.Component.builder(UserAgentPublisher.class);
        builder.add(Dependency.setOf(LibraryVersion.class));
        builder.factory(UserAgentPublisherFactory.getInstance());
        return builder.build();
    }

    private static String toUserAgent(Set<LibraryVersion> values) {
        StringBuilder builder = new StringBuilder();

        for (Iterator<LibraryVersion> iterator = values.iterator(); iterator.hasNext(); ) {
            LibraryVersion libraryVersion = iterator.next();
            builder.append(libraryVersion.getLibraryName()).append('/').append(libraryVersion.getVersion());
            // The separator goes only between entries, so there is no trailing space, and an empty
            // set gives an empty string.
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }

        return builder.toString();
    }

    @Override
    public String getUserAgent() {
        // With nothing extra from gamesSDKRegistrar, the stored string is returned unchanged. Otherwise
        // the extra entries follow after one space. For example, "fire-abc/1.0.0" plus one entry x/2
        // gives "fire-abc/1.0.0 x/2".
        if (gamesSDKRegistrar.getRegisteredVersions().isEmpty()) {
            return javaSDKVersionUserAgent;
        }

        return javaSDKVersionUserAgent + ' ' + toUserAgent(gamesSDKRegistrar.getRegisteredVersions());
    }
}
