// Stands in for Facebook's FacebookException: a failed Facebook action.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
