/*
 * Tests for WallpaperRequestService. Each test stores canned dynamic-service answers for the
 * package com.xw.wallpaper with ServiceResult.store, runs one request, and checks the Bundle
 * handed back or the shared preferences the service wrote. The helper ok expects a fully
 * successful answer, and pushDetail sends a push id. Enums are stored by name and are checked in
 * Bundles and models as small ints.
 */
package com.xw.datadroid.service;

import static com.xw.datadroid.service.ServiceResult.run;
import static com.xw.datadroid.service.ServiceResult.store;
import static com.xw.datadroid.service.WallpaperRequestService.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.foxykeep.datadroid.requestmanager.Request;
import com.xw.push.PushDetailInfo;
import com.xw.push.PushDigestInfo;
import com.xw.utils.StorageConstants;
import com.xw.wallpaper.model.AppInfoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaperRequestServiceTest {
	/**
	 * Three pushes for the detail tests: 7 jumps by URL, 8 fills every field and jumps to an app,
	 * and 9 has neither extraInfo nor message.
	 */
	private static final String PUSHES = "'getPushDetailInfo':[{'resultCode':'OK','message':'ok','pushInfo':{'id':7,'title':'Snow'},'extraInfo':{'type':'URL','url':'u7'}},"
			+ "{'resultCode':'OK','message':'ok','pushInfo':{'id':8,'title':'Update','content':'c','description':'d','imageUrl':'i','extra':'e'},'extraInfo':{'type':'APP','url':'u8','param':'p'}},"
			+ "{'resultCode':'OK','pushInfo':{'id':9}}]";

	private static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * Checks the service result code 0, then ErrCode 0 and the stored message ok inside the
	 * Bundle, and returns the Bundle for further checks.
	 */
	private static Bundle ok(int requestType) {
		ServiceResult result = run(requestType);
		assertEquals(0, result.code);
		assertEquals(0, result.data.getInt("ErrCode"));
		assertEquals("ok", result.data.getString("errMsg"));
		return result.data;
	}

	/**
	 * Returns the Bundle without checking any code, so failure cases can inspect it too.
	 */
	private static Bundle pushDetail(long pushId) {
		Request request = new Request(REQUEST_PUSH_DETAIL);
		request.put("PUSH_ID", pushId);
		return run(request).data;
	}

	@Test
	public void splash() throws Exception {
		store("'getSplashScreenInfo':{'resultCode':'OK','message':'ok','splashInfo':{'splashUrl':'s.jpg','startTime':'10:00','endTime':'12:00'}}");
		ok(REQUEST_SPLASH);
		assertEquals("s.jpg", prefs("splash").getString("splash_url", null));
		assertEquals("10:00", prefs("splash").getString("start_time", null));
		assertEquals("12:00", prefs("splash").getString("end_time", null));
	}

	@Test
	public void appDetail() throws Exception {
		store("'getProductLatestVersionByPackage':{'resultCode':'OK','message':'ok','appDetail':{'versionCode':33,'versionName':'0.6.1','apkUrl':'a.apk'}}");
		// The stored answer has no package name, so com.xw.wallpaper must come from the app
		// itself.
		AppInfoItem item = ok(REQUEST_APP_DETAIL).getParcelable("appDetail");
		assertEquals("com.xw.wallpaper", item.packageName);
		assertEquals(33, item.verCode);
		assertEquals("0.6.1", item.verName);
		assertEquals("a.apk", item.apk_url);
	}

	@Test
	public void appList() throws Exception {
		store("'getHQAppList':{'resultCode':'OK','message':'ok','list':[{'packageName':'p1','name':'n1','icon':'i1','desc':'d1','apkUrl':'a1'},{'packageName':'p2','name':'n2'}]}");
		List<AppInfoItem> list = ok(REQUEST_APP_LIST).getParcelableArrayList("appList");
		assertEquals(2, list.size());
		AppInfoItem first = list.get(0);
		assertEquals("p1 n1 i1 d1 a1", first.packageName + " " + first.name + " " + first.icon + " " + first.desription + " " + first.apk_url);
		assertEquals("n2", list.get(1).name);
	}

	@Test
	public void config() throws Exception {
		store("'getOfficialWebsiteInfo':{'resultCode':'OK','message':'ok','showOfficialWebsite':true,'officialWebsite':'http://w'}");
		ok(REQUEST_CONFIG);
		assertTrue(prefs("preferences_wallpaper_config").getBoolean("wp_offiwebsite_for_aboutus", false));
		assertEquals("http://w", prefs("preferences_wallpaper_config").getString("wp_official_website", null));
	}

	@Test
	public void pushDetailPicksThePushById() throws Exception {
		store(PUSHES);
		PushDetailInfo info = pushDetail(8).getParcelable("appExtraData");
		assertEquals(8, info.id);
		// APP is the second JumpType constant, so its ordinal 1 is expected.
		assertEquals(1, info.jumpType);
		assertEquals("Update c d i u8 p e", info.title + " " + info.content + " " + info.description + " " + info.imageUrl + " "
				+ info.jumpUrl + " " + info.jumpParam + " " + info.extra);
	}

	@Test
	public void pushDigest() throws Exception {
		store("'getPushDigestInfo':{'resultCode':'OK','message':'ok','items':[{'id':7,'type':'NOTICE','content':'a'},{'id':8,'type':'MESSAGE','content':'b'}]}");
		List<PushDigestInfo> list = ok(REQUEST_PUSH_DIGEST).getParcelableArrayList("appExtraData");
		assertEquals(2, list.size());
		// NOTICE and MESSAGE come out as 0 and 1, their ordinals in PushType.
		assertEquals("7 0 a", list.get(0).id + " " + list.get(0).type + " " + list.get(0).content);
		assertEquals("8 1 b", list.get(1).id + " " + list.get(1).type + " " + list.get(1).content);
	}

	@Test
	public void pushMethod() throws Exception {
		store("'getPushMethodInfo':{'pushMethod':'PUSH'}");
		// The default -1 keeps a missing key from passing as a stored value.
		assertEquals(1, run(REQUEST_PUSH_METHOD).data.getInt("push_method", -1));
	}

	@Test
	public void recommendListGivesTheAskedPage() throws Exception {
		store("'getRecommendListInfo':{'resultCode':'OK','message':'ok','data':{'items':[{'id':1},{'id':2},"
				+ "{'id':3,'packageName':'p3','versionCode':4,'versionName':'v','name':'n','zipUrl':'z','apkUrl':'a','previewImg':'i','shareUrl':'s','description':'d','md5':'m'},{'id':4}]}}");
		// Four items, two per page, page 2: DynamicServiceClient starts at (2 - 1) * 2 = 2 and
		// ends at min(2 + 2, 4) = 4, leaving ids 3 and 4.
		Request request = new Request(REQUEST_RECOMMEND_LIST);
		request.put("num", 2);
		request.put("pager_num", 2);
		ServiceResult result = run(request);
		List<AppInfoItem> list = result.data.getParcelableArrayList("recommendList");
		assertEquals(2, list.size());
		AppInfoItem item = list.get(0);
		assertEquals(3, item.id);
		assertEquals(4, item.verCode);
		assertEquals(200, item.res_type);
		assertEquals("p3 v n z a i s d m", item.packageName + " " + item.verName + " " + item.name + " " + item.zip_url + " " + item.apk_url + " "
				+ item.previewImg + " " + item.share_url + " " + item.desription + " " + item.md5);
		assertEquals(StorageConstants.ZIP_DIR + "/p3.zip", item.path);
		assertEquals(4, list.get(1).id);
	}

	@Test
	public void shareUrl() throws Exception {
		store("'getInProductShareUrlV2':{'resultCode':'OK','message':'ok','shareUrl':'http://s'}");
		ok(REQUEST_SHARE_URL);
		assertEquals("http://s", prefs("requestinfo").getString("shareUrl", null));
	}

	@Test
	public void timeOffset() throws Exception {
		store("'getTimeOffset':{'resultCode':'OK','timeOffset':5}");
		// This request hands back no Bundle at all. Its only effect is the editTimeType entry in
		// the default preferences.
		assertNull(run(REQUEST_TIME_OFFSET).data);
		assertEquals(5, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("editTimeType", -1));
	}

	@Test
	public void nothingStoredForTheAppReportsNullData() throws Exception {
		// An empty call map leaves the package present but every call missing, so
		// DynamicServiceClient answers null for each.
		store("");
		for (int type : new int[] { REQUEST_SPLASH, REQUEST_APP_DETAIL, REQUEST_APP_LIST, REQUEST_CONFIG, REQUEST_PUSH_DETAIL, REQUEST_PUSH_DIGEST, REQUEST_RECOMMEND_LIST, REQUEST_SHARE_URL }) {
			Bundle data = run(type).data;
			// For each of these types, the service then reports ErrCode 1 with Data Result Is Null
			// and holds no other key.
			assertEquals(1, data.getInt("ErrCode"));
			assertEquals("Data Result Is Null", data.getString("errMsg"));
			assertEquals(2, data.size());
		}
		// The push-method request instead hands back an empty Bundle.
		assertTrue(run(REQUEST_PUSH_METHOD).data.isEmpty());
		assertTrue(prefs("splash").getAll().isEmpty());
	}

	@Test
	public void failedAnswerLeavesPreferencesUnwritten() throws Exception {
		// Both answers carry PARAM_ERROR, so neither the config nor the time offset may be
		// written, although both payloads are complete.
		store("'getOfficialWebsiteInfo':{'resultCode':'PARAM_ERROR','message':'bad','showOfficialWebsite':true,'officialWebsite':'http://w'},"
				+ "'getTimeOffset':{'resultCode':'PARAM_ERROR','timeOffset':5}");
		assertEquals("bad", run(REQUEST_CONFIG).data.getString("errMsg"));
		run(REQUEST_TIME_OFFSET);
		assertTrue(prefs("preferences_wallpaper_config").getAll().isEmpty());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getAll().isEmpty());
	}

	@Test
	public void pushDetailWithoutExtraInfoOrUnknownIdGivesNoData() throws Exception {
		store(PUSHES);
		// Push 9 exists but has no extraInfo, so no appExtraData is built.
		assertFalse(pushDetail(9).containsKey("appExtraData"));
		// Id 5 is absent, so DynamicServiceClient answers PARAM_ERROR with a message naming the
		// id, which shows up as ErrCode 1 and errMsg.
		Bundle unknown = pushDetail(5);
		assertFalse(unknown.containsKey("appExtraData"));
		assertEquals(1, unknown.getInt("ErrCode"));
		assertTrue(unknown.getString("errMsg").contains("5"));
	}
}
