package network;

/** A change of the device's connection: now connected, connection lost, or disconnected. */
public final class NetworkChangeEvent {
    public boolean connected;
    public boolean connectionLost;
    public boolean disconnected;
}
