package app.stream;

/** Receives timestamped opaque data. */
public interface TimedDataSink {

    /**
     * Accepts a timestamped opaque data packet.
     */
    void consumeTimedData(long timestamp, int index, long length, byte[] data, int dataType);
}
