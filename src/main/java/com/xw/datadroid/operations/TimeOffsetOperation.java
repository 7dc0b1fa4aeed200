/*
 * Fetches a time offset from the server and saves it as the "editTimeType" int through PrefUtils.
 * Only a reply whose result code is OK is saved. It returns null rather than a Bundle, so callers
 * get no result code and learn the outcome only from the stored preference.
 */
package com.xw.datadroid.operations;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.foxykeep.datadroid.exception.ConnectionException;
import com.foxykeep.datadroid.exception.CustomRequestException;
import com.foxykeep.datadroid.exception.DataException;
import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.service.RequestService;
import com.idddx.sdk.dynamic.service.client.DynamicServiceClient;
import com.idddx.sdk.dynamic.service.thrift.ClientInfo;
import com.idddx.sdk.dynamic.service.thrift.ResultCode;
import com.idddx.sdk.dynamic.service.thrift.TimeOffset;
import com.idddx.sdk.dynamic.service.thrift.TimeOffsetRequest;
import com.xw.utils.AppUtils;
import com.xw.utils.PrefUtils;

import java.util.Locale;

public class TimeOffsetOperation implements RequestService.Operation {
	private static final String TAG = TimeOffsetOperation.class.getSimpleName();

	@Override
    public Bundle execute(Context context, Request request) throws ConnectionException, DataException,
    CustomRequestException {
		ResultCode resultCode = ResultCode.PARAM_ERROR; // 结果码(默认失败类型)
		TimeOffsetRequest timeOffsetRequest=new TimeOffsetRequest();
		// The ClientInfo uses the installed version code and name, as the share URL and splash
		// operations do.
		timeOffsetRequest.clientInfo = new ClientInfo();
		timeOffsetRequest.clientInfo.deviceId = AppUtils.getDeviceId(context);
		timeOffsetRequest.clientInfo.packageName = context.getPackageName();
		timeOffsetRequest.clientInfo.platform = AppUtils.getPlatform();
		timeOffsetRequest.clientInfo.channel = AppUtils.getMetaData(context, "UMENG_CHANNEL");
		timeOffsetRequest.clientInfo.locale = Locale.getDefault().toString();
		timeOffsetRequest.clientInfo.versionCode = AppUtils.getAppVersionCode(context);
		timeOffsetRequest.clientInfo.versionName = AppUtils.getAppVersionName(context);
		TimeOffset response=DynamicServiceClient.getTimeOffset(timeOffsetRequest);
		// A null reply, or any code other than OK, leaves the stored offset as it was.
		if (response != null&&response.resultCode==ResultCode.OK) {
			PrefUtils.putInt(context, "editTimeType", response.timeOffset);
			// Logs the offset at warning level with the tag "result.offset" after each successful
			// save.
			Log.w("result.offset", ""+response.timeOffset);
		}
		return null;
	}

}
