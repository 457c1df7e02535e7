// Stand-in for the website that the app scrapes, which can't be reached here: a small HTTP server
// that renders the grid (rid=19), the results (rid=17) and the pronostics (rid=69) pages of
// index.php from a week's data file, one cell per line, in the markup that GrilleOfWeek, Resultat
// and Pronostic read. The app reaches it through http.proxyHost / http.proxyPort.
// Run by hand: java -cp target/classes site.SiteServer stubs/site/week.txt 8080
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class SiteServer {

	private static final String NAME_CELL = "<td align=\"center\" bgcolor=\"#FFFFFF\" class=\"txt-noi11n\">";
	private static final String RESULT_CELL = "<td align=\"center\" bgcolor=\"#FFFFFF\" class=\"txt-noi11b\">";

	/** Data lines, blank and '#' lines left out: 26 "home;away;result", then 13 "1;X;2" percentages. */
	private final List<String[]> rows = new ArrayList<String[]>();
	private final HttpServer server;

	public SiteServer(Path data, int port) throws IOException {
		for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
			if (!line.trim().isEmpty() && !line.startsWith("#"))
				rows.add(line.split(";", -1));
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/index.php", this::answer);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getQuery();
		StringBuilder page = new StringBuilder("<html><body><table>\n");
		int status = 200;
		if ("rid=19".equals(query)) {
			for (String[] match : rows.subList(0, 26))
				page.append(NAME_CELL).append(match[0]).append("</td>\n").append(NAME_CELL).append(match[1]).append("</td>\n");
		} else if ("rid=17".equals(query)) {
			for (String[] match : rows.subList(0, 26))
				page.append(NAME_CELL).append(match[0]).append("</td>\n").append(NAME_CELL).append(match[1]).append("</td>\n")
						.append(RESULT_CELL).append(match[2]).append("</td>\n");
		} else if ("rid=69".equals(query)) {
			for (String[] pronostic : rows.subList(26, rows.size()))
				for (String percent : pronostic)
					page.append(NAME_CELL).append(percent).append("%</td>\n");
		} else {
			status = 404;
		}
		byte[] body = page.append("</table></body></html>\n").toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		SiteServer site = new SiteServer(Paths.get(args[0]), Integer.parseInt(args[1]));
		System.out.println("Serving " + args[0] + " on 127.0.0.1:" + site.getPort());
	}
}
