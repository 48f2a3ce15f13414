/*
 * Checks a Base32 codec built over a 32-letter alphabet, and a hex helper. It covers padded round
 * trips, case folding on decode, null on characters outside the alphabet or on missing padding
 * when padding is required, and hex parsing.
 */
package app.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class Base32CodecTest {

    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    @Test
    public void encodesAndDecodesWithPadding() {
        // With the second flag true, decoding demands padding, as the padded and unpadded cases in
        // the next test show.
        Base32Codec codec = new Base32Codec(ALPHABET, true, false);
        byte[] raw = "foobar".getBytes(StandardCharsets.US_ASCII);
        assertEquals("MZXW6YTBOI======", codec.encode(raw));
        // Lowercase input decodes to the same bytes, so decoding folds case.
        assertArrayEquals(raw, codec.decode("mzxw6ytboi======"));
    }

    @Test
    public void rejectsCharactersOutsideTheAlphabetAndUnpaddedInput() {
        Base32Codec codec = new Base32Codec(ALPHABET, true, false);
        // '1' is not in the alphabet, so the whole decode yields null rather than partial bytes.
        assertNull(codec.decode("MZXW6YT1"));
        assertNull(codec.decode("MZXW6YTBOI"));
        // The same unpadded text decodes once padding is not required.
        assertArrayEquals("foobar".getBytes(StandardCharsets.US_ASCII),
                new Base32Codec(ALPHABET, false, false).decode("MZXW6YTBOI"));
    }

    @Test
    public void hexRoundTrip() {
        // The space between byte pairs is skipped, and digits may be lowercase.
        assertArrayEquals(new byte[]{0x0A, (byte) 0xFF}, HexUtil.hexToBytes("0a ff"));
        assertEquals("0AFF", HexUtil.bytesToHex(new byte[]{0x0A, (byte) 0xFF}));
        // An odd count of hex digits cannot form whole bytes, so the result is null.
        assertNull(HexUtil.hexToBytes("abc"));
    }
}
