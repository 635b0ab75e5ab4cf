/*
 * Replacement for the SignalR Java client's Platform: keeps the platform component the app loads.
 * The replacement HubConnection needs nothing from it (plain java.net HTTP works on every platform).
 */
package microsoft.aspnet.signalr.client;

import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;

public class Platform {

    private static AndroidPlatformComponent component;

    public static void loadPlatformComponent(AndroidPlatformComponent platformComponent) {
        component = platformComponent;
    }
}
