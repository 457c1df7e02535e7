/*
 * Scrapes a web page into a 26-by-3 grid, filled row by row three cells at a time. getHtmlContent
 * keeps only the lines that contain both a fixed cell prefix and a percent sign. extrait reads
 * each cell's text after a fixed 56-character jump from every '<'. An IOException is printed and
 * the all-null grid is returned, while a MalformedURLException propagates to the caller.
 */
package com.Welderia.main_layouts;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class Pronostic {

	public String[][] getPronostic() throws MalformedURLException
	{
		String[][] pronostics = new String[26][3];
		URL pronos = new URL("http://www.promosport.sport.tn/index.php?rid=69");
		
		try {
			pronostics = extrait(getHtmlContent(pronos));
		} catch (IOException e){
			e.printStackTrace();
		}
		
		return pronostics;
	}
	
	public String getHtmlContent(URL url) throws IOException
	{
		URLConnection connection = url.openConnection();

		BufferedReader in = new BufferedReader(
		        new InputStreamReader( connection.getInputStream(),"UTF-8"));
		
		String inputLine;
		String chainepronostic = "<td align=\"center\" bgcolor=\"#FFFFFF\" class=\"txt-noi11n\"";
		String str = "";

		try {
		while ((inputLine = in.readLine()) != null) {
		     // Both tests must pass, so lines without '%' never reach the parser.
		     if((inputLine.contains(chainepronostic))&&(inputLine.contains("%")))
		         str = str + inputLine;
		     
		}
		}
		
		finally {
		in.close();
		}
		
		return str;
		
	}
	
	public static String[][] extrait(String str)
	{
		String st1[][] = new String[26][3];
		int row = 0;
		int column = 0;
		String resultat;
		
		for(int i=0;i<=str.length();i++)
		{
			if(i<str.length())
			{
				if(str.charAt(i)== '<' )
				{
					i=i+56;
					if(i>=str.length())
						break;
					resultat="";
					while(i<str.length() && str.charAt(i)!= '<')
					{
						resultat=resultat+str.charAt(i);
						i++;
					}
					
					// Stops after 26 rows so no write goes past the array.
					if(row>=st1.length)
						break;
					st1[row][column]=resultat;
					
					// Example: cells 0, 1 and 2 fill row 0 in columns 0 to 2, then cell 3 starts
					// row 1 at column 0.
					if(column==2)
					{
						column = 0;
						row++;
					}
					else
						column++;
				}
				
			}
		}
		
		return st1;
	}
}
