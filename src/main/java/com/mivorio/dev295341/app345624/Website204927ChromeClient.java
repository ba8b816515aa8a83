package com.mivorio.dev295341.app345624;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

final class Website204927ChromeClient extends WebChromeClient {
	final Website204927 owner;

	Website204927ChromeClient(Website204927 owner) {
		this.owner = owner;
	}

	@Override
	public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
		quotaUpdater.updateQuota(2L * estimatedDatabaseSize);
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		if (owner.geolocationEnabled) {
			callback.invoke(origin, true, false);
		}
	}
}
