package com.zalvifen.learning.udmurt.trainer;

import static org.junit.Assert.assertEquals;

import com.zalvifen.learning.udmurt.core.transcription.Converter;
import com.zalvifen.learning.udmurt.core.transcription.UdmurtRules;

import org.junit.Test;

/** The transcription that the trainer cards show under a word. */
public class TranscriptionTest {

    /**
     * Each case runs through the whole Udmurt rule set.
     */
    private static String transcribe(String word) {
        return Converter.convert(word, UdmurtRules.getRules());
    }

    @Test
    public void realWordsFollowTheRules() {
        // ӟ and a final soft sign
        assertEquals("ǯ'ečbureś", transcribe("ӟечбуресь"));
        // soft consonants before и, but ӥ keeps the consonant hard
        assertEquals("kiźil'i", transcribe("кизили"));
        assertEquals("odig", transcribe("одӥг"));
        // j before an iotated vowel after a vowel, after ъ and at the start
        assertEquals("pijaš", transcribe("пияш"));
        // ъ itself writes nothing: it only makes the next ё start with j.
        assertEquals("ešjos", transcribe("эшъёс"));
        assertEquals("joros", transcribe("ёрос"));
    }
}
