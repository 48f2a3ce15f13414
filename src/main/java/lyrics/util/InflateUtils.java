/*
 * Decompresses zlib-deflated bytes into a string. inflateToString first buffers the whole input
 * stream in memory through the copy helpers. Then inflateBytesToString inflates that array and
 * decodes the result with the given charset.
 */
package lyrics.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.InflaterInputStream;

public class InflateUtils {
    private static int copyStreamBounded(InputStream in, OutputStream out) throws Exception {
        long size = copyStreamLong(in, out);
        // A copy larger than Integer.MAX_VALUE bytes is reported as -1 rather than overflowing the
        // int cast.
        if (size > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) size;
    }

    private static long copyStreamLong(InputStream in, OutputStream out) throws Exception {
        byte[] buffer = new byte[4096];
        int n;
        long total = 0;
        while (-1 != (n = in.read(buffer))) {
            out.write(buffer, 0, n);
            total += n;
        }

        return total;
    }


    public static String inflateToString(InputStream is,Charset charset) throws Exception{
        byte[] bytes = readStreamBytes(is);
        return inflateBytesToString(bytes,charset);
    }


    public static String inflateBytesToString(byte[] bytes,Charset charset) throws Exception{
        // InflaterInputStream with its default Inflater expects a zlib header, and malformed data
        // surfaces as an exception from read.
        InputStream is = new InflaterInputStream(new ByteArrayInputStream(bytes));
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            int n;
            byte[] buf = new byte[1024 * 8];

            while ((n = is.read(buf)) > 0) {
                buffer.write(buf, 0, n);
            }

            return new String(buffer.toByteArray(), charset);
        } finally {
            // Closes only the inflater stream; the stream passed to inflateToString is left open
            // for its caller.
            is.close();
        }
    }

    private static byte[] readStreamBytes(InputStream inputStream)throws Exception{
        ByteArrayOutputStream byteResult = new ByteArrayOutputStream();
        copyStreamBounded(inputStream, byteResult);
        return byteResult.toByteArray();
    }
}
