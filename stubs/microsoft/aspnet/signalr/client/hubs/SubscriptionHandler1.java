/*
 * Replacement for the SignalR Java client's one-argument hub event handler (see HubProxy.on).
 */
package microsoft.aspnet.signalr.client.hubs;

public interface SubscriptionHandler1<E1> {
    void run(E1 p1);
}
