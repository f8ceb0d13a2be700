package com.facebook;

/**
 * The messaging metadata handed to the FCM topic subscriber.
 */
public final class l {
}
