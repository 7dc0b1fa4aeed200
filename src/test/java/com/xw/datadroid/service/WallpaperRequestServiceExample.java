/*
 * Command-line harness that builds one request from system properties and runs it through
 * WallpaperRequestService. It prints the result code, each entry of the returned Bundle and the
 * contents of four preference files. If dynamic.service.content names no store yet, it answers
 * from stubs/dynamic-service.json.
 */
package com.xw.datadroid.service;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.requestmanager.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * 启动示例：mvn -q test -Dtest=WallpaperRequestServiceExample -Drequest=RECOMMEND_LIST -Dnum=2 -Dpager_num=1
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperRequestServiceExample {

	@Test
	public void run() throws Exception {
		if (System.getProperty("dynamic.service.content") == null) {
			System.setProperty("dynamic.service.content", "stubs/dynamic-service.json");
		}
		// The request property names a constant without its prefix: -Drequest=RECOMMEND_LIST reads
		// REQUEST_RECOMMEND_LIST, and an unknown name throws NoSuchFieldException.
		Request request = new Request(WallpaperRequestService.class.getField("REQUEST_" + System.getProperty("request")).getInt(null));
		if (System.getProperty("num") != null) {
			request.put("num", Integer.parseInt(System.getProperty("num")));
		}
		if (System.getProperty("pager_num") != null) {
			request.put("pager_num", Integer.parseInt(System.getProperty("pager_num")));
		}
		// PUSH_ID is put as a long, not an int, unlike num and pager_num.
		if (System.getProperty("PUSH_ID") != null) {
			request.put("PUSH_ID", Long.parseLong(System.getProperty("PUSH_ID")));
		}
		ServiceResult result = ServiceResult.run(request);
		System.out.println("result code: " + result.code);
		if (result.data != null) {
			for (String key : result.data.keySet()) {
				print(key, result.data.get(key));
			}
		}
		Context context = RuntimeEnvironment.getApplication();
		for (String name : new String[] { "splash", "preferences_wallpaper_config", "requestinfo", context.getPackageName() + "_preferences" }) {
			System.out.println("prefs " + name + ": " + context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll());
		}
	}

	/**
	 * A List prints one line per element, keyed like recommendList[0]. A Parcelable prints its
	 * simple class name followed by each public non-static field as name=value. Anything else
	 * prints through string concatenation.
	 */
	private static void print(String key, Object value) throws IllegalAccessException {
		if (value instanceof List) {
			List<?> list = (List<?>) value;
			for (int i = 0; i < list.size(); i++) {
				print(key + "[" + i + "]", list.get(i));
			}
			return;
		}
		if (value instanceof android.os.Parcelable) {
			StringBuilder fields = new StringBuilder();
			for (Field field : value.getClass().getFields()) {
				if (!Modifier.isStatic(field.getModifiers())) {
					fields.append(' ').append(field.getName()).append('=').append(field.get(value));
				}
			}
			value = value.getClass().getSimpleName() + fields;
		}
		System.out.println(key + " = " + value);
	}
}
