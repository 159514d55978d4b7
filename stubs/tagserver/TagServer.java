// Stand-in for the app's own tag server, which can't be had here. POST /tags with {"query": "..."}
// answers a JSON array of tags computed from the query: the whole phrase, each word and each pair of neighbouring words.
package tagserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagServer {

    public static HttpServer start(int port) throws IOException {
        Gson gson = new Gson();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/tags", exchange -> {
            JsonObject request = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            byte[] body = gson.toJson(tags(request.get("query").getAsString())).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    static Set<String> tags(String query) {
        String[] words = query.trim().split("\\s+");
        Set<String> tags = new LinkedHashSet<>();
        tags.add(String.join(" ", words));
        for (int i = 0; i < words.length; i++) {
            tags.add(words[i]);
            if (i + 1 < words.length) {
                tags.add(words[i] + " " + words[i + 1]);
            }
        }
        return tags;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("Tag server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
