package app.stream;

/**
 * 码流和视频帧回调接口。
 */
public interface ByteSink {

    /**
     * 回调一段字节数据。
     */
    void consumeBytes(byte[] bytes, int index, int length);

    /**
     * 回调带宽高和各分量缓冲区的帧数据。
     */
    void consumeYuvFrame(int width, int height, byte[] yBuffer, byte[] uBuffer, byte[] vBuffer, byte[] extraBuffer);
}
