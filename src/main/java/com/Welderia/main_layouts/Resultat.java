/*
 * Downloads a results page and parses it into a 26 by 3 table, where columns 0 and 1 hold the two
 * team names of a match and column 2 its one-character result. getResultat fetches the page,
 * getHtmlContent keeps only the lines holding team cells or result cells, and extrait walks those
 * two strings tag by tag to fill the rows in order.
 */
package com.Welderia.main_layouts;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class Resultat
{
public String[][] getResultat() throws MalformedURLException
{
String[][] classement = new String[26][3];
URL url = new URL("http://www.promosport.sport.tn/index.php?rid=17");
try {
// getHtmlContent runs once for each of its two parts. On an IOException the table created above is
// returned with every cell null.
classement = extrait(getHtmlContent(url)[0],getHtmlContent(url)[1]);
} catch (IOException e) {
e.printStackTrace();
}
return classement;
}
public String[] getHtmlContent(URL url) throws IOException
{
URLConnection yc = url.openConnection();
BufferedReader in = new BufferedReader(new InputStreamReader(yc.getInputStream(),"UTF-8"));
String chaine="<td align=\"center\" bgcolor=\"#FFFFFF\" class=\"txt-noi11n\"";
String chaineResultat="<td align=\"center\" bgcolor=\"#FFFFFF\" class=\"txt-noi11b\"";
String inputLine = "";
String classement= "";
String resultat = "";
try {
while ((inputLine = in.readLine()) != null)
{
// A line matching both markers is added only to the team string.
if(inputLine.contains(chaine))
classement+=inputLine;
else if(inputLine.contains(chaineResultat))
	resultat+=inputLine;
}
} finally {
in.close();
}
String[] retour = {classement,resultat};
return retour;
}
public static String[][] extrait(String classement,String resultat)
{
int teamnumber=0;
int row=-1;
int column=0;
String[][] tableau = new String[26][3];
for(int i=0;i<=classement.length();i++)
{
if( (i<classement.length()) && (classement.charAt(i)=='<'))
{
teamnumber++;
// skip the fixed-length opening tag to reach the team name
i+=56;
String equipe = "";
while(i<classement.length() && classement.charAt(i)!='<')
{
equipe+=classement.charAt(i);
i++;}
// Names alternate between the two columns: odd counts open a new row and even counts fill column
// 1, so names A, B, C give rows [A,B] and [C,null].
if(teamnumber%2==1)
{
row++;
column=0;
}
else if(teamnumber%2==0) 
column=1;
// Names beyond row 25, that is past the 52nd, are dropped.
if(row<tableau.length)
tableau[row][column]=equipe;
}
}
int j=0;
for(int i=0;i<=resultat.length();i++)
{
if( (i<resultat.length()) && (resultat.charAt(i)=='<'))
{
// Uses the same fixed skip as for names; the character landing at i is the result, stored into
// rows in order starting at row 0.
i+=56;
if(i<resultat.length() && j<tableau.length)
{
String res = "";
res+=resultat.charAt(i);
tableau[j][2]=res;
j++;
}
// Also steps past the character after the result, so together with the loop's own increment it is
// not read as the start of a tag.
i++;
}
}
return tableau;
}
}
