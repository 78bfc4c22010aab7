package com.calretix.DiscV2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {
	@Test
	public void launch() {
		Content c = Robolectric.buildActivity(Content.class).setup().get();
		String page = shadowOf((WebView) c.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
		assertTrue(page.contains("<option value='2'>Amount OFF  -</option>"));
		assertTrue(page.contains("<b>Amount:</b>"));
		assertTrue(page.contains("Total:&nbsp;"));
	}
}
