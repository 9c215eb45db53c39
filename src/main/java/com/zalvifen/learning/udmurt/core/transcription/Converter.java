/*
 * Applies each rule in list order as a regex replace-all on the previous output and returns the
 * final string.
 */
package com.zalvifen.learning.udmurt.core.transcription;

import java.util.List;

public class Converter {

        public static String convert(String word, List<Rule> rules) {
            String result = word;
            for (Rule r : rules) {
                result = result.replaceAll(r.getFrom(), r.getTo());
            }
            return result;
        }

}
