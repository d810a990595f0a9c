package app.stream;

/**
 * 音频和音频时间戳回调接口。
 */
public interface AudioSink {

    /**
     * 回调带时间戳的音频数据。
     */
    void consumeAudio(long timestamp, int type, byte[] data, int length);

    /**
     * 回调两组时间值及其类型。
     */
    void consumeTimestamps(long timestamp, int type, long secondTimestamp, int secondType);
}
