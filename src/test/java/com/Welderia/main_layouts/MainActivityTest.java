/*
 * Launches over the shipped week file and checks that once Background finishes the progress bar
 * and its text are gone and the pager offers PronosticFrag, then Page1 to Page4.
 */
package com.Welderia.main_layouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.RalnoRex.main_layouts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startHidesTheSpinnerAndOffersTheFivePagesInOrder() throws Exception {
		// The path is relative to the working directory the tests run in.
		SiteServer site = AppDriver.serve(Paths.get("stubs/site/week.txt"));
		try {
			MainActivity activity = AppDriver.launch().get();

			assertEquals(View.GONE, activity.findViewById(R.id.progressBar1).getVisibility());
			assertEquals(View.GONE, activity.findViewById(R.id.progress_txt).getVisibility());
			PagerAdapter adapter = ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
			assertEquals(5, adapter.getCount());
			Class<?>[] pages = {PronosticFrag.class, Page1.class, Page2.class, Page3.class, Page4.class};
			for (int i = 0; i < 5; i++)
				assertTrue(pages[i].isInstance(AppDriver.page(activity, i)));
		} finally {
			// Sits in finally so the server closes even when an assertion fails.
			site.stop();
		}
	}
}
