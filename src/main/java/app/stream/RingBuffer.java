/*
 * Byte FIFO over a fixed array, with read and write indices that each wrap modulo capacity.
 * Writers append with writeByte, writeBytes or writePartial; readers take bytes with readByte or
 * readBytes, and size gives the count between the indices. One slot always stays free so that
 * equal indices mean empty, so a buffer of capacity 8 holds at most 7 bytes. No method is
 * synchronized.
 */
package app.stream;

public class RingBuffer {
    public byte[] buffer;
    public int capacity;//缓冲区大小
    public int writePos;//写指针
    public int readPos;//读指针

    public RingBuffer(int size){
        this.capacity = size;
        this.buffer = new byte[size];
        readPos = writePos = 0;
    }

    //读指针回退count个字节, 返回可读长度
    public int consume(int count) {
        // Moves readPos back by count, wrapping past 0: capacity 8, readPos 2 and count 3 leave
        // readPos 7. The returned new size makes the last count bytes read readable again.
        if (readPos >= count) {
            readPos -= count;
        } else {
            readPos = capacity + readPos - count;
            StringBuilder tAppend = new StringBuilder().append("front is: ").append(readPos);
        }
        return (writePos +capacity-readPos ) %capacity;
    }

    /**
     * 清除所有内容
     */
    public void reset()
    {
        // Only the indices are reset; old bytes stay in the array but can no longer be reached.
        readPos = writePos = 0;
    }

    /**
     * 从Buffer中读取1个字节, 无数据时返回-1
     */
    public byte readByte()
    {
        // An empty buffer returns -1 without moving readPos.
        if (this.size() == 0) {
            return -1;
        }
        byte ret = buffer[readPos];
        readPos = (readPos+1)%capacity;

        return ret;
    }

    /**
     * 从Buffer中读取所需长度的字节, 无数据时返回null
     */
    public byte[] readBytes(int readlen)
    {
        // limit is the number of bytes from readPos to the array end; a read longer than that is
        // split into two copies.
        int limit = capacity - readPos;
        byte[] ret = new byte[readlen];
        // A request for more than size bytes, or any request on an empty buffer, returns null and
        // leaves readPos unchanged.
        if (this.size() == 0 || readlen > this.size()) {
            return null;
        } else{
            if (limit >= readlen) {
                System.arraycopy(buffer, readPos, ret, 0, readlen);
                readPos = (readPos+readlen)%capacity;
            } else {
                // Wrap case: capacity 8, readPos 6 and readlen 4 copy indices 6 and 7 and then 0
                // and 1, leaving readPos 2.
                System.arraycopy(buffer, readPos, ret, 0, limit);
                System.arraycopy(buffer, 0, ret, limit, readlen-limit);
                readPos = (readPos+readlen)%capacity;
            }
        }
        return ret;
    }
    /**
     * 写入数据到Buffer
     * @param cmd 需要写入的字节
     * @return 写入成功与否
     */
    public boolean writeByte(byte cmd)
    {
        // Full when advancing writePos would land on readPos; the byte is refused and false
        // returned.
        if (((writePos+1)%capacity) == readPos) {
            return false;
        }

        buffer[writePos] = cmd;
        writePos = (writePos+1)%capacity;

        return true;
    }

    /**
     * 写入数据到Buffer
     * @param writebuf 需要写入的字节数组
     * @return 写入成功与否
     */
    public boolean writeBytes(byte[] writebuf)
    {
        if (((writePos+1)%capacity) == readPos) {
            return false;
        }

        // 保留一个空位, 否则写满后读写指针重合, 缓冲区会被当成空的
        if (writebuf.length >= (capacity - size())) {
            return false;
        }
        if ((capacity-writePos)>=writebuf.length) {
            System.arraycopy(writebuf, 0, buffer, writePos, writebuf.length);
            writePos = (writePos+writebuf.length)%capacity;
        } else {
            // Wrap case: capacity 8, writePos 6 and 4 bytes put 2 at indices 6 and 7 and 2 at 0
            // and 1, leaving writePos 2.
            int firstLen = capacity-writePos;
            System.arraycopy(writebuf, 0, buffer, writePos, firstLen);
            writePos = (writePos+firstLen)%capacity;
            System.arraycopy(writebuf, firstLen, buffer, writePos, writebuf.length-firstLen);
            writePos = (writePos+writebuf.length-firstLen)%capacity;
        }

        return true;
    }
    /**
     * 写入数据到Buffer
     * @param writebuf  需要写入的字节数组
     * @param writelen  需要写入的字节数组实际长度
     * @return 写入成功与否
     */
    public boolean writePartial(byte[] writebuf, int writelen)
    {
        if (((writePos+1)%capacity) == readPos) {
            return false;
        }

        // 保留一个空位, 否则写满后读写指针重合, 缓冲区会被当成空的
        if (writelen >= (capacity - size())) {
            return false;
        }
        // Writes only the first writelen bytes of writebuf under the same free-slot rule as
        // writeBytes; writelen must not exceed writebuf.length.
        if ((capacity-writePos)>=writelen) {
            System.arraycopy(writebuf, 0, buffer, writePos, writelen);
            writePos = (writePos+writelen)%capacity;
        } else {
            int firstLen = capacity-writePos;
            System.arraycopy(writebuf, 0, buffer, writePos, firstLen);
            writePos = (writePos+firstLen)%capacity;
            System.arraycopy(writebuf, firstLen, buffer, writePos, writelen-firstLen);
            writePos = (writePos+writelen-firstLen)%capacity;
        }

        return true;
    }
    public int size()
    {
        // Adding capacity before the modulo keeps the result non-negative after a wrap: writePos
        // 1, readPos 6 and capacity 8 give 3.
        return (writePos +capacity-readPos ) %capacity;
    }
}
