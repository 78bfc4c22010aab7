package com.calretix.DiscV2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The launcher activity: shows the calculator page that Hko builds in a WebView, starts its first
 * row once the page has loaded, and runs the page's add and reset from its two buttons.
 */
public class Content extends Activity {
	public static Content mThis;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hko reads its labels through mThis
		mThis = this;
		setContentView(R.layout.main);
		final WebView web = findViewById(R.id.web);
		web.getSettings().setJavaScriptEnabled(true);
		web.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				view.loadUrl("javascript:initJs()");
			}
		});
		web.loadDataWithBaseURL(null, Hko.getH(), "text/html", "utf-8", null);
		findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				web.loadUrl("javascript:add_a()");
			}
		});
		findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				web.loadUrl("javascript:rrset()");
			}
		});
	}
}
