/*
 * Reports whether the default locale's language matches the one Locale builds from "ru".
 */
package com.zalvifen.learning.udmurt.util;

import java.util.Locale;

public class LocaleUtils {
	private static final String RU_LANGUAGE = new Locale("ru").getLanguage();

	public static boolean isRussianLocale() {
		return Locale.getDefault().getLanguage().equals(RU_LANGUAGE);
	}
}
