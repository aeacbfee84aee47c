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
public class c_2 implements UserAgentPublisher {

    private final String a;
    private final GlobalLibraryVersionRegistrar b;

    c_2(Set<LibraryVersion> libraryVersions, GlobalLibraryVersionRegistrar heartBeatController) {
        // Joined once here, so a stays fixed for the life of this object.
        this.a = d(libraryVersions);
        this.b = heartBeatController;
    }

    public static com.google.firebase.components.Component<UserAgentPublisher> b() {
        com.google.firebase.components.Component.Builder builder = com.google.firebase.components.Component.builder(UserAgentPublisher.class);
        builder.add(Dependency.setOf(LibraryVersion.class));
        builder.factory(b_2.b());
        return builder.build();
    }

    private static String d(Set<LibraryVersion> values) {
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
        // With nothing extra from b, the stored string is returned unchanged. Otherwise the extra
        // entries follow after one space. For example, "fire-abc/1.0.0" plus one entry x/2 gives
        // "fire-abc/1.0.0 x/2".
        if (b.getRegisteredVersions().isEmpty()) {
            return a;
        }

        return a + ' ' + d(b.getRegisteredVersions());
    }
}
