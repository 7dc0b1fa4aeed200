/*
 * Writes an int into the default shared preferences and commits it synchronously.
 */
package com.xw.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class PrefUtils {

	public static void putInt(Context context, String key, int value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).commit();
	}
}
