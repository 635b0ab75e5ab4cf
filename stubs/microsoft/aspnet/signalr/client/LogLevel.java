/*
 * Replacement for the SignalR Java client's LogLevel: the levels the replacement HubConnection
 * logs at.
 */
package microsoft.aspnet.signalr.client;

/**
 * Lacks the client's Verbose level.
 */
public enum LogLevel {
    Critical,
    Information
}
