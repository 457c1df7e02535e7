package com.Welderia.main_layouts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.RalnoRex.main_layouts.R;

/**
 * Launcher: runs Background, then offers the five pages. The pages read Varstatic when they are
 * created, so the pager gets its adapter only once Background has filled it.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
		new Background(this) {
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				viewPager.setAdapter(new TabsPagerAdapter(getSupportFragmentManager()));
			}
		}.execute();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.resultats) {
			startActivity(new Intent(this, ResultActivity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
