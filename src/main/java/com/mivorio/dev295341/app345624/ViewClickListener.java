package com.mivorio.dev295341.app345624;

import android.view.View;

/**
 * Sets the empty view on the list itself.
 */
public interface ViewClickListener
{
  void setEmptyViewInternal(View view);
}
