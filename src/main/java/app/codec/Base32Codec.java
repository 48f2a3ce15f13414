/*
 * Converts bytes to and from Base32 text using an alphabet supplied per instance, with padding and
 * output case also chosen per instance. encode takes 5 bytes at a time, splits their 40 bits into
 * eight 5-bit alphabet indexes, and writes only the characters the real bytes need, then '=' when
 * padding is on. decode drops whitespace and uppercases the input. It then checks or completes the
 * 8-character grouping and rebuilds up to 5 bytes per group. The two static tables translate
 * between real bytes in a last group and its count of '='. A bad length, an unknown character or
 * an impossible padding count makes decode return null.
 */
package app.codec;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Base32Codec {

    /**
     * Characters for the 5-bit values 0 to 31 in order. decode looks up uppercased input, so
     * lowercase letters here would never match.
     */
    private String alphabet;
    /**
     * When true, encode appends '=' and decode requires whole 8-character groups. When false,
     * encode omits '=' and decode appends it itself.
     */
    private boolean padding;
    /**
     * Used by encode only; decode always uppercases its input.
     */
    private boolean lowerCase;

    public Base32Codec(String alphabet, boolean padding, boolean lowerCase) {
        this.alphabet = alphabet;
        this.padding = padding;
        this.lowerCase = lowerCase;
    }

    // 根据不同的填充字节数 返回需要填充的等号
    private static int paddingFromBytes(int bytes) {
        // One real byte is 8 bits and needs two 5-bit characters, so 6 of the 8 slots are '='.
        // Counts outside 1 to 5 give -1.
        switch (bytes) {
            case 1:
                return 6;
            case 2:
                return 4;
            case 3:
                return 3;
            case 4:
                return 1;
            case 5:
                return 0;
            default:
                return -1;
        }
    }

    // 根据不同的填充等号返回字节数。
    private static int bytesFromPadding(int padding) {
        // Inverse of paddingFromBytes. Counts of 2, 5, 7 or 8 match no byte count, give -1 and
        // make decode return null.
        switch (padding) {
            case 6:
                return 1;
            case 4:
                return 2;
            case 3:
                return 3;
            case 1:
                return 4;
            case 0:
                return 5;
            default:
                return -1;
        }
    }

    public byte[] decode(String base32) {
        short[] inBytes = new short[8]; //每8个字节 Base32编码
        int[] outBytes = new int[5]; //

        ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] strBytes = base32.getBytes();
        for (byte strByte : strBytes) {
            if (!Character.isWhitespace((char) strByte)) {
                data.write((byte) Character.toUpperCase((char) strByte));
            }
        }
        // 检查是否能被8整除
        if (padding) {
            // With padding on, an incomplete group is rejected rather than completed.
            if ((data.size() % 8) != 0) {
                return null;
            }
        } else {
            // Example: a 2-character tail gets six '=' appended and then decodes to one byte.
            while ((data.size() % 8) != 0) {
                data.write((byte) '=');
            }
        }

        byte[] chars = data.toByteArray();

        data.reset();
        DataOutputStream dataOut = new DataOutputStream(data);
        for (int i = 0; i < chars.length / 8; i++) {

            // 每8个字节 Base32 编码解码, p 为填充的等号数
            int p = 8;
            // p starts at 8 and drops per character read. Reading stops at the first '=', so p
            // ends as the number of slots from that '=' to the group's end. Characters after it
            // are never looked up.
            for (int j = 0; j < 8; j++) {
                if ((char) chars[i * 8 + j] == '=') {
                    break;
                }
                // A character missing from the alphabet makes the whole decode return null.
                inBytes[j] = (short) alphabet.indexOf(chars[i * 8 + j]);
                if (inBytes[j] < 0) {
                    return null;
                }
                p--;
            }

            // 根据p计算填充 转换为字节数
            switch (bytesFromPadding(p)) {
                case 5:
                    outBytes[0] = (inBytes[0] << 3 | inBytes[1] >> 2);
                    outBytes[1] = (((inBytes[1] & 0x03) << 6) | (inBytes[2] << 1) | (inBytes[3] >> 4));
                    outBytes[2] = (((inBytes[3] & 0x0F) << 4) | ((inBytes[4] >> 1) & 0x0F));
                    outBytes[3] = (((inBytes[4] & 0x01) << 7) | (inBytes[5] << 2) | (inBytes[6] >> 3));
                    outBytes[4] = (((inBytes[6] & 0x07) << 5) | (inBytes[7]));
                    break;
                case 4:
                    outBytes[0] = (inBytes[0] << 3 | inBytes[1] >> 2);
                    outBytes[1] = (((inBytes[1] & 0x03) << 6) | (inBytes[2] << 1) | (inBytes[3] >> 4));
                    outBytes[2] = (((inBytes[3] & 0x0F) << 4) | ((inBytes[4] >> 1) & 0x0F));
                    outBytes[3] = (((inBytes[4] & 0x01) << 7) | (inBytes[5] << 2) | (inBytes[6] >> 3));
                    break;
                case 3:
                    outBytes[0] = (inBytes[0] << 3 | inBytes[1] >> 2);
                    outBytes[1] = (((inBytes[1] & 0x03) << 6) | (inBytes[2] << 1) | (inBytes[3] >> 4));
                    outBytes[2] = (((inBytes[3] & 0x0F) << 4) | ((inBytes[4] >> 1) & 0x0F));
                    break;
                case 2:
                    outBytes[0] = (inBytes[0] << 3 | inBytes[1] >> 2);
                    outBytes[1] = (((inBytes[1] & 0x03) << 6) | (inBytes[2] << 1) | (inBytes[3] >> 4));
                    break;
                case 1:
                    outBytes[0] = (inBytes[0] << 3 | inBytes[1] >> 2);
                    break;
                default:
                    return null;
            }
            // Only the bytes this group carries are written, each taken from the low 8 bits.
            for (int k = 0; k < bytesFromPadding(p); k++) {
                try {
                    dataOut.writeByte((byte) (outBytes[k] & 0xff));
                } catch (IOException e) {
                    break;
                }
            }
        }
        // Empty or all-whitespace input passes both length checks and gives an empty array.
        return data.toByteArray();
    }

    // Base32编码
    public String encode(byte[] raw) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        int pb;

        // (length + 4) / 5 rounds up to whole groups. Example: 7 bytes give 2 groups, and the
        // second has p of 2. paddingFromBytes then gives 4, so 4 characters are written, plus four
        // '=' when padding is on. Empty input gives an empty string.
        for (int i = 0; i < (raw.length + 4) / 5; i++) {

            // 将一个字节转换为短有符号的整数
            short[] inBytes = new short[5];
            int[] outBytes = new int[8];
            int p = 5;

            for (int j = 0; j < 5; j++) {
                // Bytes past the end count as zeros, so the last real character's unused low bits
                // are zero.
                if ((i * 5 + j) < raw.length) {
                    inBytes[j] = (short) (raw[(i * 5) + j] & 0xff);
                } else {
                    inBytes[j] = (short) 0;
                    p--;
                }
            }

            // 编码 每5个字节 编码为 8个字节
            pb = paddingFromBytes(p);
            outBytes[0] = (byte) (inBytes[0] >> 3 & 0x1F);
            outBytes[1] = (byte) ((inBytes[0] & 0x07) << 2 | (inBytes[1] >> 6 & 0x03));
            outBytes[2] = (byte) (inBytes[1] >> 1 & 0x1F);
            outBytes[3] = (byte) ((inBytes[1] & 0x01) << 4 | (inBytes[2] >> 4 & 0x0F));
            // >> binds tighter than &. The byte cast sign-extends inBytes[3], so shifting by 7 and
            // masking with 1 leaves its top bit.
            outBytes[4] = (byte) ((inBytes[2] & 0x0F) << 1 | ((1 & (byte) (inBytes[3]) >> 7)));
            outBytes[5] = (byte) (inBytes[3] >> 2 & 0x1F);
            outBytes[6] = (byte) ((inBytes[3] & 0x03) << 3 | inBytes[4] >> 5 & 0x07);
            outBytes[7] = (byte) (inBytes[4] & 0x1F);

            // 根据padding 输出8个编码和填充编码
            for (int k = 0; k < (8 - pb); k++) {
                char ch = alphabet.charAt(outBytes[k]);
                if (lowerCase) {
                    ch = Character.toLowerCase(ch);
                }
                data.write(ch);
            }

            if (padding) {
                for (int k = (8 - pb); k < 8; k++) {
                    data.write((byte) '=');
                }
            }
        }
        return new String(data.toByteArray());
    }
}
