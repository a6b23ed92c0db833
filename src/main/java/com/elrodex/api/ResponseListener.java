/*
 * Receives one endpoint's outcome: either the parsed data or an error with its status.
 */
package com.elrodex.api;

public interface ResponseListener {
	void onRequestComplete(ApiEndpoint endPoint, Object data);

	void onRequestError(String error, int status, ApiEndpoint endPoint);
}
