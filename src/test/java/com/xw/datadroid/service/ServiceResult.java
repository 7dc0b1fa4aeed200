/*
 * Test helper that stands in for the dynamic service and runs WallpaperRequestService in
 * Robolectric, keeping the code and Bundle the service sends back. Call store first. It writes the
 * JSON answers to a temp file and points the system property dynamic.service.content at that file.
 * Then run drives one request through the service.
 */
package com.xw.datadroid.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.service.RequestService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * 测试与示例共用：写动态服务的存储文件，像 Android 一样启动 WallpaperRequestService 并记下送回的结果
 */
class ServiceResult extends ResultReceiver {
	int code;
	Bundle data;

	private ServiceResult() {
		// With no Handler, send calls onReceiveResult at once on the sending thread, so code and
		// data are already set when run returns.
		super(null);
	}

	@Override
	protected void onReceiveResult(int resultCode, Bundle resultData) {
		code = resultCode;
		data = resultData;
	}

	static ServiceResult run(Request request) {
		ServiceResult result = new ServiceResult();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperRequestService.class)
				.putExtra(RequestService.INTENT_EXTRA_REQUEST, request)
				.putExtra(RequestService.INTENT_EXTRA_RECEIVER, result);
		Robolectric.buildIntentService(WallpaperRequestService.class, intent).create().handleIntent();
		return result;
	}

	static ServiceResult run(int requestType) {
		return run(new Request(requestType));
	}

	/** 本应用的各调用的应答，单引号代替双引号 */
	static void store(String calls) throws IOException {
		File file = File.createTempFile("dynamic-service", ".json");
		file.deleteOnExit();
		Files.writeString(file.toPath(), ("{'com.xw.wallpaper':{" + calls + "}}").replace('\'', '"'));
		System.setProperty("dynamic.service.content", file.getPath());
	}
}
