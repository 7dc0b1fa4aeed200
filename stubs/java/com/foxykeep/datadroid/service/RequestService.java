// DataDroid 的替身（stand-in）：按请求类型执行 Operation，把结果 Bundle 交给 Intent 中的 ResultReceiver
package com.foxykeep.datadroid.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.foxykeep.datadroid.exception.ConnectionException;
import com.foxykeep.datadroid.exception.CustomRequestException;
import com.foxykeep.datadroid.exception.DataException;
import com.foxykeep.datadroid.requestmanager.Request;

public abstract class RequestService extends IntentService {
	public static final String INTENT_EXTRA_REQUEST = "request";
	public static final String INTENT_EXTRA_RECEIVER = "receiver";
	public static final int SUCCESS_CODE = 0;
	public static final int ERROR_CODE = -1;

	public interface Operation {
		Bundle execute(Context context, Request request) throws ConnectionException, DataException, CustomRequestException;
	}

	public RequestService() {
		super("RequestService");
	}

	public abstract Operation getOperationForType(int requestType);

	@Override
	protected void onHandleIntent(Intent intent) {
		Request request = intent.getParcelableExtra(INTENT_EXTRA_REQUEST);
		ResultReceiver receiver = intent.getParcelableExtra(INTENT_EXTRA_RECEIVER);
		try {
			receiver.send(SUCCESS_CODE, getOperationForType(request.getRequestType()).execute(this, request));
		} catch (ConnectionException | DataException | CustomRequestException e) {
			// Every failure sends ERROR_CODE with a null Bundle here, while DataDroid's
			// RequestService sends a Bundle telling connection, data and custom errors apart.
			receiver.send(ERROR_CODE, null);
		}
	}
}
