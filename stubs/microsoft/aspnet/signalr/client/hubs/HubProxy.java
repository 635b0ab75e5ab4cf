/*
 * Replacement for the SignalR Java client's HubProxy; only what the app calls: invoke a hub method
 * (the returned future completes when the hub has run it) and subscribe to a hub event. Arguments
 * and event values travel as JSON (Gson).
 */
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public class HubProxy {

    private static final Gson GSON = new Gson();

    private final HubConnection connection;
    private final String hubName;
    private final Map<String, Consumer<JsonArray>> handlers = new ConcurrentHashMap<>();

    HubProxy(HubConnection connection, String hubName) {
        this.connection = connection;
        this.hubName = hubName;
    }

    public CompletableFuture<Void> invoke(String method, Object... args) {
        JsonObject invocation = new JsonObject();
        invocation.addProperty("H", hubName);
        invocation.addProperty("M", method);
        invocation.add("A", GSON.toJsonTree(args));
        return connection.send(invocation.toString());
    }

    public <E1> void on(String eventName, SubscriptionHandler1<E1> handler, Class<E1> parameter1) {
        // A second handler for the same event replaces the first here, while the client runs both.
        handlers.put(eventName, args -> handler.run(GSON.fromJson(args.get(0), parameter1)));
    }

    void deliver(String eventName, JsonArray args) {
        Consumer<JsonArray> handler = handlers.get(eventName);
        if (handler != null) {
            handler.accept(args);
        }
    }
}
