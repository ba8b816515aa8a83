package com.mivorio.dev295341.app345624;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn through a matrix: the image is fitted to the view, then zoomed and moved by
 * the user's matrix, and kept within the view.
 */
public class ImageViewTouchBase extends ImageView
{
  final Handler handler = new Handler();
  private final Matrix baseMatrix = new Matrix();
  private final Matrix userMatrix = new Matrix();
  private final Matrix displayMatrix = new Matrix();
  private final float[] matrixValues = new float[9];

  public ImageViewTouchBase(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setScaleType(ImageView.ScaleType.MATRIX);
  }

  @Override
  public void setImageDrawable(Drawable drawable)
  {
    super.setImageDrawable(drawable);
    userMatrix.reset();
    fitImage();
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    super.onLayout(changed, left, top, right, bottom);
    fitImage();
  }

  private void fitImage()
  {
    Drawable drawable = getDrawable();
    if ((drawable != null) && (getWidth() > 0))
      baseMatrix.setRectToRect(new RectF(0.0F, 0.0F, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()), new RectF(0.0F, 0.0F, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
    updateImageMatrix();
  }

  private void updateImageMatrix()
  {
    displayMatrix.set(baseMatrix);
    displayMatrix.postConcat(userMatrix);
    setImageMatrix(displayMatrix);
  }

  /**
   * The user's zoom; 1 is the image fitted to the view.
   */
  public float getScale()
  {
    userMatrix.getValues(matrixValues);
    return matrixValues[Matrix.MSCALE_X];
  }

  void zoomTo(float scale, float centerX, float centerY)
  {
    float delta = scale / getScale();
    userMatrix.postScale(delta, delta, centerX, centerY);
    panBy(0.0F, 0.0F);
  }

  /**
   * Moves the image as asked, even out of the view.
   */
  void translateBy(float dx, float dy)
  {
    userMatrix.postTranslate(dx, dy);
    updateImageMatrix();
  }

  /**
   * Moves the image, then back by whatever would leave it off centre.
   */
  void panBy(float dx, float dy)
  {
    translateBy(dx, dy);
    RectF offset = getCenterOffset();
    translateBy(offset.left, offset.top);
  }

  /**
   * The move (left, top) that brings the image back into the view: an image smaller than the view
   * is centred on that axis, a larger one has no gap at either edge.
   */
  RectF getCenterOffset()
  {
    Drawable drawable = getDrawable();
    if (drawable == null)
      return new RectF();
    RectF image = new RectF(0.0F, 0.0F, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    displayMatrix.mapRect(image);
    return new RectF(offset(image.left, image.right, getWidth()), offset(image.top, image.bottom, getHeight()), 0.0F, 0.0F);
  }

  private static float offset(float start, float end, int size)
  {
    if (end - start <= size)
      return (size - (end - start)) / 2.0F - start;
    if (start > 0.0F)
      return -start;
    if (end < size)
      return size - end;
    return 0.0F;
  }
}
