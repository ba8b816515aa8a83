package com.mivorio.dev295341.app345624;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a URL in the browser.
 */
final class BrowserLauncher {
	/**
	 * Throws ActivityNotFoundException when no app can open the URL.
	 */
	static void openUrl(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
