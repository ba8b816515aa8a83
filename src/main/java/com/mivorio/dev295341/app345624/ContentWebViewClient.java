package com.mivorio.dev295341.app345624;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ContentWebViewClient extends WebViewClient {
	final RSSContentFragment fragment;

	ContentWebViewClient(RSSContentFragment owner) {
		this.fragment = owner;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		fragment.pageLoading = false;
		fragment.onPageLoadFinished();
	}
	
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		fragment.pageLoading = true;
		fragment.onPageLoadStarted();
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if(url.startsWith("tel:")) {
			try {
				Intent callIntent = new Intent(Intent.ACTION_DIAL,Uri.parse(url));
				fragment.startActivity(callIntent);
			} catch(Exception e) {
				view.loadUrl(url);
			}
		} else if(url.startsWith("mailto:")) {
			try {
				Intent emailIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
				fragment.startActivity(emailIntent);
			} catch(Exception e) {
				view.loadUrl(url);
			}
		} else if(url.startsWith("geo:")) {
			try {
				Intent geoIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
				fragment.startActivity(geoIntent);
			} catch(Exception e) {
				view.loadUrl(url);
			}
		} else if(url.startsWith("market://")) {
			try {
				Intent marketIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
				fragment.startActivity(marketIntent);
			} catch(Exception e) {
				view.loadUrl(url);
			}
		} else {
			WebView.HitTestResult hr = view.getHitTestResult();
			// A null or UNKNOWN_TYPE hit test means no link element was tapped, for example a
			// redirect or a script navigation, so the URL stays in the view.
			if(hr!=null && hr.getType()!=WebView.HitTestResult.UNKNOWN_TYPE) {
				try {
					// Asset URLs always load in place and are never sent to a browser.
					if (!URLUtil.isAssetUrl(url)) {
						try {
							BrowserLauncher.openUrl(view.getContext(), url);
						} catch (ActivityNotFoundException e) {
							view.loadUrl(url);
						}
					} else {
						view.loadUrl(url);
					}
				} catch (Exception e) {
					view.loadUrl(url);
				}
			} else {
				view.loadUrl(url);
			}
		}
		
		return true;
	}

}
