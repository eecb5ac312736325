/*
 * Formats the current time in the one pattern ONLY_DAY offers, using the device locale.
 */
package com.prinevia.dept.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public enum DatePattern {
        /** 年-月-日 */
        ONLY_DAY("yyyy-MM-dd");

        private final String value;

        DatePattern(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 当前时间，按给定格式
     */
    public static String getNowDate(DatePattern pattern) {
        // Builds a new SimpleDateFormat each call because that class is not thread-safe; the
        // default time zone applies.
        return new SimpleDateFormat(pattern.getValue(), Locale.getDefault()).format(new Date());
    }
}
