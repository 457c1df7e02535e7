/*
 * Checks what a launch does to the week cache read through Data: filled from the local SiteServer,
 * kept offline or when the server is gone, emptied when a table is short. Each test serves a week
 * or goes offline, and AppDriver.launch lets Background finish before any assert.
 */
package com.Welderia.main_layouts;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.RalnoRex.main_layouts.R;
import com.Welderia.data.Data;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

	/**
	 * Stays null in the test that only goes offline, so stopSite checks it before stopping.
	 */
	private SiteServer site;

	@After
	public void stopSite() {
		if (site != null)
			site.stop();
	}

	/**
	 * Page 0 shows its first match in TextViewP1, the other pages in textView2; AppDriver.page
	 * switches the pager first so the page's view exists.
	 */
	private static String firstMatchOf(MainActivity activity, int position) {
		return ((TextView) AppDriver.page(activity, position).getView().findViewById(
				position == 0 ? R.id.TextViewP1 : R.id.textView2)).getText().toString();
	}

	@Test
	public void refreshFillsAnEmptyCacheFromTheWebsite() throws Exception {
		site = AppDriver.serve(AppDriver.week(AppDriver.RESULTS, "60;25;15"));

		MainActivity activity = AppDriver.launch().get();

		Data db = new Data(RuntimeEnvironment.getApplication());
		assertEquals(26, db.getAllMatchs().size());
		assertEquals("Équipe 1 vs Équipe 2", db.getAllMatchs().get(0));
		assertEquals(26, db.getAllResults().size());
		// Index 13 is match 13: teams 2·13+1 = 27 and 28, and RESULTS.charAt(13) is 'X' since the
		// string repeats "1X2" and 13 mod 3 = 1.
		assertEquals("Équipe 27 vs Équipe 28 vs X", db.getAllResults().get(13));
		assertEquals(13, db.getAllPronostics().size());
		assertEquals("60% | 25% | 15%", db.getAllPronostics().get(0));
		// Both pages are expected to start at match 13.
		assertEquals("Équipe 27 vs Équipe 28", firstMatchOf(activity, 0));
		assertEquals("Équipe 27 vs Équipe 28", firstMatchOf(activity, 1));
	}

	@Test
	public void offlineStartShowsTheCachedWeek() throws Exception {
		site = AppDriver.serve(AppDriver.week(AppDriver.RESULTS, "60;25;15"));
		AppDriver.launch().pause().stop().destroy();
		site.stop();
		// The first launch filled the cache; with the server stopped and no active network,
		// nothing can refresh it.
		AppDriver.offline();

		MainActivity activity = AppDriver.launch().get();

		assertEquals("Équipe 27 vs Équipe 28", firstMatchOf(activity, 0));
		assertEquals("60% | 25% | 15%", ((TextView) activity.findViewById(R.id.TextViewP14)).getText().toString());
	}

	@Test
	public void websiteDownKeepsTheCache() throws Exception {
		site = AppDriver.serve(AppDriver.week(AppDriver.RESULTS, "60;25;15"));
		AppDriver.launch().pause().stop().destroy();
		// The network still reads as up, so this launch meets a server that no longer answers.
		site.stop();

		MainActivity activity = AppDriver.launch().get();

		Data db = new Data(RuntimeEnvironment.getApplication());
		assertEquals(26, db.getAllMatchs().size());
		assertEquals(26, db.getAllResults().size());
		assertEquals(13, db.getAllPronostics().size());
		assertEquals("Équipe 27 vs Équipe 28", firstMatchOf(activity, 0));
	}

	@Test
	public void cacheWithMissingRowsIsClearedAndTheAppStillStarts() {
		AppDriver.offline();
		Data db = new Data(RuntimeEnvironment.getApplication());
		// 26 matches and 26 results but only 12 pronostics, one short of 13; being offline, all
		// three tables are expected to end empty.
		for (int i = 0; i < 26; i++) {
			db.insertMatch("Équipe " + (2 * i + 1) + " vs Équipe " + (2 * i + 2));
			db.insertResult("Équipe " + (2 * i + 1) + " vs Équipe " + (2 * i + 2) + " vs 1");
		}
		for (int i = 0; i < 12; i++)
			db.insertPronostic("60% | 25% | 15%");

		MainActivity activity = AppDriver.launch().get();

		assertEquals(0, db.getAllMatchs().size());
		assertEquals(0, db.getAllResults().size());
		assertEquals(0, db.getAllPronostics().size());
		assertEquals(PronosticFrag.class, AppDriver.page(activity, 0).getClass());
		assertEquals(Page4.class, AppDriver.page(activity, 4).getClass());
	}
}
