package com.elrodex.f;

import com.elrodex.api.ApiEndpoint;

/**
 * Callback for API results; the keyed variant also passes a string identifying the request.
 */
public interface ApiCallback {
    void handleResponse(ApiEndpoint response);

    void handleKeyedResponse(String apiFlower, ApiEndpoint response);
}
