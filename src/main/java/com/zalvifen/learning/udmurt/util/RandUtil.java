/*
 * Random helpers: an integer from an inclusive range, and a string with its characters shuffled.
 */
package com.zalvifen.learning.udmurt.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RandUtil {
	public static int randInt(int min, int max) {
		Random rand = new Random();
		// Adding 1 makes max inclusive: randInt(2, 4) draws from 0..2 and returns 2..4.
		return rand.nextInt((max - min) + 1) + min;
	}

	public static String shuffleString(String text) {
		List<Character> characters = new ArrayList<>();
		for (char c : text.toCharArray()) {
			characters.add(c);
		}
		StringBuilder output = new StringBuilder(text.length());
		while (characters.size() != 0) {
			int randPicker = (int) (Math.random() * characters.size());
			output.append(characters.remove(randPicker));
		}
		return output.toString();
	}
}
