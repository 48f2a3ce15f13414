/*
 * Encodes bytes as Base64 text, decodes it back strictly, and splits encoded text into prefixed
 * lines. Both directions work in groups of 3 bytes to 4 characters. They share one alphabet string
 * whose index 64 is '=', so padding is looked up and emitted like any other character. decode
 * returns null in three cases: a length not divisible by 4 once whitespace is dropped, a character
 * outside the alphabet, or a padded group whose unused bits are not zero.
 */
package app.codec;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Base64Util {

    // 编码后按每行 blocks 个字符分行，每行前加 prefix
    public static String wrapLines(byte[] raw, int blocks, String prefix, boolean terminate) {
        final String allLines = encode(raw);

        StringBuilder outb = new StringBuilder();
        int s = 0;
        while (s < allLines.length()) {
            outb.append(prefix);
            // >= makes a tail that exactly fills a line count as the last line. It gets no
            // newline, and " )" is added only there. Example: 10 characters with blocks 4 give
            // lines of 4, 4 and 2. blocks must be above zero, or s never advances.
            if (s + blocks >= allLines.length()) {
                outb.append(allLines.substring(s));
                if (terminate) {
                    outb.append(" )");
                }
            } else {
                // 输出一行
                outb.append(allLines, s, s + blocks);
                outb.append("\n");
            }
            s += blocks;
        }
        return outb.toString();
    }

    // base64解码
    // input需要能被4整除 否则会返回null
    public static byte[] decode(String input) {
        short[] in1, in2;
        ByteArrayOutputStream data;
        DataOutputStream dataOut;

        data = new ByteArrayOutputStream();
        byte[] chars = input.getBytes();

        // 忽略空格
        for (byte aChar : chars) {
            if (!Character.isWhitespace((char) aChar)) {
                data.write(aChar);
            }
        }

        // 检查是否能被4整除
        if ((data.size() % 4) != 0) {
            return null;
        }
        chars = data.toByteArray();

        data.reset();
        dataOut = new DataOutputStream(data);
        for (int i = 0; i < (chars.length + 3) / 4; i++) {

            in1 = new short[4];
            in2 = new short[3];
            for (int j = 0; j < 4; j++) {
                // '=' maps to index 64, which the checks below treat as padding.
                in1[j] = (short) "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".indexOf(chars[i * 4 + j]);
                if (in1[j] < 0) {
                    return null;
                }
            }

            in2[0] = (short) ((in1[0] << 2) + (in1[1] >> 4));
            // A third character of '=' means one output byte, so the second character's low 4 bits
            // fall outside it and must be zero. Example: "TQ==" gives 19 and 16, so 76 + 1 = 77,
            // and 16 & 0xf = 0 passes.
            if (in1[2] == 64) {
                // -1 marks slots that the write loop below skips.
                in2[2] = -1;
                in2[1] = -1;
                if ((in1[1] & 0xf) != 0) {
                    return null;
                }
            } else {
                // A fourth character of '=' means two output bytes, so the third character's low 2
                // bits must be zero.
                if (in1[3] == 64) {
                    in2[1] = (short) (((in1[1] << 4) + (in1[2] >> 2)) & 0xff);
                    in2[2] = -1;
                    if ((in1[2] & 3) != 0) {
                        return null;
                    }
                } else {
                    in2[1] = (short) (((in1[1] << 4) + (in1[2] >> 2)) & 0xff);
                    in2[2] = (short) (((in1[2] << 6) + in1[3]) & 0xff);
                }
            }

            for (int j = 0; j < 3; j++) {
                try {
                    if (in2[j] >= 0) {
                        dataOut.writeByte(in2[j]);
                    }
                } catch (IOException e) {
                    break;
                }
            }
        }
        return (data.toByteArray());
    }

    public static String encode(byte[] raw) {
        ByteArrayOutputStream data;

        data = new ByteArrayOutputStream();
        // (length + 2) / 3 rounds up to whole groups; empty input gives an empty string.
        for (int i = 0; i < (raw.length + 2) / 3; i++) {
            short[] in1, in2;
            in1 = new short[3];
            in2 = new short[4];
            for (int j = 0; j < 3; j++) {
                if ((i * 3 + j) < raw.length) {
                    in1[j] = (short) (raw[3 * i + j] & 0xff);
                } else {
                    // -1 marks positions past the end, so the steps below emit index 64 ('=') for
                    // them.
                    in1[j] = (short) -1;
                }
            }

            in2[0] = (short) (in1[0] >> 2);
            if (in1[1] == -1) {
                in2[1] = (short) ((in1[0] & 0x03) << 4);
            } else {
                in2[1] = (short) (((in1[0] & 0x03) << 4) + (in1[1] >> 4));
            }

            // Example: the single byte 77 gives indexes 19 and 16, then two 64s, written as
            // "TQ==".
            if (in1[1] == -1) {
                in2[3] = (short) 64;
                in2[2] = (short) 64;
            } else {
                if (in1[2] == -1) {
                    in2[2] = (short) ((in1[1] & 0x0F) << 2);
                    in2[3] = (short) 64;
                } else {
                    in2[2] = (short) (((in1[1] & 0x0F) << 2) + (in1[2] >> 6));
                    in2[3] = (short) (in1[2] & 0x3F);
                }
            }

            for (int j = 0; j < in2.length; j++) {
                data.write("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".charAt(in2[j]));
            }
        }
        return new String(data.toByteArray());
    }
}
