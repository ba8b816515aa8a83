package com.mivorio.dev295341.app345624;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockFragment;

/**
 * One feed item: its title, publication date and content as one HTML page, with the item's link
 * as base URL. The progress bar shows while the page loads.
 */
public final class RSSContentFragment extends SherlockFragment {
	boolean pageLoading = false;
	private View progressBar;

	static RSSContentFragment newInstance(String title, String link, String content, String publicationDate, int contentOptions) {
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("link", link);
		args.putString("content", content);
		args.putString("publicationDate", publicationDate);
		args.putInt("contentOptions", contentOptions);
		RSSContentFragment fragment = new RSSContentFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.rss_content_fragment, container, false);
		progressBar = view.findViewById(R.id.rss_content_progress);
		WebView webView = (WebView) view.findViewById(R.id.rss_content_webview);
		webView.setWebViewClient(new ContentWebViewClient(this));
		Bundle args = getArguments();
		String html = "<h2>" + TextUtils.htmlEncode(args.getString("title")) + "</h2><p>"
				+ TextUtils.htmlEncode(args.getString("publicationDate")) + "</p>" + args.getString("content");
		webView.loadDataWithBaseURL(args.getString("link"), html, "text/html", "utf-8", null);
		return view;
	}

	void onPageLoadStarted() {
		progressBar.setVisibility(View.VISIBLE);
	}

	void onPageLoadFinished() {
		progressBar.setVisibility(View.GONE);
	}
}
