/*
 * Builds an ordered list of regex rules that, applied one after another by Converter,
 * transliterate Cyrillic Udmurt text into a Latin transcription. Order is the core rule: longer
 * and context-dependent patterns come before single letters, because once a letter is rewritten
 * into Latin no later Cyrillic pattern can match it. A new list is built on each call, so a caller
 * may change it without affecting others.
 */
package com.zalvifen.learning.udmurt.core.transcription;

import java.util.ArrayList;
import java.util.List;

public class UdmurtRules {

    public static List<Rule> getRules() {
        List<Rule> rules = new ArrayList<>();

        // A е, ё, ю or я after a vowel gets a j. The vowel is captured and put back through $1 for
        // the single-letter rules to convert, e.g. "уе" becomes "уje" here and "uje" at the end.
        rules.add(new Rule("([уеёыаоэиюя])е", "$1je"));
        rules.add(new Rule("([уеёыаоэиюя])ё", "$1jo"));
        rules.add(new Rule("([уеёыаоэиюя])ю", "$1ju"));
        rules.add(new Rule("([уеёыаоэиюя])я", "$1ja"));

        // Doubled consonants before a softener come before the single ones, e.g. "ння" gives
        // "ńńa"; if the "ня" rule ran first, the result would be "nńa".
        rules.add(new Rule("ддь", "d'd'"));
        rules.add(new Rule("дди", "d'd'i"));
        rules.add(new Rule("дде", "d'd'e"));
        rules.add(new Rule("ддё", "d'd'о"));
        rules.add(new Rule("ддя", "d'd'a"));
        rules.add(new Rule("ддю", "d'd'u"));

        rules.add(new Rule("лль", "l'l'"));
        rules.add(new Rule("лли", "l'l'i"));
        rules.add(new Rule("лле", "l'l'e"));
        rules.add(new Rule("ллё", "l'l'о"));
        rules.add(new Rule("лля", "l'l'a"));
        rules.add(new Rule("ллю", "l'l'u"));

        rules.add(new Rule("ннь", "ńń"));
        rules.add(new Rule("нни", "ńńi"));
        rules.add(new Rule("нне", "ńńe"));
        rules.add(new Rule("ннё", "ńńо"));
        rules.add(new Rule("ння", "ńńa"));
        rules.add(new Rule("нню", "ńńu"));

        rules.add(new Rule("тть", "t't'"));
        rules.add(new Rule("тти", "t't'i"));
        rules.add(new Rule("тте", "t't'e"));
        rules.add(new Rule("ттё", "t't'о"));
        rules.add(new Rule("ття", "t't'a"));
        rules.add(new Rule("ттю", "t't'u"));

        // Each soft consonant group tries a soft sign plus iotated vowel first, so "дье" gives
        // "d'je"; if "дь" ran first, the leftover "е" would end as plain "e", giving "d'e".
        rules.add(new Rule("дье", "d'je"));
        rules.add(new Rule("дьё", "d'jo"));
        rules.add(new Rule("дью", "d'ju"));
        rules.add(new Rule("дья", "d'ja"));
        rules.add(new Rule("дь", "d'"));
        rules.add(new Rule("ди", "d'i"));
        rules.add(new Rule("де", "d'e"));
        rules.add(new Rule("дё", "d'о"));
        rules.add(new Rule("дя", "d'a"));
        rules.add(new Rule("дю", "d'u"));

        rules.add(new Rule("зье", "źje"));
        rules.add(new Rule("зьё", "źjo"));
        rules.add(new Rule("зью", "źju"));
        rules.add(new Rule("зья", "źja"));
        rules.add(new Rule("зь", "ź"));
        rules.add(new Rule("зи", "źi"));
        rules.add(new Rule("зе", "źe"));
        rules.add(new Rule("зё", "źо"));
        rules.add(new Rule("зя", "źa"));
        rules.add(new Rule("зю", "źu"));

        rules.add(new Rule("лье", "l'je"));
        rules.add(new Rule("льё", "l'jo"));
        rules.add(new Rule("лью", "l'ju"));
        rules.add(new Rule("лья", "l'ja"));
        rules.add(new Rule("ль", "l'"));
        rules.add(new Rule("ли", "l'i"));
        rules.add(new Rule("ле", "l'e"));
        rules.add(new Rule("лё", "l'о"));
        rules.add(new Rule("ля", "l'a"));
        rules.add(new Rule("лю", "l'u"));

        rules.add(new Rule("нье", "ńje"));
        rules.add(new Rule("ньё", "ńjo"));
        rules.add(new Rule("нью", "ńju"));
        rules.add(new Rule("нья", "ńja"));
        rules.add(new Rule("нь", "ń"));
        rules.add(new Rule("ни", "ńi"));
        rules.add(new Rule("не", "ńe"));
        rules.add(new Rule("нё", "ńо"));
        rules.add(new Rule("ня", "ńa"));
        rules.add(new Rule("ню", "ńu"));

        rules.add(new Rule("сье", "śje"));
        rules.add(new Rule("сьё", "śjo"));
        rules.add(new Rule("сью", "śju"));
        rules.add(new Rule("сья", "śja"));
        rules.add(new Rule("сь", "ś"));
        rules.add(new Rule("си", "śi"));
        rules.add(new Rule("се", "śe"));
        rules.add(new Rule("сё", "śо"));
        rules.add(new Rule("ся", "śa"));
        rules.add(new Rule("сю", "śu"));

        rules.add(new Rule("тье", "t'je"));
        rules.add(new Rule("тьё", "t'jo"));
        rules.add(new Rule("тью", "t'ju"));
        rules.add(new Rule("тья", "t'ja"));
        rules.add(new Rule("ть", "t'"));
        rules.add(new Rule("ти", "t'i"));
        rules.add(new Rule("те", "t'e"));
        rules.add(new Rule("тё", "t'о"));
        rules.add(new Rule("тя", "t'a"));
        rules.add(new Rule("тю", "t'u"));

        // An iotated vowel at the start of the string or after a space takes a j. A bare "е" left
        // after all these passes becomes plain "e" below, while ё, ю and я always get a j.
        rules.add(new Rule("^е", "je"));
        rules.add(new Rule("^ё", "jo"));
        rules.add(new Rule("^ю", "ju"));
        rules.add(new Rule("^я", "ja"));
        rules.add(new Rule(" е", " je"));
        rules.add(new Rule(" ё", " jo"));
        rules.add(new Rule(" ю", " ju"));
        rules.add(new Rule(" я", " ja"));
        // After a hard sign, й or a soft sign, an iotated vowel absorbs the sign, e.g. "бья"
        // becomes "бja" here and "bja" at the end.
        rules.add(new Rule("ъе", "je"));
        rules.add(new Rule("ъё", "jo"));
        rules.add(new Rule("ъю", "ju"));
        rules.add(new Rule("ъя", "ja"));
        rules.add(new Rule("йе", "je"));
        rules.add(new Rule("йё", "jo"));
        rules.add(new Rule("йю", "ju"));
        rules.add(new Rule("йя", "ja"));
        rules.add(new Rule("ьё", "jo"));
        rules.add(new Rule("ье", "je"));
        rules.add(new Rule("ью", "ju"));
        rules.add(new Rule("ья", "ja"));
        // A soft sign after any other consonant marks it soft.
        rules.add(new Rule("ь", "'"));

        // Single letters come last and catch whatever the earlier rules left, e.g. "аня" has
        // become "аńa" by now and the "а" rule completes it as "ańa".
        rules.add(new Rule("а", "a"));
        rules.add(new Rule("и", "i"));
        rules.add(new Rule("ӥ", "i"));
        rules.add(new Rule("о", "o"));
        rules.add(new Rule("ӧ", "e̬"));
        rules.add(new Rule("у", "u"));
        rules.add(new Rule("ы", "i̬"));
        rules.add(new Rule("э", "e"));
        rules.add(new Rule("е", "e"));
        rules.add(new Rule("ё", "jo"));
        rules.add(new Rule("ю", "ju"));
        rules.add(new Rule("я", "ja"));
        rules.add(new Rule("б", "b"));
        rules.add(new Rule("в", "v"));
        rules.add(new Rule("г", "g"));
        rules.add(new Rule("д", "d"));
        rules.add(new Rule("ж", "ž"));
        rules.add(new Rule("ӝ", "ǯ"));
        rules.add(new Rule("з", "z"));
        rules.add(new Rule("ӟ", "ǯ'"));
        rules.add(new Rule("й", "j"));
        rules.add(new Rule("к", "k"));
        rules.add(new Rule("л", "l"));
        rules.add(new Rule("м", "m"));
        rules.add(new Rule("н", "n"));
        rules.add(new Rule("п", "p"));
        rules.add(new Rule("р", "r"));
        rules.add(new Rule("с", "s"));
        rules.add(new Rule("т", "t"));
        rules.add(new Rule("ф", "f"));
        rules.add(new Rule("х", "x"));
        rules.add(new Rule("ц", "c"));
        rules.add(new Rule("ч", "č"));
        rules.add(new Rule("ӵ", "č'"));
        rules.add(new Rule("ш", "š"));
        rules.add(new Rule("щ", "šš"));

        return rules;
    }
}
