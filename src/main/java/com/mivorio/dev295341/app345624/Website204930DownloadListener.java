/*
 * Passes each download URL to the Website204930 screen as a view intent, so that another app does
 * the fetching.
 */
package com.mivorio.dev295341.app345624;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download to another app.
 */
final class Website204930DownloadListener implements DownloadListener {
	final Website204930 owner;

	Website204930DownloadListener(Website204930 owner) {
		this.owner = owner;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		// Only the URL goes into the intent; the user agent, disposition, MIME type and length are
		// not passed on.
		owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
