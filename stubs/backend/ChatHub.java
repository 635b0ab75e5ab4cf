/*
 * Replacement for the chat server's SignalR hub InBodyChatHub, part of the replacement backend
 * (Backend). It speaks the small long-polling protocol of the replacement SignalR client under
 * stubs/microsoft (not SignalR's own), under {ApiChatUrl}/signalr/:
 *   POST connect?RoomID=..&UserID=..  -> the connection id; the connection is in room RoomID
 *   GET  poll?id=..                   -> a JSON array of hub events [{"H","M","A"}], empty after 20 s
 *   POST send?id=..  {"H","M","A"}    -> runs the hub method (SendMessageGroupAll, JoinChatRoom)
 *   POST disconnect?id=..
 * A message sent to a room gets its SN and MessageSendTime here, reaches every connection in that
 * room (the sender's too) as HubMessageReceiver, and is kept for MessageDataSync.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class ChatHub {

    /** Every field of the app's ChatVO; the app needs each as a string. */
    private static final String[] MESSAGE_FIELDS = {"SN", "ManagerID", "UID", "RoomID", "SenderID", "SenderName",
            "MessageType", "MessageContentType", "MessageContentSubType", "MessageSendTime", "Message", "ImageURL", "LinkURL"};

    private final Map<String, Connection> connections = new ConcurrentHashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private LocalDateTime lastTime = LocalDateTime.MIN;

    private static class Connection {
        final Set<String> rooms = new HashSet<>();
        final List<JsonObject> events = new ArrayList<>();
    }

    void handle(HttpExchange exchange, String call, Map<String, String> query, String body) throws IOException {
        Connection connection = connections.get(query.getOrDefault("id", ""));
        if (call.equals("connect")) {
            String id = UUID.randomUUID().toString();
            Connection c = new Connection();
            c.rooms.add(query.getOrDefault("RoomID", ""));
            connections.put(id, c);
            Backend.send(exchange, 200, "text/plain", id);
        } else if (connection == null) {
            Backend.send(exchange, 404, "text/plain", "No connection");
        } else if (call.equals("poll")) {
            JsonArray events = new JsonArray();
            synchronized (connection) {
                try {
                    if (connection.events.isEmpty()) connection.wait(20000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                connection.events.forEach(events::add);
                connection.events.clear();
            }
            Backend.send(exchange, connections.containsValue(connection) ? 200 : 404, "application/json", events.toString());
        } else if (call.equals("send")) {
            JsonObject invocation = JsonParser.parseString(body).getAsJsonObject();
            JsonArray args = invocation.getAsJsonArray("A");
            String method = invocation.get("M").getAsString();
            if (!invocation.get("H").getAsString().equals("InBodyChatHub")) {
                Backend.send(exchange, 400, "text/plain", "No such hub");
            } else if (method.equals("SendMessageGroupAll")) {
                sendMessageGroupAll(args.get(0).getAsJsonObject());
                Backend.send(exchange, 200, "application/json", "{}");
            } else if (method.equals("JoinChatRoom")) {
                synchronized (connection) {
                    connection.rooms.add(args.get(0).getAsString());
                }
                Backend.send(exchange, 200, "application/json", "{}");
            } else {
                Backend.send(exchange, 400, "text/plain", "No such method");
            }
        } else if (call.equals("disconnect")) {
            connections.values().remove(connection);
            synchronized (connection) {
                connection.notifyAll();
            }
            Backend.send(exchange, 200, "text/plain", "");
        } else {
            Backend.send(exchange, 404, "text/plain", "Not found");
        }
    }

    private void sendMessageGroupAll(JsonObject message) {
        JsonObject m = new JsonObject();
        for (String k : MESSAGE_FIELDS) {
            JsonElement v = message.get(k);
            m.addProperty(k, v == null || v.isJsonNull() ? "" : v.getAsString());
        }
        synchronized (this) {
            // Send times stay unique and rising, so "newer than" in MessageDataSync is exact.
            LocalDateTime time = LocalDateTime.now().truncatedTo(ChronoUnit.MILLIS);
            lastTime = time.isAfter(lastTime) ? time : lastTime.plusNanos(1000000);
            m.addProperty("SN", String.valueOf(messages.size() + 1));
            m.addProperty("MessageSendTime", lastTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")));
            messages.add(m);
        }
        JsonObject event = new JsonObject();
        event.addProperty("H", "InBodyChatHub");
        event.addProperty("M", "HubMessageReceiver");
        JsonArray args = new JsonArray();
        args.add(m);
        event.add("A", args);
        for (Connection c : connections.values()) {
            synchronized (c) {
                if (c.rooms.contains(m.get("RoomID").getAsString())) {
                    c.events.add(event);
                    c.notifyAll();
                }
            }
        }
    }

    /** MessageDataSync: the room's messages sent after the given time (all when it is empty). */
    synchronized JsonObject sync(String room, String since) {
        JsonArray list = new JsonArray();
        String last = since == null ? "" : since;
        for (JsonObject m : messages) {
            String time = m.get("MessageSendTime").getAsString();
            if (m.get("RoomID").getAsString().equals(room) && time.compareTo(last) > 0) {
                list.add(m);
                last = time;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("SyncDatetime", last);
        d.add("Data", list);
        return d;
    }
}
