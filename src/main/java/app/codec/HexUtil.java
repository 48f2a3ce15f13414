/*
 * Converts between bytes and uppercase hex text, two characters per byte, ignoring whitespace on
 * input and returning null for an odd character count.
 */
package app.codec;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class HexUtil {

    public static byte[] hexToBytes(String hex) {
        ByteArrayOutputStream data;
        DataOutputStream dataOut;

        // 过滤掉空格
        data = new ByteArrayOutputStream();
        byte[] strBytes = hex.getBytes();
        for (byte strByte : strBytes) {
            if (!Character.isWhitespace((char) strByte)) {
                data.write(strByte);
            }
        }
        byte[] chars = data.toByteArray();

        // 检查是否能被2整除 hex必须是成对的字符
        if ((chars.length % 2) != 0) {
            return null;
        }

        data.reset();
        dataOut = new DataOutputStream(data);
        for (int i = 0; i < chars.length; i += 2) {
            // Each character is uppercased before lookup, so lowercase hex is accepted.
            byte a = (byte) "0123456789ABCDEF".indexOf(Character.toUpperCase((char) chars[i]));
            byte b = (byte) "0123456789ABCDEF".indexOf(Character.toUpperCase((char) chars[i + 1]));
            // The shift overflows byte for high digits but wraps to the right bits. Example: "FF"
            // gives (byte) 240 = -16, plus 15 = -1, which is 0xFF.
            byte c = (byte) (a << 4);
            c += b;
            try {
                dataOut.writeByte(c);
            } catch (IOException e) {
            }
        }
        return data.toByteArray();
    }


    public static String bytesToHex(byte[] raw) {
        ByteArrayOutputStream data;

        data = new ByteArrayOutputStream();
        for (byte b : raw) {
            // Masking to 0..255 keeps the high digit from going negative for bytes above 0x7F.
            // Example: -1 gives 15 and 15, written "FF".
            short s = (short) (b & 0xff);
            byte a = (byte) (s >> 4);
            byte c = (byte) (s & 0xf);
            data.write("0123456789ABCDEF".charAt(a));
            data.write("0123456789ABCDEF".charAt(c));
        }
        return new String(data.toByteArray());
    }
}
