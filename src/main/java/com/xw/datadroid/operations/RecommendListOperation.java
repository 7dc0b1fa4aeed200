/*
 * Loads one page of recommended apps for the recommend page and converts the reply into
 * AppInfoItem objects stored under "recommendList". The page index and page size come from the
 * Request's "pager_num" and "num" ints, and the screen width sets the requested image width. Each
 * item is tagged with resource type 200 and a local zip path built from its package name. The
 * result code and message go under "ErrCode" and "errMsg" on every path.
 */
package com.xw.datadroid.operations;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.foxykeep.datadroid.exception.ConnectionException;
import com.foxykeep.datadroid.exception.CustomRequestException;
import com.foxykeep.datadroid.exception.DataException;
import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.service.RequestService;
import com.idddx.sdk.dynamic.service.client.DynamicServiceClient;
import com.idddx.sdk.dynamic.service.thrift.PageType;
import com.idddx.sdk.dynamic.service.thrift.RecommendAppItem;
import com.idddx.sdk.dynamic.service.thrift.RecommendListInfo;
import com.idddx.sdk.dynamic.service.thrift.RecommendListRequest;
import com.idddx.sdk.dynamic.service.thrift.ResultCode;
import com.xw.utils.AppUtils;
import com.xw.utils.NetworkUtils;
import com.xw.utils.StorageConstants;
import com.xw.wallpaper.model.AppInfoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 获取推荐应用列表数据
 *
 */
public class RecommendListOperation implements RequestService.Operation {
	private static final boolean DEBUG = false;
	private static final String TAG = RecommendListOperation.class.getSimpleName();
	/**
	 * Kept between calls; each execute overwrites it with the current display metrics before the
	 * width is read.
	 */
	private DisplayMetrics displayMetrics = new DisplayMetrics();

	@Override
    public Bundle execute(Context context, Request request) throws ConnectionException, DataException,
    CustomRequestException {
		RecommendListRequest params = new RecommendListRequest();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// This must run before imageWidth is computed, because a new DisplayMetrics starts with a
		// width of 0.
		wm.getDefaultDisplay().getMetrics(displayMetrics);// 取出手机的分辨率
		int num=request.getInt("num");
		
		// 根据客户端的包名和本地渠道号，向服务器端发起请求
		String packageName = context.getPackageName();
		String channel = AppUtils.getMetaData(context, "UMENG_CHANNEL");
		
		params.packageName = packageName;
		params.platform = AppUtils.getPlatform();
		params.channel = channel;
		params.locale = Locale.getDefault().toString();
		// One third of the screen width, using integer division: a 1080-pixel-wide screen asks for
		// 360-pixel images, and 1081 also gives 360.
		params.imageWidth = displayMetrics.widthPixels / 3;
		// The Request must carry "pager_num" and "num"; they become the page index and the page
		// size sent to the server.
		params.pageIndex = request.getInt("pager_num");
		params.pageSize = num;
		// The app key and SDK version come from manifest meta-data, like the channel.
		params.appKey = AppUtils.getMetaData(context, "UMENG_APPKEY");
		params.sdkVersion = AppUtils.getMetaData(context, "WPSDK_VERSION");
		params.networkType = NetworkUtils.getNetworkType(context);	
		params.pageType = PageType.RECOMMEND_PAGE;
		
		RecommendListInfo response = DynamicServiceClient.getRecommendListInfo(params);
		
		ResultCode resultCode = ResultCode.PARAM_ERROR; // 结果码(默认失败类型)
		String message = "Data Result Is Null"; // 结果码信息提示(默认数据为空)
		Bundle bundle = new Bundle();
		if (response != null) {
			resultCode = response.resultCode;
			message = response.message;
			if (response.data != null) {
				String nextPage = response.data.nextPage;
				String title = response.data.title;
				List<RecommendAppItem> localAppItemList = response.data.items;
				if (localAppItemList != null) {
					final ArrayList<AppInfoItem> appList = new ArrayList<AppInfoItem>(localAppItemList.size());
					for (RecommendAppItem item : localAppItemList) {
						AppInfoItem appInfo = new AppInfoItem();
						appInfo.id = item.id;
						appInfo.packageName = item.packageName;
						appInfo.verCode = item.versionCode;
						appInfo.verName = item.versionName;
						appInfo.name = item.name;
						appInfo.zip_url = item.zipUrl;
						appInfo.apk_url = item.apkUrl;
						appInfo.previewImg = item.previewImg;
						appInfo.share_url = item.shareUrl;
						appInfo.desription = item.description;
						appInfo.md5 = item.md5;
						// Every recommended item gets resource type 200 whatever its content.
						appInfo.res_type = 200;
						// The path is computed locally, not sent by the server. Package "a.b" maps
						// to ZIP_DIR + separator + "a.b.zip", so items with the same package share
						// one path.
						appInfo.path = StorageConstants.ZIP_DIR + File.separator + item.packageName + ".zip";	//设置初始化的值
						appList.add(appInfo);
					}
					// An empty page leaves "recommendList" absent.
					if(appList!=null&&appList.size()>0){
						bundle.putParcelableArrayList("recommendList", appList);
					}
				}
			}
		}
		bundle.putInt("ErrCode", resultCode.getValue());
		bundle.putString("errMsg", message);
		return bundle;
	}
}
