package com.mivorio.dev295341.app345624;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the screen's refresh progress while a page loads; tel:, mailto:, geo: and market:// links
 * go to another app, and any other URL stays in the screen's WebView.
 */
final class Website205225WebClient extends WebViewClient
{
  final Website205225 owner;

  Website205225WebClient(Website205225 owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    this.owner.progressVisible = true;
    this.owner.showProgress();
  }

  @Override
  public final void onPageFinished(WebView view, String url)
  {
    this.owner.progressVisible = false;
    this.owner.hideProgress();
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    if (!url.startsWith("tel:") && !url.startsWith("mailto:") && !url.startsWith("geo:") && !url.startsWith("market://"))
      return false;
    try
    {
      this.owner.startActivity(new Intent(url.startsWith("tel:") ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, Uri.parse(url)));
      return true;
    }
    catch (ActivityNotFoundException e)
    {
      // As in ContentWebViewClient, a link that no app takes loads in the WebView.
      return false;
    }
  }
}
