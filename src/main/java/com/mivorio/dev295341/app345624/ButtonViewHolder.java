/*
 * Holds a grid row's title, subtitle and thumbnail views, stored as the row's tag so
 * DashboardGridAdapter finds them again without lookups.
 */
package com.mivorio.dev295341.app345624;

import android.widget.ImageView;
import android.widget.TextView;

final class ButtonViewHolder
{
  TextView title = null;
  TextView subtitle = null;
  ImageView thumbnail = null;
  int position = 0;
}
