/*
 * Robolectric tests that start MainActivity and check its launcher entry, background start,
 * back-key handling and declared permissions. Each test goes through start, which builds and sets
 * up the activity and asserts that the WebView with id 100 loaded the bundled index page.
 */
package com.solrolia.worldpm2019;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();

	MainActivity start(Intent intent) {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		// Every test relies on this check, so a change to the view id or the start page breaks
		// them all.
		assertEquals("file:///android_asset/www/index.html", shadowOf((WebView) activity.findViewById(100)).getLastLoadedUrl());
		return activity;
	}

	@Test
	public void launch() throws Exception {
		Intent launch = packages.getLaunchIntentForPackage("com.solrolia.worldpm2019");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		// Opening and closing the asset proves the page is packaged.
		start(launch).getAssets().open("www/index.html").close();
	}

	@Test
	public void launchInBackground() {
		assertTrue(shadowOf(start(new Intent().putExtra("cdvStartInBackground", true))).isTaskMovedToBack());
	}

	@Test
	public void backKey() {
		MainActivity activity = start(null);
		WebView web = activity.findViewById(100);
		// Each pair is an event time in milliseconds and a repeat count: the 1300 press, 300 ms
		// after the first, and the repeated press are both expected to load no javascript URL.
		for (int[] press : new int[][] {{1000, 0}, {1300, 0}, {1500, 0}, {2000, 1}}) {
			web.loadUrl("about:blank");
			assertTrue(activity.onKeyDown(KEYCODE_BACK, new KeyEvent(press[0], press[0], ACTION_DOWN, KEYCODE_BACK, press[1])));
			assertEquals(press[0] != 1300 && press[1] == 0, shadowOf(web).getLastLoadedUrl().startsWith("javascript:"));
		}
		// Keys other than back are not consumed.
		assertFalse(activity.onKeyDown(KEYCODE_A, new KeyEvent(ACTION_DOWN, KEYCODE_A)));
	}

	@Test
	public void permissions() throws Exception {
		// getPermissionInfo throws NameNotFoundException when the permission is undeclared, which
		// fails the test.
		packages.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
		packages.getPermissionInfo(Manifest.permission.RECEIVE_ADM_MESSAGE, 0);
	}
}
