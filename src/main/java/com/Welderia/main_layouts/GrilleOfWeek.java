/*
 * Scrapes a web page into a 26-by-2 grid of name pairs. getHtmlContent keeps only the lines that
 * contain a fixed table-cell prefix and joins them. extrait then walks that string cell by cell,
 * putting odd-numbered cells in column 0 of a new row and even-numbered cells in column 1. On an
 * IOException the grid returned is still all nulls.
 */
package com.Welderia.main_layouts;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class GrilleOfWeek {

	public String[][] getMatches() 
	{
		String[][] matches = new String[26][2];
		URL grilleofweek = null;
		try
		{
			grilleofweek = new URL("http://www.promosport.sport.tn/index.php?rid=19");
		}
		catch(MalformedURLException e){}
		
		try
		{
			matches = extrait(getHtmlContent(grilleofweek));
			
		} catch (IOException e){
			e.printStackTrace();
		}
		
		return matches;
	}
	
	public String getHtmlContent(URL url) throws IOException
	{
		URLConnection connection = url.openConnection();
		
		BufferedReader in = new BufferedReader(
		        new InputStreamReader( connection.getInputStream(),"UTF-8"));
		
		String inputLine;
		String chaineEquipe = "<td align=\"center\" bgcolor=\"#FFFFFF";
		String str = "";
		
		try
		{
		while ((inputLine = in.readLine()) != null)
		{
		     // Lines are joined with no separator, so extrait sees one continuous string of
		     // matching cells.
		     if(inputLine.contains(chaineEquipe))
		         str = str + inputLine;
		}
		}
		
		finally
		{
		in.close();
		}
		
		return str;
	}
	
	public static String[][] extrait(String str)
	{
		String st1[][] = new String[26][2];
		int column = 0;
		int row = -1;
		String equipe;
		int tagCount = 0;
		
				
		for(int i=0;i<=str.length();i++)
		{
			
			if(i<str.length())
			{
				
				if(str.charAt(i)== '<' )
				{
					tagCount++;
					// Jumps a fixed 56 characters past each '<', then takes the text up to the
					// next '<' as the cell value.
					i=i+56;
					if(i>=str.length())
						break;
					equipe="";
					while(i<str.length() && str.charAt(i)!= '<')
					{
						equipe=equipe+str.charAt(i);
						i++;
					}
					
					// Example: the first cell (tagCount 1) opens row 0 in column 0, the second
					// fills row 0 column 1, and the third opens row 1.
					if(tagCount%2==1)
					{
						column = 0;
						row = row + 1;
					}
					else if (tagCount%2==0)
					{
						column = 1;
					}
					// Stops once 26 rows are filled instead of writing past the array.
					if(row>=st1.length)
						break;
						st1[row][column]=equipe;
				}
				
				
			}
			

		}

		return st1;
	}
}
