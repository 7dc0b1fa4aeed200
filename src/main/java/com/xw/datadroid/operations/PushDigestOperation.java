/*
 * Fetches the list of push message summaries for this app and device. Each item is converted into
 * a PushDigestInfo holding its id, integer type and content. The request carries PushConfig.appId
 * and a ClientInfo with a fixed version code. A non-empty list is stored under "appExtraData"; the
 * result code and message are added under "ErrCode" and "errMsg" on every path.
 */
package com.xw.datadroid.operations;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.exception.ConnectionException;
import com.foxykeep.datadroid.exception.CustomRequestException;
import com.foxykeep.datadroid.exception.DataException;
import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.service.RequestService;
import com.idddx.sdk.dynamic.service.client.DynamicServiceClient;
import com.idddx.sdk.dynamic.service.thrift.ClientInfo;
import com.idddx.sdk.dynamic.service.thrift.PushDigestItem;
import com.idddx.sdk.dynamic.service.thrift.PushDigestInfo2;
import com.idddx.sdk.dynamic.service.thrift.PushDigestRequest;
import com.idddx.sdk.dynamic.service.thrift.ResultCode;
import com.xw.push.PushConfig;
import com.xw.push.PushDigestInfo;
import com.xw.utils.AppUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 获取消息推送的摘要信息
 *
 */
public class PushDigestOperation implements RequestService.Operation {

	@Override
    public Bundle execute(Context context, Request request) throws ConnectionException, DataException,
    CustomRequestException {
		
		ResultCode resultCode = ResultCode.PARAM_ERROR; // 结果码(默认失败类型)
		String message = "Data Result Is Null"; // 结果码信息提示(默认数据为空)
		Bundle bundle = new Bundle();
		
		// 根据客户端的包名和本地渠道号，向服务器端发起请求
		String packageName = context.getPackageName();
		String channel = AppUtils.getMetaData(context, "UMENG_CHANNEL");
		PushDigestRequest pushDigestRequest=new PushDigestRequest();
		pushDigestRequest.clientInfo = new ClientInfo();
		pushDigestRequest.clientInfo.deviceId = AppUtils.getDeviceId(context);
		pushDigestRequest.clientInfo.packageName = packageName;
		pushDigestRequest.clientInfo.platform = AppUtils.getPlatform();
		pushDigestRequest.clientInfo.channel=channel;
		pushDigestRequest.clientInfo.locale = Locale.getDefault().toString();
		pushDigestRequest.clientInfo.versionCode = 32;
		pushDigestRequest.appId=PushConfig.appId;
		PushDigestInfo2 pushDigest = DynamicServiceClient.getPushDigestInfo(pushDigestRequest);
		if (pushDigest != null) {
			resultCode = pushDigest.resultCode;
			message = pushDigest.message;
			// A null item list skips conversion; an empty one yields an empty list, which the size
			// check below keeps out of the Bundle.
			if (pushDigest.items != null) {
				ArrayList<PushDigestInfo> list = new ArrayList<PushDigestInfo>(pushDigest.items.size());
				for (PushDigestItem item : pushDigest.items) {
					PushDigestInfo appInfo = new PushDigestInfo();
					appInfo.id = item.id;
					// The item type enum is flattened to its integer value.
					appInfo.type = item.type.getValue();
					appInfo.content = item.content;
					list.add(appInfo);
				}
				if(list!=null&&list.size()>0){
					// The push detail operation uses the same key for a single Parcelable, so a
					// reader must know which request produced the Bundle.
					bundle.putParcelableArrayList("appExtraData", list);
				}
			}
		}
		bundle.putInt("ErrCode", resultCode.getValue());
		bundle.putString("errMsg", message);
		return bundle;
	}
}
