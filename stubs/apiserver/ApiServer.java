package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's API server (every Retrofit interface of the app talks to it). It listens
 * on this machine only (127.0.0.1) and answers each request path with the JSON that its data folder
 * holds for it: GET or POST /v1/init/start is answered with &lt;data folder&gt;/v1/init/start.json, and
 * a request whose exact query has its own file (&lt;path&gt;?&lt;query&gt;.json, e.g. a list's second page) with that.
 * A path with no file gets an empty success envelope, {"code":200,"message":"","data":null}, the
 * shape that BaseNewRespBean and BaseRespBean read. A path whose &lt;path&gt;.delay file holds a number
 * of milliseconds is answered that much later (as a slow network answers). Every request is logged
 * (method, path, query and form body) to standard output and kept for {@link #requests()}.
 */
public class ApiServer {

    public static final String EMPTY_SUCCESS = "{\"code\":200,\"message\":\"\",\"data\":null}";

    private final File dataDir;
    private final HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    /** Starts on the given port (0: any free port) and answers from dataDir. */
    public ApiServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** The base URL that the app's network layer takes, ending in '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public File dataDir() {
        return dataDir;
    }

    /**
     * Writes the JSON that the given path (e.g. "/v1/init/start") is answered with from now on; a path with
     * a query (e.g. "/v1/chat/list?page=2") is answered so only for that exact query.
     */
    public void answer(String path, String json) throws IOException {
        File file = fileFor(path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Answers the given path the given milliseconds late from now on. */
    public void delay(String path, long millis) throws IOException {
        File file = delayFileFor(path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), String.valueOf(millis).getBytes(StandardCharsets.UTF_8));
    }

    /** The requests so far, each "METHOD /path?query body". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private File fileFor(String path) {
        String clean = path.replaceAll("/+", "/").replaceAll("^/|/$", "");
        if (clean.isEmpty() || clean.contains("..")) {
            clean = "index";
        }
        return new File(dataDir, clean + ".json");
    }

    private File delayFileFor(String path) {
        return new File(fileFor(path).getPath().replaceAll("\\.json$", ".delay"));
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = read(exchange.getRequestBody());
        String line = exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query)
                + (body.isEmpty() ? "" : " " + body);
        requests.add(line);
        System.out.println("api-server: " + line);

        File file = query != null && fileFor(path + "?" + query).isFile() ? fileFor(path + "?" + query) : fileFor(path);
        File delay = delayFileFor(path);
        if (delay.isFile()) {
            try {
                Thread.sleep(Long.parseLong(new String(Files.readAllBytes(delay.toPath()), StandardCharsets.UTF_8).trim()));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        byte[] answer = file.isFile() ? Files.readAllBytes(file.toPath())
                : EMPTY_SUCCESS.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    /** Runs the stand-in on its own: ApiServer &lt;data folder&gt; [port]. */
    public static void main(String[] args) throws IOException {
        File dir = new File(args.length > 0 ? args[0] : "api-data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        ApiServer server = new ApiServer(dir, port);
        System.out.println("api-server: listening on " + server.baseUrl() + ", data in " + dir.getAbsolutePath());
    }
}
