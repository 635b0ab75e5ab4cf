/*
 * Replacement for the SignalR Java client's HubConnection (no registry here serves the client);
 * only what the app calls. It talks to the chat hub of the replacement backend (stubs/backend/ChatHub)
 * over plain HTTP long-polling, not SignalR's own protocol: start() posts {url}/connect?{query} for a
 * connection id, then a background thread polls {url}/poll?id=.. and hands each hub event to its
 * HubProxy; invocations post {url}/send?id=..; stop() posts {url}/disconnect?id=...
 */
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;

public class HubConnection {

    private final String url;
    private final String queryString;
    private final Logger logger;
    private final Map<String, HubProxy> proxies = new ConcurrentHashMap<>();
    private volatile String connectionId;

    public HubConnection(String url, String queryString, boolean useDefaultUrl, Logger logger) {
        this.url = useDefaultUrl ? url + "/signalr" : url;
        this.queryString = queryString;
        this.logger = logger;
    }

    public HubProxy createHubProxy(String hubName) {
        HubProxy proxy = new HubProxy(this, hubName);
        proxies.put(hubName, proxy);
        return proxy;
    }

    /**
     * Unlike the SignalR client, whose start returns its own SignalRFuture and negotiates a
     * transport, this returns a CompletableFuture run on the common pool. It completes once the
     * connection id is stored and the poller thread is started, and a failed connect completes it
     * exceptionally with the UncheckedIOException as cause.
     */
    public CompletableFuture<Void> start() {
        return CompletableFuture.runAsync(() -> {
            String id = request("POST", "connect?" + queryString, "");
            connectionId = id;
            logger.log("Connected to " + url + " as " + id, LogLevel.Information);
            Thread poller = new Thread(() -> poll(id), "signalr-poll");
            poller.setDaemon(true);
            poller.start();
        });
    }

    public void stop() {
        String id = connectionId;
        connectionId = null;
        if (id != null) {
            CompletableFuture.runAsync(() -> request("POST", "disconnect?id=" + id, ""));
        }
    }

    CompletableFuture<Void> send(String invocation) {
        String id = connectionId;
        return CompletableFuture.runAsync(() -> request("POST", "send?id=" + id, invocation));
    }

    private void poll(String id) {
        try {
            while (id.equals(connectionId)) {
                for (JsonElement event : JsonParser.parseString(request("GET", "poll?id=" + id, null)).getAsJsonArray()) {
                    HubProxy proxy = proxies.get(event.getAsJsonObject().get("H").getAsString());
                    if (proxy != null) {
                        proxy.deliver(event.getAsJsonObject().get("M").getAsString(), event.getAsJsonObject().getAsJsonArray("A"));
                    }
                }
            }
        } catch (UncheckedIOException e) {
            // A failed poll ends the poller after this one log line. Unlike the SignalR client, no
            // reconnect is tried, so the app hears no more hub events until it starts a new
            // connection.
            if (id.equals(connectionId)) {
                logger.log("Connection lost: " + e.getCause(), LogLevel.Critical);
            }
        }
    }

    private String request(String method, String path, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url + "/" + path).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(60000);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (connection.getResponseCode() != 200) {
                throw new IOException(method + " " + path + ": HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                return bytes.toString(StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
