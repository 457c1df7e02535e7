package com.Welderia.main_layouts;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.RalnoRex.main_layouts.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import site.SiteServer;

/** Runs the app as a user would: the website stand-in, the network, the launcher, its pages, taps. */
final class AppDriver {

	static final String RESULTS = "1X21X21X21X21X21X21X21X21X";

	private AppDriver() {
	}

	/** A week whose match i is "Équipe 2i+1" against "Équipe 2i+2", as in the shipped week. */
	static String week(String results, String pronostic) {
		StringBuilder data = new StringBuilder();
		for (int i = 0; i < 26; i++)
			data.append("Équipe ").append(2 * i + 1).append(";Équipe ").append(2 * i + 2).append(';').append(results.charAt(i)).append('\n');
		for (int i = 0; i < 13; i++)
			data.append(pronostic).append('\n');
		return data.toString();
	}

	static SiteServer serve(String week) throws IOException {
		Path data = Files.createTempFile("week", ".txt");
		Files.write(data, week.getBytes(StandardCharsets.UTF_8));
		return serve(data);
	}

	/** Serves the week's data file through the website stand-in and points the app's HTTP proxy at it. */
	static SiteServer serve(Path data) throws IOException {
		SiteServer site = new SiteServer(data, 0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(site.getPort()));
		return site;
	}

	static void offline() {
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** Starts the launcher and lets its Background run to the end. */
	static ActivityController<MainActivity> launch() {
		PausedExecutorService executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		executor.runAll();
		idle();
		return controller;
	}

	@SuppressWarnings("unchecked")
	static <T extends Fragment> T page(MainActivity activity, int position) {
		((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(position);
		idle();
		return (T) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
	}

	/** A finger's tap: unlike performClick, it does nothing on a view that is not clickable. */
	static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
