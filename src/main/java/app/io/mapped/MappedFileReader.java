/*
 * Reads a file through read-only memory mappings, splitting it into chunkSize windows that each
 * extend overlap bytes into the next. A single long position acts as the cursor: every read turns
 * it into a mapping index (position / chunkSize) and an offset (position % chunkSize), reads
 * there, then advances it. Primitive reads use absolute gets, so only the bulk reads set the
 * buffers' own positions. The stream is closed once mapping ends; mappings made by FileChannel.map
 * stay valid after their channel is closed.
 */
package app.io.mapped;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class MappedFileReader implements ByteSource {

    private final int chunkSize;
    private final int overlap;
    private final long totalLength;
    private final ByteBuffer[] buffers;

    /**
     * Absolute byte offset into the file; it is the only mutable state besides the mappings, and
     * all read methods share it.
     */
    private long position;

    public MappedFileReader(File file) throws IOException {
        // Default is 1 GiB chunks (1073741824, still within int range after adding the overlap)
        // with 1024 bytes of overlap.
        this(file, 1024 * 1024 * 1024, 1024);
    }

    MappedFileReader(File file, int chunkSize, int overlap) throws IOException {
        this.chunkSize = chunkSize;
        this.overlap = overlap;
        this.totalLength = file.length();
        // There is one more mapping than whole chunks. A 2500-byte file with chunkSize 1000 gets 3
        // mappings starting at 0, 1000 and 2000. A 2000-byte file also gets 3, with the last one
        // empty, and an empty file gets a single empty mapping.
        int bufferCount = (int) (totalLength / chunkSize) + 1;
        buffers = new ByteBuffer[bufferCount];

        long startPosition = 0;
        FileInputStream inputStream = new FileInputStream(file);
        try {
            for (int i = 0; i < bufferCount; i++) {
                // each chunk overlaps the next one so primitive reads never cross a buffer boundary
                long size = Math.min(totalLength - startPosition, chunkSize + overlap);
                // With overlap 24, the 2500-byte example maps 1024, 1024 and 500 bytes, because
                // the last mapping is cut at end of file rather than extended.
                buffers[i] = inputStream.getChannel().map(FileChannel.MapMode.READ_ONLY, startPosition, size);
                // Every mapping gets the same byte order, which governs the multi-byte reads
                // below.
                buffers[i].order(byteOrder);
                // Advancing by chunkSize rather than chunkSize + overlap is what makes consecutive
                // mappings share overlap bytes.
                startPosition += chunkSize;
            }
            position = 0;
        } finally {
            inputStream.close();
        }
    }

    /**
     * Example: chunkSize 1000 and position 2500 give mapping 2, offset 500.
     */
    private int currentBufferIndex() {
        return (int) (position / chunkSize);
    }

    private int currentBufferOffset() {
        return (int) (position % chunkSize);
    }

    /**
     * read bytes from supported byteSource to dest byte[]
     *
     * @param dest             bytes is result
     * @param byteSourceOffset offset of supported byteSource
     * @param byteSourceLen    length of supported byteSource
     */
    @Override
    public void readInto(byte[] dest, int byteSourceOffset, int byteSourceLen) {
        // byteSourceOffset is a relative skip from the current cursor, applied before copying;
        // dest is always filled from index 0.
        position += byteSourceOffset;
        int currentBufferIndex = currentBufferIndex();
        buffers[currentBufferIndex].position(currentBufferOffset());
        // remaining() includes the overlap bytes, so a copy ending just inside the next chunk
        // still takes this single-get path.
        if (dest.length <= buffers[currentBufferIndex].remaining()) {
            buffers[currentBufferIndex].get(dest, 0, dest.length);
        } else {
            // Only bytes up to the chunk boundary come from this mapping; the rest come from the
            // start of each following mapping, at most chunkSize each. Example with chunkSize
            // 1000, overlap 24, position 900 and both lengths 2100: 124 remaining is too few, so
            // 100 bytes come from mapping 0, then freeBufferBytes is 2000, giving full 1000-byte
            // copies from mappings 1 and 2.
            int firstBufferBytes = chunkSize - buffers[currentBufferIndex].position();
            buffers[currentBufferIndex].get(dest, 0, firstBufferBytes);
            int freeBufferBytes = Math.min(byteSourceLen - firstBufferBytes, dest.length - firstBufferBytes);
            // Ceiling division: 2000 bytes at chunkSize 1000 spans 2 mappings, and 2001 would span
            // 3.
            int freeBufferCount = (freeBufferBytes + chunkSize - 1) / chunkSize;
            for (int i = 0; i < freeBufferCount; i++) {
                int freeBufferCapacity = Math.min(freeBufferBytes, chunkSize);
                buffers[currentBufferIndex + 1 + i].position(0);
                buffers[currentBufferIndex + 1 + i].get(dest, firstBufferBytes, freeBufferCapacity);
                firstBufferBytes += freeBufferCapacity;
                freeBufferBytes -= freeBufferCapacity;
            }
        }
        // The cursor advances by the smaller of dest.length and byteSourceLen, on top of the skip
        // already added.
        position += Math.min(dest.length, byteSourceLen);
    }

    @Override
    public long remaining2() {
        return totalLength - position;
    }

    @Override
    public boolean hasRemaining() {
        return position < totalLength;
    }

    @Override
    public long position() {
        return position;
    }

    @Override
    public void read(byte[] bytes) {
        int currentBufferIndex = currentBufferIndex();
        buffers[currentBufferIndex].position(currentBufferOffset());
        if (bytes.length <= buffers[currentBufferIndex].remaining()) {
            buffers[currentBufferIndex].get(bytes, 0, bytes.length);
        } else {
            // A boundary-crossing read takes bytes up to the boundary here and the rest from the
            // next mapping only, so bytes.length must fit between the offset and the end of the
            // next mapping.
            int firstBufferBytes = chunkSize - buffers[currentBufferIndex].position();
            buffers[currentBufferIndex].get(bytes, 0, firstBufferBytes);
            buffers[currentBufferIndex + 1].position(0);
            buffers[currentBufferIndex + 1].get(bytes, firstBufferBytes, bytes.length - firstBufferBytes);
        }
        position += bytes.length;
    }

    @Override
    public byte readByte() {
        // The absolute get leaves the buffer's own position alone, so the cursor is advanced by
        // hand.
        byte result = buffers[currentBufferIndex()].get(currentBufferOffset());
        position += 1;
        return result;
    }

    @Override
    public char readChar() {
        // Multi-byte values starting near a chunk's end are read from the overlap bytes of the
        // same mapping, which holds while overlap is at least the value's size (8 for long and
        // double).
        char result = buffers[currentBufferIndex()].getChar(currentBufferOffset());
        position += 2;
        return result;
    }

    @Override
    public double readDouble() {
        double result = buffers[currentBufferIndex()].getDouble(currentBufferOffset());
        position += 8;
        return result;
    }

    @Override
    public float readFloat() {
        float result = buffers[currentBufferIndex()].getFloat(currentBufferOffset());
        position += 4;
        return result;
    }

    @Override
    public int readInt() {
        int result = buffers[currentBufferIndex()].getInt(currentBufferOffset());
        position += 4;
        return result;
    }

    @Override
    public long readLong() {
        long result = buffers[currentBufferIndex()].getLong(currentBufferOffset());
        position += 8;
        return result;
    }

    @Override
    public short readShort() {
        short result = buffers[currentBufferIndex()].getShort(currentBufferOffset());
        position += 2;
        return result;
    }

    @Override
    public void setPosition(long position) {
        // Sets the absolute cursor with no range check; every later read starts from it.
        this.position = position;
    }
}
