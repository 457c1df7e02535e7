/*
 * Shows a grid of 13 rows by 3 toggle cells beside 13 match labels, and turns the checked cells
 * into a price text and, when per-row percentages are available, a chance out of one million.
 * onCreateView restores the grid, the lock and both texts from the activity's private preferences,
 * and onPause writes them back under the same keys. Each cell click runs onClick, which counts row
 * patterns with calculcombinaison, looks the counts up in a fixed price table and, if no row is
 * empty, multiplies per-row percentages in calculChance. A lock toggle makes every cell
 * unclickable and turns the clear button into a no-op. Team names come from a static array shared
 * by every instance, so they are loaded once per process rather than per view.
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
 * Fragment that is itself the click listener of all 39 grid cells, so a click on any cell goes to
 * the single onClick below. onCreateView must run before onClick, onPause or click(), because they
 * all dereference the view fields it fills.
 */
@SuppressLint("NewApi")
public class Page1 extends Fragment implements android.view.View.OnClickListener {

    /**
     * Counts from the latest calculcombinaison call: [rows with exactly two cells checked, rows
     * with all three checked, rows with none checked]. Rows with exactly one cell checked are not
     * counted, so the three values add up to at most 13.
     */
    int[] state = new int[3];
    /**
     * Pairs of names, one pair per match, shared by every Page1 instance because the field is
     * static. It is replaced by Varstatic.getSt() only while its first entry is still null. This
     * page shows entries 13 to 25 only.
     */
    static String[][] matches = new String[26][2];

    /**
     * Holds the price text or "Colonne incorrecte". onPause saves it under "c_page1" and
     * onCreateView restores it as text, without recomputing it.
     */
    TextView priceText = null;
    /**
     * matchTextN shows entry N + 11 of matches; for example, matchText2 shows entry 13 and
     * matchText14 shows entry 25.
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
     * Holds the chance text. It is saved under "mp14" and restored as text in the same way as
     * priceText.
     */
    TextView chanceText = null;

    /**
     * When checked, all grid cells are made unclickable and the clear button leaves everything as
     * it is. It is saved as "b_page1_t1".
     */
    ToggleButton lockToggle = null;

    /**
     * Grid indexed [row][column], with 13 rows and 3 columns. cellButtonN sits at
     * [(N-1)/3][(N-1)%3]; for example, cellButton14 sits at [4][1]. calculcombinaison, the lock
     * logic and the clear button read the grid only through this array.
     */
    ToggleButton[][] colonne = new ToggleButton[13][3];


    /**
     * These hold the same objects as colonne. onPause reads them by name to save each one under
     * "b_page1_N".
     */
    ToggleButton cellButton1 = null;
    ToggleButton cellButton2 = null;
    ToggleButton cellButton3 = null;
    ToggleButton cellButton4 = null;
    ToggleButton cellButton5 = null;
    ToggleButton cellButton6 = null;
    ToggleButton cellButton7 = null;
    ToggleButton cellButton8 = null;
    ToggleButton cellButton9 = null;
    ToggleButton cellButton10 = null;
    ToggleButton cellButton11 = null;
    ToggleButton cellButton12 = null;
    ToggleButton cellButton13 = null;
    ToggleButton cellButton14 = null;
    ToggleButton cellButton15 = null;
    ToggleButton cellButton16 = null;
    ToggleButton cellButton17 = null;
    ToggleButton cellButton18 = null;
    ToggleButton cellButton19 = null;
    ToggleButton cellButton20 = null;
    ToggleButton cellButton21 = null;
    ToggleButton cellButton22 = null;
    ToggleButton cellButton23 = null;
    ToggleButton cellButton24 = null;
    ToggleButton cellButton25 = null;
    ToggleButton cellButton26 = null;
    ToggleButton cellButton27 = null;
    ToggleButton cellButton28 = null;
    ToggleButton cellButton29 = null;
    ToggleButton cellButton30 = null;
    ToggleButton cellButton31 = null;
    ToggleButton cellButton32 = null;
    ToggleButton cellButton33 = null;
    ToggleButton cellButton34 = null;
    ToggleButton cellButton35 = null;
    ToggleButton cellButton36 = null;
    ToggleButton cellButton37 = null;
    ToggleButton cellButton38 = null;
    ToggleButton cellButton39 = null;



    /**
     * Inflates page_1 and wires every view. Checked states and texts are restored from
     * preferences, the clickability of the cells is set from the restored lock, and the 13 match
     * labels are filled from matches.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.page_1, container, false);

        // This is the same preferences file that onPause writes, so every key read here must match
        // a key written there.
        SharedPreferences pref = getActivity().getPreferences(Context.MODE_PRIVATE);

        AdView adView = (AdView) rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Sends a plain ad request to the AdView declared in the layout. Nothing else in the
        // fragment depends on it.
        adView.loadAd(adRequest);

        priceText = (TextView) rootView.findViewById(R.id.textView1);
        // An empty default means that on a first run the price starts blank until the first cell
        // click.
        priceText.setText(pref.getString("c_page1", ""));

        matchText2 = (TextView) rootView.findViewById(R.id.textView2);
        matchText3 = (TextView) rootView.findViewById(R.id.textView3);
        matchText4 = (TextView) rootView.findViewById(R.id.textView4);
        matchText5 = (TextView) rootView.findViewById(R.id.textView5);
        matchText6 = (TextView) rootView.findViewById(R.id.textView6);
        matchText7 = (TextView) rootView.findViewById(R.id.textView7);
        matchText8 = (TextView) rootView.findViewById(R.id.textView8);
        matchText9 = (TextView) rootView.findViewById(R.id.textView9);
        matchText10 = (TextView) rootView.findViewById(R.id.textView10);
        matchText11 = (TextView) rootView.findViewById(R.id.textView11);
        matchText12 = (TextView) rootView.findViewById(R.id.textView12);
        matchText13 = (TextView) rootView.findViewById(R.id.textView13);
        matchText14 = (TextView) rootView.findViewById(R.id.textView14);

        chanceText = (TextView) rootView.findViewById(R.id.textViewp1chance);
        // Restored as saved text. The chance is not recalculated here, even when the predictions
        // have changed since the pause.
        chanceText.setText(pref.getString("mp14", ""));

        // The same three steps repeat for all 39 cells: store the cell in colonne, register this
        // fragment as its click listener, and restore its checked state. setChecked does not raise
        // OnClickListener, so restoring checks leaves the price and chance texts as loaded from
        // preferences.
        cellButton1 = (ToggleButton) rootView.findViewById(R.id.ToggleButton01);
        colonne[0][0] = cellButton1;
        cellButton1.setOnClickListener(this);
        cellButton1.setChecked(pref.getBoolean("b_page1_1", false));


        cellButton2 = (ToggleButton) rootView.findViewById(R.id.ToggleButton02);
        colonne[0][1] = cellButton2;
        cellButton2.setOnClickListener(this);
        cellButton2.setChecked(pref.getBoolean("b_page1_2", false));

        cellButton3 = (ToggleButton) rootView.findViewById(R.id.ToggleButton03);
        colonne[0][2] = cellButton3;
        cellButton3.setOnClickListener(this);
        cellButton3.setChecked(pref.getBoolean("b_page1_3", false));



        cellButton4 = (ToggleButton) rootView.findViewById(R.id.ToggleButton04);
        colonne[1][0] = cellButton4;
        cellButton4.setOnClickListener(this);
        cellButton4.setChecked(pref.getBoolean("b_page1_4", false));



        cellButton5 = (ToggleButton) rootView.findViewById(R.id.ToggleButton05);
        colonne[1][1] = cellButton5;
        cellButton5.setOnClickListener(this);
        cellButton5.setChecked(pref.getBoolean("b_page1_5", false));



        cellButton6 = (ToggleButton) rootView.findViewById(R.id.ToggleButton06);
        colonne[1][2] = cellButton6;
        cellButton6.setOnClickListener(this);
        cellButton6.setChecked(pref.getBoolean("b_page1_6", false));


        cellButton7 = (ToggleButton) rootView.findViewById(R.id.ToggleButton07);
        colonne[2][0] = cellButton7;
        cellButton7.setOnClickListener(this);
        cellButton7.setChecked(pref.getBoolean("b_page1_7", false));



        cellButton8 = (ToggleButton) rootView.findViewById(R.id.ToggleButton08);
        colonne[2][1] = cellButton8;
        cellButton8.setOnClickListener(this);
        cellButton8.setChecked(pref.getBoolean("b_page1_8", false));


        cellButton9 = (ToggleButton) rootView.findViewById(R.id.ToggleButton09);
        colonne[2][2] = cellButton9;
        cellButton9.setOnClickListener(this);
        cellButton9.setChecked(pref.getBoolean("b_page1_9", false));

        cellButton10 = (ToggleButton) rootView.findViewById(R.id.ToggleButton10);
        colonne[3][0] = cellButton10;
        cellButton10.setOnClickListener(this);
        cellButton10.setChecked(pref.getBoolean("b_page1_10", false));


        cellButton11 = (ToggleButton) rootView.findViewById(R.id.ToggleButton11);
        colonne[3][1] = cellButton11;
        cellButton11.setOnClickListener(this);
        cellButton11.setChecked(pref.getBoolean("b_page1_11", false));



        cellButton12 = (ToggleButton) rootView.findViewById(R.id.ToggleButton12);
        colonne[3][2] = cellButton12;
        cellButton12.setOnClickListener(this);
        cellButton12.setChecked(pref.getBoolean("b_page1_12", false));



        cellButton13 = (ToggleButton) rootView.findViewById(R.id.ToggleButton13);
        colonne[4][0] = cellButton13;
        cellButton13.setOnClickListener(this);
        cellButton13.setChecked(pref.getBoolean("b_page1_13", false));


        cellButton14 = (ToggleButton) rootView.findViewById(R.id.ToggleButton14);
        colonne[4][1] = cellButton14;
        cellButton14.setOnClickListener(this);
        cellButton14.setChecked(pref.getBoolean("b_page1_14", false));



        cellButton15 = (ToggleButton) rootView.findViewById(R.id.ToggleButton15);
        colonne[4][2] = cellButton15;
        cellButton15.setOnClickListener(this);
        cellButton15.setChecked(pref.getBoolean("b_page1_15", false));


        cellButton16 = (ToggleButton) rootView.findViewById(R.id.ToggleButton16);
        colonne[5][0] = cellButton16;
        cellButton16.setOnClickListener(this);
        cellButton16.setChecked(pref.getBoolean("b_page1_16", false));


        cellButton17 = (ToggleButton) rootView.findViewById(R.id.ToggleButton17);
        colonne[5][1] = cellButton17;
        cellButton17.setOnClickListener(this);
        cellButton17.setChecked(pref.getBoolean("b_page1_17", false));


        cellButton18 = (ToggleButton) rootView.findViewById(R.id.ToggleButton18);
        colonne[5][2] = cellButton18;
        cellButton18.setOnClickListener(this);
        cellButton18.setChecked(pref.getBoolean("b_page1_18", false));


        cellButton19 = (ToggleButton) rootView.findViewById(R.id.ToggleButton19);
        colonne[6][0] = cellButton19;
        cellButton19.setOnClickListener(this);
        cellButton19.setChecked(pref.getBoolean("b_page1_19", false));


        cellButton20 = (ToggleButton) rootView.findViewById(R.id.ToggleButton20);
        colonne[6][1] = cellButton20;
        cellButton20.setOnClickListener(this);
        cellButton20.setChecked(pref.getBoolean("b_page1_20", false));


        cellButton21 = (ToggleButton) rootView.findViewById(R.id.ToggleButton21);
        colonne[6][2] = cellButton21;
        cellButton21.setOnClickListener(this);
        cellButton21.setChecked(pref.getBoolean("b_page1_21", false));


        cellButton22 = (ToggleButton) rootView.findViewById(R.id.ToggleButton22);
        colonne[7][0] = cellButton22;
        cellButton22.setOnClickListener(this);
        cellButton22.setChecked(pref.getBoolean("b_page1_22", false));


        cellButton23 = (ToggleButton) rootView.findViewById(R.id.ToggleButton23);
        colonne[7][1] = cellButton23;
        cellButton23.setOnClickListener(this);
        cellButton23.setChecked(pref.getBoolean("b_page1_23", false));


        cellButton24 = (ToggleButton) rootView.findViewById(R.id.ToggleButton24);
        colonne[7][2] = cellButton24;
        cellButton24.setOnClickListener(this);
        cellButton24.setChecked(pref.getBoolean("b_page1_24", false));


        cellButton25 = (ToggleButton) rootView.findViewById(R.id.ToggleButton25);
        colonne[8][0] = cellButton25;
        cellButton25.setOnClickListener(this);
        cellButton25.setChecked(pref.getBoolean("b_page1_25", false));


        cellButton26 = (ToggleButton) rootView.findViewById(R.id.ToggleButton26);
        colonne[8][1] = cellButton26;
        cellButton26.setOnClickListener(this);
        cellButton26.setChecked(pref.getBoolean("b_page1_26", false));


        cellButton27 = (ToggleButton) rootView.findViewById(R.id.ToggleButton27);
        colonne[8][2] = cellButton27;
        cellButton27.setOnClickListener(this);
        cellButton27.setChecked(pref.getBoolean("b_page1_27", false));


        cellButton28 = (ToggleButton) rootView.findViewById(R.id.ToggleButton28);
        colonne[9][0] = cellButton28;
        cellButton28.setOnClickListener(this);
        cellButton28.setChecked(pref.getBoolean("b_page1_28", false));


        cellButton29 = (ToggleButton) rootView.findViewById(R.id.ToggleButton29);
        colonne[9][1] = cellButton29;
        cellButton29.setOnClickListener(this);
        cellButton29.setChecked(pref.getBoolean("b_page1_29", false));


        cellButton30 = (ToggleButton) rootView.findViewById(R.id.ToggleButton30);
        colonne[9][2] = cellButton30;
        cellButton30.setOnClickListener(this);
        cellButton30.setChecked(pref.getBoolean("b_page1_30", false));


        cellButton31 = (ToggleButton) rootView.findViewById(R.id.ToggleButton31);
        colonne[10][0] = cellButton31;
        cellButton31.setOnClickListener(this);
        cellButton31.setChecked(pref.getBoolean("b_page1_31", false));


        cellButton32 = (ToggleButton) rootView.findViewById(R.id.ToggleButton32);
        colonne[10][1] = cellButton32;
        cellButton32.setOnClickListener(this);
        cellButton32.setChecked(pref.getBoolean("b_page1_32", false));


        cellButton33 = (ToggleButton) rootView.findViewById(R.id.ToggleButton33);
        colonne[10][2] = cellButton33;
        cellButton33.setOnClickListener(this);
        cellButton33.setChecked(pref.getBoolean("b_page1_33", false));


        cellButton34 = (ToggleButton) rootView.findViewById(R.id.ToggleButton34);
        colonne[11][0] = cellButton34;
        cellButton34.setOnClickListener(this);
        cellButton34.setChecked(pref.getBoolean("b_page1_34", false));


        cellButton35 = (ToggleButton) rootView.findViewById(R.id.ToggleButton35);
        colonne[11][1] = cellButton35;
        cellButton35.setOnClickListener(this);
        cellButton35.setChecked(pref.getBoolean("b_page1_35", false));


        cellButton36 = (ToggleButton) rootView.findViewById(R.id.ToggleButton36);
        colonne[11][2] = cellButton36;
        cellButton36.setOnClickListener(this);
        cellButton36.setChecked(pref.getBoolean("b_page1_36", false));


        cellButton37 = (ToggleButton) rootView.findViewById(R.id.ToggleButton37);
        colonne[12][0] = cellButton37;
        cellButton37.setOnClickListener(this);
        cellButton37.setChecked(pref.getBoolean("b_page1_37", false));


        cellButton38 = (ToggleButton) rootView.findViewById(R.id.ToggleButton38);
        colonne[12][1] = cellButton38;
        cellButton38.setOnClickListener(this);
        cellButton38.setChecked(pref.getBoolean("b_page1_38", false));



        cellButton39 = (ToggleButton) rootView.findViewById(R.id.ToggleButton39);
        colonne[12][2] = cellButton39;
        cellButton39.setOnClickListener(this);
        cellButton39.setChecked(pref.getBoolean("b_page1_39", false));


        // The lock toggle is not part of colonne and does not use the fragment's onClick, so
        // tapping it never recalculates the price.
        lockToggle = (ToggleButton) rootView.findViewById(R.id.toggleButton1);
        lockToggle.setChecked(pref.getBoolean("b_page1_t1", false));


        // Must come after the lock state is restored and after all 39 entries of colonne are set.
        // Otherwise the cells would be clickable whatever the saved lock said, or the loop would
        // reach a null entry.
        click();
        // Repeats the logic of click() on each tap. isChecked already holds the new state when
        // onClick runs, so checking the lock disables the cells at once.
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
        // Because matches is static, this load happens only while its first entry is null. Later
        // views reuse whatever array is already held.
        if(matches[0][0] == null){
            matches = Varstatic.getSt();
        }


        // Clear button: unchecks every cell and resets both texts, unless the lock is on.
        Button effacer = (Button) rootView.findViewById(R.id.bp1);
        effacer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                for (int i = 0; i < 13; i++) {
                    // The lock is tested for every row, so when the lock is checked the loop
                    // changes nothing at all.
                    if (!lockToggle.isChecked()) {
                        // setChecked does not fire onClick, so the texts are reset directly below
                        // instead of being recomputed. The chance label goes back to its default
                        // wording.
                        colonne[i][0].setChecked(false);
                        colonne[i][1].setChecked(false);
                        colonne[i][2].setChecked(false);
                        priceText.setText("");
                        chanceText.setText("Chance de gagner");


                    }

                }
            }
        });



        // Each label reads "first  vs  second" with the separator in red. Names pass through
        // Html.fromHtml as well, so markup in a name is interpreted. A null name is concatenated
        // as the text "null".
        matchText2.setText(Html.fromHtml(matches[13][0]+"<font color='red'>" + "  vs  " + "</font>" + matches[13][1]),TextView.BufferType.SPANNABLE);

        matchText3.setText(Html.fromHtml(matches[14][0]+"<font color='red'>" + "  vs  " + "</font>" + matches[14][1]),TextView.BufferType.SPANNABLE);

        matchText4.setText(Html.fromHtml(matches[15][0]+"<font color='red'>" + "  vs  " + "</font>" + matches[15][1]),TextView.BufferType.SPANNABLE);

        matchText5.setText(Html.fromHtml(matches[16][0]+"<font color='red'>" + "  vs  " + "</font>" + matches[16][1]),TextView.BufferType.SPANNABLE);

        matchText6.setText(Html.fromHtml(matches[17][0]+"<font color='red'>" + "  vs  " + "</font>" + matches[17][1]),TextView.BufferType.SPANNABLE);

        matchText7.setText(Html.fromHtml(matches[18][0]+"<font color='red'>" + "  vs  " + "</font>" + matches[18][1]),TextView.BufferType.SPANNABLE);

        matchText8.setText(Html.fromHtml(matches[19][0]+"<font color='red'>" + "  vs  " + "</font>" + matches[19][1]),TextView.BufferType.SPANNABLE);

        matchText9.setText(Html.fromHtml(matches[20][0]+"<font color='red'>" + "  vs  " + "</font>" + matches[20][1]),TextView.BufferType.SPANNABLE);

        matchText10.setText(Html.fromHtml(matches[21][0]+"<font color='red'>" + "  vs  " + "</font>" + matches[21][1]),TextView.BufferType.SPANNABLE);

        matchText11.setText(Html.fromHtml(matches[22][0]+"<font color='red'>" + "  vs  " + "</font>" + matches[22][1]),TextView.BufferType.SPANNABLE);

        matchText12.setText(Html.fromHtml(matches[23][0]+"<font color='red'>" + "  vs  " + "</font>" + matches[23][1]),TextView.BufferType.SPANNABLE);

        matchText13.setText(Html.fromHtml(matches[24][0]+"<font color='red'>" + "  vs  " + "</font>" + matches[24][1]),TextView.BufferType.SPANNABLE);

        matchText14.setText(Html.fromHtml(matches[25][0]+"<font color='red'>" + "  vs  " + "</font>" + matches[25][1]),TextView.BufferType.SPANNABLE);


        return rootView;
    }

    /**
     * Classifies each row by how many of its three cells are checked and counts each class. The
     * parameter shadows the field of the same name. For example, rows checked as (1,1,0), (1,1,1)
     * and (0,0,0) give [1, 1, 1]. A row with one cell checked, such as (0,1,0), adds nothing.
     */
    int[] calculcombinaison(ToggleButton[][] colonne) {
        int t[] = new int[3];

        for (int i = 0; i < 13; i++) {

            // Covers the three ways of having exactly two cells checked. && binds tighter than ||,
            // so each of the three groups is a complete pattern.
            if (colonne[i][0].isChecked() && colonne[i][1].isChecked() && !colonne[i][2].isChecked() || colonne[i][0].isChecked() && !colonne[i][1].isChecked() && colonne[i][2].isChecked() || (!colonne[i][0].isChecked() && colonne[i][1].isChecked() && colonne[i][2].isChecked())) {
                t[0]++;
            } else if (colonne[i][0].isChecked() && colonne[i][1].isChecked() && colonne[i][2].isChecked()) {

                // All three cells are checked.
                t[1]++;
            } else if (!colonne[i][0].isChecked() && !colonne[i][1].isChecked() && !colonne[i][2].isChecked()) {
                // No cell is checked.
                t[2]++;
            }
        }
        return t;


    }

    /**
     * Runs after any grid cell is tapped, once its checked state has already flipped. It
     * recomputes the counts, picks the price text and then updates the chance text.
     */
    @Override
    public void onClick(View arg0) {
        state = calculcombinaison(colonne);
        // Price lookup by (two-cell rows a, three-cell rows b), with no empty row allowed. Every
        // listed amount equals 0.200 × 2^a × 3^b + 0.250. For example, a=2 and b=0 gives 4 × 0.200
        // + 0.250 = 1.050. In this first group b=0 and a runs from 2 to 11.
        if (state[0] == 2 && state[1] == 0 && state[2] == 0) {
            priceText.setText("Prix : 1.050 DT", null);

        } else if (state[0] == 3 && state[1] == 0 && state[2] == 0) {
            priceText.setText("Prix : 1.850 DT", null);
        } else if (state[0] == 4 && state[1] == 0 && state[2] == 0) {
            priceText.setText("Prix : 3.450 DT", null);
        } else if (state[0] == 5 && state[1] == 0 && state[2] == 0) {
            priceText.setText("Prix : 6.650 DT", null);
        } else if (state[0] == 6 && state[1] == 0 && state[2] == 0) {
            priceText.setText("Prix : 13.050 DT", null);
        } else if (state[0] == 7 && state[1] == 0 && state[2] == 0) {
            priceText.setText("Prix : 25.850 DT", null);
        } else if (state[0] == 8 && state[1] == 0 && state[2] == 0) {
            priceText.setText("Prix : 51.450 DT", null);
        } else if (state[0] == 9 && state[1] == 0 && state[2] == 0) {
            priceText.setText("Prix : 102.650 DT", null);
        } else if (state[0] == 10 && state[1] == 0 && state[2] == 0) {
            priceText.setText("Prix : 205.050 DT", null);
        } else if (state[0] == 11 && state[1] == 0 && state[2] == 0) {
            priceText.setText("Prix : 409.850 DT", null);
        }



        else if (state[0] == 1 && state[1] == 1 && state[2] == 0) {
            // One three-cell row. For example, a=1 and b=1 gives 6 × 0.200 + 0.250 = 1.450, and
            // a=10 gives 6144 × 0.200 + 0.250 = 1228.8 + 0.250 = 1229.05. The table stops at a=10
            // instead, with 614.650, which is 3072 × 0.200 + 0.250 for 2^10 × 3.
            priceText.setText("Prix : 1.450 DT", null);
        } else if (state[0] == 2 && state[1] == 1 && state[2] == 0) {
            priceText.setText("Prix : 2.650 DT", null);
        } else if (state[0] == 3 && state[1] == 1 && state[2] == 0) {
            priceText.setText("Prix : 5.050 DT", null);
        } else if (state[0] == 4 && state[1] == 1 && state[2] == 0) {
            priceText.setText("Prix : 9.850 DT", null);
        } else if (state[0] == 5 && state[1] == 1 && state[2] == 0) {
            priceText.setText("Prix : 19.450 DT", null);
        } else if (state[0] == 6 && state[1] == 1 && state[2] == 0) {
            priceText.setText("Prix : 38.650 DT", null);
        } else if (state[0] == 7 && state[1] == 1 && state[2] == 0) {
            priceText.setText("Prix : 77.050 DT", null);
        } else if (state[0] == 8 && state[1] == 1 && state[2] == 0) {
            priceText.setText("Prix : 153.850 DT", null);
        } else if (state[0] == 9 && state[1] == 1 && state[2] == 0) {
            priceText.setText("Prix : 307.450 DT", null);
        } else if (state[0] == 10 && state[1] == 1 && state[2] == 0) {
            priceText.setText("Prix : 614.650 DT", null);
        }


        else if (state[0] == 0 && state[1] == 2 && state[2] == 0) {
            priceText.setText("Prix : 2.050 DT", null);
        } else if (state[0] == 1 && state[1] == 2 && state[2] == 0) {
            priceText.setText("Prix : 3.850 DT", null);
        } else if (state[0] == 2 && state[1] == 2 && state[2] == 0) {
            priceText.setText("Prix : 7.450 DT", null);
        } else if (state[0] == 3 && state[1] == 2 && state[2] == 0) {
            priceText.setText("Prix : 14.650 DT", null);
        } else if (state[0] == 4 && state[1] == 2 && state[2] == 0) {
            priceText.setText("Prix : 29.050 DT", null);
        } else if (state[0] == 5 && state[1] == 2 && state[2] == 0) {
            priceText.setText("Prix : 57.850 DT", null);
        } else if (state[0] == 6 && state[1] == 2 && state[2] == 0) {
            priceText.setText("Prix : 115.450 DT", null);
        } else if (state[0] == 7 && state[1] == 2 && state[2] == 0) {
            priceText.setText("Prix : 230.650 DT", null);
        } else if (state[0] == 8 && state[1] == 2 && state[2] == 0) {
            priceText.setText("Prix : 461.050 DT", null);
        }


        else if (state[0] == 0 && state[1] == 3 && state[2] == 0) {
            priceText.setText("Prix : 5.650 DT", null);
        } else if (state[0] == 1 && state[1] == 3 && state[2] == 0) {
            priceText.setText("Prix : 11.050 DT", null);
        } else if (state[0] == 2 && state[1] == 3 && state[2] == 0) {
            priceText.setText("Prix : 21.850 DT", null);
        } else if (state[0] == 3 && state[1] == 3 && state[2] == 0) {
            priceText.setText("Prix : 43.450 DT", null);
        } else if (state[0] == 4 && state[1] == 3 && state[2] == 0) {
            priceText.setText("Prix : 86.650 DT", null);
        } else if (state[0] == 5 && state[1] == 3 && state[2] == 0) {
            priceText.setText("Prix : 173.050 DT", null);
        } else if (state[0] == 6 && state[1] == 3 && state[2] == 0) {
            priceText.setText("Prix : 345.850 DT", null);
        } else if (state[0] == 7 && state[1] == 3 && state[2] == 0) {
            priceText.setText("Prix : 691.450 DT", null);
        }


        else if (state[0] == 0 && state[1] == 4 && state[2] == 0) {
            priceText.setText("Prix : 16.450 DT", null);
        } else if (state[0] == 1 && state[1] == 4 && state[2] == 0) {
            priceText.setText("Prix : 32.650 DT", null);
        } else if (state[0] == 2 && state[1] == 4 && state[2] == 0) {
            priceText.setText("Prix : 65.050 DT", null);
        } else if (state[0] == 3 && state[1] == 4 && state[2] == 0) {
            priceText.setText("Prix : 129.850 DT", null);
        } else if (state[0] == 4 && state[1] == 4 && state[2] == 0) {
            priceText.setText("Prix : 259.450 DT", null);
        } else if (state[0] == 5 && state[1] == 4 && state[2] == 0) {
            priceText.setText("Prix : 518.650 DT", null);
        }



        else if (state[0] == 0 && state[1] == 5 && state[2] == 0) {
            priceText.setText("Prix : 48.850 DT", null);
        } else if (state[0] == 1 && state[1] == 5 && state[2] == 0) {
            priceText.setText("Prix : 97.450 DT", null);
        } else if (state[0] == 2 && state[1] == 5 && state[2] == 0) {
            priceText.setText("Prix : 194.650 DT", null);
        } else if (state[0] == 3 && state[1] == 5 && state[2] == 0) {
            priceText.setText("Prix : 389.050 DT", null);
        } else if (state[0] == 4 && state[1] == 5 && state[2] == 0) {
            priceText.setText("Prix : 777.850 DT", null);
        }


        else if (state[0] == 0 && state[1] == 6 && state[2] == 0) {
            priceText.setText("Prix : 146.050 DT", null);
        } else if (state[0] == 1 && state[1] == 6 && state[2] == 0) {
            priceText.setText("Prix : 291.850 DT", null);
        } else if (state[0] == 2 && state[1] == 6 && state[2] == 0) {
            priceText.setText("Prix : 583.450 DT", null);
        }


        else if (state[0] == 0 && state[1] == 7 && state[2] == 0) {
            // Seven three-cell rows and no two-cell row: 2187 × 0.200 + 0.250 = 437.650.
            priceText.setText("Prix : 437.650 DT", null);
        } else if (state[2] >= 0) {
            priceText.setText("Colonne incorrecte", null);
        }

        // The chance is computed only when every row has at least one checked cell. The text that
        // was just set by the price branches plays no part here.
        if (state[2] == 0) {

            // A null entry in the last row of Varstatic.getPt() is taken to mean the predictions
            // are not loaded. Only row 12 is tested before calculChance reads all 13 rows.
            if (Varstatic.getPt()[12][0] == null) {
                chanceText.setText("Chance de gagner");

            } else {
                try {
                    // Math.round on a float gives an int. For example, 123.4 shows as "123 sur 1
                    // million".
                    chanceText.setText(Math.round(calculChance()) + " sur 1 million");
                } catch (Exception e) {
                    chanceText.setText("Pronostics non disponibles");
                }
            }
        } else {
            // Reached when at least one row is empty; the chance label keeps its default wording.
            chanceText.setText("Chance de gagner");
        }


    }

    /**
     * Multiplies, over the 13 rows, the sum of the percentages of the checked cells, then scales
     * the product to a count per million. Each row's first three numbers are taken from
     * Varstatic.getPt()[i][0] as the percentages for columns 0, 1 and 2.
     */
    public float calculChance() {
        // Neutral start value for the running product.
        float ch = 1;


        for (int i = 0; i < 13; i++) {



            // Splits on every character but digits and the decimal point, so "45.5" stays one
            // run. Empty pieces, from leading or repeated separators, are skipped below.
            String[] chs1 = Varstatic.getPt()[i][0].split("[^0-9.]");
            // One slot per column. A slot stays null if the string yields fewer numbers than that,
            // and Float.valueOf then throws, which the caller catches.
            String[] chs = new String[3];
            int k = 0;
            // Non-empty pieces fill chs in order. After the third piece k wraps back to 0, so a
            // fourth piece overwrites chs[0], a fifth overwrites chs[1], and so on.
            for (int j = 0; j < chs1.length; j++){

                if(!chs1[j].trim().isEmpty()){
                                   chs[k] = chs1[j];
                                       if(++k==3)k=0;
                    }
            }




            // Checked cells add their percentage and unchecked cells add zero through valchance.
            // For example, with pieces "45.5", "30", "24.5" and cells 0 and 2 checked, the factor
            // is 0.455 + 0.245 = 0.70.
            ch *= (Float.valueOf(chs[0])/100) * valchance(colonne[i][0].isChecked()) + (Float.valueOf(chs[1])/100) * valchance(colonne[i][1].isChecked()) + (Float.valueOf(chs[2])/100) * valchance(colonne[i][2].isChecked());

            // Prints the running product to standard output once per row.
            System.out.println(ch);
        }

        // Scales the probability to a count per million. For example, a product of 0.000123
        // becomes 123.
        return 1000000 * ch;
    }

    /**
     * Turns a checked state into the 1 or 0 multiplier used in calculChance.
     */
    public int valchance(boolean b) {
        return b ? 1 : 0;
    }


    /**
     * Saves all 39 cell states, the lock and both texts as they are shown, so that onCreateView
     * can restore the page without recomputing anything.
     */
    @Override
    public void onPause () {
        super.onPause();
        SharedPreferences pref = getActivity().getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // This key is written here but never read in this class.
        editor.putBoolean("silentMode", true);
        // Texts are stored exactly as shown, including fallback messages such as "Colonne
        // incorrecte".
        String c = priceText.getText().toString();
        String mp14 = chanceText.getText().toString();
        boolean bb1 = cellButton1.isChecked();
        boolean bb2 = cellButton2.isChecked();
        boolean bb3 = cellButton3.isChecked();
        boolean bb4 = cellButton4.isChecked();
        boolean bb5 = cellButton5.isChecked();
        boolean bb6 = cellButton6.isChecked();
        boolean bb7 = cellButton7.isChecked();
        boolean bb8 = cellButton8.isChecked();
        boolean bb9 = cellButton9.isChecked();
        boolean bb10 = cellButton10.isChecked();
        boolean bb11 = cellButton11.isChecked();
        boolean bb12 = cellButton12.isChecked();
        boolean bb13 = cellButton13.isChecked();
        boolean bb14 = cellButton14.isChecked();
        boolean bb15 = cellButton15.isChecked();
        boolean bb16 = cellButton16.isChecked();
        boolean bb17 = cellButton17.isChecked();
        boolean bb18 = cellButton18.isChecked();
        boolean bb19 = cellButton19.isChecked();
        boolean bb20 = cellButton20.isChecked();
        boolean bb21 = cellButton21.isChecked();
        boolean bb22 = cellButton22.isChecked();
        boolean bb23 = cellButton23.isChecked();
        boolean bb24 = cellButton24.isChecked();
        boolean bb25 = cellButton25.isChecked();
        boolean bb26 = cellButton26.isChecked();
        boolean bb27 = cellButton27.isChecked();
        boolean bb28 = cellButton28.isChecked();
        boolean bb29 = cellButton29.isChecked();
        boolean bb30 = cellButton30.isChecked();
        boolean bb31 = cellButton31.isChecked();
        boolean bb32 = cellButton32.isChecked();
        boolean bb33 = cellButton33.isChecked();
        boolean bb34 = cellButton34.isChecked();
        boolean bb35 = cellButton35.isChecked();
        boolean bb36 = cellButton36.isChecked();
        boolean bb37 = cellButton37.isChecked();
        boolean bb38 = cellButton38.isChecked();
        boolean bb39 = cellButton39.isChecked();


        boolean bblock = lockToggle.isChecked();

        // The key for cellButtonN is "b_page1_N". These keys must stay in step with the getBoolean
        // calls in onCreateView, or the restored grid will not match the saved one.
        editor.putBoolean("b_page1_1", bb1);
        editor.putBoolean("b_page1_2", bb2);
        editor.putBoolean("b_page1_3", bb3);
        editor.putBoolean("b_page1_4", bb4);
        editor.putBoolean("b_page1_5", bb5);
        editor.putBoolean("b_page1_6", bb6);
        editor.putBoolean("b_page1_7", bb7);
        editor.putBoolean("b_page1_8", bb8);
        editor.putBoolean("b_page1_9", bb9);
        editor.putBoolean("b_page1_10", bb10);
        editor.putBoolean("b_page1_11", bb11);
        editor.putBoolean("b_page1_12", bb12);
        editor.putBoolean("b_page1_13", bb13);
        editor.putBoolean("b_page1_14", bb14);
        editor.putBoolean("b_page1_15", bb15);
        editor.putBoolean("b_page1_16", bb16);
        editor.putBoolean("b_page1_17", bb17);
        editor.putBoolean("b_page1_18", bb18);
        editor.putBoolean("b_page1_19", bb19);
        editor.putBoolean("b_page1_20", bb20);
        editor.putBoolean("b_page1_21", bb21);
        editor.putBoolean("b_page1_22", bb22);
        editor.putBoolean("b_page1_23", bb23);
        editor.putBoolean("b_page1_24", bb24);
        editor.putBoolean("b_page1_25", bb25);
        editor.putBoolean("b_page1_26", bb26);
        editor.putBoolean("b_page1_27", bb27);
        editor.putBoolean("b_page1_28", bb28);
        editor.putBoolean("b_page1_29", bb29);
        editor.putBoolean("b_page1_30", bb30);
        editor.putBoolean("b_page1_31", bb31);
        editor.putBoolean("b_page1_32", bb32);
        editor.putBoolean("b_page1_33", bb33);
        editor.putBoolean("b_page1_34", bb34);
        editor.putBoolean("b_page1_35", bb35);
        editor.putBoolean("b_page1_36", bb36);
        editor.putBoolean("b_page1_37", bb37);
        editor.putBoolean("b_page1_38", bb38);
        editor.putBoolean("b_page1_39", bb39);


        editor.putBoolean("b_page1_t1", bblock);

        editor.putString("c_page1", c);
        editor.putString("mp14", mp14);


        // commit writes the values to storage before returning, so they are saved by the time the
        // pause completes.
        editor.commit();

    }

    /**
     * Sets the clickability of all 39 cells from the lock toggle: unclickable while it is checked,
     * clickable otherwise. It needs every entry of colonne to be filled first.
     */
    public void click() {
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
