/*
 * Switches for the barcode scanner covering beep, vibration, autofocus, continuous focus and which
 * code formats to decode. All are final except the front light flag.
 */
package com.dorravan.shopclient.scanbarcode;

public class Config {

	/** 是否需要打开声音。  */
	public static final boolean KEY_PLAY_BEEP = true;
	/** 是否需要震动。 */
	public static final boolean KEY_VIBRATE = true;

	/** 开闪光灯。 */
	public static  boolean KEY_FRONT_LIGHT = false;

	/** 是否自动对焦。 */
	public static final boolean AUTO_FOCUS = true;

	/**
	 * 是否解析一维码
	 */
	public static final boolean KEY_DECODE_1D = true;
	/**
	 * 是否解析二维码
	 */
	public static final boolean KEY_DECODE_QR = true;
	/**
	 * 是否解析Data Matrix码
	 */
	public static final boolean KEY_DECODE_DATA_MATRIX = true;
	
	/**
	 * 是否不持续对焦(有些手机不支持持续对焦)
	 */
	public static final boolean KEY_DISABLE_CONTINUOUS_FOCUS = true;
}
