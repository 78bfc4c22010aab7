package com.calretix.DiscV2;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;

/**
 * Headless Chromium, driven by ChromeDriver, in place of the WebView's script engine: it shows a
 * page and runs the javascript: URLs that a WebView would be sent. Elements are found by id and
 * index, as the page's script finds them (index 0 is the hidden row template).
 */
class Browser {
	final ChromeDriver driver;

	Browser(String page) throws Exception {
		System.setProperty("webdriver.chrome.driver", "/usr/bin/chromedriver");
		ChromeOptions options = new ChromeOptions();
		options.setBinary("/usr/bin/chromium");
		options.addArguments("--headless", "--no-sandbox", "--disable-gpu", "--lang=en-US",
				"--disable-background-networking", "--disable-component-update", "--no-first-run");
		driver = new ChromeDriver(options);
		File file = File.createTempFile("page", ".html");
		file.deleteOnExit();
		Files.writeString(file.toPath(), page);
		driver.get(file.toURI().toString());
	}

	void loadUrl(String url) {
		assertTrue(url, url.startsWith("javascript:"));
		driver.executeScript(url.substring("javascript:".length()));
	}

	WebElement get(String id, int index) {
		return driver.findElements(By.id(id)).get(index);
	}

	void type(String id, int index, String keys) {
		get(id, index).sendKeys(keys);
	}

	/** Picks a row's kind by its option value, as a user does from the list. */
	void kind(int row, String value) {
		get("sel1", row).findElement(By.cssSelector("option[value='" + value + "']")).click();
	}

	/** Clicks the X of a row. */
	void delete(int row) {
		driver.findElements(By.tagName("font")).get(row).click();
	}

	int rows() {
		return driver.findElements(By.id("sel1")).size() - 1;
	}

	String value(String id, int index) {
		return get(id, index).getDomProperty("value");
	}

	String text(String id) {
		return get(id, 0).getText();
	}

	void quit() {
		driver.quit();
	}
}
