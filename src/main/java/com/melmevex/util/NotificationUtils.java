package com.melmevex.util;

/**
 * Notification helper held by MyFirebaseMessagingService. No member of it is used yet.
 */
public class NotificationUtils {
}
