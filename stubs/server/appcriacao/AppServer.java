// Stand-in for the app's server (https://server.example/appcriacao/), the app maker's, which can't be had here.
// It serves getcriacaoAPPinfo4.php from appinfo.properties and pegardatacriacao.php from contas.txt, both beside this file.
package appcriacao;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class AppServer {
    private static final Path DIR = Paths.get("stubs/server/appcriacao");
    /** The app info's fields, in the order the app reads them. */
    private static final String[] FIELDS = {"versao", "link", "atualizacao", "placar", "anuncios", "credito", "recurso"};

    /** The app info served; a test may change it. */
    public final Properties info = new Properties();
    private final Map<String, String> accounts = new HashMap<>();
    private final HttpServer http;

    public AppServer() throws IOException {
        try (Reader in = Files.newBufferedReader(DIR.resolve("appinfo.properties"))) {
            info.load(in);
        }
        for (String line : Files.readAllLines(DIR.resolve("contas.txt"))) {
            String[] account = line.split(";");
            if (!line.startsWith("#") && account.length == 2) {
                accounts.put(account[0].trim(), account[1].trim());
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/getcriacaoAPPinfo4.php", exchange -> answer(exchange, appInfo()));
        http.createContext("/pegardatacriacao.php", exchange -> answer(exchange, accountDate(exchange)));
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private String appInfo() {
        String[] values = new String[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = info.getProperty(FIELDS[i]);
        }
        return String.join("@", values);
    }

    private String accountDate(HttpExchange exchange) {
        String query = exchange.getRequestURI().getQuery();
        String id = query == null ? "" : query.replaceFirst("^id=", "");
        String date = accounts.get(id);
        return date == null ? "Conta não encontrada." : "1@A conta " + id + " foi criada em " + date + ".";
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
