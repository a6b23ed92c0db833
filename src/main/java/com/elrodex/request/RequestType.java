/*
 * Enumerates the request kinds: GET and POST, each in plain, string and JSON variants.
 */
package com.elrodex.request;

public enum RequestType {
    GET,
    POST,
    POSTPAIR,
    STRING_REQUEST_GET,
    STRING_REQUESTPOST,
    JSON_REQUEST_GET,
    JSON_REQUEST_POST,
}
