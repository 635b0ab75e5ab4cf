/*
 * Replacement for the SignalR Java client's Android platform component, which the app hands to
 * Platform.loadPlatformComponent before it connects; it has no behaviour of its own here.
 */
package microsoft.aspnet.signalr.client.http.android;

public class AndroidPlatformComponent {
}
