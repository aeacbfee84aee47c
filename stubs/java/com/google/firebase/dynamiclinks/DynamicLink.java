// Stand-in for Firebase Dynamic Links' DynamicLink and its builders: the long link is built locally, the short one is a hash of it.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The long link is <domainUriPrefix>/?link=<link>&st=<title>&sd=<description>&si=<image>
 * (parameters given only), and the short link <domainUriPrefix>/<8 letters and digits from its hash>.
 */
public class DynamicLink {

    private DynamicLink() {
    }

    public static class Builder {
        private Uri link;
        private String domainUriPrefix;
        private SocialMetaTagParameters socialMetaTagParameters;
        private AndroidParameters androidParameters;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters socialMetaTagParameters) {
            this.socialMetaTagParameters = socialMetaTagParameters;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (link == null || domainUriPrefix == null) {
                return Tasks.forException(new IllegalArgumentException("A link and a domain URI prefix are required"));
            }
            Uri.Builder longLink = Uri.parse(domainUriPrefix).buildUpon().path("/")
                    .appendQueryParameter("link", link.toString());
            if (socialMetaTagParameters != null) {
                appendIfSet(longLink, "st", socialMetaTagParameters.title);
                appendIfSet(longLink, "sd", socialMetaTagParameters.description);
                appendIfSet(longLink, "si", socialMetaTagParameters.imageUrl == null ? null : socialMetaTagParameters.imageUrl.toString());
            }
            Uri longUri = longLink.build();
            // No server makes the short code: it is the long link's String hash read as an
            // unsigned 32-bit number in base 36, so a hash of -1 becomes 4294967295, written
            // 1z141z3.
            String code = Long.toString(longUri.toString().hashCode() & 0xffffffffL, 36);
            Uri shortLink = Uri.parse(domainUriPrefix).buildUpon().path("/" + code).build();
            // The short-to-long pairing is kept only in FirebaseDynamicLinks.SHORT_LINKS, for this
            // process.
            FirebaseDynamicLinks.SHORT_LINKS.put(shortLink.toString(), longUri);
            // The task is already complete when it is returned, where the SDK's task completes
            // after its network call.
            return Tasks.forResult(() -> shortLink);
        }

        private static void appendIfSet(Uri.Builder builder, String key, String value) {
            if (value != null) {
                builder.appendQueryParameter(key, value);
            }
        }
    }

    public static class SocialMetaTagParameters {
        private final String title;
        private final String description;
        private final Uri imageUrl;

        private SocialMetaTagParameters(Builder builder) {
            title = builder.title;
            description = builder.description;
            imageUrl = builder.imageUrl;
        }

        public static class Builder {
            private String title;
            private String description;
            private Uri imageUrl;

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setDescription(String description) {
                this.description = description;
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                this.imageUrl = imageUrl;
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(this);
            }
        }
    }

    /**
     * The real SDK puts the app's package (from Firebase) into the link as apn; here there is none
     * to take it from, so the long link carries no apn.
     */
    public static class AndroidParameters {

        private AndroidParameters() {
        }

        public static class Builder {
            public AndroidParameters build() {
                return new AndroidParameters();
            }
        }
    }
}
