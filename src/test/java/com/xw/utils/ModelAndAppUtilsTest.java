/*
 * Checks that the three Parcelable models survive a Parcel round trip field for field. It also
 * checks that AppUtils reads meta-data and version values for the app.
 */
package com.xw.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.xw.push.PushDetailInfo;
import com.xw.push.PushDigestInfo;
import com.xw.wallpaper.model.AppInfoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class ModelAndAppUtilsTest {

	/** 每个字段填上互不相同的值，经 Parcel 写出再读回，应原样得到 */
	private static void assertRoundTrip(Parcelable value, Parcelable.Creator<?> creator) throws Exception {
		// n starts at 1 and grows before each use, so the first instance field gets 2 and every
		// field gets a distinct value.
		int n = 1;
		for (Field field : value.getClass().getFields()) {
			if (Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			n++;
			if (field.getType() == String.class) {
				field.set(value, "v" + n);
			} else if (field.getType() == long.class) {
				// Setting bit 40 makes a long that an int write would cut short, so such a slip
				// fails the comparison.
				field.setLong(value, 1L << 40 | n);
			} else {
				// Any other type is set with setInt, which throws for types an int cannot widen
				// to, such as boolean.
				field.setInt(value, n);
			}
		}
		Parcel parcel = Parcel.obtain();
		value.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Object copy = creator.createFromParcel(parcel);
		// Static fields are compared too and pass, since both sides read the same value.
		for (Field field : value.getClass().getFields()) {
			assertEquals(field.getName(), field.get(value), field.get(copy));
		}
	}

	@Test
	public void parcelablesComeBackWhole() throws Exception {
		assertRoundTrip(new AppInfoItem(), AppInfoItem.CREATOR);
		assertRoundTrip(new PushDetailInfo(), PushDetailInfo.CREATOR);
		assertRoundTrip(new PushDigestInfo(), PushDigestInfo.CREATOR);
	}

	@Test
	public void appUtilsReadsTheManifest() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals("official", AppUtils.getMetaData(context, "UMENG_CHANNEL"));
		assertEquals("1.2", AppUtils.getMetaData(context, "WPSDK_VERSION"));
		assertNull(AppUtils.getMetaData(context, "NO_SUCH_NAME"));
		assertEquals(32, AppUtils.getAppVersionCode(context));
		assertEquals("0.6.0-2", AppUtils.getAppVersionName(context));
	}
}
