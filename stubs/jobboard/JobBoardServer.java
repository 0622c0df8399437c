/*
 * Stand-in for the job board server (the PHP scripts under /Job/ on jobboard.example and
 * www.jobboard.example) that the app talks to. It answers from its own small data in stubs/data
 * and keeps the users it registers in memory. The app reaches it through the JVM's proxy setting
 * (http.proxyHost=127.0.0.1, http.proxyPort=its port), its URLs as written.
 * On its own: java stubs/jobboard/JobBoardServer.java PORT
 */
package jobboard;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class JobBoardServer {
    private final Path data = Paths.get("stubs", "data");
    private final List<String[]> users = new ArrayList<>();
    private final HttpServer server;

    public JobBoardServer(int port) throws IOException {
        for (String line : lines("users.tsv")) {
            users.add(line.split("\t", -1));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        JobBoardServer server = new JobBoardServer(Integer.parseInt(args[0]));
        System.out.println("Job board stand-in on port " + server.port());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json";
        if (path.equals("/Job/insert.php")) {
            type = "text/html";
            body = insert(form(new String(exchange.getRequestBody().readAllBytes(), UTF_8))).getBytes();
        } else if (path.equals("/Job/batch.php")) {
            List<Map<String, String>> batches = new ArrayList<>();
            for (String batch : lines("batches.txt")) {
                batches.add(Map.of("batch_name", batch));
            }
            body = json(batches);
        } else if (path.equals("/Job/category.php")) {
            List<Map<String, String>> categories = new ArrayList<>();
            for (String category : lines("categories.txt")) {
                categories.add(Map.of("category_name", category, "number", String.valueOf(jobs(category).size())));
            }
            body = json(categories);
        } else if (path.equals("/Job/job.php")) {
            body = json(jobs(form(exchange.getRequestURI().getRawQuery()).get("category_name")));
        } else if (path.matches("/Job/images/\\w+\\.png") && Files.isRegularFile(data.resolve(path.substring(12)))) {
            type = "image/png";
            body = Files.readAllBytes(data.resolve(path.substring(12)));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** "0" when the mobile or the email is registered already, else keeps the user and "1". */
    private synchronized String insert(Map<String, String> user) {
        for (String[] known : users) {
            if (known[1].equals(user.get("mobile")) || known[2].equals(user.get("email"))) {
                return "0";
            }
        }
        users.add(new String[]{user.get("name"), user.get("mobile"), user.get("email")});
        return "1";
    }

    /** The jobs of a category, each a map from the keys in the first line of jobs.tsv (a short row lacks the last). */
    private List<Map<String, String>> jobs(String category) throws IOException {
        List<String> rows = lines("jobs.tsv");
        List<String> keys = Arrays.asList(rows.get(0).split("\t"));
        List<Map<String, String>> jobs = new ArrayList<>();
        for (String row : rows.subList(1, rows.size())) {
            Map<String, String> job = new TreeMap<>();
            String[] values = row.split("\t", -1);
            for (int i = 0; i < values.length; i++) {
                job.put(keys.get(i), values[i]);
            }
            if (job.get("category").equals(category)) {
                jobs.add(job);
            }
        }
        return jobs;
    }

    private List<String> lines(String file) throws IOException {
        List<String> lines = new ArrayList<>(Files.readAllLines(data.resolve(file), UTF_8));
        lines.removeIf(String::isEmpty);
        return lines;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new TreeMap<>();
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            String[] field = pair.split("=", 2);
            fields.put(URLDecoder.decode(field[0], UTF_8),
                    field.length > 1 ? URLDecoder.decode(field[1], UTF_8) : "");
        }
        return fields;
    }

    private static byte[] json(List<Map<String, String>> objects) {
        List<String> out = new ArrayList<>();
        for (Map<String, String> object : objects) {
            List<String> fields = new ArrayList<>();
            object.forEach((key, value) -> fields.add(quote(key) + ":" + quote(value)));
            out.add("{" + String.join(",", fields) + "}");
        }
        return ("[" + String.join(",", out) + "]").getBytes(UTF_8);
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
