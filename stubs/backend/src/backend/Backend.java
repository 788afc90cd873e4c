// Backend replacement: the app's web backend can't be had here, so this small HTTP server stands
// in for it. It runs as the JVM's HTTP proxy (http.proxyHost=127.0.0.1, http.proxyPort=its port),
// so the app keeps its own URLs; a proxy request carries the whole URL, and it routes by its host
// and path. The agents come from stubs/backend/agents.txt, the question bank from
// stubs/backend/soal.txt with its images in stubs/backend/soal/; participants, scores and results
// are kept in memory. One line is printed per request.
// Alone, from the project's root: java stubs/backend/src/backend/Backend.java 8080
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each request goes through handle, which joins the URL's host and path into one key, decodes the
 * query into a map and picks a branch; each branch replies through json or send, and a
 * RuntimeException in any branch becomes a 500 carrying the exception text. Questions are handed
 * out in turn: nextQuestion grows under the instance lock and is taken modulo the bank size, so
 * with three rows the fourth call gets row 0 again, and an empty bank gives a 500. A kode must
 * first be registered through jsoninputnamasoal.php before jsoninputnilaipola.php stores a score
 * for it. asProxy sets the JVM-wide proxy properties once the server has started, and stop clears
 * them before shutting the server down.
 */
public class Backend {
    static final Path DIR = Paths.get("stubs", "backend");

    final HttpServer server;
    /** phone, password, title, artist, duration */
    public final List<String[]> agents;
    /** image file, kunci, keterangan */
    public final List<String[]> questions;
    /** kode -> nama of each registered participant */
    public final Map<String, String> participants = new ConcurrentHashMap<>();
    /** kode -> last "benar/jumlah" sent */
    public final Map<String, String> scores = new ConcurrentHashMap<>();
    /** every uploaded result, as the fields it was sent */
    public final List<Map<String, String>> results = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private int nextQuestion;

    private Backend(int port) throws IOException {
        agents = read("agents.txt");
        questions = read("soal.txt");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Points this JVM's HTTP requests at the replacement. */
    public Backend asProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        return this;
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    private static List<String[]> read(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(DIR.resolve(file), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty()) rows.add(line.split("\t"));
        }
        return rows;
    }

    private void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String where = uri.getHost() + uri.getPath();
        Map<String, String> q = query(uri.getRawQuery());
        String outcome;
        try {
            switch (where) {
                case "fingerprint.example/jsonlogin.php": {
                    String kode = "salah";
                    for (String[] a : agents) {
                        if (a[0].equals(q.get("hp")) && a[1].equals(q.get("password"))) kode = "benar";
                    }
                    outcome = json(ex, "kode", kode);
                    break;
                }
                case "quiz.example/jsoninputnamasoal.php": {
                    String nama = q.getOrDefault("nama", "");
                    if (!nama.isEmpty()) participants.put(q.getOrDefault("kode", ""), nama);
                    outcome = json(ex, "status", nama.isEmpty() ? "0" : "1");
                    break;
                }
                case "quiz.example/jsonsoal.php": {
                    String[] s;
                    synchronized (this) {
                        s = questions.get(nextQuestion++ % questions.size());
                    }
                    outcome = json(ex, "soal", "http://quiz.example/soal/" + s[0], "kunci", s[1], "keterangan", s[2]);
                    break;
                }
                case "quiz.example/jsoninputnilaipola.php": {
                    String kode = q.getOrDefault("kode", "");
                    boolean known = participants.containsKey(kode);
                    if (known) scores.put(kode, q.get("benar") + "/" + q.get("jumlah"));
                    outcome = json(ex, "status", known ? "1" : "0");
                    break;
                }
                case "quiz.example/jsondaftaragen.php": {
                    StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<music>\n");
                    for (String[] a : agents) {
                        xml.append("<song><id>").append(esc(a[0])).append("</id><title>").append(esc(a[2]))
                                .append("</title><artist>").append(esc(a[3])).append("</artist><duration>")
                                .append(esc(a[4])).append("</duration></song>\n");
                    }
                    send(ex, 200, "text/xml", xml.append("</music>\n").toString().getBytes(StandardCharsets.UTF_8));
                    outcome = agents.size() + " agents";
                    break;
                }
                case "results.example/jsonuploadhasil.php": {
                    boolean ok = !q.getOrDefault("nama", "").isEmpty();
                    if (ok) results.add(q);
                    outcome = json(ex, "status", ok ? "1" : "0");
                    break;
                }
                default: {
                    Path image = DIR.resolve("soal").resolve(uri.getPath().replaceFirst("^/soal/", ""));
                    if (where.startsWith("quiz.example/soal/") && Files.isRegularFile(image)) {
                        send(ex, 200, "image/png", Files.readAllBytes(image));
                        outcome = "image";
                    } else {
                        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                        outcome = "404";
                    }
                }
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            outcome = "500 " + e;
        }
        System.out.println("backend: " + where + " " + q + " -> " + outcome);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    /** Answers {"result":[{key:value,...}]} and returns the object as the outcome. */
    private static String json(HttpExchange ex, String... kv) throws IOException {
        StringBuilder o = new StringBuilder("{");
        for (int i = 0; i < kv.length; i += 2) {
            if (i > 0) o.append(',');
            o.append('"').append(kv[i]).append("\":\"")
                    .append(kv[i + 1].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        String body = "{\"result\":[" + o.append('}') + "]}";
        send(ex, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
        return body;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend replacement on 127.0.0.1:" + b.port()
                + "; point a JVM at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + b.port());
    }
}
