package com.mivorio.dev295341.app345624;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.util.Date;

/**
 * Parses feed dates and shows them relative to now.
 */
final class RelativeDateFormatter {
	/**
	 * RSS's RFC-822 dates, then Atom's ISO-8601 ones with and without fractional seconds.
	 */
	private static final String[] PATTERNS = {
		"EEE, dd MMM yyyy HH:mm:ss z",
		"yyyy-MM-dd'T'HH:mm:ssXXX",
		"yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
	};

	/**
	 * Returns null when no pattern parses the text.
	 */
	static Date parseDate(String text) {
		for (String pattern : PATTERNS) {
			try {
				return DateFormatCache.getFormat(pattern, false).parse(text.trim());
			} catch (ParseException e) {
				// Try the next pattern.
			}
		}
		return null;
	}

	/**
	 * For example "5 minutes ago".
	 */
	static String formatRelative(Date date, Date now) {
		return DateUtils.getRelativeTimeSpanString(date.getTime(), now.getTime(), DateUtils.MINUTE_IN_MILLIS).toString();
	}
}
