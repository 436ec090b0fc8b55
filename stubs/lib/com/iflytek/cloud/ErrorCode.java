// Stand-in for the iFlytek speech SDK ErrorCode: the result codes the stand-ins report.
package com.iflytek.cloud;

public class ErrorCode {
	public static final int SUCCESS = 0;
	public static final int MSP_ERROR_NO_DATA = 10118;
}
