package com.Welderia.main_layouts;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RalnoRex.main_layouts.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Fragment that inflates a layout, loads an ad into its AdView, and fills 26 text views from the
 * static Varstatic grids. The first 13 views show match rows 13 to 25 of getSt() as two names
 * joined by a red "vs" parsed from HTML. The next 13 views show column 0 of getPt() rows 0 to 12.
 * The grids are read once, when the view is created, so they must already be filled, for example
 * by Background. A null team name shows up as the text "null", because string concatenation turns
 * null into that word.
 */
public class PronosticFrag extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
{
	// attachToRoot is false because the fragment returns the view and the system adds it to the
	// container.
	View rootView = inflater.inflate(R.layout.pronostics, container, false);
	
	

	// The layout must contain an AdView with this id, or loadAd is called on null.
	AdView adView = (AdView) rootView.findViewById(R.id.adView);

	// A default request built with no extra options.
	AdRequest adRequest = new AdRequest.Builder().build();

	adView.loadAd(adRequest);
	
	

		// Only match rows 13 to 25 appear here; rows 0 to 12 are not used by this fragment.
		TextView T1 = (TextView) rootView.findViewById(R.id.TextViewP1);
		// Team names are put into the HTML unescaped, so a '<' or '&' inside a name is parsed as
		// markup. SPANNABLE lets the colored span be changed later through the view's text.
		T1.setText(Html.fromHtml(Varstatic.getSt()[13][0]+"<font color='red'>  vs  </font>"+Varstatic.getSt()[13][1]),TextView.BufferType.SPANNABLE);
		TextView T2 = (TextView) rootView.findViewById(R.id.TextViewP2);
		T2.setText(Html.fromHtml(Varstatic.getSt()[14][0]+"<font color='red'>  vs  </font>"+Varstatic.getSt()[14][1]),TextView.BufferType.SPANNABLE);
		TextView T3 = (TextView) rootView.findViewById(R.id.TextViewP3);
		T3.setText(Html.fromHtml(Varstatic.getSt()[15][0]+"<font color='red'>  vs  </font>"+Varstatic.getSt()[15][1]),TextView.BufferType.SPANNABLE);
		TextView T4 = (TextView) rootView.findViewById(R.id.TextViewP4);
		T4.setText(Html.fromHtml(Varstatic.getSt()[16][0]+"<font color='red'>  vs  </font>"+Varstatic.getSt()[16][1]),TextView.BufferType.SPANNABLE);
		TextView T5 = (TextView) rootView.findViewById(R.id.TextViewP5);
		T5.setText(Html.fromHtml(Varstatic.getSt()[17][0]+"<font color='red'>  vs  </font>"+Varstatic.getSt()[17][1]),TextView.BufferType.SPANNABLE);
		TextView T6 = (TextView) rootView.findViewById(R.id.TextViewP6);
		T6.setText(Html.fromHtml(Varstatic.getSt()[18][0]+"<font color='red'>  vs  </font>"+Varstatic.getSt()[18][1]),TextView.BufferType.SPANNABLE);
		TextView T7 = (TextView) rootView.findViewById(R.id.TextViewP7);
		T7.setText(Html.fromHtml(Varstatic.getSt()[19][0]+"<font color='red'>  vs  </font>"+Varstatic.getSt()[19][1]),TextView.BufferType.SPANNABLE);
		TextView T8 = (TextView) rootView.findViewById(R.id.TextViewP8);
		T8.setText(Html.fromHtml(Varstatic.getSt()[20][0]+"<font color='red'>  vs  </font>"+Varstatic.getSt()[20][1]),TextView.BufferType.SPANNABLE);
		TextView T9 = (TextView) rootView.findViewById(R.id.TextViewP9);
		T9.setText(Html.fromHtml(Varstatic.getSt()[21][0]+"<font color='red'>  vs  </font>"+Varstatic.getSt()[21][1]),TextView.BufferType.SPANNABLE);
		TextView T10 = (TextView) rootView.findViewById(R.id.TextViewP10);
		T10.setText(Html.fromHtml(Varstatic.getSt()[22][0]+"<font color='red'>  vs  </font>"+Varstatic.getSt()[22][1]),TextView.BufferType.SPANNABLE);
		TextView T11 = (TextView) rootView.findViewById(R.id.TextViewP11);
		T11.setText(Html.fromHtml(Varstatic.getSt()[23][0]+"<font color='red'>  vs  </font>"+Varstatic.getSt()[23][1]),TextView.BufferType.SPANNABLE);
		TextView T12 = (TextView) rootView.findViewById(R.id.TextViewP12);
		T12.setText(Html.fromHtml(Varstatic.getSt()[24][0]+"<font color='red'>  vs  </font>"+Varstatic.getSt()[24][1]),TextView.BufferType.SPANNABLE);
		TextView T13 = (TextView) rootView.findViewById(R.id.TextViewP13);
		// Row 25 is the same slot Background checks to decide that a scrape was complete.
		T13.setText(Html.fromHtml(Varstatic.getSt()[25][0]+"<font color='red'>  vs  </font>"+Varstatic.getSt()[25][1]),TextView.BufferType.SPANNABLE);
		
		
		// Prediction row i goes to view P(14+i). After Background reloads from the tables, column
		// 0 holds the whole stored " | "-joined string.
		TextView T14 = (TextView) rootView.findViewById(R.id.TextViewP14);
		// Unlike the match views, a null value here is passed straight to setText, which shows it
		// as empty text.
		T14.setText(Varstatic.getPt()[0][0]);
		TextView T15 = (TextView) rootView.findViewById(R.id.TextViewP15);
		T15.setText(Varstatic.getPt()[1][0]);
		TextView T16 = (TextView) rootView.findViewById(R.id.TextViewP16);
		T16.setText(Varstatic.getPt()[2][0]);
		TextView T17 = (TextView) rootView.findViewById(R.id.TextViewP17);
		T17.setText(Varstatic.getPt()[3][0]);
		TextView T18 = (TextView) rootView.findViewById(R.id.TextViewP18);
		T18.setText(Varstatic.getPt()[4][0]);
		TextView T19 = (TextView) rootView.findViewById(R.id.TextViewP19);
		T19.setText(Varstatic.getPt()[5][0]);
		TextView T20 = (TextView) rootView.findViewById(R.id.TextViewP20);
		T20.setText(Varstatic.getPt()[6][0]);
		TextView T21 = (TextView) rootView.findViewById(R.id.TextViewP21);
		T21.setText(Varstatic.getPt()[7][0]);
		TextView T22 = (TextView) rootView.findViewById(R.id.TextViewP22);
		T22.setText(Varstatic.getPt()[8][0]);
		TextView T23 = (TextView) rootView.findViewById(R.id.TextViewP23);
		T23.setText(Varstatic.getPt()[9][0]);
		TextView T24 = (TextView) rootView.findViewById(R.id.TextViewP24);
		T24.setText(Varstatic.getPt()[10][0]);
		TextView T25 = (TextView) rootView.findViewById(R.id.TextViewP25);
		T25.setText(Varstatic.getPt()[11][0]);
		TextView T26 = (TextView) rootView.findViewById(R.id.TextViewP26);
		// Only 13 prediction rows are shown, matching the 13 rows Background stores; the grid's
		// rows 13 to 25 are ignored.
		T26.setText(Varstatic.getPt()[12][0]);
		
		return rootView;
	}
}
