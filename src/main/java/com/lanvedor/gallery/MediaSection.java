package com.lanvedor.gallery;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

/** A month of the gallery's rows: its start and how many rows it has. */
public class MediaSection extends GregorianCalendar {
    public int count;
    public final Locale locale;

    public MediaSection(long timeInMillis, Locale locale) {
        // Holds the first row's time, not the start of its month. Only YEAR, MONTH and the header
        // text read it.
        setTimeInMillis(timeInMillis);
        this.locale = locale;
    }

    @Override
    public String toString() {
        // LLLL is the stand-alone full month name, followed by the four-digit year, in the chat's
        // locale.
        return new SimpleDateFormat("LLLL yyyy", locale).format(getTime());
    }
}
