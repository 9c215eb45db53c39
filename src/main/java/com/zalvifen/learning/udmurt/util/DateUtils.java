/*
 * Turns a seven-bit day mask into localized reminder text, testing each bit through getDayOfWeek.
 */
package com.zalvifen.learning.udmurt.util;

import android.content.Context;

import com.zalvifen.learning.udmurt.R;

import java.util.ArrayList;
import java.util.List;

public class DateUtils {
	public static String daysToText(Context ctx, int days) {
		if (days == 0) {
			return "";
		} else if (days == 127) {
			// all seven day bits are set
			return ctx.getResources().getString(R.string.every_day);
		}
		List<String> daysFounded = new ArrayList<>();
		// Bit i and array entry i share index i, so the array order must match the bit order; mask
		// 5 joins entries 0 and 2.
		for (int i = 0; i < 7; i++) {
			if ((getDayOfWeek(i) & days) > 0) {
				daysFounded.add(ctx.getResources().getStringArray(R.array.daysOfWeekRemind)[i]);
			}
		}
		return String.format(ctx.getString(R.string.every), android.text.TextUtils.join(", ", daysFounded));
	}

	/**
	 * Maps ids 0..6 to 1 << id; any other id throws.
	 */
	public static int getDayOfWeek(int dayId) {
		switch (dayId) {
			case 0:
				return 1;
			case 1:
				return 1 << 1;
			case 2:
				return 1 << 2;
			case 3:
				return 1 << 3;
			case 4:
				return 1 << 4;
			case 5:
				return 1 << 5;
			case 6:
				return 1 << 6;
			default:
				throw new IllegalArgumentException("Day id must be in (0..6)");
		}
	}
}
