package com.elrovel.jumper;

import android.util.Log;

public class Slog {

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
