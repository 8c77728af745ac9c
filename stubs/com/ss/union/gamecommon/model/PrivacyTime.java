/* Stand-in for the LG game SDK, which no registry serves: only what this library calls. */
package com.ss.union.gamecommon.model;

public class PrivacyTime {
    public final int month;
    public final int day;
    public final int year;

    public PrivacyTime(int month, int day, int year) {
        this.month = month;
        this.day = day;
        this.year = year;
    }
}
