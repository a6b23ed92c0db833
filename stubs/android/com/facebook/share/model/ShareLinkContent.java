// Stands in for Facebook's ShareLinkContent: a shared link.
package com.facebook.share.model;

public final class ShareLinkContent extends ShareContent {
}
