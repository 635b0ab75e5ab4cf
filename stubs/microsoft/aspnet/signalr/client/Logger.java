/*
 * Replacement for the SignalR Java client's Logger (the client isn't served by any registry here);
 * only what the app calls. HubConnection reports through it.
 */
package microsoft.aspnet.signalr.client;

public interface Logger {
    void log(String message, LogLevel level);
}
