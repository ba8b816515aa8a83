/*
 * Gives each thread its own empty HashMap behind a SoftReference, the store that DateFormatCache
 * reads.
 */
package com.mivorio.dev295341.app345624;

import java.lang.ref.SoftReference;
import java.util.HashMap;

final class SoftMapThreadLocal extends ThreadLocal
{
  @Override
  protected final Object initialValue()
  {
    return new SoftReference(new HashMap());
  }
}
