/*
 * Encodes and decodes URL text as UTF-8 through the standard URLEncoder and URLDecoder.
 */
package mall.ex.common.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * url 编码
 */

public class UrlEncodeUtils {
    public static String urlDecode(String s) {
        // If UTF-8 is reported unsupported, this empty string is returned; decoding turns + into a
        // space.
        String decodeString = "";
        try {
            decodeString = URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return decodeString;
    }

    public static String urlEncode(String s) {
        String encodeString = "";
        try {
            encodeString = URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return encodeString;
    }
}
