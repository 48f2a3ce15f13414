/*
 * Converts between Strings and byte arrays in a named charset, returning null for null input in
 * both directions. Encoding and decoding share encodingError, which turns the checked
 * UnsupportedEncodingException into an unchecked IllegalStateException so callers need no try
 * block; the UTF-8 variants only fix the charset name.
 */
package util.codec;

import java.io.UnsupportedEncodingException;

public class CharsetCodec {
   public static byte[] encode(String text, String charsetName) {
      if (text == null) {
         return null;
      } else {
         try {
            return text.getBytes(charsetName);
         } catch (UnsupportedEncodingException e) {
            throw encodingError(charsetName, e);
         }
      }
   }

   public static byte[] encodeUtf8(String text) {
      return encode(text, "UTF-8");
   }

   /**
    * The message is the charset name, a colon and space, then the cause's toString; the cause is
    * not attached as the exception's cause.
    */
   private static IllegalStateException encodingError(String charsetName, UnsupportedEncodingException cause) {
      StringBuilder message = new StringBuilder();
      message.append(charsetName);
      message.append(": ");
      message.append(cause);
      return new IllegalStateException(message.toString());
   }

   public static String decode(byte[] bytes, String charsetName) {
      if (bytes == null) {
         return null;
      } else {
         try {
            String decoded = new String(bytes, charsetName);
            return decoded;
         } catch (UnsupportedEncodingException e) {
            throw encodingError(charsetName, e);
         }
      }
   }

   public static String decodeUtf8(byte[] bytes) {
      return decode(bytes, "UTF-8");
   }
}
