/*
 * Backs the dashboard grid: one button per entry in the activity_titles string array, with the
 * subtitle and thumbnail at the same index. getView inflates a row once, keeps its child views in
 * a ButtonViewHolder tag, and then fills the views on each bind. Thumbnails come straight from the
 * IconLoader's cache when present. Otherwise a request is queued for the loader thread, and a
 * TagCheckedImageTarget keyed by position receives the result. recycle releases the icons and
 * setResources reloads them from a new context.
 */
package com.mivorio.dev295341.app345624;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class DashboardGridAdapter extends BaseAdapter
{
  private final Context context;
  protected final LayoutInflater inflater;
  /**
   * Indexed by the same position as titles, so it needs at least as many entries.
   */
  private String[] subtitles;
  private String[] titles;
  private int accentColor;
  protected int rowLayoutId;
  protected int thumbnailId;
  protected int titleId;
  protected int subtitleId;
  private TypedArray typedArray;
  /**
   * Created only when the context has Resources; recycle and setResources do nothing while it is
   * null.
   */
  private IconLoader thumbnailLoader = null;
  private Bitmap defaultBitmap = null;

  public DashboardGridAdapter(Context context)
  {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.rowLayoutId = R.layout.mivorio_dashboard_buttongrid_row;
    this.thumbnailId = R.id.dashboard_thumbnail;
    this.titleId = R.id.dashboard_title;
    this.subtitleId = R.id.dashboard_subtitle;
    Resources resources = context.getResources();
    if (resources != null)
    {
      this.titles = resources.getStringArray(R.array.activity_titles);
      this.subtitles = resources.getStringArray(R.array.activity_subtitles);
      LruDrawableCache drawableCache = new LruDrawableCache(context);
      this.thumbnailLoader = new IconLoader(drawableCache, context);
      try
      {
        this.accentColor = resources.getColor(R.color.secondary_color);
        // Returning here skips the fallback color below.
        return;
      }
      catch (android.content.res.Resources.NotFoundException notFound)
      {
      }
    }
    // Fallback when the resources or the secondary color are unavailable
    this.accentColor = -16743231;
  }

  public final void recycle()
  {
    if (this.typedArray != null)
      this.typedArray.recycle();
    if (this.thumbnailLoader != null)
      this.thumbnailLoader.recycleIcons();
  }

  /**
   * Does nothing when the context, the loader or the Resources is null.
   */
  public final void setResources(Context context)
  {
    if ((context != null) && (this.thumbnailLoader != null))
    {
      Resources resources = context.getResources();
      if (resources != null)
        this.thumbnailLoader.reloadIcons(resources);
    }
  }

  @Override
  public final int getCount()
  {
    // The row count is the length of titles alone.
    return this.titles.length;
  }

  @Override
  public final Object getItem(int position)
  {
    return null;
  }

  @Override
  public final long getItemId(int position)
  {
    // The position doubles as the id; the arrays don't change, which keeps the hasStableIds
    // promise below.
    return position;
  }

  @Override
  public final boolean hasStableIds()
  {
    return true;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null)
    {
      // Passing false gives the row the parent's layout params but leaves attaching to the
      // AdapterView.
      convertView = this.inflater.inflate(this.rowLayoutId, parent, false);
      if (convertView != null)
      {
        ButtonViewHolder newHolder = new ButtonViewHolder();
        newHolder.title = ((TextView)convertView.findViewById(this.titleId));
        newHolder.subtitle = ((TextView)convertView.findViewById(this.subtitleId));
        newHolder.thumbnail = ((ImageView)convertView.findViewById(this.thumbnailId));
        convertView.setTag(newHolder);
      }
    }
    if (convertView != null)
    {
      ButtonViewHolder holder = (ButtonViewHolder)convertView.getTag();
      if (holder != null)
      {
        if (holder.thumbnail != null)
        {
          TagCheckedImageTarget target = new TagCheckedImageTarget(holder.thumbnail, position);
          // The tag is the row position, and it is cleared again below whenever a cached drawable
          // is set directly.
          holder.thumbnail.setTag(Integer.valueOf(position));
          IconLoader loader = this.thumbnailLoader;
          Drawable drawable;
          lookup:
          {
            // An entry that exists but yields a null drawable still falls through to a fresh load
            // request.
            if (loader.cache.contains(position))
            {
              drawable = loader.cache.getDrawable(position);
              if (drawable != null)
                break lookup;
            }
            // Not cached yet: queue a load request and make sure the loader thread runs
            IconRequest request = new IconRequest(loader);
            request.iconIndex = position;
            request.callback = target;
            loader.queue.add(request);
            // A Thread starts only once, so a NEW loader is started and a TERMINATED one is
            // replaced by a new thread on the same runnable. In any other state the existing
            // thread is left as is.
            if (loader.loaderThread.getState() == Thread.State.NEW)
            {
              loader.loaderThread.start();
            }
            else if (loader.loaderThread.getState() == Thread.State.TERMINATED)
            {
              loader.loaderThread = new Thread(loader.loaderRunnable);
              loader.loaderThread.start();
            }
            drawable = null;
          }
          if (drawable != null)
          {
            holder.thumbnail.setImageDrawable(drawable);
            holder.thumbnail.setTag(null);
          }
          else
          {
            // Clears the image left over from the row this recycled view showed before.
            holder.thumbnail.setImageBitmap(null);
          }
        }
        if (holder.subtitle != null)
        {
          String subtitle = this.subtitles[position];
          holder.subtitle.setText(subtitle);
          // An empty subtitle is GONE, so it takes no space; for example subtitles[2] = "" hides
          // row 2's subtitle line.
          if (subtitle.equals(""))
            holder.subtitle.setVisibility(View.GONE);
          else
            holder.subtitle.setVisibility(View.VISIBLE);
        }
        if (holder.title != null)
          holder.title.setText(this.titles[position]);
      }
    }
    return convertView;
  }
}
