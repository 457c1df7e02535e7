/*
 * Opens ResultActivity the way a user does, from the launcher's menu, and checks the match names
 * and outcome images from match 13 on, then Up and Back. The launched intent is captured from the
 * launcher and the activity built from it by hand, with the server stopped after each test.
 */
package com.Welderia.main_layouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.support.v4.app.NavUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.RalnoRex.main_layouts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

	private SiteServer site;
	private ResultActivity results;

	/** Opens the results screen from the launcher's menu; match 16 has no outcome yet. */
	@Before
	public void openFromTheLaunchersMenu() throws Exception {
		// Replaces character 16 of RESULTS, keeping all 26 characters.
		site = AppDriver.serve(AppDriver.week(AppDriver.RESULTS.substring(0, 16) + "-" + AppDriver.RESULTS.substring(17), "45;30;25"));
		MainActivity launcher = AppDriver.launch().get();
		shadowOf(launcher).clickMenuItem(R.id.resultats);
		// Robolectric records the intent rather than starting the activity, so the test checks its
		// target and builds ResultActivity from it.
		Intent started = shadowOf(launcher).getNextStartedActivity();
		assertEquals(ResultActivity.class.getName(), started.getComponent().getClassName());
		results = Robolectric.buildActivity(ResultActivity.class, started).setup().get();
	}

	@After
	public void stopSite() {
		site.stop();
	}

	private int imageOf(int id) {
		// getCreatedFromResId tells which drawable resource the image was made from.
		return shadowOf(((ImageView) results.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void showsMatches13To25WithTheirOutcomes() {
		assertEquals("Équipe 27 vs Équipe 28", ((TextView) results.findViewById(R.id.r1)).getText().toString());
		assertEquals("Équipe 51 vs Équipe 52", ((TextView) results.findViewById(R.id.r13)).getText().toString());
		// Matches 13, 14 and 15 have RESULTS characters 'X', '2' and '1' (index mod 3 = 1, 2, 0),
		// shown as x, r2 and r1; match 16's '-' leaves the fourth image empty.
		assertEquals(R.drawable.x, imageOf(R.id.imageView1));
		assertEquals(R.drawable.r2, imageOf(R.id.ImageView01));
		assertEquals(R.drawable.r1, imageOf(R.id.ImageView02));
		assertNull(((ImageView) results.findViewById(R.id.ImageView03)).getDrawable());
	}

	@Test
	public void upLeadsToTheLauncherAndBackFinishes() {
		assertTrue((results.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityIntent(results).getComponent().getClassName());

		results.onBackPressed();
		assertTrue(results.isFinishing());
	}
}
