// Stand-in for the app's backend (its production server is not reachable here): a small HTTP
// server on 127.0.0.1, built on the JDK's HttpServer, that serves the channels, matches and
// competitions of a JSON document (stubs/backend-data.json for the start command), each channel's
// and match's servers, and stores the answers it receives.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackendServer {
    private static final Gson GSON = new Gson();

    /** The answers received, in order, as the JSON objects that were posted. */
    public final List<Map<String, Object>> answers = new CopyOnWriteArrayList<>();
    private final JsonObject data;
    private final HttpServer server;

    /** Serves the lists "channels", "matches" and "competitions" of this JSON document. */
    public BackendServer(String json) throws IOException {
        data = GSON.fromJson(json, JsonObject.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The API base address to give the app. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        JsonObject reply = new JsonObject();
        JsonObject payload = new JsonObject();
        if (exchange.getRequestMethod().equals("POST") && String.join("/", path).equals("competitions/answers")) {
            answers.add(GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), Map.class));
            reply.addProperty("message", "Your answer was received");
        } else if (path.length == 1 && data.has(path[0])) {
            payload.add(path[0], data.get(path[0]));
            reply.add("data", payload);
        } else if (path.length == 3 && path[2].equals("servers") && data.has(path[0])) {
            for (JsonElement item : data.getAsJsonArray(path[0])) {
                if (item.getAsJsonObject().get("id").getAsString().equals(path[1])) {
                    payload.add(path[0].equals("channels") ? "channelServers" : "matchServers", item.getAsJsonObject().get("servers"));
                    reply.add("data", payload);
                }
            }
        }
        int status = reply.size() == 0 ? 404 : 200;
        if (status == 404) {
            reply.addProperty("message", "Not found");
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
