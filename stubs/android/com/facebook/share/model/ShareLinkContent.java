// Stands in for Facebook's ShareLinkContent: a shared link, made through its Builder.
package com.facebook.share.model;

public final class ShareLinkContent extends ShareContent {

    private ShareLinkContent() {
    }

    public static final class Builder {
        public ShareLinkContent build() {
            return new ShareLinkContent();
        }
    }
}
