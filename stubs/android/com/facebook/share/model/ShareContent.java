// Stands in for Facebook's ShareContent: something that can be shared.
package com.facebook.share.model;

public abstract class ShareContent {
}
