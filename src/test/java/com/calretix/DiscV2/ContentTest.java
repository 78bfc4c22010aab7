package com.calretix.DiscV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * Content as the app starts it, with headless Chromium running what Content loads into its
 * WebView.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
	Content content;
	WebView web;
	Browser b;

	@Before
	public void launch() throws Exception {
		content = Robolectric.buildActivity(Content.class).setup().get();
		web = content.findViewById(R.id.web);
		ShadowWebView shadow = shadowOf(web);
		b = new Browser(shadow.getLastLoadDataWithBaseURL().data);
		shadow.getWebViewClient().onPageFinished(web, null);
		b.loadUrl(shadow.getLastLoadedUrl());
	}

	@After
	public void quit() {
		b.quit();
	}

	/** Clicks one of the activity's controls and hands what it sent to the page. */
	void press(int id) {
		// a click that sends nothing leaves this URL, which Browser.loadUrl refuses
		web.loadUrl("about:blank");
		content.findViewById(id).performClick();
		b.loadUrl(shadowOf(web).getLastLoadedUrl());
	}

	/** Adds a row with the activity's control, then picks its kind and types its rate. */
	void addRow(String kind, String rate) {
		press(R.id.add);
		b.kind(b.rows(), kind);
		b.type("txtSale", b.rows(), rate);
	}

	@Test
	public void launchShowsLabelsAndOneRow() {
		String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(page.contains("<option value='2'>Amount OFF  -</option>"));
		assertTrue(page.contains("<b>Amount:</b>"));
		assertTrue(page.contains("Total:&nbsp;"));
		assertEquals(1, b.rows());
		assertEquals("0", b.text("total"));
	}

	@Test
	public void computesEachKindInRowOrder() {
		b.type("amount", 0, "100");
		b.type("txtSale", 1, "10");
		assertEquals("90", b.text("total"));
		addRow("3", "10");
		// 10% is added to 90, not to 100
		assertEquals("99", b.text("total"));
		assertEquals("OFF", b.text("addtext"));
		assertEquals("1", b.text("discount"));
		addRow("4", "20");
		assertEquals("119", b.text("total"));
		assertEquals("Add", b.text("addtext"));
		assertEquals("19", b.text("discount"));
		addRow("2", "4.5");
		assertEquals("114.5", b.text("total"));
		// an empty row counts as 0
		press(R.id.add);
		assertEquals("114.5", b.text("total"));
	}

	@Test
	public void addKeepsEarlierRows() {
		b.kind(1, "2");
		b.type("txtSale", 1, "7");
		press(R.id.add);
		assertEquals(2, b.rows());
		assertEquals("2", b.value("sel1", 1));
		assertEquals("7", b.value("txtSale", 1));
		assertEquals("1", b.value("sel1", 2));
	}

	@Test
	public void deleteDropsTheRowFromTheTotal() {
		b.type("amount", 0, "100");
		b.type("txtSale", 1, "10");
		addRow("4", "5");
		assertEquals("95", b.text("total"));
		b.delete(1);
		assertEquals(1, b.rows());
		assertEquals("105", b.text("total"));
	}

	@Test
	public void resetLeavesOneEmptyRow() {
		b.type("amount", 0, "100");
		b.type("txtSale", 1, "10");
		press(R.id.add);
		press(R.id.reset);
		assertEquals(1, b.rows());
		assertEquals("", b.value("amount", 0));
		assertEquals("", b.value("txtSale", 1));
		assertEquals("0", b.text("total"));
	}

	@Test
	public void nonNumberIsPutBack() {
		b.type("amount", 0, "12");
		b.type("amount", 0, "a");
		assertEquals("12", b.value("amount", 0));
		assertEquals("12", b.text("total"));
	}
}
