// Stand-in for the Facebook SDK's FacebookException (the error type of FacebookCallback).
package com.facebook;

/**
 * Unlike the SDK's FacebookException, this one has no constructor that takes a message or a cause.
 */
public class FacebookException extends RuntimeException {
    private static final long serialVersionUID = 1L;
}
