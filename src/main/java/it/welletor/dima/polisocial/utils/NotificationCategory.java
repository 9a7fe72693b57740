package it.welletor.dima.polisocial.utils;

/**
 * Where a details screen is opened from. The name travels as a string extra.
 */
public enum NotificationCategory {
    DETAILS,
    FROM_NOTIFICATION
}
