/*
 * Formats bytes as a hex dump. The header gives the byte count and an optional description. The
 * values follow as two-digit uppercase hex separated by spaces, wrapped so lines stay within 80
 * columns, with continuation lines indented by tabs to line up under the first value.
 */
package app.codec;

public class HexDump {
    private static final char[] hexDigits = "0123456789ABCDEF".toCharArray();

    public static String dump(String description, byte[] bytes) {
        return dumpRange(description, bytes, 0, bytes.length);
    }

    public static String dumpRange(String description, byte[] bytes, int offset, int size) {
        StringBuilder sb = new StringBuilder();

        sb.append(size);
        sb.append("b");

        if (description != null) {
            sb.append(" (");
            sb.append(description);
            sb.append(")");
        }
        sb.append(':');

        // 每一行开头 8的整数倍
        int lineBegin = (sb.toString().length() + 8) & ~7;
        // lineBegin is the next multiple of 8 above the header length, where this tab lands with
        // 8-column stops. Example: "16b:" has length 4, giving 8 and (80 - 8) / 3 = 24 values per
        // line.
        sb.append('\t');

        // 每行80个字符 3个字符一个16进制数
        int perLine = (80 - lineBegin) / 3;

        for (int i = 0; i < size; i++) {
            if ((i != 0) && ((i % perLine) == 0)) {
                sb.append('\n');
                for (int j = 0; j < (lineBegin / 8); j++) {
                    sb.append('\t');
                }
            }

            // Reading starts at offset, so offset + size must stay within the array.
            int b = 0xff & bytes[i + offset];
            sb.append(hexDigits[b >> 4]);
            sb.append(hexDigits[b & 15]);
            sb.append(' ');
        }

        sb.append('\n');

        return sb.toString();
    }
}
