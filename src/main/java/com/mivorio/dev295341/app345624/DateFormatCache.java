/*
 * Hands each thread its own SimpleDateFormat per pattern and locale choice, all set to UTC, kept
 * in a softly referenced per-thread map. The same thread gets the same instance back, so changes a
 * caller makes to it persist.
 */
package com.mivorio.dev295341.app345624;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class DateFormatCache
{
  private static final ThreadLocal formatCache = new SoftMapThreadLocal();

  public static SimpleDateFormat getFormat(String pattern, boolean useDefaultLocale)
  {
    // The collector may clear the soft reference under memory pressure, which leaves null here.
    Map formats = (Map)((SoftReference)formatCache.get()).get();
    if (formats == null)
    {
      formats = new HashMap();
      formatCache.set(new SoftReference(formats));
    }
    // The key is the pattern and the locale choice, so each choice keeps its own format.
    String key = pattern + useDefaultLocale;
    SimpleDateFormat format = (SimpleDateFormat)formats.get(key);
    if (format == null)
    {
      if (useDefaultLocale)
        format = new SimpleDateFormat(pattern, Locale.getDefault());
      else
        format = new SimpleDateFormat(pattern, Locale.US);
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
      formats.put(key, format);
    }
    return format;
  }
}
