/*
 * Builds a one-line description of the device from the kernel version property and Android Build
 * fields.
 */
package com.zalvifen.learning.udmurt.util;

import android.os.Build;

public class Utils {
	public static String getDeviceInfo() {
		String info = "OS Version: " + System.getProperty("os.version") +
				"(" + Build.VERSION.INCREMENTAL + ")";
		info += ", OS API Level: " + Build.VERSION.SDK_INT;
		info += ", Device: " + Build.DEVICE;
		info += ", Model (and Product): " + Build.MODEL + " (" + Build.PRODUCT + ")";
		return info;
	}
}
