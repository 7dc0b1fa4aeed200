// DataDroid 的替身（stand-in）：操作声明抛出的受检异常
package com.foxykeep.datadroid.exception;

public class ConnectionException extends Exception {
}
