/*
 * Serves ViewPager pages from a Cursor, one row per page. A subclass builds each page's fragment
 * from the cursor after it has been moved to that row. instantiateItem records each page object's
 * _id, and destroyItem removes it. getItemPosition looks that id up in positionMap, so pages whose
 * ids map to a new position move, and all other pages are rebuilt.
 */
package com.mivorio.dev295341.app345624;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.HashMap;

public abstract class CursorPagerAdapter extends FragmentPagerAdapter
{
  /**
   * Row id to new position; while it is null, getItemPosition reports every page as POSITION_NONE.
   */
  protected SparseIntArray positionMap;
  /**
   * Page object returned by instantiateItem, mapped to the boxed _id of its row.
   */
  protected HashMap itemIds = new HashMap();
  protected Context context;
  protected Cursor cursor;
  protected boolean dataValid;
  protected int idColumn;

  public CursorPagerAdapter(Context context, FragmentManager fragmentManager, Cursor cursor)
  {
    super(fragmentManager);
    boolean valid = false;
    if (cursor != null)
      valid = true;
    this.cursor = cursor;
    this.dataValid = valid;
    this.context = context;
    if (valid)
    {
      // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no _id column.
      this.idColumn = cursor.getColumnIndexOrThrow("_id");
      return;
    }
    // -1 marks the no-cursor case; every method checks dataValid before using idColumn.
    this.idColumn = -1;
  }

  public abstract Fragment createFragment(Cursor cursor);

  @Override
  public void destroyItem(ViewGroup container, int position, Object object)
  {
    this.itemIds.remove(object);
    super.destroyItem(container, position, object);
  }

  @Override
  public int getCount()
  {
    if (this.dataValid)
      return this.cursor.getCount();
    return 0;
  }

  @Override
  public Fragment getItem(int position)
  {
    if (!this.dataValid)
      return null;
    // createFragment reads whatever row the cursor is on, so the move must come first.
    this.cursor.moveToPosition(position);
    return createFragment(this.cursor);
  }

  @Override
  public long getItemId(int position)
  {
    if ((this.dataValid) && (this.cursor.moveToPosition(position)))
      return this.cursor.getInt(this.idColumn);
    return super.getItemId(position);
  }

  @Override
  public int getItemPosition(Object object)
  {
    // Unknown items, or ids absent from positionMap, get POSITION_NONE and are recreated.
    Integer id = (Integer)this.itemIds.get(object);
    int i;
    if ((id != null) && (this.positionMap != null))
      i = this.positionMap.get(id.intValue(), POSITION_NONE);
    else
      i = POSITION_NONE;
    return i;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position)
  {
    if (!this.dataValid)
      throw new IllegalStateException("this should only be called when the cursor is valid");
    if (!this.cursor.moveToPosition(position))
      throw new IllegalStateException("couldn't move cursor to position " + position);
    // The id is read while the cursor sits on this row, and stored against the object that super
    // returns.
    int id = this.cursor.getInt(this.idColumn);
    Object item = super.instantiateItem(container, position);
    this.itemIds.put(item, Integer.valueOf(id));
    return item;
  }
}
