/*
 * Shows a grid of 13 rows by three toggle buttons, each row labelled with a pair of team names
 * from a shared table. Each tap on a grid button prices the selection and estimates its chance.
 * onCreateView wires the 39 buttons into colonne and restores their checked states and the last
 * price and chance texts from the activity's preferences; onPause writes the same keys back, so
 * the two must stay in step. onClick counts rows with two or three choices through
 * calculcombinaison and looks the counts up in a fixed price table. When no row is empty, it also
 * multiplies per-row percentages from Varstatic.getPt() in calculChance. A lock toggle makes every
 * grid button unclickable, and the clear button only resets the grid while the lock is off.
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

public class Page4 extends Fragment implements View.OnClickListener
{
	/**
	 * Grid of buttons indexed [row][choice], 13 rows by 3 choices; calculcombinaison,
	 * calculChance, click and both listeners all walk it with fixed bounds 13 and 3, so the array
	 * must be fully filled before any of them runs.
	 */
	ToggleButton[][] colonne	= new ToggleButton[13][3];

	TextView			priceText			= null;
	TextView			matchText2			= null;
	TextView			matchText3			= null;
	TextView			matchText4			= null;
	TextView			matchText5			= null;
	TextView			matchText6			= null;
	TextView			matchText7			= null;
	TextView			matchText8			= null;
	TextView			matchText9			= null;
	TextView			matchText10			= null;
	TextView			matchText11			= null;
	TextView			matchText12			= null;
	TextView			matchText13			= null;
	TextView			matchText14			= null;
	TextView			chanceText			= null;
	/**
	 * Static, so every instance of this fragment shares one table of 26 rows of two names;
	 * onCreateView fills it from Varstatic.getSt() only while its first cell is still null.
	 */
	static String[][] matchTeams= new String [26][2];
	/**
	 * Holds the last counts from calculcombinaison: [0] rows with exactly two choices, [1] rows
	 * with all three, [2] rows with none.
	 */
	int[] state = new int [3];

	/**
	 * Button N sits at colonne[(N-1)/3][(N-1)%3] and is saved under key "b_page4_N"; for example
	 * toggleButton14 is colonne[4][1].
	 */
	ToggleButton toggleButton1 = null;
	ToggleButton toggleButton2 = null;
	ToggleButton toggleButton3 = null;
	ToggleButton toggleButton4 = null;
	ToggleButton toggleButton5 = null;
	ToggleButton toggleButton6 = null;
	ToggleButton toggleButton7 = null;
	ToggleButton toggleButton8 = null;
	ToggleButton toggleButton9 = null;
	ToggleButton toggleButton10 = null;
	ToggleButton toggleButton11 = null;
	ToggleButton toggleButton12 = null;
	ToggleButton toggleButton13 = null;
	ToggleButton toggleButton14 = null;
	ToggleButton toggleButton15 = null;
	ToggleButton toggleButton16 = null;
	ToggleButton toggleButton17 = null;
	ToggleButton toggleButton18 = null;
	ToggleButton toggleButton19 = null;
	ToggleButton toggleButton20 = null;
	ToggleButton toggleButton21 = null;
	ToggleButton toggleButton22 = null;
	ToggleButton toggleButton23 = null;
	ToggleButton toggleButton24 = null;
	ToggleButton toggleButton25 = null;
	ToggleButton toggleButton26 = null;
	ToggleButton toggleButton27 = null;
	ToggleButton toggleButton28 = null;
	ToggleButton toggleButton29 = null;
	ToggleButton toggleButton30 = null;
	ToggleButton toggleButton31 = null;
	ToggleButton toggleButton32 = null;
	ToggleButton toggleButton33 = null;
	ToggleButton toggleButton34 = null;
	ToggleButton toggleButton35 = null;
	ToggleButton toggleButton36 = null;
	ToggleButton toggleButton37 = null;
	ToggleButton toggleButton38 = null;
	ToggleButton toggleButton39 = null;
	/**
	 * Lock switch, not part of colonne; while checked, every grid button is unclickable and the
	 * clear button does nothing.
	 */
	ToggleButton lockToggle	= null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.page_4,container, false);

		// Same per-activity preference file that onPause writes to, so every key read below must
		// match a key written there.
		SharedPreferences settings = getActivity().getPreferences(Context.MODE_PRIVATE);

		// Loads a banner ad into the AdView that the layout must contain; a layout without
		// R.id.adView would throw here.
		AdView adView = ((AdView)rootView.findViewById(R.id.adView));
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		priceText = ((TextView)rootView.findViewById(R.id.TextView_page4_1));
		// The saved price text is shown as is rather than recomputed, because the restoring
		// setChecked calls below do not run onClick.
		priceText.setText(settings.getString("c_page4",""));
		matchText2 = ((TextView)rootView.findViewById(R.id.TextView_page4_2));
		matchText3 = ((TextView)rootView.findViewById(R.id.TextView_page4_3));
		matchText4 = ((TextView)rootView.findViewById(R.id.TextView_page4_4));
		matchText5 = ((TextView)rootView.findViewById(R.id.TextView_page4_5));
		matchText6 = ((TextView)rootView.findViewById(R.id.TextView_page4_6));
		matchText7 = ((TextView)rootView.findViewById(R.id.TextView_page4_7));
		matchText8 = ((TextView)rootView.findViewById(R.id.TextView_page4_8));
		matchText9 = ((TextView)rootView.findViewById(R.id.TextView_page4_9));
		matchText10= ((TextView)rootView.findViewById(R.id.TextView_page4_10)); 
		matchText11= ((TextView)rootView.findViewById(R.id.TextView_page4_11));
		matchText12= ((TextView)rootView.findViewById(R.id.TextView_page4_12));
		matchText13= ((TextView)rootView.findViewById(R.id.TextView_page4_13));
		matchText14= ((TextView)rootView.findViewById(R.id.TextView_page4_14));
		chanceText= ((TextView)rootView.findViewById(R.id.textViewp4chance));
		chanceText.setText(settings.getString("mp44",""));

		// setChecked changes the state without a click, so restoring 39 buttons does not run
		// onClick 39 times; this fragment is registered as each button's click listener.
		toggleButton1 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp401);
		colonne[0][0]=toggleButton1;
		toggleButton1.setOnClickListener(this);
		toggleButton1.setChecked(settings.getBoolean("b_page4_1",false));
		
		toggleButton2 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp402);
		colonne[0][1]=toggleButton2;
		toggleButton2.setOnClickListener(this);
		toggleButton2.setChecked(settings.getBoolean("b_page4_2",false));
		
		toggleButton3 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp403);
		colonne[0][2]=toggleButton3;
		toggleButton3.setOnClickListener(this);
		toggleButton3.setChecked(settings.getBoolean("b_page4_3",false));
		
		toggleButton4 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp404);
		colonne[1][0]=toggleButton4;
		toggleButton4.setOnClickListener(this);
		toggleButton4.setChecked(settings.getBoolean("b_page4_4",false));

		toggleButton5 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp405);
		colonne[1][1]=toggleButton5;
		toggleButton5.setOnClickListener(this);
		toggleButton5.setChecked(settings.getBoolean("b_page4_5",false));

		toggleButton6 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp406);
		colonne[1][2]=toggleButton6;
		toggleButton6.setOnClickListener(this);
		toggleButton6.setChecked(settings.getBoolean("b_page4_6",false));
		
		toggleButton7 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp407);
		colonne[2][0]=toggleButton7;
		toggleButton7.setOnClickListener(this);
		toggleButton7.setChecked(settings.getBoolean("b_page4_7",false));
		
		toggleButton8 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp408);
		colonne[2][1]=toggleButton8;
		toggleButton8.setOnClickListener(this);
		toggleButton8.setChecked(settings.getBoolean("b_page4_8",false));
		
		toggleButton9 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp409);
		colonne[2][2]=toggleButton9;
		toggleButton9.setOnClickListener(this);
		toggleButton9.setChecked(settings.getBoolean("b_page4_9",false));
		
		toggleButton10 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp410);
		colonne[3][0]=toggleButton10;
		toggleButton10.setOnClickListener(this);
		toggleButton10.setChecked(settings.getBoolean("b_page4_10",false));

		toggleButton11 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp411);
		colonne[3][1]=toggleButton11;
		toggleButton11.setOnClickListener(this);
		toggleButton11.setChecked(settings.getBoolean("b_page4_11",false));

		toggleButton12 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp412);
		colonne[3][2]=toggleButton12;
		toggleButton12.setOnClickListener(this);
		toggleButton12.setChecked(settings.getBoolean("b_page4_12",false));
		
		toggleButton13 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp413);
		colonne[4][0]=toggleButton13;
		toggleButton13.setOnClickListener(this);
		toggleButton13.setChecked(settings.getBoolean("b_page4_13",false));

		toggleButton14 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp414);
		colonne[4][1]=toggleButton14;
		toggleButton14.setOnClickListener(this);
		toggleButton14.setChecked(settings.getBoolean("b_page4_14",false));

		toggleButton15 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp415);
		colonne[4][2]=toggleButton15;	
		toggleButton15.setOnClickListener(this);
		toggleButton15.setChecked(settings.getBoolean("b_page4_15",false));

		toggleButton16 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp416);
		colonne[5][0]=toggleButton16;	
		toggleButton16.setOnClickListener(this);
		toggleButton16.setChecked(settings.getBoolean("b_page4_16",false));

		toggleButton17 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp417);
		colonne[5][1]=toggleButton17;
		toggleButton17.setOnClickListener(this);
		toggleButton17.setChecked(settings.getBoolean("b_page4_17",false));

		toggleButton18 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp418);
		colonne[5][2]=toggleButton18;
		toggleButton18.setOnClickListener(this);
		toggleButton18.setChecked(settings.getBoolean("b_page4_18",false));

		toggleButton19 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp419);
		colonne[6][0]=toggleButton19;
		toggleButton19.setOnClickListener(this);
		toggleButton19.setChecked(settings.getBoolean("b_page4_19",false));						

		toggleButton20 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp420);
		colonne[6][1]=toggleButton20;
		toggleButton20.setOnClickListener(this);
		toggleButton20.setChecked(settings.getBoolean("b_page4_20",false));

		toggleButton21 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp421);
		colonne[6][2]=toggleButton21;
		toggleButton21.setOnClickListener(this);
		toggleButton21.setChecked(settings.getBoolean("b_page4_21",false));
		
		toggleButton22 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp422);
		colonne[7][0]=toggleButton22;
		toggleButton22.setOnClickListener(this);
		toggleButton22.setChecked(settings.getBoolean("b_page4_22",false));

		toggleButton23 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp423);
		colonne[7][1]=toggleButton23;
		toggleButton23.setOnClickListener(this);
		toggleButton23.setChecked(settings.getBoolean("b_page4_23",false));

		toggleButton24 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp424);
		colonne[7][2]=toggleButton24;
		toggleButton24.setOnClickListener(this);
		toggleButton24.setChecked(settings.getBoolean("b_page4_24",false));

		toggleButton25 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp425);
		colonne[8][0]=toggleButton25;	
		toggleButton25.setOnClickListener(this);
		toggleButton25.setChecked(settings.getBoolean("b_page4_25",false));

		toggleButton26 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp426);
		colonne[8][1]=toggleButton26;
		toggleButton26.setOnClickListener(this);
		toggleButton26.setChecked(settings.getBoolean("b_page4_26",false));

		toggleButton27 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp427);
		colonne[8][2]=toggleButton27;
		toggleButton27.setOnClickListener(this);
		toggleButton27.setChecked(settings.getBoolean("b_page4_27",false));

		toggleButton28 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp428);
		colonne[9][0]=toggleButton28;
		toggleButton28.setOnClickListener(this);
		toggleButton28.setChecked(settings.getBoolean("b_page4_28",false));						

		toggleButton29 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp429);
		colonne[9][1]=toggleButton29;
		toggleButton29.setOnClickListener(this);
		toggleButton29.setChecked(settings.getBoolean("b_page4_29",false));

		toggleButton30 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp430);
		colonne[9][2]=toggleButton30;
		toggleButton30.setOnClickListener(this);
		toggleButton30.setChecked(settings.getBoolean("b_page4_30",false));

		toggleButton31 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp431);
		colonne[10][0]=toggleButton31;
		toggleButton31.setOnClickListener(this);
		toggleButton31.setChecked(settings.getBoolean("b_page4_31",false));						

		toggleButton32 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp432);
		colonne[10][1]=toggleButton32;
		toggleButton32.setOnClickListener(this);
		toggleButton32.setChecked(settings.getBoolean("b_page4_32",false));

		toggleButton33 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp433);
		colonne[10][2]=toggleButton33;
		toggleButton33.setOnClickListener(this);
		toggleButton33.setChecked(settings.getBoolean("b_page4_33",false));

		toggleButton34 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp434);	
		colonne[11][0]=toggleButton34;
		toggleButton34.setOnClickListener(this);
		toggleButton34.setChecked(settings.getBoolean("b_page4_34",false));

		toggleButton35 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp435);
		colonne[11][1]=toggleButton35;
		toggleButton35.setOnClickListener(this);
		toggleButton35.setChecked(settings.getBoolean("b_page4_35",false));

		toggleButton36 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp436);
		colonne[11][2]=toggleButton36;
		toggleButton36.setOnClickListener(this);
		toggleButton36.setChecked(settings.getBoolean("b_page4_36",false));

		toggleButton37 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp437);	
		colonne[12][0]=toggleButton37;
		toggleButton37.setOnClickListener(this);
		toggleButton37.setChecked(settings.getBoolean("b_page4_37",false));

		toggleButton38  = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp438);														
		colonne[12][1]=toggleButton38;
		toggleButton38.setOnClickListener(this);
		toggleButton38.setChecked(settings.getBoolean("b_page4_38",false));

		toggleButton39 = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp439);	
		colonne[12][2]=toggleButton39;
		toggleButton39.setOnClickListener(this);
		toggleButton39.setChecked(settings.getBoolean("b_page4_39",false));

		// Restored after every grid button is in colonne, because click() on the next line walks
		// the whole grid.
		lockToggle = (ToggleButton) rootView.findViewById(R.id.ToggleButtonp41);
		lockToggle.setChecked(settings.getBoolean("b_page4_t1",false));
		// Applies the restored lock to the grid at once; without it a grid saved as locked would
		// be clickable again after a restart.
		this.click();
		// A ToggleButton flips its own checked state before the click listener runs, so
		// isChecked() here already gives the new lock state; this body does the same work as
		// click().
		lockToggle.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				if(lockToggle.isChecked()){
					for (int i=0;i<13; i++)
					{
						for (int j=0; j<3 ; j++){
							colonne[i][j].setClickable(false);
						}
					}
				}
				else
				{
					for (int i=0;i<13; i++){
						for (int j=0; j<3 ; j++){
							colonne[i][j].setClickable(true);
						}
					}
				}	
			}
		});

		// A null first cell means the shared table has not been loaded yet; once loaded, later
		// views reuse it without calling getSt() again.
		if(matchTeams[0][0]==null)
		{
			matchTeams = Varstatic.getSt();
		}

		/**
		 * Effacer des choix
		 */
		Button effacer = (Button) rootView.findViewById(R.id.bp4);
		// Unchecks all 39 buttons and resets both texts, but does not call onClick, so state keeps
		// the old counts until the next grid tap.
		effacer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				for (int i=0;i<13; i++){
					// The lock is tested on each row, so when it is checked no row is cleared and
					// the texts stay as they are.
					if(lockToggle.isChecked()==false)
					{
						colonne[i][0].setChecked(false);
						colonne[i][1].setChecked(false);
						colonne[i][2].setChecked(false);
						// These two resets run once per row, 13 times in all, with the same result
						// as running once; the chance text goes back to its default label.
						priceText.setText("");
						chanceText.setText("Chance de gagner");
					}
				}
			}
		});
		//Remplissage des matchs
		matchText2.setText(Html.fromHtml(matchTeams[13][0]+"<font color='red'>  vs  </font>"+ matchTeams[13][1]),TextView.BufferType.SPANNABLE);
		// Labels matchText2 to matchText14 take pairs 13 to 25 in turn, the second half of the 26
		// pairs in matchTeams.
		matchText3.setText(Html.fromHtml(matchTeams[14][0]+"<font color='red'>  vs  </font>"+ matchTeams[14][1]),TextView.BufferType.SPANNABLE);
		matchText4.setText(Html.fromHtml(matchTeams[15][0]+"<font color='red'>  vs  </font>"+ matchTeams[15][1]),TextView.BufferType.SPANNABLE);
		matchText5.setText(Html.fromHtml(matchTeams[16][0]+"<font color='red'>  vs  </font>"+ matchTeams[16][1]),TextView.BufferType.SPANNABLE);
		matchText6.setText(Html.fromHtml(matchTeams[17][0]+"<font color='red'>  vs  </font>"+ matchTeams[17][1]),TextView.BufferType.SPANNABLE);
		matchText7.setText(Html.fromHtml(matchTeams[18][0]+"<font color='red'>  vs  </font>"+ matchTeams[18][1]),TextView.BufferType.SPANNABLE);
		matchText8.setText(Html.fromHtml(matchTeams[19][0]+"<font color='red'>  vs  </font>"+ matchTeams[19][1]),TextView.BufferType.SPANNABLE);
		matchText9.setText(Html.fromHtml(matchTeams[20][0]+"<font color='red'>  vs  </font>"+ matchTeams[20][1]),TextView.BufferType.SPANNABLE);
		matchText10.setText(Html.fromHtml(matchTeams[21][0]+"<font color='red'>  vs  </font>"+ matchTeams[21][1]),TextView.BufferType.SPANNABLE);
		matchText11.setText(Html.fromHtml(matchTeams[22][0]+"<font color='red'>  vs  </font>"+ matchTeams[22][1]),TextView.BufferType.SPANNABLE);
		matchText12.setText(Html.fromHtml(matchTeams[23][0]+"<font color='red'>  vs  </font>"+ matchTeams[23][1]),TextView.BufferType.SPANNABLE);
		matchText13.setText(Html.fromHtml(matchTeams[24][0]+"<font color='red'>  vs  </font>"+ matchTeams[24][1]),TextView.BufferType.SPANNABLE);
		matchText14.setText(Html.fromHtml(matchTeams[25][0]+"<font color='red'>  vs  </font>"+ matchTeams[25][1]),TextView.BufferType.SPANNABLE);

		// The view is returned with its listeners set and its texts filled.
		return rootView;
	}

	/**
	 * Calcul de combinaison
	 * @param colonne grille en cours
	 * @return nombre de doubles, de triples et de matchs sans choix
	 */
	int[] calculcombinaison(ToggleButton[][] colonne)
	{
		// New array each call, so the counts start at zero; nothing is carried over from earlier
		// taps.
		int[] t = new int[3];
		for (int i=0;i<13; i++)
		{
			// A row with exactly two of three choices counts as a double in t[0], all three as a
			// triple in t[1], none as an empty row in t[2]; a row with a single choice adds to no
			// counter.
			if((colonne[i][0].isChecked()==true && colonne[i][1].isChecked()==true && colonne[i][2].isChecked()==false)
					||(colonne[i][0].isChecked()==true && colonne[i][1].isChecked()==false && colonne[i][2].isChecked()==true)
					||(colonne[i][0].isChecked()==false && colonne[i][1].isChecked()==true && colonne[i][2].isChecked()==true))
			{t[0]++;}
			else if(colonne[i][0].isChecked()==true && colonne[i][1].isChecked()==true && colonne[i][2].isChecked()==true)
			{t[1]++;}
			else if(colonne[i][0].isChecked()==false && colonne[i][1].isChecked()==false && colonne[i][2].isChecked()==false)
			{t[2]++;}
		}
		// Example: rows 0 and 5 with two choices, row 7 with three, the rest with one, gives {2,
		// 1, 0}.
		return t;
	}

	/**
	 * Click sur une case de la grille : mise à jour du prix et de la chance
	 */
	@Override
	public void onClick(View arg0) {
		// Recomputed on every grid tap from the buttons themselves, so the price and chance always
		// follow the grid as it stands after the tap.
		state = calculcombinaison(colonne);
		
		// Each branch matches one pair (doubles, triples) with no empty row, and its price equals
		// 0.25 + 0.2 × 2^doubles × 3^triples with the dot read as a decimal point; for example 3
		// doubles and 1 triple give 0.25 + 0.2 × 8 × 3 = 5.05, shown as 5.050. The branches cover
		// exactly the pairs whose 2^doubles × 3^triples lies from 4 to 3888.
		if(state[0]==2&&state[1]==0&&state[2]==0)
		{
			// Smallest listed case: 2 doubles give 0.25 + 0.2 × 4 = 1.05; a single double or a
			// single triple with the rest single choices matches no branch.
			priceText.setText("Prix : 1.050 DT", null);
		}	
		else if(state[0]==3&&state[1]==0&&state[2]==0)
		{
			priceText.setText("Prix : 1.850 DT", null);
		}	
		else if(state[0]==4&&state[1]==0&&state[2]==0)
		{
			priceText.setText("Prix : 3.450 DT", null);
		}	
		else if(state[0]==5&&state[1]==0&&state[2]==0)
		{
			priceText.setText("Prix : 6.650 DT", null);
		}	
		else if(state[0]==6&&state[1]==0&&state[2]==0)
		{
			priceText.setText("Prix : 13.050 DT", null);
		}	
		else if(state[0]==7&&state[1]==0&&state[2]==0)
		{
			priceText.setText("Prix : 25.850 DT", null);
		}	
		else if(state[0]==8&&state[1]==0&&state[2]==0)
		{
			priceText.setText("Prix : 51.450 DT", null);
		}	
		else if(state[0]==9&&state[1]==0&&state[2]==0)
		{
			priceText.setText("Prix : 102.650 DT", null);
		}	
		else if(state[0]==10&&state[1]==0&&state[2]==0)
		{
			priceText.setText("Prix : 205.050 DT", null);
		}		
		else if(state[0]==11&&state[1]==0&&state[2]==0)
		{
			priceText.setText("Prix : 409.850 DT", null);
		}	
		else if(state[0]==1&&state[1]==1&&state[2]==0)
		{
			priceText.setText("Prix : 1.450 DT", null);
		}	
		else if(state[0]==2&&state[1]==1&&state[2]==0)
		{
			priceText.setText("Prix : 2.650 DT", null);
		}	
		else if(state[0]==3&&state[1]==1&&state[2]==0)
		{
			priceText.setText("Prix : 5.050 DT", null);
		}	
		else if(state[0]==4&&state[1]==1&&state[2]==0)
		{
			priceText.setText("Prix : 9.850 DT", null);
		}	
		else if(state[0]==5&&state[1]==1&&state[2]==0)
		{
			priceText.setText("Prix : 19.450 DT", null);
		}
		else if(state[0]==6&&state[1]==1&&state[2]==0)
		{
			priceText.setText("Prix : 38.650 DT", null);
		}	
		else if(state[0]==7&&state[1]==1&&state[2]==0)
		{
			priceText.setText("Prix : 77.050 DT", null);
		}
		else if(state[0]==8&&state[1]==1&&state[2]==0)
		{
			priceText.setText("Prix : 153.850 DT", null);
		}	
		else if(state[0]==9&&state[1]==1&&state[2]==0)
		{
			priceText.setText("Prix : 307.450 DT", null);
		}
		else if(state[0]==10&&state[1]==1&&state[2]==0)
		{
			priceText.setText("Prix : 614.650 DT", null);
		}	
		else if(state[0]==0&&state[1]==2&&state[2]==0)
		{
			priceText.setText("Prix : 2.050 DT", null);
		}
		else if(state[0]==1&&state[1]==2&&state[2]==0)
		{
			priceText.setText("Prix : 3.850 DT", null);
		}	
		else if(state[0]==2&&state[1]==2&&state[2]==0)
		{
			priceText.setText("Prix : 7.450 DT", null);
		}	
		else if(state[0]==3&&state[1]==2&&state[2]==0)
		{
			priceText.setText("Prix : 14.650 DT", null);
		}
		else if(state[0]==4&&state[1]==2&&state[2]==0)
		{
			priceText.setText("Prix : 29.050 DT", null);
		}	
		else if(state[0]==5&&state[1]==2&&state[2]==0)
		{
			priceText.setText("Prix : 57.850 DT", null);
		}	
		else if(state[0]==6&&state[1]==2&&state[2]==0)
		{
			priceText.setText("Prix : 115.450 DT", null);
		}		
		else if(state[0]==7&&state[1]==2&&state[2]==0)
		{
			priceText.setText("Prix : 230.650 DT", null);
		}	
		else if(state[0]==8&&state[1]==2&&state[2]==0)
		{
			priceText.setText("Prix : 461.050 DT", null);
		}	
		else if(state[0]==0&&state[1]==3&&state[2]==0)
		{
			priceText.setText("Prix : 5.650 DT", null);
		}	
		else if(state[0]==1&&state[1]==3&&state[2]==0)
		{
			priceText.setText("Prix : 11.050 DT", null);
		}	
		else if(state[0]==2&&state[1]==3&&state[2]==0)
		{
			priceText.setText("Prix : 21.850 DT", null);
		}
		else if(state[0]==3&&state[1]==3&&state[2]==0)
		{
			priceText.setText("Prix : 43.450 DT", null);
		}	
		else if(state[0]==4&&state[1]==3&&state[2]==0)
		{
			priceText.setText("Prix : 86.650 DT", null);
		}	
		else if(state[0]==5&&state[1]==3&&state[2]==0)
		{
			priceText.setText("Prix : 173.050 DT", null);
		}		
		else if(state[0]==6&&state[1]==3&&state[2]==0)
		{
			priceText.setText("Prix : 345.850 DT", null);
		}	
		else if(state[0]==7&&state[1]==3&&state[2]==0)
		{
			priceText.setText("Prix : 691.450 DT", null);
		}	
		else if(state[0]==0&&state[1]==4&&state[2]==0)
		{
			priceText.setText("Prix : 16.450 DT", null);
		}	
		else if(state[0]==1&&state[1]==4&&state[2]==0)
		{
			priceText.setText("Prix : 32.650 DT", null);
		}	
		else if(state[0]==2&&state[1]==4&&state[2]==0)
		{
			priceText.setText("Prix : 65.050 DT", null);
		}
		else if(state[0]==3&&state[1]==4&&state[2]==0)
		{
			priceText.setText("Prix : 129.850 DT", null);
		}	
		else if(state[0]==4&&state[1]==4&&state[2]==0)
		{
			priceText.setText("Prix : 259.450 DT", null);
		}	
		else if(state[0]==5&&state[1]==4&&state[2]==0)
		{
			priceText.setText("Prix : 518.650 DT", null);
		}

		else if(state[0]==0&&state[1]==5&&state[2]==0)
		{
			priceText.setText("Prix : 48.850 DT", null);
		}	
		else if(state[0]==1&&state[1]==5&&state[2]==0)
		{
			priceText.setText("Prix : 97.450 DT", null);
		}	
		else if(state[0]==2&&state[1]==5&&state[2]==0)
		{
			priceText.setText("Prix : 194.650 DT", null);
		}	
		else if(state[0]==3&&state[1]==5&&state[2]==0)
		{
			priceText.setText("Prix : 389.050 DT", null);
		}	
		else if(state[0]==4&&state[1]==5&&state[2]==0)
		{
			priceText.setText("Prix : 777.850 DT", null);
		}	
		else if(state[0]==0&&state[1]==6&&state[2]==0)
		{
			priceText.setText("Prix : 146.050 DT", null);
		}	
		else if(state[0]==1&&state[1]==6&&state[2]==0)
		{
			priceText.setText("Prix : 291.850 DT", null);
		}	
		else if(state[0]==2&&state[1]==6&&state[2]==0)
		{
			priceText.setText("Prix : 583.450 DT", null);
		}
		else if(state[0]==0&&state[1]==7&&state[2]==0)
		{
			priceText.setText("Prix : 437.650 DT", null);
		}
		else if(state[2]>=0)
		{
			// Reached by every combination the table above does not list, including any grid with
			// an empty row, since a count is never negative.
			priceText.setText("Colonne incorrecte", null);
		}
		// The chance is only worked out when no row is empty and the last row's entry in getPt()
		// is set; only row 12 is checked here, so missing data in other rows shows up as an
		// exception in calculChance.
		if(state[2]==0&&Varstatic.getPt()[12][0]!=null){
			try
			{
				// Rounded to a whole number of chances in a million; for example 122.07 is shown
				// as "122 sur 1 million".
				chanceText.setText(Math.round(calculChance())+" sur 1 million");
			}
			catch (Exception e)
			{
				// Catches a null entry, fewer than three numbers in a row, or a piece that
				// Float.valueOf cannot parse, and shows a fixed message instead of failing the
				// tap.
				chanceText.setText("Pronostics non disponibles");
			}
		}
		else 
		{
			// With an empty row the product would be zero for that row, so the default label is
			// shown instead.
			chanceText.setText("Chance de gagner");
		}
	}

	/**
	 * Multiplies, over the 13 rows, the sum of the percentages of the choices checked in that row,
	 * then scales the product to chances in a million; it reads column 0 of each of the first 13
	 * rows of Varstatic.getPt().
	 */
	@SuppressLint("NewApi")
	/**
	 * Calcul de chance
	 * @return retourne la chance de gagné
	 */
	public float calculChance()
	{
		// chs1 holds the raw pieces of one row's text and chs the three numbers kept from them;
		// both are rebuilt for each row.
		String[] chs1 =null;
		String[] chs = null;
		int k=0;
		// Starts at 1 so the first row's factor becomes the running product.
		float ch=1;
		
		// Rows are taken in the same order as colonne, so row i of getPt() must describe the same
		// match as grid row i.
		for (int i=0; i<13; i++)
		{
			// Each row's first entry is split on every character but digits and the decimal
			// point, so "45-30-25" gives the groups 45, 30 and 25, and "45.5" stays one group.
			// Adjacent separators leave empty pieces, and those are skipped below.
			chs1= Varstatic.getPt()[i][0].split("[^0-9.]");
			// A fresh array each row, so a row with fewer than three numbers leaves null slots and
			// makes Float.valueOf throw below.
			chs = new String[3];
			k=0;
			for (int j=0; j<chs1.length; j++)
			{
				// Skips the empty pieces left by adjacent separators or a leading separator.
				if (!chs1[j].trim().isEmpty())
				{
					chs[k]=chs1[j];
					k++;
					if (k==3)
					{
						// After three numbers k wraps to 0, so a fourth or later number overwrites
						// the earlier slots in turn rather than overflowing the array.
						k=0;
					}
				}
			}
			// Each percentage is divided by 100 and counted only if its choice is checked. For
			// example, "50-30-20" with choices 0 and 2 checked gives 0.5 + 0.2 = 0.7 for that row;
			// 13 rows each at 0.5 give 0.5^13 ≈ 0.000122.
			ch = ch * ( ( Float.valueOf(chs[0])/100 ) * valchance(colonne[i][0].isChecked()) + ( Float.valueOf(chs[1])/100 ) * valchance(colonne[i][1].isChecked()) + ( Float.valueOf(chs[2])/100 ) * valchance(colonne[i][2].isChecked()));
		}
		// Scaled so the product reads as chances in a million; 0.000122 becomes about 122.
		return ch*1000000;
	}

	/**
	 * Turns a checked state into 1 or 0 so that it can weight a percentage in calculChance.
	 */
	public int valchance(boolean b)
	{
		if(b==true)
		return 1;
		else 
		return 0;
	}

	/**
	 * sauvegarder les information 
	 */
	@Override
	public void onPause() {
		// The superclass call comes first, as the fragment lifecycle requires.
		super.onPause();

		// Same preference file as the one read in onCreateView, so the next view of this fragment
		// restores what is saved here.
		SharedPreferences settings = getActivity().getPreferences(Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("silentMode", true);

		// The displayed texts are saved rather than recomputed on restore, so they come back
		// exactly as last shown, including the error and default labels.
		String c = priceText.getText().toString();
		String mp44= chanceText.getText().toString();

		// Reads each button by its field, in the same 1 to 39 order as the keys it is stored
		// under.
		boolean bb1= toggleButton1.isChecked();
		boolean bb2= toggleButton2.isChecked();
		boolean bb3= toggleButton3.isChecked();
		boolean bb4= toggleButton4.isChecked();
		boolean bb5= toggleButton5.isChecked();
		boolean bb6= toggleButton6.isChecked();
		boolean bb7= toggleButton7.isChecked();
		boolean bb8= toggleButton8.isChecked();
		boolean bb9= toggleButton9.isChecked();
		boolean bb10= toggleButton10.isChecked(); 
		boolean bb11= toggleButton11.isChecked(); 
		boolean bb12= toggleButton12.isChecked(); 
		boolean bb13= toggleButton13.isChecked(); 
		boolean bb14= toggleButton14.isChecked(); 
		boolean bb15= toggleButton15.isChecked(); 
		boolean bb16= toggleButton16.isChecked(); 
		boolean bb17= toggleButton17.isChecked(); 		
		boolean bb18= toggleButton18.isChecked(); 
		boolean bb19= toggleButton19.isChecked(); 
		boolean bb20= toggleButton20.isChecked(); 
		boolean bb21= toggleButton21.isChecked(); 
		boolean bb22= toggleButton22.isChecked(); 
		boolean bb23= toggleButton23.isChecked(); 
		boolean bb24= toggleButton24.isChecked(); 
		boolean bb25= toggleButton25.isChecked(); 
		boolean bb26= toggleButton26.isChecked(); 
		boolean bb27= toggleButton27.isChecked(); 
		boolean bb28= toggleButton28.isChecked(); 
		boolean bb29= toggleButton29.isChecked(); 
		boolean bb30= toggleButton30.isChecked(); 
		boolean bb31= toggleButton31.isChecked(); 
		boolean bb32= toggleButton32.isChecked(); 
		boolean bb33= toggleButton33.isChecked(); 
		boolean bb34= toggleButton34.isChecked(); 
		boolean bb35= toggleButton35.isChecked(); 
		boolean bb36= toggleButton36.isChecked(); 
		boolean bb37= toggleButton37.isChecked(); 
		boolean bb38= toggleButton38.isChecked(); 
		boolean bb39= toggleButton39.isChecked(); 
		boolean bblock= lockToggle.isChecked();

		// Key names must match those read in onCreateView; a renamed key would restore its button
		// as unchecked, the default there.
		editor.putBoolean("b_page4_1", bb1);
		editor.putBoolean("b_page4_2", bb2);
		editor.putBoolean("b_page4_3", bb3);
		editor.putBoolean("b_page4_4", bb4);
		editor.putBoolean("b_page4_5", bb5);
		editor.putBoolean("b_page4_6", bb6);
		editor.putBoolean("b_page4_7", bb7);
		editor.putBoolean("b_page4_8", bb8);
		editor.putBoolean("b_page4_9", bb9);
		editor.putBoolean("b_page4_10", bb10);
		editor.putBoolean("b_page4_11", bb11);
		editor.putBoolean("b_page4_12", bb12);
		editor.putBoolean("b_page4_13", bb13);
		editor.putBoolean("b_page4_14", bb14);
		editor.putBoolean("b_page4_15", bb15);
		editor.putBoolean("b_page4_16", bb16);
		editor.putBoolean("b_page4_17", bb17);
		editor.putBoolean("b_page4_18", bb18);
		editor.putBoolean("b_page4_19", bb19);
		editor.putBoolean("b_page4_20", bb20);
		editor.putBoolean("b_page4_21", bb21);
		editor.putBoolean("b_page4_22", bb22);
		editor.putBoolean("b_page4_23", bb23);
		editor.putBoolean("b_page4_24", bb24);
		editor.putBoolean("b_page4_25", bb25);
		editor.putBoolean("b_page4_26", bb26);
		editor.putBoolean("b_page4_27", bb27);
		editor.putBoolean("b_page4_28", bb28);
		editor.putBoolean("b_page4_29", bb29);
		editor.putBoolean("b_page4_30", bb30);
		editor.putBoolean("b_page4_31", bb31);
		editor.putBoolean("b_page4_32", bb32);
		editor.putBoolean("b_page4_33", bb33);
		editor.putBoolean("b_page4_34", bb34);
		editor.putBoolean("b_page4_35", bb35);
		editor.putBoolean("b_page4_36", bb36);
		editor.putBoolean("b_page4_37", bb37);
		editor.putBoolean("b_page4_38", bb38);
		editor.putBoolean("b_page4_39", bb39);
		editor.putBoolean("b_page4_t1", bblock);

		// The price text goes under "c_page4" and the chance text under "mp44", the two keys
		// onCreateView reads back into priceText and chanceText.
		editor.putString("c_page4", c);
		editor.putString("mp44", mp44);
		// Commit to storage
		editor.commit();
	}
	/**
	 * Rend les cases cliquables ou non selon le verrou lockToggle
	 */
	public void click(){
		// Applies the lock state to all 39 grid buttons without toggling anything; onCreateView
		// calls it once after restoring the lock, and the lock's listener repeats the same loops
		// on each tap.
		if(lockToggle.isChecked()){
			for (int i=0;i<13; i++)
			{
				for (int j=0; j<3 ; j++){
					colonne[i][j].setClickable(false);
				}
			}
		}
		else
		{
			for (int i=0;i<13; i++){
				for (int j=0; j<3 ; j++){
					colonne[i][j].setClickable(true);
				}
			}
		}



	}


}
