/*
 * Checks that page 0 lists matches 13 to 25 in TextViewP1 to P13 and their pronostics in
 * TextViewP14 to P26.
 */
package com.Welderia.main_layouts;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.RalnoRex.main_layouts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class PronosticFragTest {

	private static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void showsMatches13To25BesideTheirPronostics() throws Exception {
		SiteServer site = AppDriver.serve(AppDriver.week(AppDriver.RESULTS, "45;30;25"));
		try {
			View page = AppDriver.page(AppDriver.launch().get(), 0).getView();

			// Match 13 pairs teams 27 and 28; match 25 pairs 2·25+1 = 51 and 52.
			assertEquals("Équipe 27 vs Équipe 28", text(page, R.id.TextViewP1));
			assertEquals("Équipe 51 vs Équipe 52", text(page, R.id.TextViewP13));
			// All 13 pronostic lines are equal, so the first and last rows show the same text.
			assertEquals("45% | 30% | 25%", text(page, R.id.TextViewP14));
			assertEquals("45% | 30% | 25%", text(page, R.id.TextViewP26));
		} finally {
			site.stop();
		}
	}
}
