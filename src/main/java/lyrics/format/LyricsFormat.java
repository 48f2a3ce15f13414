/*
 * Adds nothing to CharsetConfig; LyricsReaders registers one instance in its format list.
 */
package lyrics.format;

import text.charset.CharsetConfig;

public class LyricsFormat extends CharsetConfig {
}
