/*
 * Converts ASCII digits to Persian ones and adds thousands separators. formatNumber outputs ASCII
 * digits, so its result must go through toPersian to show Persian digits.
 */
package com.pridevia.news.helpers;

import java.text.NumberFormat;
import java.util.Locale;

/** Persian digits for the old Java version's texts. */
public class PersianText {
    public static String toPersian(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            // Each digit moves onto U+06F0..U+06F9, the Extended Arabic-Indic digits, so '3'
            // becomes U+06F3. Every other character, including a digit that is already Persian,
            // stays as it is.
            sb.append(c >= '0' && c <= '9' ? (char) ('\u06F0' + (c - '0')) : c);
        }
        return sb.toString();
    }

    /** Groups the digits of a number by thousands; other text is returned as it is. */
    public static String formatNumber(String number) {
        try {
            // Locale.US gives comma grouping, so " 1234567 " becomes "1,234,567". A value outside
            // the long range, a non-number or null throws and is returned unchanged.
            return NumberFormat.getIntegerInstance(Locale.US).format(Long.parseLong(number.trim()));
        } catch (Exception e) {
            return number;
        }
    }
}
