/*
 * Shows a screen of thirteen match results read from the shared table in Varstatic, along with a
 * banner ad and an interstitial ad. onCreate does all the work: it loads both ads with one shared
 * request, fills one label per match with the two team names around a red "vs", then sets an icon
 * per match from the third column of the same row. The interstitial is loaded when the screen is
 * created and shown only when the user presses back, if it has finished loading by then. The
 * action-bar home button navigates up to the parent activity.
 */
package com.Welderia.main_layouts;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.RalnoRex.main_layouts.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class ResultActivity extends Activity{
	
	/**
	 * One label per displayed match, bound to r1 to r13 in onCreate; label N shows row N+12 of the
	 * shared table, so matchLabel1 shows row 13.
	 */
	TextView matchLabel1 = null;
	TextView matchLabel2 = null;
    TextView matchLabel3 = null;
    TextView matchLabel4 = null;
    TextView matchLabel5 = null;
    TextView matchLabel6 = null;
    TextView matchLabel7 = null;
    TextView matchLabel8 = null;
    TextView matchLabel9 = null;
    TextView matchLabel10 = null;
    TextView matchLabel11 = null;
    TextView matchLabel12 = null;
	TextView matchLabel13 = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		 super.onCreate(savedInstanceState);
	        setContentView(R.layout.result);
	        // Shows the up arrow; a tap on it reaches onOptionsItemSelected as android.R.id.home.
	        getActionBar().setDisplayHomeAsUpEnabled(true);
	        
	        //Admob banniere + interstital
             interstitial = new InterstitialAd(this);
             interstitial.setAdUnitId(interstitial_ID);
	        // The same request object is used for both the interstitial and the banner.
	        AdRequest adRequest = new AdRequest.Builder()
	                .build();
	        // Loading starts here so the ad may be ready by the time onBackPressed calls
	        // displayInterstitial.
	        interstitial.loadAd(adRequest);
	        AdView adView = (AdView) findViewById(R.id.adView);
			adView.loadAd(adRequest);
			//affichage des resultat
			matchLabel1 = (TextView)findViewById(R.id.r1);
			matchLabel2 = (TextView)findViewById(R.id.r2);
			matchLabel3 = (TextView)findViewById(R.id.r3);
			matchLabel4 = (TextView)findViewById(R.id.r4);
			matchLabel5 = (TextView)findViewById(R.id.r5);
			matchLabel6 = (TextView)findViewById(R.id.r6);
			matchLabel7 = (TextView)findViewById(R.id.r7);
			matchLabel8 = (TextView)findViewById(R.id.r8);
			matchLabel9 = (TextView)findViewById(R.id.r9);
			matchLabel10 = (TextView)findViewById(R.id.r10);
			matchLabel11 = (TextView)findViewById(R.id.r11);
			matchLabel12 = (TextView)findViewById(R.id.r12);
			matchLabel13 = (TextView)findViewById(R.id.r13);
			// Rows 13 to 25 of the shared table are read, so it needs at least 26 rows. A null name
			// would show as the text "null".
			String[][] resultat = Varstatic.getRt();
			// Html.fromHtml turns the font tag into a red span; any markup inside the team names
			// is parsed as well.
			matchLabel1.setText(Html.fromHtml(resultat[13][0]+"<font color='red'>" +"  vs  "+"</font>"+resultat[13][1]), TextView.BufferType.SPANNABLE);
			matchLabel2.setText(Html.fromHtml(resultat[14][0]+"<font color='red'>" +"  vs  "+"</font>"+resultat[14][1]), TextView.BufferType.SPANNABLE);
			matchLabel3.setText(Html.fromHtml(resultat[15][0]+"<font color='red'>" +"  vs  "+"</font>"+resultat[15][1]), TextView.BufferType.SPANNABLE);
			matchLabel4.setText(Html.fromHtml(resultat[16][0]+"<font color='red'>" +"  vs  "+"</font>"+resultat[16][1]), TextView.BufferType.SPANNABLE);
			matchLabel5.setText(Html.fromHtml(resultat[17][0]+"<font color='red'>" +"  vs  "+"</font>"+resultat[17][1]), TextView.BufferType.SPANNABLE);
			matchLabel6.setText(Html.fromHtml(resultat[18][0]+"<font color='red'>" +"  vs  "+"</font>"+resultat[18][1]), TextView.BufferType.SPANNABLE);
	        matchLabel7.setText(Html.fromHtml(resultat[19][0]+"<font color='red'>" +"  vs  "+"</font>"+resultat[19][1]), TextView.BufferType.SPANNABLE);
	        matchLabel8.setText(Html.fromHtml(resultat[20][0]+"<font color='red'>" +"  vs  "+"</font>"+resultat[20][1]), TextView.BufferType.SPANNABLE);
	        matchLabel9.setText(Html.fromHtml(resultat[21][0]+"<font color='red'>" +"  vs  "+"</font>"+resultat[21][1]), TextView.BufferType.SPANNABLE);
	        matchLabel10.setText(Html.fromHtml(resultat[22][0]+"<font color='red'>" +"  vs  "+"</font>"+resultat[22][1]), TextView.BufferType.SPANNABLE);
	        matchLabel11.setText(Html.fromHtml(resultat[23][0]+"<font color='red'>" +"  vs  "+"</font>"+resultat[23][1]), TextView.BufferType.SPANNABLE);
	        matchLabel12.setText(Html.fromHtml(resultat[24][0]+"<font color='red'>" +"  vs  "+"</font>"+resultat[24][1]), TextView.BufferType.SPANNABLE);
	        matchLabel13.setText(Html.fromHtml(resultat[25][0]+"<font color='red'>" +"  vs  "+"</font>"+resultat[25][1]), TextView.BufferType.SPANNABLE);
			//redessinage 
			List<ImageView> imgct = new ArrayList<ImageView>();
			imgct.add((ImageView)findViewById(R.id.imageView1));
			imgct.add((ImageView)findViewById(R.id.ImageView01));
			imgct.add((ImageView)findViewById(R.id.ImageView02));
			imgct.add((ImageView)findViewById(R.id.ImageView03));
			imgct.add((ImageView)findViewById(R.id.ImageView04));
			imgct.add((ImageView)findViewById(R.id.ImageView05));
			imgct.add((ImageView)findViewById(R.id.ImageView06));
			imgct.add((ImageView)findViewById(R.id.ImageView07));
			imgct.add((ImageView)findViewById(R.id.ImageView08));
			imgct.add((ImageView)findViewById(R.id.ImageView09));
			imgct.add((ImageView)findViewById(R.id.ImageView10));
			imgct.add((ImageView)findViewById(R.id.ImageView11));
			imgct.add((ImageView)findViewById(R.id.ImageView12));
			for(int i=0;i<imgct.size();i++){
				// Column 2 holds a one-character result: "1", "X" or "2" each pick an icon, while
				// null or any other value leaves the image the layout gave the view. For example,
				// row 15 holding "X" gives i=2 and sets ImageView02 to the x drawable.
				if(resultat[i+13][2]!=null){
					if(resultat[i+13][2].equals("1"))
							imgct.get(i).setImageResource(R.drawable.r1);
					else if(resultat[i+13][2].equals("X"))
						imgct.get(i).setImageResource(R.drawable.x);
					else if(resultat[i+13][2].equals("2"))
						imgct.get(i).setImageResource(R.drawable.r2);
					}
			}}
		
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
	        // Inflate the menu; this adds items to the action bar if it is present.
	        getMenuInflater().inflate(R.menu.result, menu);
	        // Returning true makes the inflated menu appear.
	        return true;
	    }
@Override
public boolean onOptionsItemSelected(MenuItem item) {
switch (item.getItemId()) {
case android.R.id.home:
    // Returns to the parent activity in the same task.
    NavUtils.navigateUpFromSameTask(this);
    return true;
default:
    return super.onOptionsItemSelected(item);
}
}
@Override
public void onBackPressed() {
	super.onBackPressed();
	displayInterstitial();
}
/**
 * Shows the interstitial only if its loading has completed, otherwise does nothing. It needs
 * onCreate to have run first, because interstitial is only assigned there.
 */
public void displayInterstitial() {
	  if ( interstitial.isLoaded())
		{
		   interstitial.show();
		}
	}
/**
 * Created and given its first request in onCreate.
 */
private InterstitialAd interstitial;
/**
 * Ad unit id given to the interstitial before its request is loaded.
 */
private final String interstitial_ID = "ca-app-pub-0000000000000000/0000000000";
}
