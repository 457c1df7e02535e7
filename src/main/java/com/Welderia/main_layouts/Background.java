/*
 * Background task that fills the static Varstatic grids with 26 match pairs, 26 result triples and
 * prediction rows, using the Data tables as a cache for three scrapers. It first parses whatever
 * is cached. When online and allowed by checkDayHour, it scrapes fresh data, replaces the cached
 * rows if the last match slot was filled, then reloads everything from the tables. An
 * IndexOutOfBoundsException clears the tables and retries the whole pass, and the third one is
 * rethrown. The pre and post hooks cast the context to Activity to show and hide views.
 */
package com.Welderia.main_layouts;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Welderia.data.Data;
import com.RalnoRex.main_layouts.R;

import java.net.MalformedURLException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Background extends AsyncTask<Void, Void, String>{

	GrilleOfWeek grilleOfWeek = new GrilleOfWeek();
	Resultat resultat = new Resultat();
	Pronostic pronostic = new Pronostic();
	/**
	 * Sized for 26 fixtures. Results have three parts, and predictions have three columns, of
	 * which the cache fills only column 0.
	 */
	String[][] matchs = new String[26][2];
	String[][] resultats = new String[26][3];
	String[][] pronostics = new String[26][3];
	private ProgressBar spinner;
	private Data db;
	Context context;

	public Background(Context context) {
		this.context = context;
	}

	@Override
	protected String doInBackground(Void... arg0) {
		
		// Counts caught IndexOutOfBoundsExceptions; when it reaches 3 the exception is rethrown.
		int CompteurSup=0;
		
		do{
		try{
			db = new Data(context);
			List<String> listMatches = db.getAllMatchs();
			List<String> listResults = db.getAllResults();
			List<String> listPronostics = db.getAllPronostics();
			
			String stmp[];
			String rtmp[];
			
			// A non-empty cache must hold at least 26 match rows, 26 result rows and 13
			// predictions, or get() throws and the catch below wipes the tables.
			if(listMatches.size()!=0)
			{
				for(int i=0; i<26;i++)
				{
					// Limit -1 keeps trailing empty parts, so "A vs " still yields two elements. A
					// row with no separator yields one element, and reading index 1 then throws
					// ArrayIndexOutOfBoundsException, which the IndexOutOfBoundsException catch
					// also handles.
					stmp=listMatches.get(i).split(" vs ", -1);
					rtmp=listResults.get(i).split(" vs ", -1);
					matchs[i][0]=stmp[0];
					matchs[i][1]=stmp[1];
					resultats[i][0]=rtmp[0];
					resultats[i][1]=rtmp[1];
					resultats[i][2]=rtmp[2];
				}

				for(int i=0; i<13;i++)
				{
					pronostics[i][0]=listPronostics.get(i);
				}

				Varstatic.setSt(matchs);
				Varstatic.setRt(resultats);
				Varstatic.setPt(pronostics);
				
			}
			
		// When offline, or inside the weekend window checkDayHour blocks, no scraping happens and
		// the cached data stands.
		if(!isOnline() || (!checkDayHour()) )
		{

		}

		
		
		
		else
		{
			matchs = grilleOfWeek.getMatches();
			try{
				// A MalformedURLException leaves resultats as it was before the call.
				resultats = resultat.getResultat();
			}catch(MalformedURLException e){
				e.printStackTrace();
			}
			try{
				pronostics = pronostic.getPronostic();
			}catch(MalformedURLException e){
				e.printStackTrace();
			}
			
			
			// A filled last match slot is the only test that the scrape is complete; only then are
			// the cached tables replaced.
			if(matchs[25][0]!=null)
			{
				db.clearMatchs();
				db.clearResults();
				db.clearPronostics();
				
				for(int i=0; i<26;i++)
				{
					db.insertMatch(matchs[i][0] + " vs " + matchs[i][1]);
					// Joined with " vs " and split back into three parts on reload, so a value
					// that itself contains " vs " would shift the columns.
					db.insertResult(resultats[i][0] + " vs " + resultats[i][1] + " vs " + resultats[i][2]);
				}
			
				for(int i=0; i<13;i++)
				{
					// Stored as one " | "-joined string per row; the reload below does not split
					// it again.
					db.insertPronostic(pronostics[i][0] + " | " + pronostics[i][1] + " | " + pronostics[i][2]);
				}
			}	
		}
		
		

		// Reads the tables again so the grids hold what was stored, whichever branch ran above.
		listMatches = db.getAllMatchs();
		listResults = db.getAllResults();
		listPronostics = db.getAllPronostics();
		String tmp[];
		
		if(listMatches.size()!=0)
		{
			for(int i=0; i<26;i++)
			{
				tmp=listMatches.get(i).split(" vs ", -1);
				rtmp=listResults.get(i).split(" vs ", -1);
				matchs[i][0]=tmp[0];
				matchs[i][1]=tmp[1];
				resultats[i][0]=rtmp[0];
				resultats[i][1]=rtmp[1];
				resultats[i][2]=rtmp[2];
				
				if(i<13)
				{
						pronostics[i][0]=listPronostics.get(i);
				}
			}

		}
		// Set even when the tables are empty, so the grids may then contain nulls.
		Varstatic.setSt(matchs);
		Varstatic.setRt(resultats);
		Varstatic.setPt(pronostics);
		break;
		}catch(java.lang.IndexOutOfBoundsException e){
			// With all three tables wiped, the next pass skips the cache parse and, if online,
			// scrapes again.
			db.clearMatchs();
			db.clearPronostics();
			db.clearResults();
			
			CompteurSup++;
			if (CompteurSup==3)
				throw e;
		}
		}while(true);
		
		return null;
		     
	}
	
	/**
	 * Returns true only when an active network exists and is connected or connecting.
	 */
	public boolean isOnline() {
		
			ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Activity.CONNECTIVITY_SERVICE);

			NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {

				return true;
			}

			return false;
			
		}
	
	@Override
	protected void onPreExecute() {
	    
		
	    // The context must be an Activity whose layout has this view, or the cast or the
	    // setVisibility call throws.
	    spinner=(ProgressBar)((Activity)context).findViewById(R.id.progressBar1);
	    spinner.setVisibility(View.VISIBLE);
	    
		    super.onPreExecute();
	}
	
	@Override
	protected void onPostExecute(String result) {

	    spinner.setVisibility(View.GONE);
	    TextView progress_txt=(TextView)((Activity)context).findViewById(R.id.progress_txt);
	    progress_txt.setVisibility(View.GONE);

	    super.onPostExecute(result);
	}
	
	// Refresh outside Saturday 14:00 to Sunday 23:00, or when nothing is loaded yet
	private boolean checkDayHour()
	{
		Calendar c = Calendar.getInstance(); 
		Date currDate = new Date();
		c.setTime(currDate);
		int day = c.get(Calendar.DAY_OF_WEEK);
		int hour = c.get(Calendar.HOUR_OF_DAY);	
		
		// Calendar.DAY_OF_WEEK is 1 for Sunday and 7 for Saturday. For example, Saturday 15:00
		// gives day 7 and hour 15, so the second clause is false and, with data already loaded,
		// the method returns false. Sunday 23:00 passes both clauses and returns true.
		if (((day!=1 || hour>=23) && (day!=7 || hour<14)) || matchs[0][0]==null)
			return true;
		else
			return false;
	}
	
}
