package com.calretix.DiscV2;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The launcher activity: shows the calculator page that Hko builds in a WebView.
 */
public class Content extends Activity {
	public static Content mThis;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hko reads its labels through mThis
		mThis = this;
		setContentView(R.layout.main);
		WebView web = (WebView) findViewById(R.id.web);
		web.getSettings().setJavaScriptEnabled(true);
		web.loadDataWithBaseURL(null, Hko.getH(), "text/html", "utf-8", null);
	}
}
