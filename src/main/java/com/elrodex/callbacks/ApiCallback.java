package com.elrodex.callbacks;

import com.elrodex.api.ApiEndpoint;

/**
 * Callback for API results; the error variant also passes the message to show.
 */
public interface ApiCallback {
    void handleResponse(ApiEndpoint endpoint);

    void handleErrorResponse(String message, ApiEndpoint endpoint);
}
