/*
 * Runs each test once per grid page, given its pager position, its price and chance text ids, its
 * cell id format, and its lock and clear ids. Tests tap cells as a finger would and read both
 * texts, covering price, chance, the lock, picks kept across a relaunch, and larger grids.
 */
package com.Welderia.main_layouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import site.SiteServer;

/** The four grids, Page1 to Page4, each its own code, through the launcher's pager. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class GridPagesTest {

	/**
	 * Eleven single "1" rows, each after a space, so two leading rows plus SINGLES make the 13
	 * rows tick expects.
	 */
	private static final String SINGLES = " 1 1 1 1 1 1 1 1 1 1 1";

	@Parameters(name = "page {0}")
	public static List<Object[]> pages() {
		// Page1's format takes only the cell number through %2$, giving "ToggleButton39"; the
		// others put the position first, as "ToggleButtonp239" on page 2.
		return Arrays.asList(new Object[][] {
				{1, "textView1", "textViewp1chance", "ToggleButton%2$02d", "toggleButton1", "bp1"},
				{2, "TextView_page2_1", "textViewp2chance", "ToggleButtonp%d%02d", "ToggleButtonp21", "bp2"},
				{3, "TextView_page3_1", "textViewp3chance", "ToggleButtonp%d%02d", "ToggleButtonp31", "bp3"},
				{4, "TextView_page4_1", "textViewp4chance", "ToggleButtonp%d%02d", "ToggleButtonp41", "bp4"}});
	}

	private final int position;
	private final String price, chance, cell, lock, clear;
	private SiteServer site;
	private View page;

	public GridPagesTest(int position, String price, String chance, String cell, String lock, String clear) {
		this.position = position;
		this.price = price;
		this.chance = chance;
		this.cell = cell;
		this.lock = lock;
		this.clear = clear;
	}

	@After
	public void stopSite() {
		site.stop();
	}

	private ActivityController<MainActivity> open() {
		ActivityController<MainActivity> controller = AppDriver.launch();
		page = AppDriver.page(controller.get(), position).getView();
		return controller;
	}

	private View view(String name) {
		return page.findViewById(page.getResources().getIdentifier(name, "id", "com.RalnoRex.main_layouts"));
	}

	private ToggleButton cell(int row, char pick) {
		// Cells run three per row in 1X2 order, numbered from 1: row 0 pick '1' is 01, row 12 pick
		// '2' is 12·3+2+1 = 39.
		return (ToggleButton) view(String.format(cell, position, row * 3 + "1X2".indexOf(pick) + 1));
	}

	/** Taps the picks of each row, rows split by spaces: "1X" a double, "1X2" a triple, "-" none. */
	private void tick(String column) {
		String[] rows = column.split(" ");
		// rows must hold 13 entries; a "-" row becomes empty and taps nothing.
		for (int row = 0; row < 13; row++)
			for (char pick : rows[row].replace("-", "").toCharArray())
				AppDriver.tap(cell(row, pick));
	}

	private void assertTexts(String expectedPrice, String expectedChance) {
		assertEquals(expectedPrice, ((TextView) view(price)).getText().toString());
		assertEquals(expectedChance, ((TextView) view(chance)).getText().toString());
	}

	@Test
	public void priceChanceLockClearAndSavedState() throws Exception {
		site = AppDriver.serve(AppDriver.week(AppDriver.RESULTS, "60;25;15"));
		ActivityController<MainActivity> controller = open();

		tick("1X 1X" + SINGLES);
		// 2621 equals 0.85² × 0.6¹¹ × 1 000 000, rounded: the two doubles cover 60+25 per cent,
		// each single 60.
		assertTexts("Prix : 1.050 DT", "2621 sur 1 million");

		AppDriver.tap(view(lock));
		// With the lock on, this tap is expected to change neither the cell nor the texts.
		AppDriver.tap(cell(12, '2'));
		assertFalse(cell(12, '2').isChecked());
		assertTexts("Prix : 1.050 DT", "2621 sur 1 million");

		// Destroying and reopening the launcher must bring back the lock and every pick.
		controller.pause().stop().destroy();
		open();
		assertTrue(((ToggleButton) view(lock)).isChecked());
		assertTrue(cell(0, 'X').isChecked());
		assertTrue(cell(12, '1').isChecked());
		assertFalse(cell(12, 'X').isChecked());
		assertTexts("Prix : 1.050 DT", "2621 sur 1 million");

		// Clearing while locked keeps the picks; after unlocking, it empties all 39 cells and
		// resets both texts.
		AppDriver.tap(view(clear));
		assertTrue(cell(0, 'X').isChecked());
		AppDriver.tap(view(lock));
		AppDriver.tap(view(clear));
		for (int row = 0; row < 13; row++)
			for (char pick : "1X2".toCharArray())
				assertFalse(cell(row, pick).isChecked());
		assertTexts("", "Chance de gagner");
	}

	@Test
	public void emptyRowUnreadablePronosticsAndMendedPrices() throws Exception {
		site = AppDriver.serve(AppDriver.week(AppDriver.RESULTS, "-;25;15"));
		open();

		// Row 1 is left empty, making the column incorrect; filling it with 1X gives two doubles
		// again, while the unreadable "-" pronostic yields no chance.
		tick("1X -" + SINGLES.substring(2) + " 1");
		assertTexts("Colonne incorrecte", "Chance de gagner");
		AppDriver.tap(cell(1, '1'));
		AppDriver.tap(cell(1, 'X'));
		assertTexts("Prix : 1.050 DT", "Pronostics non disponibles");

		// The expected prices fit 0.250 DT plus 0.200 DT per combination: 2×3 = 6 gives 1.450,
		// 2³×3⁵ = 1944 gives 389.050, 3⁷ = 2187 gives 437.650.
		String[][] mended = {
				{"1X 1X2" + SINGLES, "Prix : 1.450 DT"},
				{"1X 1X 1X 1X2 1X2 1X2 1X2 1X2 1 1 1 1 1", "Prix : 389.050 DT"},
				{"1X2 1X2 1X2 1X2 1X2 1X2 1X2 1 1 1 1 1 1", "Prix : 437.650 DT"}};
		for (String[] grid : mended) {
			AppDriver.tap(view(clear));
			tick(grid[0]);
			assertEquals(grid[1], ((TextView) view(price)).getText().toString());
		}
	}
}
