/*
 * Gives each thread its own "yyyy-MM-dd" SimpleDateFormat in the default locale, created on that
 * thread's first get.
 */
package com.telroto.driverhelper.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

final class DateFormatHolder extends ThreadLocal<SimpleDateFormat> {
    @Override
    protected SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd",
                Locale.getDefault());
    }
}
