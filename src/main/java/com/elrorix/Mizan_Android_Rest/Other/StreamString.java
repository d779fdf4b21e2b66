/*
 * Reads a stream line by line and joins the lines with no separators, so line breaks are lost. On
 * a read error it returns the text read so far, and the stream is closed only when reading
 * succeeds.
 */
package com.elrorix.Mizan_Android_Rest.Other;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamString {

    public static String Stram2String(InputStream is) {

        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
        String line = "";
        String result = "";
        try {
            while ((line = bufferedReader.readLine()) != null)
                result += line;
            is.close();
        } catch (Exception e) {
            return result;
        }
        return result;
    }

}
