/*
 * Maps ASCII digits to Persian ones one character at a time, optionally after tidying a
 * comma-separated list; every other character passes through unchanged.
 */
package co.pridevia.com.util;

/**
 * Display form of numbers and lists in the ads screens: Persian digits, and comma-separated
 * values joined by a separator.
 */
public class TextFormatter {
    private static final String DIGITS = "۰۱۲۳۴۵۶۷۸۹";

    public static String format(String text) {
        if (text == null)
            return "";
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray())
            out.append(c >= '0' && c <= '9' ? DIGITS.charAt(c - '0') : c);
        return out.toString();
    }

    public static String format(String text, String separator) {
        if (text == null)
            return "";
        StringBuilder out = new StringBuilder();
        // Example with separator " - ": "12, ,34" becomes "12 - 34" before the digits are mapped;
        // blank parts are dropped and no separator comes first.
        for (String part : text.split(",")) {
            if (part.trim().isEmpty())
                continue;
            if (out.length() > 0)
                out.append(separator);
            out.append(part.trim());
        }
        return format(out.toString());
    }
}
