// DataDroid 的替身（stand-in）：请求类型及其参数，随 Intent 传给 RequestService
package com.foxykeep.datadroid.requestmanager;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class Request implements Parcelable {
	private final int mRequestType;
	private final Bundle mParams;

	public Request(int requestType) {
		this(requestType, new Bundle());
	}

	private Request(int requestType, Bundle params) {
		mRequestType = requestType;
		mParams = params;
	}

	public int getRequestType() {
		return mRequestType;
	}

	/**
	 * Only int and long parameters can be put here, while DataDroid's Request also takes other
	 * types such as String and boolean.
	 */
	public void put(String name, int value) {
		mParams.putInt(name, value);
	}

	public void put(String name, long value) {
		mParams.putLong(name, value);
	}

	public int getInt(String name) {
		return mParams.getInt(name);
	}

	public long getLong(String name) {
		return mParams.getLong(name);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mRequestType);
		dest.writeBundle(mParams);
	}

	public static final Creator<Request> CREATOR = new Creator<Request>() {
		public Request createFromParcel(Parcel in) {
			return new Request(in.readInt(), in.readBundle(Request.class.getClassLoader()));
		}

		public Request[] newArray(int size) {
			return new Request[size];
		}
	};
}
