package com.calretix.DiscV2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The English page, as any caller gets it, in headless Chromium. */
public class HenTest {
	@Test
	public void rowsComputeDeleteAndReset() throws Exception {
		Browser b = new Browser(Hen.getH());
		try {
			b.loadUrl("javascript:initJs()");
			b.type("amount", 0, "1234567");
			b.type("txtSale", 1, "10");
			// grouped by three, the fraction dropped
			assertEquals("1,111,110", b.text("total"));
			b.loadUrl("javascript:add_a()");
			b.kind(2, "4");
			b.type("txtSale", 2, "5");
			assertEquals("1,111,115", b.text("total"));
			b.delete(1);
			assertEquals(1, b.rows());
			assertEquals("1,234,572", b.text("total"));
			b.loadUrl("javascript:rrset()");
			assertEquals(1, b.rows());
			assertEquals("", b.value("txtSale", 1));
			assertEquals("0", b.text("total"));
		} finally {
			b.quit();
		}
	}
}
