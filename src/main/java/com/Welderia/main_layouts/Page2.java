/*
 * Shows 13 rows of three toggle cells beside 13 match labels and prices the ticket that the
 * checked cells describe. Each tap on a cell runs onClick. It has calculcombinaison count the rows
 * with two, three or no checked cells, then picks a price text from a fixed table keyed by those
 * counts. When no row is empty and the percentage strings from Varstatic.getPt() are present,
 * calculChance multiplies each row's checked percentages into a chance out of one million. A lock
 * toggle switches the clickability of every cell, and a clear button unchecks every cell unless
 * the grid is locked. onPause writes the cells, the lock and both result texts to the activity's
 * private preferences, and onCreateView reads them back under the same keys, so the two key sets
 * must stay in step.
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
 * The fragment is itself the click listener, so all 39 cells share the one onClick below, which
 * recomputes from the whole grid and not just from the cell that was tapped.
 */
public class Page2 extends Fragment implements View.OnClickListener 
{
	/**
	 * Holds the counts from the last calculcombinaison call: [0] is rows with exactly two cells
	 * checked, [1] is rows with all three checked, [2] is rows with none checked.
	 */
	int[] state = new int[3];
	/**
	 * Static, so it is shared by every instance of this fragment and outlives any one view. It is
	 * filled once in onCreateView, and only rows 13 to 25 are read here.
	 */
	static String[][] teamPairs = new String[26][2];
	/**
	 * Shows the price line or "Colonne incorrecte". Its text is saved as displayed in onPause and
	 * restored as-is in onCreateView.
	 */
	TextView priceText = null;
    /**
     * The 13 match labels. matchTextN shows teamPairs[N+11], so matchText2 uses row 13 and
     * matchText14 uses row 25.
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
     * Shows the chance figure or a placeholder. Like priceText, it is persisted as displayed text
     * under "mp24".
     */
    TextView chanceText = null;
    /**
     * When checked, every cell in colonne is made unclickable and the clear button does nothing.
     */
    ToggleButton lockToggle = null;
    /**
     * The grid indexed by [row][choice]. The cells b1 to b39 are stored row by row, so b(3i+j+1)
     * is colonne[i][j]: for example, b14 is colonne[4][1]. Every method below walks this array
     * rather than the b fields, except the save and restore code.
     */
    ToggleButton[][] colonne = new ToggleButton[13][3];
    ToggleButton b1 = null;
    ToggleButton b2 = null;
    ToggleButton b3 = null;
    ToggleButton b4 = null;
    ToggleButton b5 = null;
    ToggleButton b6 = null;
    ToggleButton b7 = null;
    ToggleButton b8 = null;
    ToggleButton b9 = null;
    ToggleButton b10 = null;
    ToggleButton b11 = null;
    ToggleButton b12 = null;
    ToggleButton b13 = null;
    ToggleButton b14 = null;
    ToggleButton b15 = null;
    ToggleButton b16 = null;
    ToggleButton b17 = null;
    ToggleButton b18 = null;
    ToggleButton b19 = null;
    ToggleButton b20 = null;
    ToggleButton b21 = null;
    ToggleButton b22 = null;
    ToggleButton b23 = null;
    ToggleButton b24 = null;
    ToggleButton b25 = null;
    ToggleButton b26 = null;
    ToggleButton b27 = null;
    ToggleButton b28 = null;
    ToggleButton b29 = null;
    ToggleButton b30 = null;
    ToggleButton b31 = null;
    ToggleButton b32 = null;
    ToggleButton b33 = null;
    ToggleButton b34 = null;
    ToggleButton b35 = null;
    ToggleButton b36 = null;
    ToggleButton b37 = null;
    ToggleButton b38 = null;
    ToggleButton b39 = null;
    
    
	@Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	 {		
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.page_2, container, false);		
		// The same per-activity preferences file that onPause writes to, so every key read here
		// must match a key written there.
		SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);

		
		// Requests an ad for the banner view in the layout. The request is built with no extra
		// targeting.
		AdView adView = (AdView) rootView.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
					
				
		priceText = (TextView) rootView.findViewById(R.id.TextView_page2_1); 
		// The default "" leaves the price empty on first launch, before anything has been saved.
		priceText.setText(sharedPref.getString("c_page2", ""));
        matchText2 = (TextView) rootView.findViewById(R.id.TextView_page2_2);       
        matchText3 = (TextView) rootView.findViewById(R.id.TextView_page2_3);       
        matchText4 = (TextView) rootView.findViewById(R.id.TextView_page2_4);        
        matchText5 = (TextView) rootView.findViewById(R.id.TextView_page2_5);        
        matchText6 = (TextView) rootView.findViewById(R.id.TextView_page2_6);        
        matchText7 = (TextView) rootView.findViewById(R.id.TextView_page2_7);        
        matchText8 = (TextView) rootView.findViewById(R.id.TextView_page2_8);       
        matchText9 = (TextView) rootView.findViewById(R.id.TextView_page2_9);        
        matchText10 = (TextView) rootView.findViewById(R.id.TextView_page2_10);        
        matchText11 = (TextView) rootView.findViewById(R.id.TextView_page2_11);        
        matchText12 = (TextView) rootView.findViewById(R.id.TextView_page2_12);        
        matchText13 = (TextView) rootView.findViewById(R.id.TextView_page2_13);        
        matchText14 = (TextView) rootView.findViewById(R.id.TextView_page2_14);
        chanceText = (TextView) rootView.findViewById(R.id.textViewp2chance);
        // Restores the chance text exactly as it was shown. It is not recomputed from the restored
        // cells.
        chanceText.setText(sharedPref.getString("mp24", ""));


        // Each of the 39 blocks below does the same four steps: find the cell, store it in
        // colonne, attach this fragment as its listener and restore its checked state from the key
        // b_page2_N.
        b1 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp201);
        colonne[0][0] = b1;
        b1.setOnClickListener(this);
        // setChecked does not fire the click listener, so restoring the cells does not recompute
        // the price. priceText and chanceText are restored from their own saved strings instead.
        b1.setChecked(sharedPref.getBoolean("b_page2_1", false));
        b2 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp202);
        colonne[0][1] = b2;
        b2.setOnClickListener(this);
        b2.setChecked(sharedPref.getBoolean("b_page2_2", false));
        b3 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp203);        
        colonne[0][2] = b3;
        b3.setOnClickListener(this);
        b3.setChecked(sharedPref.getBoolean("b_page2_3", false));
        b4 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp204);
        colonne[1][0] = b4;        
        b4.setOnClickListener(this);
        b4.setChecked(sharedPref.getBoolean("b_page2_4", false));
        b5 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp205);
        colonne[1][1] = b5;
        b5.setOnClickListener(this);
        b5.setChecked(sharedPref.getBoolean("b_page2_5", false));
        b6 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp206);
        colonne[1][2] = b6;
        b6.setOnClickListener(this);
        b6.setChecked(sharedPref.getBoolean("b_page2_6", false));
        b7 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp207);
        colonne[2][0] = b7;
        b7.setOnClickListener(this);
        b7.setChecked(sharedPref.getBoolean("b_page2_7", false));
        b8 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp208);
        colonne[2][1] = b8;
        b8.setOnClickListener(this);
        b8.setChecked(sharedPref.getBoolean("b_page2_8", false));
        b9 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp209);
        colonne[2][2] = b9;
        b9.setOnClickListener(this);
        b9.setChecked(sharedPref.getBoolean("b_page2_9", false));
        b10 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp210);
        colonne[3][0] = b10;
        b10.setOnClickListener(this);
        b10.setChecked(sharedPref.getBoolean("b_page2_10", false));
        b11 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp211);
        colonne[3][1] = b11;
        b11.setOnClickListener(this);
        b11.setChecked(sharedPref.getBoolean("b_page2_11", false));
        b12 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp212);
        colonne[3][2] = b12;
        b12.setOnClickListener(this);
        b12.setChecked(sharedPref.getBoolean("b_page2_12", false));
        b13 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp213);
        colonne[4][0] = b13;
        b13.setOnClickListener(this);
        b13.setChecked(sharedPref.getBoolean("b_page2_13", false));
        b14 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp214);
        colonne[4][1] = b14;
        b14.setOnClickListener(this);
        b14.setChecked(sharedPref.getBoolean("b_page2_14", false));
        b15 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp215);
        colonne[4][2] = b15;
        b15.setOnClickListener(this);
        b15.setChecked(sharedPref.getBoolean("b_page2_15", false));
        b16 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp216);
        colonne[5][0] = b16;
        b16.setOnClickListener(this);
        b16.setChecked(sharedPref.getBoolean("b_page2_16", false));
        b17 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp217);
        colonne[5][1] = b17;
        b17.setOnClickListener(this);
        b17.setChecked(sharedPref.getBoolean("b_page2_17", false));
        b18 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp218);
        colonne[5][2] = b18;
        b18.setOnClickListener(this);
        b18.setChecked(sharedPref.getBoolean("b_page2_18", false));
        b19 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp219);
        colonne[6][0] = b19;
        b19.setOnClickListener(this);
        b19.setChecked(sharedPref.getBoolean("b_page2_19", false));
        b20 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp220);
        colonne[6][1] = b20;
        b20.setOnClickListener(this);
        b20.setChecked(sharedPref.getBoolean("b_page2_20", false));
        b21 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp221);      
        colonne[6][2] = b21;
        b21.setOnClickListener(this);
        b21.setChecked(sharedPref.getBoolean("b_page2_21", false));
        b22 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp222);
        colonne[7][0] = b22;
        b22.setOnClickListener(this);
        b22.setChecked(sharedPref.getBoolean("b_page2_22", false));
        b23 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp223);  
        colonne[7][1] = b23;
        b23.setOnClickListener(this);
        b23.setChecked(sharedPref.getBoolean("b_page2_23", false));
        b24 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp224); 
        colonne[7][2] = b24;
        b24.setOnClickListener(this);
        b24.setChecked(sharedPref.getBoolean("b_page2_24", false));
        b25 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp225);
        colonne[8][0] = b25;
        b25.setOnClickListener(this);
        b25.setChecked(sharedPref.getBoolean("b_page2_25", false));
        b26 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp226); 
        colonne[8][1] = b26;
        b26.setOnClickListener(this);
        b26.setChecked(sharedPref.getBoolean("b_page2_26", false));
        b27 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp227); 
        colonne[8][2] = b27;
        b27.setOnClickListener(this);
        b27.setChecked(sharedPref.getBoolean("b_page2_27", false));
        b28 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp228); 
        colonne[9][0] = b28;
        b28.setOnClickListener(this);
        b28.setChecked(sharedPref.getBoolean("b_page2_28", false));
        b29 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp229); 
        colonne[9][1] = b29;
        b29.setOnClickListener(this);
        b29.setChecked(sharedPref.getBoolean("b_page2_29", false));
        b30 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp230); 
        colonne[9][2] = b30;
        b30.setOnClickListener(this);
        b30.setChecked(sharedPref.getBoolean("b_page2_30", false));
        b31 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp231); 
        colonne[10][0] = b31;
        b31.setOnClickListener(this);
        b31.setChecked(sharedPref.getBoolean("b_page2_31", false));
        b32 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp232);              
        colonne[10][1] = b32;
        b32.setOnClickListener(this);
        b32.setChecked(sharedPref.getBoolean("b_page2_32", false));
        b33 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp233);
        colonne[10][2] = b33;
        b33.setOnClickListener(this);
        b33.setChecked(sharedPref.getBoolean("b_page2_33", false));
        b34 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp234); 
        colonne[11][0] = b34;
        b34.setOnClickListener(this);
        b34.setChecked(sharedPref.getBoolean("b_page2_34", false));
        b35 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp235); 
        colonne[11][1] = b35;
        b35.setOnClickListener(this);
        b35.setChecked(sharedPref.getBoolean("b_page2_35", false));
        b36 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp236); 
        colonne[11][2] = b36;
        b36.setOnClickListener(this);
        b36.setChecked(sharedPref.getBoolean("b_page2_36", false));
        b37 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp237);
        colonne[12][0] = b37;
        b37.setOnClickListener(this);
        b37.setChecked(sharedPref.getBoolean("b_page2_37", false));
        b38 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp238);  
        colonne[12][1] = b38;
        b38.setOnClickListener(this);
        b38.setChecked(sharedPref.getBoolean("b_page2_38", false));
        b39 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp239); 
        colonne[12][2] = b39;
        b39.setOnClickListener(this);
        b39.setChecked(sharedPref.getBoolean("b_page2_39", false));
        // The lock gets its saved state here, but its click listener is attached only after
        // click() has applied that state.
        lockToggle = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp21);
        lockToggle.setChecked(sharedPref.getBoolean("b_page2_t1", false));
        
        
        // Applies the restored lock state to the grid right away. The lockToggle listener below
        // only reacts to later taps.
        click();
        

        // While lockToggle is checked, all 39 cells are made unclickable, which freezes the grid.
        // This does the same work as click().
        lockToggle.setOnClickListener(new ToggleButton.OnClickListener() 
        {
            @Override
            public void onClick(View view)
            {
                // A ToggleButton flips its checked state before its click listener runs, so
                // isChecked here is already the new value after the tap.
                if(lockToggle.isChecked())
                {
                	for(int i=0;i<13;i++)
                	{
                		for(int j=0;j<3;j++)
                		{
                			colonne[i][j].setClickable(false);
                		}
                	}
                }
                else
                {
                	for(int i=0;i<13;i++)
                	{
                		for(int j=0;j<3;j++)
                		{
                			colonne[i][j].setClickable(true);
                		}
                	}
                }
            }            
        });        
                                                      
        // Only the first slot is tested. Once it is non-null, later views reuse the static table
        // without calling Varstatic.getSt() again. The assignment replaces the static array with
        // whatever getSt returns.
        if(teamPairs[0][0]==null)
        	teamPairs=Varstatic.getSt();
	        
       
        // The clear button. Unchecking cells through setChecked does not call onClick, so the
        // texts are reset directly inside the loop.
        Button effacer= (Button) rootView.findViewById(R.id.bp2);
        effacer.setOnClickListener(new Button.OnClickListener() 
        {
            @Override
            public void onClick(View view)
            {
            	
                // Clearing has no effect while the grid is locked by lockToggle. It also resets the
                // price and chance texts to their placeholders.
                for(int i=0;i<13;i++)
                {
                	// setClickable only blocks taps; setChecked still changes a cell from code.
                	// This check is therefore what keeps a locked grid from being cleared. The
                	// lock cannot change during the loop, so either all 13 rows are cleared or
                	// none are.
                	if(!lockToggle.isChecked())
                	{
                    colonne[i][0].setChecked(false);
                    colonne[i][1].setChecked(false);
                    colonne[i][2].setChecked(false);
                    priceText.setText("");
                    chanceText.setText("Chance de gagner");
                	}
                }
            }            
        });
	        
	    // Each label shows the two team names with a red " vs " between them. Html.fromHtml parses
	    // the concatenated string, so any markup inside a team name would be parsed too. A null
	    // entry concatenates as the text "null".
	    matchText2.setText(Html.fromHtml(teamPairs[13][0]+"<font color='red'>  vs  </font>"+teamPairs[13][1]), TextView.BufferType.SPANNABLE);
	    matchText3.setText(Html.fromHtml(teamPairs[14][0]+"<font color='red'>  vs  </font>"+teamPairs[14][1]), TextView.BufferType.SPANNABLE);
	    matchText4.setText(Html.fromHtml(teamPairs[15][0]+"<font color='red'>  vs  </font>"+teamPairs[15][1]), TextView.BufferType.SPANNABLE);
	    matchText5.setText(Html.fromHtml(teamPairs[16][0]+"<font color='red'>  vs  </font>"+teamPairs[16][1]), TextView.BufferType.SPANNABLE);
	    matchText6.setText(Html.fromHtml(teamPairs[17][0]+"<font color='red'>  vs  </font>"+teamPairs[17][1]), TextView.BufferType.SPANNABLE);
	    matchText7.setText(Html.fromHtml(teamPairs[18][0]+"<font color='red'>  vs  </font>"+teamPairs[18][1]), TextView.BufferType.SPANNABLE);
	    matchText8.setText(Html.fromHtml(teamPairs[19][0]+"<font color='red'>  vs  </font>"+teamPairs[19][1]), TextView.BufferType.SPANNABLE);
	    matchText9.setText(Html.fromHtml(teamPairs[20][0]+"<font color='red'>  vs  </font>"+teamPairs[20][1]), TextView.BufferType.SPANNABLE);
	    matchText10.setText(Html.fromHtml(teamPairs[21][0]+"<font color='red'>  vs  </font>"+teamPairs[21][1]), TextView.BufferType.SPANNABLE);
	    matchText11.setText(Html.fromHtml(teamPairs[22][0]+"<font color='red'>  vs  </font>"+teamPairs[22][1]), TextView.BufferType.SPANNABLE);
	    matchText12.setText(Html.fromHtml(teamPairs[23][0]+"<font color='red'>  vs  </font>"+teamPairs[23][1]), TextView.BufferType.SPANNABLE); 
	    matchText13.setText(Html.fromHtml(teamPairs[24][0]+"<font color='red'>  vs  </font>"+teamPairs[24][1]), TextView.BufferType.SPANNABLE);  
	    matchText14.setText(Html.fromHtml(teamPairs[25][0]+"<font color='red'>  vs  </font>"+teamPairs[25][1]), TextView.BufferType.SPANNABLE);
	    
	    return rootView;
	 } 
	
	/**
	 * Classifies each row by how many of its three cells are checked. A row with exactly one
	 * checked cell is counted nowhere, so the three counts plus the single-pick rows always total
	 * 13. For example, 3 rows with two picks, 1 row with three picks and 9 single-pick rows give
	 * {3, 1, 0}.
	 */
	int [] calculcombinaison(ToggleButton[][] colonne)
    {
    	// A new array is allocated on each call, and its slots start at 0, so no count carries
    	// over from the previous tap.
    	int [] t= new int[3];
    	for(int i=0;i<13;i++)
    	{
    		// True exactly when two of the three cells are checked, which the three patterns
    		// cover: first and second, first and third, second and third.
    		if((colonne[i][0].isChecked() && colonne[i][1].isChecked() && !colonne[i][2].isChecked()) || (colonne[i][0].isChecked() && !colonne[i][1].isChecked() && colonne[i][2].isChecked())
    				|| (!colonne[i][0].isChecked() && colonne[i][1].isChecked() && colonne[i][2].isChecked()))
    		{
    			t[0]++;
    		}
    		else if(colonne[i][0].isChecked() && colonne[i][1].isChecked() && colonne[i][2].isChecked())
    		{
    			t[1]++;
    		}
    		else if(!colonne[i][0].isChecked() && !colonne[i][1].isChecked() && !colonne[i][2].isChecked())
    		{
    			t[2]++;
    		}

    	}
    	
    	return t;
    }
	
	@Override
	public void onClick(View view)
	{
	// The tapped cell already shows its new state here, so the counts include this tap.
	state = calculcombinaison(colonne);
	
	// A fixed price table keyed on (rows with two picks, rows with three picks). Every entry needs
	// no empty row. For example, {3, 1, 0} matches the branch below that sets "Prix : 5.050 DT". A
	// combination that is not listed, such as all 13 rows with a single pick ({0, 0, 0}), one row
	// with two picks and none with three ({1, 0, 0}), or any grid with an empty row, falls through
	// to the final branch.
	if(state[0]==2 && state[1]==0 && state[2]==0)
	{
		priceText.setText("Prix : 1.050 DT",null);
	}
	else if(state[0]==3 && state[1]==0 && state[2]==0)
	{
		priceText.setText("Prix : 1.850 DT",null);
	}
	else if(state[0]==4 && state[1]==0 && state[2]==0)
	{
		priceText.setText("Prix : 3.450 DT",null);
	}
	else if(state[0]==5 && state[1]==0 && state[2]==0)
	{
		priceText.setText("Prix : 6.650 DT",null);
	}
	else if(state[0]==6 && state[1]==0 && state[2]==0)
	{
		priceText.setText("Prix : 13.050 DT",null);
	}
	else if(state[0]==7 && state[1]==0 && state[2]==0)
	{
		priceText.setText("Prix : 25.850 DT",null);
	}
	else if(state[0]==8 && state[1]==0 && state[2]==0)
	{
		priceText.setText("Prix : 51.450 DT",null);
	}
	else if(state[0]==9 && state[1]==0 && state[2]==0)
	{
		priceText.setText("Prix : 102.650 DT",null);
	}
	else if(state[0]==10 && state[1]==0 && state[2]==0)
	{
		priceText.setText("Prix : 205.050 DT",null);
	}
	else if(state[0]==11 && state[1]==0 && state[2]==0)
	{
		priceText.setText("Prix : 409.850 DT",null);
	}
	else if(state[0]==1 && state[1]==1 && state[2]==0)
	{
		priceText.setText("Prix : 1.450 DT",null);
	}
	else if(state[0]==2 && state[1]==1 && state[2]==0)
	{
		priceText.setText("Prix : 2.650 DT",null);
	}
	else if(state[0]==3 && state[1]==1 && state[2]==0)
	{
		priceText.setText("Prix : 5.050 DT",null);
	}
	else if(state[0]==4 && state[1]==1 && state[2]==0)
	{
		priceText.setText("Prix : 9.850 DT",null);
	}
	else if(state[0]==5 && state[1]==1 && state[2]==0)
	{
		priceText.setText("Prix : 19.450 DT",null);
	}
	else if(state[0]==6 && state[1]==1 && state[2]==0)
	{
		priceText.setText("Prix : 38.650 DT",null);
	}
	else if(state[0]==7 && state[1]==1 && state[2]==0)
	{
		priceText.setText("Prix : 77.050 DT",null);
	}
	else if(state[0]==8 && state[1]==1 && state[2]==0)
	{
		priceText.setText("Prix : 153.850 DT",null);
	}
	else if(state[0]==9 && state[1]==1 && state[2]==0)
	{
		priceText.setText("Prix : 307.450 DT",null);
	}
	else if(state[0]==10 && state[1]==1 && state[2]==0)
	{
		priceText.setText("Prix : 614.650 DT",null);
	}
	else if(state[0]==0 && state[1]==2 && state[2]==0)
	{
		priceText.setText("Prix : 2.050 DT",null);
	}
	else if(state[0]==1 && state[1]==2 && state[2]==0)
	{
		priceText.setText("Prix : 3.850 DT",null);
	}
	else if(state[0]==2 && state[1]==2 && state[2]==0)
	{
		priceText.setText("Prix : 7.450 DT",null);
	}
	else if(state[0]==3 && state[1]==2 && state[2]==0)
	{
		priceText.setText("Prix : 14.650 DT",null);
	}
	else if(state[0]==4 && state[1]==2 && state[2]==0)
	{
		priceText.setText("Prix : 29.050 DT",null);
	}
	else if(state[0]==5 && state[1]==2 && state[2]==0)
	{
		priceText.setText("Prix : 57.850 DT",null);
	}
	else if(state[0]==6 && state[1]==2 && state[2]==0)
	{
		priceText.setText("Prix : 115.450 DT",null);
	}
	else if(state[0]==7 && state[1]==2 && state[2]==0)
	{
		priceText.setText("Prix : 230.650 DT",null);
	}
	else if(state[0]==8 && state[1]==2 && state[2]==0)
	{
		priceText.setText("Prix : 461.050 DT",null);
	}
	else if(state[0]==0 && state[1]==3 && state[2]==0)
	{
		priceText.setText("Prix : 5.650 DT",null);
	}
	else if(state[0]==1 && state[1]==3 && state[2]==0)
	{
		priceText.setText("Prix : 11.050 DT",null);
	}
	else if(state[0]==2 && state[1]==3 && state[2]==0)
	{
		priceText.setText("Prix : 21.850 DT",null);
	}
	else if(state[0]==3 && state[1]==3 && state[2]==0)
	{
		priceText.setText("Prix : 43.450 DT",null);
	}
	else if(state[0]==4 && state[1]==3 && state[2]==0)
	{
		priceText.setText("Prix : 86.650 DT",null);
	}
	else if(state[0]==5 && state[1]==3 && state[2]==0)
	{
		priceText.setText("Prix : 173.050 DT",null);
	}
	else if(state[0]==6 && state[1]==3 && state[2]==0)
	{
		priceText.setText("Prix : 345.850 DT",null);
	}
	else if(state[0]==7 && state[1]==3 && state[2]==0)
	{
		priceText.setText("Prix : 691.450 DT",null);
	}
	else if(state[0]==0 && state[1]==4 && state[2]==0)
	{
		priceText.setText("Prix : 16.450 DT",null);
	}
	else if(state[0]==1 && state[1]==4 && state[2]==0)
	{
		priceText.setText("Prix : 32.650 DT",null);
	}
	else if(state[0]==2 && state[1]==4 && state[2]==0)
	{
		priceText.setText("Prix : 65.050 DT",null);
	}
	else if(state[0]==3 && state[1]==4 && state[2]==0)
	{
		priceText.setText("Prix : 129.850 DT",null);
	}
	else if(state[0]==4 && state[1]==4 && state[2]==0)
	{
		priceText.setText("Prix : 259.450 DT",null);
	}
	else if(state[0]==5 && state[1]==4 && state[2]==0)
	{
		priceText.setText("Prix : 518.650 DT",null);
	}
	else if(state[0]==0 && state[1]==5 && state[2]==0)
	{
		priceText.setText("Prix : 48.850 DT",null);
	}
	else if(state[0]==1 && state[1]==5 && state[2]==0)
	{
		priceText.setText("Prix : 97.450 DT",null);
	}
	else if(state[0]==2 && state[1]==5 && state[2]==0)
	{
		priceText.setText("Prix : 194.650 DT",null);
	}
	else if(state[0]==3 && state[1]==5 && state[2]==0)
	{
		priceText.setText("Prix : 389.050 DT",null);
	}
	else if(state[0]==4 && state[1]==5 && state[2]==0)
	{
		priceText.setText("Prix : 777.850 DT",null);
	}
	else if(state[0]==0 && state[1]==6 && state[2]==0)
	{
		priceText.setText("Prix : 146.050 DT",null);
	}
	else if(state[0]==1 && state[1]==6 && state[2]==0)
	{
		priceText.setText("Prix : 291.850 DT",null);
	}
	else if(state[0]==2 && state[1]==6 && state[2]==0)
	{
		priceText.setText("Prix : 583.450 DT",null);
	}
	else if(state[0]==0 && state[1]==7 && state[2]==0)
	{
		priceText.setText("Prix : 437.650 DT",null);
	}
	else if(state[2]>=0)
	{
		priceText.setText("Colonne incorrecte",null);
	}
	
	// The chance is computed whenever no row is empty, even if the price above reads "Colonne
	// incorrecte". The null check on row 12 of the prediction table is the only sign tested that
	// the percentages are loaded. An empty row is excluded because its factor would be 0.
	if(state[2]==0 && Varstatic.getPt()[12][0] != null)
	{
		// Any exception from calculChance ends up in the catch: a null row, a missing number or an
		// unparsable number. In that case the text reads "Pronostics non disponibles" instead of a
		// figure.
		try
		{
			// Math.round on a float gives an int. For example, if all 13 rows sum to 0.5, then
			// 0.5^13 × 1,000,000 ≈ 122.07, which shows as "122 sur 1 million".
			chanceText.setText(Math.round(calculChance())+" sur 1 million");
		}
		catch(Exception e)
		{
			chanceText.setText("Pronostics non disponibles");
		}
	}
	else
	{
		// Any empty row, or a missing prediction table, resets the text to its placeholder.
		chanceText.setText("Chance de gagner");
	}
	}
	
	@SuppressLint("NewApi")
	public float calculChance()
    {
    	// Starts the running product at 1, and each row's factor is multiplied in, so a single row
    	// with factor 0 makes the whole result 0.
    	float ch=1;
    	for(int i=0;i<13;i++)
    	{
    		// Only numbers count: splitting on anything but digits and the decimal point turns
    		// "45-30-25" into 45, 30 and 25, and keeps a decimal such as "45.5" whole. Empty pieces
    		// from neighbouring separators are skipped below.
    		String[] chs1=Varstatic.getPt()[i][0].split("[^0-9.]");
    		// Holds one row's three numbers. If a row yields fewer than three numbers, a slot
    		// stays null and Float.valueOf throws, which onClick catches.
    		String[] chs=new String[3];
    		int k=0;
    		for(int j=0;j<chs1.length;j++)
    		{
    			// Skips the empty pieces that split leaves between neighbouring separators. For
    			// example, "45 - 30" splits into "45", "" and "30" when the separators are space,
    			// dash, space.
    			if(!chs1[j].trim().isEmpty())
    			{
    				chs[k]=chs1[j];
    				k++;
    				// The slot index wraps after three numbers, so extra numbers overwrite from
    				// slot 0. For example, "10-20-30-40" leaves chs as {40, 20, 30}.
    				if(k==3)
    				{
    					k=0;
    				}
    			}
    		}
    		// A row's factor is the sum of its checked percentages divided by 100. For example,
    		// "45-30-25" with the first and third cells checked gives 0.45 + 0.25 = 0.70. With all
    		// three checked, the factor is the sum of the three, which is 1.0 when they total 100.
    		ch=ch*((Float.valueOf(chs[0])/100)*valchance(colonne[i][0].isChecked()) 
    				+(Float.valueOf(chs[1])/100)*valchance(colonne[i][1].isChecked())
    				+(Float.valueOf(chs[2])/100)*valchance(colonne[i][2].isChecked()));
    		
    		// Prints the running product to standard output after each row, for example 0.7 after
    		// a first row whose factor is 0.70.
    		System.out.println(ch);
    	}
    	
    	// Scales the product to a count per million. The caller rounds it for display.
    	return 1000000*ch;
    }
	
	/**
	 * Turns a cell's checked state into 1 or 0, so in calculChance an unchecked cell's percentage
	 * drops out of the row's sum.
	 */
	public int valchance(boolean b)
	{
		if(b)
		{
			return 1;
		}
		return 0;
	}
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) 
	{
		  // save state of toggle buttons
		  boolean bb1 = b1.isChecked();
		  // Stores the 39 cell states in the Bundle under the same b_page2_N keys used in
		  // preferences. The lock and both texts are not written here; onCreateView restores all
		  // of them from preferences instead.
		  boolean bb2 = b2.isChecked();
		  boolean bb3 = b3.isChecked();
		  boolean bb4 = b4.isChecked();
		  boolean bb5 = b5.isChecked();
		  boolean bb6 = b6.isChecked();
		  boolean bb7 = b7.isChecked();
		  boolean bb8 = b8.isChecked();
		  boolean bb9 = b9.isChecked();
		  boolean bb10 = b10.isChecked();
		  boolean bb11 = b11.isChecked();
		  boolean bb12 = b12.isChecked();
		  boolean bb13 = b13.isChecked();
		  boolean bb14 = b14.isChecked();
		  boolean bb15 = b15.isChecked();
		  boolean bb16 = b16.isChecked();
		  boolean bb17 = b17.isChecked();
		  boolean bb18 = b18.isChecked();
		  boolean bb19 = b19.isChecked();
		  boolean bb20 = b20.isChecked();
		  boolean bb21 = b21.isChecked();
		  boolean bb22 = b22.isChecked();
		  boolean bb23 = b23.isChecked();
		  boolean bb24 = b24.isChecked();
		  boolean bb25 = b25.isChecked();
		  boolean bb26 = b26.isChecked();
		  boolean bb27 = b27.isChecked();
		  boolean bb28 = b28.isChecked();
		  boolean bb29 = b29.isChecked();
		  boolean bb30 = b30.isChecked();
		  boolean bb31 = b31.isChecked();
		  boolean bb32 = b32.isChecked();
		  boolean bb33 = b33.isChecked();
		  boolean bb34 = b34.isChecked();
		  boolean bb35 = b35.isChecked();
		  boolean bb36 = b36.isChecked();
		  boolean bb37 = b37.isChecked();
		  boolean bb38 = b38.isChecked();
		  boolean bb39 = b39.isChecked();
		  savedInstanceState.putBoolean("b_page2_1", bb1);
		  savedInstanceState.putBoolean("b_page2_2", bb2);
		  savedInstanceState.putBoolean("b_page2_3", bb3);
		  savedInstanceState.putBoolean("b_page2_4", bb4);
		  savedInstanceState.putBoolean("b_page2_5", bb5);
		  savedInstanceState.putBoolean("b_page2_6", bb6);
		  savedInstanceState.putBoolean("b_page2_7", bb7);
		  savedInstanceState.putBoolean("b_page2_8", bb8);
		  savedInstanceState.putBoolean("b_page2_9", bb9);
		  savedInstanceState.putBoolean("b_page2_10", bb10);
		  savedInstanceState.putBoolean("b_page2_11", bb11);
		  savedInstanceState.putBoolean("b_page2_12", bb12);
		  savedInstanceState.putBoolean("b_page2_13", bb13);
		  savedInstanceState.putBoolean("b_page2_14", bb14);
		  savedInstanceState.putBoolean("b_page2_15", bb15);
		  savedInstanceState.putBoolean("b_page2_16", bb16);
		  savedInstanceState.putBoolean("b_page2_17", bb17);
		  savedInstanceState.putBoolean("b_page2_18", bb18);
		  savedInstanceState.putBoolean("b_page2_19", bb19);
		  savedInstanceState.putBoolean("b_page2_20", bb20);
		  savedInstanceState.putBoolean("b_page2_21", bb21);
		  savedInstanceState.putBoolean("b_page2_22", bb22);
		  savedInstanceState.putBoolean("b_page2_23", bb23);
		  savedInstanceState.putBoolean("b_page2_24", bb24);
		  savedInstanceState.putBoolean("b_page2_25", bb25);
		  savedInstanceState.putBoolean("b_page2_26", bb26);
		  savedInstanceState.putBoolean("b_page2_27", bb27);
		  savedInstanceState.putBoolean("b_page2_28", bb28);
		  savedInstanceState.putBoolean("b_page2_29", bb29);
		  savedInstanceState.putBoolean("b_page2_30", bb30);
		  savedInstanceState.putBoolean("b_page2_31", bb31);
		  savedInstanceState.putBoolean("b_page2_32", bb32);
		  savedInstanceState.putBoolean("b_page2_33", bb33);
		  savedInstanceState.putBoolean("b_page2_34", bb34);
		  savedInstanceState.putBoolean("b_page2_35", bb35);
		  savedInstanceState.putBoolean("b_page2_36", bb36);
		  savedInstanceState.putBoolean("b_page2_37", bb37);
		  savedInstanceState.putBoolean("b_page2_38", bb38);
		  savedInstanceState.putBoolean("b_page2_39", bb39);
		  
		  // Called after the puts, so the superclass saves its own state into the same Bundle.
		  super.onSaveInstanceState(savedInstanceState);
		  
		}
	
	@Override
    public void onPause()
    {
        super.onPause();  // Always call the superclass method first

        // Writes to the same per-activity preferences file that onCreateView reads. Every cell,
        // the lock and both texts go into one editor and are saved together.
        SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Writes a fixed true under "silentMode" alongside this fragment's own keys.
        editor.putBoolean("silentMode", true);

        // The texts are saved as displayed, so after a restart the page shows the last price and
        // chance without calling onClick again.
        String c = priceText.getText().toString();
        String mp24 = chanceText.getText().toString();
        
        boolean bb1 = b1.isChecked();
        boolean bb2 = b2.isChecked();
        boolean bb3 = b3.isChecked();
        boolean bb4 = b4.isChecked();
        boolean bb5 = b5.isChecked();
        boolean bb6 = b6.isChecked();
        boolean bb7 = b7.isChecked();
        boolean bb8 = b8.isChecked();
        boolean bb9 = b9.isChecked();
        boolean bb10 = b10.isChecked();
        boolean bb11 = b11.isChecked();
        boolean bb12 = b12.isChecked();
        boolean bb13 = b13.isChecked();
        boolean bb14 = b14.isChecked();
        boolean bb15 = b15.isChecked();
        boolean bb16 = b16.isChecked();
        boolean bb17 = b17.isChecked();
        boolean bb18 = b18.isChecked();
        boolean bb19 = b19.isChecked();
        boolean bb20 = b20.isChecked();
        boolean bb21 = b21.isChecked();
        boolean bb22 = b22.isChecked();
        boolean bb23 = b23.isChecked();
        boolean bb24 = b24.isChecked();
        boolean bb25 = b25.isChecked();
        boolean bb26 = b26.isChecked();
        boolean bb27 = b27.isChecked();
        boolean bb28 = b28.isChecked();
        boolean bb29 = b29.isChecked();
        boolean bb30 = b30.isChecked();
        boolean bb31 = b31.isChecked();
        boolean bb32 = b32.isChecked();
        boolean bb33 = b33.isChecked();
        boolean bb34 = b34.isChecked();
        boolean bb35 = b35.isChecked();
        boolean bb36 = b36.isChecked();
        boolean bb37 = b37.isChecked();
        boolean bb38 = b38.isChecked();
        boolean bb39 = b39.isChecked();
        // The lock state goes under "b_page2_t1". This is the key onCreateView reads before it
        // calls click().
        boolean bblock = lockToggle.isChecked();

        editor.putBoolean("b_page2_1", bb1);
        editor.putBoolean("b_page2_2", bb2);
        editor.putBoolean("b_page2_3", bb3);
        editor.putBoolean("b_page2_4", bb4);
        editor.putBoolean("b_page2_5", bb5);
        editor.putBoolean("b_page2_6", bb6);
        editor.putBoolean("b_page2_7", bb7);
        editor.putBoolean("b_page2_8", bb8);
        editor.putBoolean("b_page2_9", bb9);
        editor.putBoolean("b_page2_10", bb10);
        editor.putBoolean("b_page2_11", bb11);
        editor.putBoolean("b_page2_12", bb12);
        editor.putBoolean("b_page2_13", bb13);
        editor.putBoolean("b_page2_14", bb14);
        editor.putBoolean("b_page2_15", bb15);
        editor.putBoolean("b_page2_16", bb16);
        editor.putBoolean("b_page2_17", bb17);
        editor.putBoolean("b_page2_18", bb18);
        editor.putBoolean("b_page2_19", bb19);
        editor.putBoolean("b_page2_20", bb20);
        editor.putBoolean("b_page2_21", bb21);
        editor.putBoolean("b_page2_22", bb22);
        editor.putBoolean("b_page2_23", bb23);
        editor.putBoolean("b_page2_24", bb24);
        editor.putBoolean("b_page2_25", bb25);
        editor.putBoolean("b_page2_26", bb26);
        editor.putBoolean("b_page2_27", bb27);
        editor.putBoolean("b_page2_28", bb28);
        editor.putBoolean("b_page2_29", bb29);
        editor.putBoolean("b_page2_30", bb30);
        editor.putBoolean("b_page2_31", bb31);
        editor.putBoolean("b_page2_32", bb32);
        editor.putBoolean("b_page2_33", bb33);
        editor.putBoolean("b_page2_34", bb34);
        editor.putBoolean("b_page2_35", bb35);
        editor.putBoolean("b_page2_36", bb36);
        editor.putBoolean("b_page2_37", bb37);
        editor.putBoolean("b_page2_38", bb38);
        editor.putBoolean("b_page2_39", bb39);
        // These keys must match the getBoolean and getString keys in onCreateView exactly. A key
        // renamed on only one side silently falls back to that side's default.
        editor.putBoolean("b_page2_t1", bblock);
        editor.putString("c_page2", c);
        editor.putString("mp24", mp24);
      
        // commit writes the preferences synchronously before onPause returns, so the saved state
        // is on disk before the fragment goes further.
        editor.commit();
    }

	 /**
	  * Sets the clickability of every cell from lockToggle's current state. It must run after colonne
	  * is filled and lockToggle has been restored.
	  */
	 public void click()
	    {
	    	// Runs once from onCreateView, right after the lock has been restored. Later taps on
	    	// the lock run the listener's copy of this logic instead.
	    	if(lockToggle.isChecked())
            {
            	for(int i=0;i<13;i++)
            	{
            		for(int j=0;j<3;j++)
            		{
            			colonne[i][j].setClickable(false);
            		}
            	}
            }
            else
            {
            	for(int i=0;i<13;i++)
            	{
            		for(int j=0;j<3;j++)
            		{
            			colonne[i][j].setClickable(true);
            		}
            	}
            }
	    }
	
}
