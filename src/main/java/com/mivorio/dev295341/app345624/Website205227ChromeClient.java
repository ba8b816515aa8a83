/*
 * Answers the WebView's database quota and location requests, reading only the owner's geolocation
 * flag.
 */
package com.mivorio.dev295341.app345624;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

final class Website205227ChromeClient extends WebChromeClient
{
  final Website205227 owner;

  Website205227ChromeClient(Website205227 owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater)
  {
    // Grants twice the estimate: a 5 MB estimate yields a 10 MB quota.
    quotaUpdater.updateQuota(2L * estimatedDatabaseSize);
  }

  @Override
  public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
  {
    // Grants this origin location without retaining the choice, and only while the flag is set.
    if (this.owner.geolocationEnabled)
      callback.invoke(origin, true, false);
  }
}
