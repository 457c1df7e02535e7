/*
 * Shows thirteen rows of three toggle buttons, restores and saves their states in the activity's
 * private preferences, and turns the checked pattern into a displayed price and an estimated count
 * of chances per million. onCreateView inflates the layout, puts each toggle into the colonne grid
 * with this fragment as its click listener, and fills the match labels from the static matchPairs
 * table. Every toggle click runs onClick, which counts row shapes through calculcombinaison and
 * looks the counts up in a fixed price table. When no row is empty and forecast strings exist,
 * onClick also multiplies per-row percentages through calculChance. A lock toggle blocks clicks on
 * the grid and an erase button clears it. onPause writes the toggles, the lock and both result
 * texts back, so the next onCreateView can show them without recomputing.
 */
package com.Welderia.main_layouts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.RalnoRex.main_layouts.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Serves as the shared click listener for all 39 grid toggles; the lock toggle and the erase
 * button get their own anonymous listeners instead.
 */
public class Page3 extends Fragment implements View.OnClickListener {

	/**
	 * Static, so it outlives any one fragment instance; onCreateView replaces it with
	 * Varstatic.getSt() only while its first cell is still null, and this page reads only rows 13
	 * to 25 of it.
	 */
	static String[][] matchPairs = new String[26][2];

	/**
	 * Latest result of calculcombinaison, stored by onClick: [0] rows with exactly two toggles
	 * checked, [1] rows with all three, [2] rows with none.
	 */
	int[] state = new int[3];

	/**
	 * Holds the price line; onClick writes it, the erase button blanks it, and onPause saves its
	 * text under "c_page3".
	 */
	TextView priceText = null;

	/**
	 * First of the thirteen match labels, each filled from one matchPairs row as "first vs second"
	 * with a red separator.
	 */
	TextView matchText2 = null;

	TextView matchText3 = null;

	TextView matchText4 = null;

	TextView matchText5 = null;

	TextView matchText6 = null;

	TextView matchText7 = null;

	TextView matchText8 = null;

	TextView matchText9 = null;

	TextView matchText10 = null;

	TextView matchText11 = null;

	TextView matchText12 = null;

	TextView matchText13 = null;

	TextView matchText14 = null;

	/**
	 * Shows the chance result or a placeholder text; saved and restored under "mp34".
	 */
	TextView chanceText = null;

	/**
	 * When checked, every grid toggle is made non-clickable and the erase button changes nothing;
	 * its state is saved under "b_page3_t1".
	 */
	ToggleButton lockToggle = null;

	/**
	 * Grid toggles are numbered row by row: toggle n sits in row (n-1)/3, column (n-1)%3, and its
	 * state is saved under "b_page3_n".
	 */
	ToggleButton cellToggle1 = null;

	ToggleButton cellToggle2 = null;

	ToggleButton cellToggle3 = null;

	ToggleButton cellToggle4 = null;

	ToggleButton cellToggle5 = null;

	ToggleButton cellToggle6 = null;

	ToggleButton cellToggle7 = null;

	ToggleButton cellToggle8 = null;

	ToggleButton cellToggle9 = null;

	ToggleButton cellToggle10 = null;

	ToggleButton cellToggle11 = null;

	ToggleButton cellToggle12 = null;

	ToggleButton cellToggle13 = null;

	ToggleButton cellToggle14 = null;

	ToggleButton cellToggle15 = null;

	ToggleButton cellToggle16 = null;

	ToggleButton cellToggle17 = null;

	ToggleButton cellToggle18 = null;

	ToggleButton cellToggle19 = null;

	ToggleButton cellToggle20 = null;

	ToggleButton cellToggle21 = null;

	ToggleButton cellToggle22 = null;

	ToggleButton cellToggle23 = null;

	ToggleButton cellToggle24 = null;

	ToggleButton cellToggle25 = null;

	ToggleButton cellToggle26 = null;

	ToggleButton cellToggle27 = null;

	ToggleButton cellToggle28 = null;

	ToggleButton cellToggle29 = null;

	ToggleButton cellToggle30 = null;

	ToggleButton cellToggle31 = null;

	ToggleButton cellToggle32 = null;

	ToggleButton cellToggle33 = null;

	ToggleButton cellToggle34 = null;

	ToggleButton cellToggle35 = null;

	ToggleButton cellToggle36 = null;

	ToggleButton cellToggle37 = null;

	ToggleButton cellToggle38 = null;

	ToggleButton cellToggle39 = null;

	/**
	 * Thirteen rows by three columns holding the same toggles as the numbered fields; every loop,
	 * the counting and the chance product read the toggles through this grid.
	 */
	ToggleButton[][] colonne = new ToggleButton[13][3];

	/**
	 * Builds the page, restores its saved state and attaches listeners; the grid must be
	 * completely filled before click() runs, since click() touches every cell.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.page_3, container, false);

		// Same private preferences file that onPause writes to, so the keys read here must match
		// the ones saved there.
		SharedPreferences prefs = getActivity().getPreferences(Context.MODE_PRIVATE);

		// Requests a banner for the layout's ad view each time the view is created.
		AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);

		priceText = (TextView) rootView.findViewById(R.id.TextView_page3_1);
		// Shown as saved rather than recomputed, since restoring the toggles below does not run
		// onClick; an empty string appears when nothing was saved.
		priceText.setText(prefs.getString("c_page3", ""));

		matchText2 = (TextView) rootView.findViewById(R.id.TextView_page3_2);
		matchText3 = (TextView) rootView.findViewById(R.id.TextView_page3_3);
		matchText4 = (TextView) rootView.findViewById(R.id.TextView_page3_4);
		matchText5 = (TextView) rootView.findViewById(R.id.TextView_page3_5);
		matchText6 = (TextView) rootView.findViewById(R.id.TextView_page3_6);
		matchText7 = (TextView) rootView.findViewById(R.id.TextView_page3_7);
		matchText8 = (TextView) rootView.findViewById(R.id.TextView_page3_8);
		matchText9 = (TextView) rootView.findViewById(R.id.TextView_page3_9);
		matchText10 = (TextView) rootView.findViewById(R.id.TextView_page3_10);
		matchText11 = (TextView) rootView.findViewById(R.id.TextView_page3_11);
		matchText12 = (TextView) rootView.findViewById(R.id.TextView_page3_12);
		matchText13 = (TextView) rootView.findViewById(R.id.TextView_page3_13);
		matchText14 = (TextView) rootView.findViewById(R.id.TextView_page3_14);

		chanceText = (TextView) rootView.findViewById(R.id.textViewp3chance);
		chanceText.setText(prefs.getString("mp34", ""));

		// Toggle buttons
		cellToggle1 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp301);
		// cellToggle1 becomes row 0, column 0; the next two fill the rest of row 0, and each later
		// trio fills the next row, so cellToggle10 lands in colonne[3][0].
		colonne[0][0] = cellToggle1;

		cellToggle1.setOnClickListener(this);
		// setChecked does not call the click listener, so restoring triggers no recomputation; a
		// missing key leaves the toggle unchecked. The same pattern repeats up to cellToggle39 in
		// row 12.
		cellToggle1.setChecked(prefs.getBoolean("b_page3_1", false));

		cellToggle2 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp302);
		colonne[0][1] = cellToggle2;

		cellToggle2.setOnClickListener(this);
		cellToggle2.setChecked(prefs.getBoolean("b_page3_2", false));

		cellToggle3 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp303);
		colonne[0][2] = cellToggle3;

		cellToggle3.setOnClickListener(this);
		cellToggle3.setChecked(prefs.getBoolean("b_page3_3", false));

		cellToggle4 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp304);
		colonne[1][0] = cellToggle4;

		cellToggle4.setOnClickListener(this);
		cellToggle4.setChecked(prefs.getBoolean("b_page3_4", false));

		cellToggle5 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp305);
		colonne[1][1] = cellToggle5;

		cellToggle5.setOnClickListener(this);
		cellToggle5.setChecked(prefs.getBoolean("b_page3_5", false));

		cellToggle6 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp306);
		colonne[1][2] = cellToggle6;

		cellToggle6.setOnClickListener(this);
		cellToggle6.setChecked(prefs.getBoolean("b_page3_6", false));

		cellToggle7 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp307);
		colonne[2][0] = cellToggle7;

		cellToggle7.setOnClickListener(this);
		cellToggle7.setChecked(prefs.getBoolean("b_page3_7", false));

		cellToggle8 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp308);
		colonne[2][1] = cellToggle8;

		cellToggle8.setOnClickListener(this);
		cellToggle8.setChecked(prefs.getBoolean("b_page3_8", false));

		cellToggle9 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp309);
		colonne[2][2] = cellToggle9;

		cellToggle9.setOnClickListener(this);
		cellToggle9.setChecked(prefs.getBoolean("b_page3_9", false));

		cellToggle10 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp310);
		colonne[3][0] = cellToggle10;

		cellToggle10.setOnClickListener(this);
		cellToggle10.setChecked(prefs.getBoolean("b_page3_10", false));

		cellToggle11 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp311);
		colonne[3][1] = cellToggle11;

		cellToggle11.setOnClickListener(this);
		cellToggle11.setChecked(prefs.getBoolean("b_page3_11", false));

		cellToggle12 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp312);
		colonne[3][2] = cellToggle12;
		cellToggle12.setOnClickListener(this);
		cellToggle12.setChecked(prefs.getBoolean("b_page3_12", false));

		cellToggle13 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp313);
		colonne[4][0] = cellToggle13;
		cellToggle13.setOnClickListener(this);
		cellToggle13.setChecked(prefs.getBoolean("b_page3_13", false));

		cellToggle14 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp314);
		colonne[4][1] = cellToggle14;
		cellToggle14.setOnClickListener(this);
		cellToggle14.setChecked(prefs.getBoolean("b_page3_14", false));

		cellToggle15 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp315);
		colonne[4][2] = cellToggle15;
		cellToggle15.setOnClickListener(this);
		cellToggle15.setChecked(prefs.getBoolean("b_page3_15", false));

		cellToggle16 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp316);
		colonne[5][0] = cellToggle16;
		cellToggle16.setOnClickListener(this);
		cellToggle16.setChecked(prefs.getBoolean("b_page3_16", false));

		cellToggle17 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp317);
		colonne[5][1] = cellToggle17;
		cellToggle17.setOnClickListener(this);
		cellToggle17.setChecked(prefs.getBoolean("b_page3_17", false));

		cellToggle18 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp318);
		colonne[5][2] = cellToggle18;
		cellToggle18.setOnClickListener(this);
		cellToggle18.setChecked(prefs.getBoolean("b_page3_18", false));

		cellToggle19 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp319);
		colonne[6][0] = cellToggle19;
		cellToggle19.setOnClickListener(this);
		cellToggle19.setChecked(prefs.getBoolean("b_page3_19", false));

		cellToggle20 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp320);
		colonne[6][1] = cellToggle20;
		cellToggle20.setOnClickListener(this);
		cellToggle20.setChecked(prefs.getBoolean("b_page3_20", false));

		cellToggle21 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp321);
		colonne[6][2] = cellToggle21;
		cellToggle21.setOnClickListener(this);
		cellToggle21.setChecked(prefs.getBoolean("b_page3_21", false));

		cellToggle22 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp322);
		colonne[7][0] = cellToggle22;
		cellToggle22.setOnClickListener(this);
		cellToggle22.setChecked(prefs.getBoolean("b_page3_22", false));

		cellToggle23 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp323);
		colonne[7][1] = cellToggle23;
		cellToggle23.setOnClickListener(this);
		cellToggle23.setChecked(prefs.getBoolean("b_page3_23", false));

		cellToggle24 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp324);
		colonne[7][2] = cellToggle24;
		cellToggle24.setOnClickListener(this);
		cellToggle24.setChecked(prefs.getBoolean("b_page3_24", false));

		cellToggle25 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp325);
		colonne[8][0] = cellToggle25;
		cellToggle25.setOnClickListener(this);
		cellToggle25.setChecked(prefs.getBoolean("b_page3_25", false));

		cellToggle26 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp326);
		colonne[8][1] = cellToggle26;
		cellToggle26.setOnClickListener(this);
		cellToggle26.setChecked(prefs.getBoolean("b_page3_26", false));

		cellToggle27 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp327);
		colonne[8][2] = cellToggle27;
		cellToggle27.setOnClickListener(this);
		cellToggle27.setChecked(prefs.getBoolean("b_page3_27", false));

		cellToggle28 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp328);
		colonne[9][0] = cellToggle28;
		cellToggle28.setOnClickListener(this);
		cellToggle28.setChecked(prefs.getBoolean("b_page3_28", false));

		cellToggle29 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp329);
		colonne[9][1] = cellToggle29;
		cellToggle29.setOnClickListener(this);
		cellToggle29.setChecked(prefs.getBoolean("b_page3_29", false));

		cellToggle30 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp330);
		colonne[9][2] = cellToggle30;
		cellToggle30.setOnClickListener(this);
		cellToggle30.setChecked(prefs.getBoolean("b_page3_30", false));

		cellToggle31 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp331);
		colonne[10][0] = cellToggle31;
		cellToggle31.setOnClickListener(this);
		cellToggle31.setChecked(prefs.getBoolean("b_page3_31", false));

		cellToggle32 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp332);
		colonne[10][1] = cellToggle32;
		cellToggle32.setOnClickListener(this);
		cellToggle32.setChecked(prefs.getBoolean("b_page3_32", false));

		cellToggle33 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp333);
		colonne[10][2] = cellToggle33;
		cellToggle33.setOnClickListener(this);
		cellToggle33.setChecked(prefs.getBoolean("b_page3_33", false));

		cellToggle34 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp334);
		colonne[11][0] = cellToggle34;
		cellToggle34.setOnClickListener(this);
		cellToggle34.setChecked(prefs.getBoolean("b_page3_34", false));

		cellToggle35 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp335);
		colonne[11][1] = cellToggle35;
		cellToggle35.setOnClickListener(this);
		cellToggle35.setChecked(prefs.getBoolean("b_page3_35", false));

		cellToggle36 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp336);
		colonne[11][2] = cellToggle36;
		cellToggle36.setOnClickListener(this);
		cellToggle36.setChecked(prefs.getBoolean("b_page3_36", false));

		cellToggle37 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp337);
		colonne[12][0] = cellToggle37;
		cellToggle37.setOnClickListener(this);
		cellToggle37.setChecked(prefs.getBoolean("b_page3_37", false));

		cellToggle38 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp338);
		colonne[12][1] = cellToggle38;
		cellToggle38.setOnClickListener(this);
		cellToggle38.setChecked(prefs.getBoolean("b_page3_38", false));

		cellToggle39 = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp339);
		colonne[12][2] = cellToggle39;
		cellToggle39.setOnClickListener(this);
		cellToggle39.setChecked(prefs.getBoolean("b_page3_39", false));

		lockToggle = (ToggleButton) rootView
				.findViewById(R.id.ToggleButtonp31);
		// The lock is restored before click() so the grid's clickability matches it from the
		// start.
		lockToggle.setChecked(prefs.getBoolean("b_page3_t1", false));

		// Applies the restored lock to all 39 toggles; this relies on every colonne cell being set
		// above, since a null cell would throw.
		click();

		// Does the same as click() on each tap, reading the lock after it has already switched to
		// its new checked state.
		lockToggle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (lockToggle.isChecked()) {
					for (int i = 0; i < 13; i++) {
						for (int j = 0; j < 3; j++) {
							colonne[i][j].setClickable(false);
						}
					}

				} else {
					for (int i = 0; i < 13; i++) {
						for (int j = 0; j < 3; j++) {
							colonne[i][j].setClickable(true);
						}
					}
				}

			}
		});

		// Loads the shared table once; later fragments see a non-null first cell and keep the
		// table already held. This has to run before the labels below read rows 13 to 25.
		if (matchPairs[0][0] == null) {
			matchPairs = Varstatic.getSt();

		}

		// Clears the grid and both result texts unless the lock is on.
		Button effacer = (Button) rootView.findViewById(R.id.bp3);
		effacer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				for (int i = 0; i < 13; i++) {
					// The lock is tested inside the loop, so with the lock on no row is touched;
					// with it off all thirteen rows are cleared and the texts are reset on each
					// pass, which ends in the same state.
					if (!(lockToggle.isChecked())) {

						colonne[i][0].setChecked(false);
						colonne[i][1].setChecked(false);
						colonne[i][2].setChecked(false);
						// Set directly because setChecked(false) does not run onClick, so the
						// price and chance would otherwise keep their old values.
						priceText.setText("");
						chanceText.setText("Chance de gagner");

					}
				}

			}
		});

		// Index 13 goes to matchText2 and so on up to index 25 for matchText14; Html.fromHtml
		// turns the font tag into a red span, and SPANNABLE keeps that styling on the label.
		matchText2.setText(Html.fromHtml(matchPairs[13][0]
				+ "<font color='red'>  vs  </font>" + matchPairs[13][1]),
				TextView.BufferType.SPANNABLE);
		matchText3.setText(Html.fromHtml(matchPairs[14][0]
				+ "<font color='red'>  vs  </font>" + matchPairs[14][1]),
				TextView.BufferType.SPANNABLE);
		matchText4.setText(Html.fromHtml(matchPairs[15][0]
				+ "<font color='red'>  vs  </font>" + matchPairs[15][1]),
				TextView.BufferType.SPANNABLE);
		matchText5.setText(Html.fromHtml(matchPairs[16][0]
				+ "<font color='red'>  vs  </font>" + matchPairs[16][1]),
				TextView.BufferType.SPANNABLE);
		matchText6.setText(Html.fromHtml(matchPairs[17][0]
				+ "<font color='red'>  vs  </font>" + matchPairs[17][1]),
				TextView.BufferType.SPANNABLE);
		matchText7.setText(Html.fromHtml(matchPairs[18][0]
				+ "<font color='red'>  vs  </font>" + matchPairs[18][1]),
				TextView.BufferType.SPANNABLE);
		matchText8.setText(Html.fromHtml(matchPairs[19][0]
				+ "<font color='red'>  vs  </font>" + matchPairs[19][1]),
				TextView.BufferType.SPANNABLE);
		matchText9.setText(Html.fromHtml(matchPairs[20][0]
				+ "<font color='red'>  vs  </font>" + matchPairs[20][1]),
				TextView.BufferType.SPANNABLE);
		matchText10.setText(Html.fromHtml(matchPairs[21][0]
				+ "<font color='red'>  vs  </font>" + matchPairs[21][1]),
				TextView.BufferType.SPANNABLE);
		matchText11.setText(Html.fromHtml(matchPairs[22][0]
				+ "<font color='red'>  vs  </font>" + matchPairs[22][1]),
				TextView.BufferType.SPANNABLE);
		matchText12.setText(Html.fromHtml(matchPairs[23][0]
				+ "<font color='red'>  vs  </font>" + matchPairs[23][1]),
				TextView.BufferType.SPANNABLE);
		matchText13.setText(Html.fromHtml(matchPairs[24][0]
				+ "<font color='red'>  vs  </font>" + matchPairs[24][1]),
				TextView.BufferType.SPANNABLE);
		matchText14.setText(Html.fromHtml(matchPairs[25][0]
				+ "<font color='red'>  vs  </font>" + matchPairs[25][1]),
				TextView.BufferType.SPANNABLE);

		// Returned with the grid, lock, result texts and match labels already restored.
		return rootView;
	}

	// Counts per row: [0] doubles, [1] triples, [2] empty rows
	int[] calculcombinaison(ToggleButton[][] colonne) {
		// Java zero-fills a new int array, so each count starts at 0 and a fresh array is returned
		// on every call.
		int t[] = new int[3];
		for (int i = 0; i < 13; i++) {
			// A row counts as a double when exactly two of its three toggles are checked,
			// whichever two they are.
			if ((colonne[i][0].isChecked() && colonne[i][1].isChecked() && !colonne[i][2]
					.isChecked())
					|| (colonne[i][0].isChecked()
							&& !colonne[i][1].isChecked() && colonne[i][2]
								.isChecked())
					|| (!colonne[i][0].isChecked() && colonne[i][1].isChecked() && colonne[i][2]
							.isChecked())) {
				t[0]++;
			} else if (colonne[i][0].isChecked() && colonne[i][1].isChecked()
					&& colonne[i][2].isChecked()) {
				t[1]++;
			} else if (!colonne[i][0].isChecked() && !colonne[i][1].isChecked()
					&& !colonne[i][2].isChecked()) {
				// A row with exactly one checked toggle matches no branch and is not counted, so
				// the three counts add up to 13 only when no row has a single check; two doubles,
				// one triple and ten singles give {2,1,0}.
				t[2]++;
			}
		}
		return t;
	}

	/**
	 * Runs after any grid toggle is tapped, once its checked state has flipped, and recomputes
	 * both texts from the whole grid, not only from the tapped toggle.
	 */
	@Override
	public void onClick(View arg0) {
		state = calculcombinaison(colonne);

		// Only combinations with no empty row are priced; two doubles, no triple and eleven
		// single-check rows give {2,0,0} and "Prix : 1.050 DT". This first block covers 2 to 11
		// doubles without a triple.
		if ((state[0] == 2) && (state[1] == 0) && (state[2] == 0)) {
			priceText.setText("Prix : 1.050 DT", null);
		} else if ((state[0] == 3) && (state[1] == 0) && (state[2] == 0)) {
			priceText.setText("Prix : 1.850 DT", null);
		} else if ((state[0] == 4) && (state[1] == 0) && (state[2] == 0)) {
			priceText.setText("Prix : 3.450 DT", null);
		} else if ((state[0] == 5) && (state[1] == 0) && (state[2] == 0)) {
			priceText.setText("Prix : 6.650 DT", null);
		} else if ((state[0] == 6) && (state[1] == 0) && (state[2] == 0)) {
			priceText.setText("Prix : 13.050 DT", null);
		} else if ((state[0] == 7) && (state[1] == 0) && (state[2] == 0)) {
			priceText.setText("Prix : 25.850 DT", null);
		} else if ((state[0] == 8) && (state[1] == 0) && (state[2] == 0)) {
			priceText.setText("Prix : 51.450 DT", null);
		} else if ((state[0] == 9) && (state[1] == 0) && (state[2] == 0)) {
			priceText.setText("Prix : 102.650 DT", null);
		} else if ((state[0] == 10) && (state[1] == 0) && (state[2] == 0)) {
			priceText.setText("Prix : 205.050 DT", null);
		} else if ((state[0] == 11) && (state[1] == 0) && (state[2] == 0)) {
			priceText.setText("Prix : 409.850 DT", null);
		}

		else if ((state[0] == 1) && (state[1] == 1) && (state[2] == 0)) {
			// From here on, each block fixes the number of triples, from one up to seven, and
			// raises the number of doubles; {2,1,0} shows "Prix : 2.650 DT".
			priceText.setText("Prix : 1.450 DT", null);
		} else if ((state[0] == 2) && (state[1] == 1) && (state[2] == 0)) {
			priceText.setText("Prix : 2.650 DT", null);
		} else if ((state[0] == 3) && (state[1] == 1) && (state[2] == 0)) {
			priceText.setText("Prix : 5.050 DT", null);
		} else if ((state[0] == 4) && (state[1] == 1) && (state[2] == 0)) {
			priceText.setText("Prix : 9.850 DT", null);
		} else if ((state[0] == 5) && (state[1] == 1) && (state[2] == 0)) {
			priceText.setText("Prix : 19.450 DT", null);
		} else if ((state[0] == 6) && (state[1] == 1) && (state[2] == 0)) {
			priceText.setText("Prix : 38.650 DT", null);
		} else if ((state[0] == 7) && (state[1] == 1) && (state[2] == 0)) {
			priceText.setText("Prix : 77.050 DT", null);
		} else if ((state[0] == 8) && (state[1] == 1) && (state[2] == 0)) {
			priceText.setText("Prix : 153.850 DT", null);
		} else if ((state[0] == 9) && (state[1] == 1) && (state[2] == 0)) {
			priceText.setText("Prix : 307.450 DT", null);
		} else if ((state[0] == 10) && (state[1] == 1) && (state[2] == 0)) {
			priceText.setText("Prix : 614.650 DT", null);
		}

		else if ((state[0] == 0) && (state[1] == 2) && (state[2] == 0)) {
			priceText.setText("Prix : 2.050 DT", null);
		} else if ((state[0] == 1) && (state[1] == 2) && (state[2] == 0)) {
			priceText.setText("Prix : 3.850 DT", null);
		} else if ((state[0] == 2) && (state[1] == 2) && (state[2] == 0)) {
			priceText.setText("Prix : 7.450 DT", null);
		} else if ((state[0] == 3) && (state[1] == 2) && (state[2] == 0)) {
			priceText.setText("Prix : 14.650 DT", null);
		} else if ((state[0] == 4) && (state[1] == 2) && (state[2] == 0)) {
			priceText.setText("Prix : 29.050 DT", null);
		} else if ((state[0] == 5) && (state[1] == 2) && (state[2] == 0)) {
			priceText.setText("Prix : 57.850 DT", null);
		} else if ((state[0] == 6) && (state[1] == 2) && (state[2] == 0)) {
			priceText.setText("Prix : 115.450 DT", null);
		} else if ((state[0] == 7) && (state[1] == 2) && (state[2] == 0)) {
			priceText.setText("Prix : 230.650 DT", null);
		} else if ((state[0] == 8) && (state[1] == 2) && (state[2] == 0)) {
			priceText.setText("Prix : 461.050 DT", null);
		}

		else if ((state[0] == 0) && (state[1] == 3) && (state[2] == 0)) {
			priceText.setText("Prix : 5.650 DT", null);
		} else if ((state[0] == 1) && (state[1] == 3) && (state[2] == 0)) {
			priceText.setText("Prix : 11.050 DT", null);
		} else if ((state[0] == 2) && (state[1] == 3) && (state[2] == 0)) {
			priceText.setText("Prix : 21.850 DT", null);
		} else if ((state[0] == 3) && (state[1] == 3) && (state[2] == 0)) {
			priceText.setText("Prix : 43.450 DT", null);
		} else if ((state[0] == 4) && (state[1] == 3) && (state[2] == 0)) {
			priceText.setText("Prix : 86.650 DT", null);
		} else if ((state[0] == 5) && (state[1] == 3) && (state[2] == 0)) {
			priceText.setText("Prix : 173.050 DT", null);
		} else if ((state[0] == 6) && (state[1] == 3) && (state[2] == 0)) {
			priceText.setText("Prix : 345.850 DT", null);
		} else if ((state[0] == 7) && (state[1] == 3) && (state[2] == 0)) {
			priceText.setText("Prix : 691.450 DT", null);
		}

		else if ((state[0] == 0) && (state[1] == 4) && (state[2] == 0)) {
			priceText.setText("Prix : 16.450 DT", null);
		} else if ((state[0] == 1) && (state[1] == 4) && (state[2] == 0)) {
			priceText.setText("Prix : 32.650 DT", null);
		} else if ((state[0] == 2) && (state[1] == 4) && (state[2] == 0)) {
			priceText.setText("Prix : 65.050 DT", null);
		} else if ((state[0] == 3) && (state[1] == 4) && (state[2] == 0)) {
			priceText.setText("Prix : 129.850 DT", null);
		} else if ((state[0] == 4) && (state[1] == 4) && (state[2] == 0)) {
			priceText.setText("Prix : 259.450 DT", null);
		} else if ((state[0] == 5) && (state[1] == 4) && (state[2] == 0)) {
			priceText.setText("Prix : 518.650 DT", null);
		}

		else if ((state[0] == 0) && (state[1] == 5) && (state[2] == 0)) {
			priceText.setText("Prix : 48.850 DT", null);
		} else if ((state[0] == 1) && (state[1] == 5) && (state[2] == 0)) {
			priceText.setText("Prix : 97.450 DT", null);
		} else if ((state[0] == 2) && (state[1] == 5) && (state[2] == 0)) {
			priceText.setText("Prix : 194.650 DT", null);
		} else if ((state[0] == 3) && (state[1] == 5) && (state[2] == 0)) {
			priceText.setText("Prix : 389.050 DT", null);
		} else if ((state[0] == 4) && (state[1] == 5) && (state[2] == 0)) {
			priceText.setText("Prix : 777.850 DT", null);
		}

		else if ((state[0] == 0) && (state[1] == 6) && (state[2] == 0)) {
			priceText.setText("Prix : 146.050 DT", null);
		} else if ((state[0] == 1) && (state[1] == 6) && (state[2] == 0)) {
			priceText.setText("Prix : 291.850 DT", null);
		} else if ((state[0] == 2) && (state[1] == 6) && (state[2] == 0)) {
			priceText.setText("Prix : 583.450 DT", null);
		}

		else if ((state[0] == 0) && (state[1] == 7) && (state[2] == 0)) {
			// Seven triples with no double is the last priced combination; seven triples with one
			// double, for instance, has no entry.
			priceText.setText("Prix : 437.650 DT", null);
		}

		else if (state[2] >= 0) {
			
			
			// Counts are never negative, so this branch takes every combination not listed above:
			// any grid with an empty row, counts beyond the table, and a grid of only single
			// checks, which gives {0,0,0}.
			priceText.setText("Colonne incorrecte", null);

		}

		// The chance is computed only when no row is empty, even if the price line reads "Colonne
		// incorrecte", and only when the forecast table has a string in row 12, the last row
		// calculChance reads.
		if ((state[2] == 0) && (Varstatic.getPt()[12][0]!=null)) {
			try {
				// Math.round on a float yields an int, so 1234.6 becomes 1235 and the text reads
				// "1235 sur 1 million".
				chanceText.setText(String.valueOf(Math.round(calculChance()))
						+ " sur 1 million");
			} catch (Exception e) {
				
				// Any failure while reading or parsing the forecast strings ends here and replaces
				// the chance with this message; examples are a row with fewer than three numbers
				// or a null string.
				chanceText.setText("Pronostics non disponibles");

			}

			
		}else{
			// With an empty row, or no string in forecast row 12, the placeholder is shown
			// instead.
			chanceText.setText("Chance de gagner");
		}
		

	}

	/**
	 * Multiplies, over the 13 rows, the sum of the percentages of that row's checked columns, then
	 * scales the product to a count per million.
	 */
	@SuppressLint("NewApi")
	public float calculChance() {

		// Starts at 1 so that the first row's factor becomes the running product.
		float ch = 1;
		for (int i = 0; i < 13; i++) {

			// Splitting on everything but digits and the decimal point keeps "45.5" one token.
			String chs1[] = Varstatic.getPt()[i][0].split("[^0-9.]");

			// Holds the row's three numbers; slot k receives the non-empty tokens in order, with k
			// wrapping modulo 3.
			String[] chs = new String[3];

			int k = 0;

			// Empty tokens appear between neighbouring separators and are skipped; "45.5 - 30 -
			// 24.5" splits into 45.5, two empty strings, 30, two more empty strings and 24.5,
			// giving chs = {45.5, 30, 24.5}.
			for (int j = 0; j < chs1.length; j++) {
				if (!chs1[j].trim().isEmpty()) {

					chs[k] = chs1[j];
					k++;
					// Wraps back to slot 0, so a fourth number overwrites chs[0]. With fewer than
					// three numbers a slot stays null, Float.valueOf then throws, and onClick
					// catches the exception.
					if (k == 3) {
						k = 0;
					}
				}

			}

			// Each percentage is divided by 100 and counts only if its column is checked; with chs
			// = {45.5, 30, 24.5} and columns 0 and 2 checked the factor is 0.455 + 0.245 = 0.70. A
			// row with nothing checked would give 0, but onClick calls this only when no row is
			// empty.
			ch = ch
					* ((Float.valueOf(chs[0]) / 100) * valchance(colonne[i][0]
							.isChecked())
							+ (Float.valueOf(chs[1]) / 100)
							* valchance(colonne[i][1].isChecked()) + (Float
							.valueOf(chs[2]) / 100)
							* valchance(colonne[i][2].isChecked()));

			System.out.println(ch);

		}

		// If every row had factor 0.5, the product 0.5^13 ≈ 0.000122 becomes about 122 here.
		return (ch * 1000000);

	}

	/**
	 * Turns a checked state into a 0 or 1 multiplier for the row's percentage sum.
	 */
	public int valchance(boolean b) {
		return b == true ? 1 : 0;

	}

	
	/**
	 * Saves everything that onCreateView restores, under the same keys, so the page looks the same
	 * when it is recreated.
	 */
	@Override
	public void onPause() {
		super.onPause();
		SharedPreferences prefs = getActivity().getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		editor.putBoolean("silentMode", true);

		// Result texts are stored as displayed, placeholders included, because onCreateView shows
		// them again without recomputing.
		String c = priceText.getText().toString();
		String mp34 = chanceText.getText().toString();
		boolean bb1 = cellToggle1.isChecked();
		boolean bb2 = cellToggle2.isChecked();
		boolean bb3 = cellToggle3.isChecked();
		boolean bb4 = cellToggle4.isChecked();
		boolean bb5 = cellToggle5.isChecked();
		boolean bb6 = cellToggle6.isChecked();
		boolean bb7 = cellToggle7.isChecked();
		boolean bb8 = cellToggle8.isChecked();
		boolean bb9 = cellToggle9.isChecked();
		boolean bb10 = cellToggle10.isChecked();
		boolean bb11 = cellToggle11.isChecked();
		boolean bb12 = cellToggle12.isChecked();
		boolean bb13 = cellToggle13.isChecked();
		boolean bb14 = cellToggle14.isChecked();
		boolean bb15 = cellToggle15.isChecked();
		boolean bb16 = cellToggle16.isChecked();
		boolean bb17 = cellToggle17.isChecked();
		boolean bb18 = cellToggle18.isChecked();
		boolean bb19 = cellToggle19.isChecked();
		boolean bb20 = cellToggle20.isChecked();
		boolean bb21 = cellToggle21.isChecked();
		boolean bb22 = cellToggle22.isChecked();
		boolean bb23 = cellToggle23.isChecked();
		boolean bb24 = cellToggle24.isChecked();
		boolean bb25 = cellToggle25.isChecked();
		boolean bb26 = cellToggle26.isChecked();
		boolean bb27 = cellToggle27.isChecked();
		boolean bb28 = cellToggle28.isChecked();
		boolean bb29 = cellToggle29.isChecked();
		boolean bb30 = cellToggle30.isChecked();
		boolean bb31 = cellToggle31.isChecked();
		boolean bb32 = cellToggle32.isChecked();
		boolean bb33 = cellToggle33.isChecked();
		boolean bb34 = cellToggle34.isChecked();
		boolean bb35 = cellToggle35.isChecked();
		boolean bb36 = cellToggle36.isChecked();
		boolean bb37 = cellToggle37.isChecked();
		boolean bb38 = cellToggle38.isChecked();
		boolean bb39 = cellToggle39.isChecked();
		boolean bblock = lockToggle.isChecked();

		editor.putBoolean("b_page3_1", bb1);
		editor.putBoolean("b_page3_2", bb2);
		editor.putBoolean("b_page3_3", bb3);
		editor.putBoolean("b_page3_4", bb4);
		editor.putBoolean("b_page3_5", bb5);
		editor.putBoolean("b_page3_6", bb6);
		editor.putBoolean("b_page3_7", bb7);
		editor.putBoolean("b_page3_8", bb8);
		editor.putBoolean("b_page3_9", bb9);
		editor.putBoolean("b_page3_10", bb10);
		editor.putBoolean("b_page3_11", bb11);
		editor.putBoolean("b_page3_12", bb12);
		editor.putBoolean("b_page3_13", bb13);
		editor.putBoolean("b_page3_14", bb14);
		editor.putBoolean("b_page3_15", bb15);
		editor.putBoolean("b_page3_16", bb16);
		editor.putBoolean("b_page3_17", bb17);
		editor.putBoolean("b_page3_18", bb18);
		editor.putBoolean("b_page3_19", bb19);
		editor.putBoolean("b_page3_20", bb20);
		editor.putBoolean("b_page3_21", bb21);
		editor.putBoolean("b_page3_22", bb22);
		editor.putBoolean("b_page3_23", bb23);
		editor.putBoolean("b_page3_24", bb24);
		editor.putBoolean("b_page3_25", bb25);
		editor.putBoolean("b_page3_26", bb26);
		editor.putBoolean("b_page3_27", bb27);
		editor.putBoolean("b_page3_28", bb28);
		editor.putBoolean("b_page3_29", bb29);
		editor.putBoolean("b_page3_30", bb30);
		editor.putBoolean("b_page3_31", bb31);
		editor.putBoolean("b_page3_32", bb32);
		editor.putBoolean("b_page3_33", bb33);
		editor.putBoolean("b_page3_34", bb34);
		editor.putBoolean("b_page3_35", bb35);
		editor.putBoolean("b_page3_36", bb36);
		editor.putBoolean("b_page3_37", bb37);
		editor.putBoolean("b_page3_38", bb38);
		editor.putBoolean("b_page3_39", bb39);
		editor.putBoolean("b_page3_t1", bblock);

		editor.putString("c_page3", c);
		editor.putString("mp34", mp34);

		// commit writes synchronously before returning, so the values are stored before the
		// fragment moves further through its lifecycle.
		editor.commit();

	}
	
	/**
	 * Sets every grid toggle clickable or not to match the lock; onCreateView calls it once, after
	 * restoring the lock and before attaching the lock's own listener.
	 */
	public void click(){
		if (lockToggle.isChecked()) {
			for (int i = 0; i < 13; i++) {
				for (int j = 0; j < 3; j++) {
					colonne[i][j].setClickable(false);
				}
			}

		} else {
			for (int i = 0; i < 13; i++) {
				for (int j = 0; j < 3; j++) {
					colonne[i][j].setClickable(true);
				}
			}
		}
	}

}
