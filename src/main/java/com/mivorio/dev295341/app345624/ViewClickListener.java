package com.mivorio.dev295341.app345624;

import android.view.View;

/**
 * Callback taking the clicked view.
 */
public abstract interface ViewClickListener
{
  public abstract void onClick(View view);
}
