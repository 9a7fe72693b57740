// Stand-in name for google-api-client's com.google.api.client.util.DateTime (final, so this wraps one).
package com.google.a.a.f;

import com.google.api.client.util.DateTime;

import java.util.Date;
import java.util.TimeZone;

public final class j {

    private final DateTime dateTime;

    public j(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    public j(long value) {
        this(new DateTime(value));
    }

    public j(Date date) {
        this(new DateTime(date));
    }

    public j(Date date, TimeZone zone) {
        this(new DateTime(date, zone));
    }

    /** DateTime.getValue(). */
    public long a() {
        return dateTime.getValue();
    }

    public DateTime toDateTime() {
        return dateTime;
    }
}
