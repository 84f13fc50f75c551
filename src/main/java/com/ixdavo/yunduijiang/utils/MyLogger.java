/*
 * Wraps a java.util.logging Logger and drops any message whose Android Log priority is below
 * Constant.LOG_LEVEL; debug messages go out at info level. With LOG_LEVEL at Log.INFO, debug is
 * dropped and the other three levels pass.
 */
package com.ixdavo.yunduijiang.utils;

import android.util.Log;

import com.ixdavo.yunduijiang.config.Constant;

import java.util.logging.Logger;

public class MyLogger {

	private static String name = null;
	private Logger log;

	public MyLogger(String log_name) {
		log = Logger.getLogger(log_name);
		name = log_name;
	}

	public void debug(String msg) {
		if (Log.DEBUG >= Constant.LOG_LEVEL)
			log.info(msg);
	}

	public void info(String msg) {
		if (Log.INFO >= Constant.LOG_LEVEL)
			log.info(msg);
	}

	public void warning(String msg) {

		if (Log.WARN >= Constant.LOG_LEVEL)
			log.warning(msg);
	}

	public void severe(String msg) {

		if (Log.ERROR >= Constant.LOG_LEVEL)
			log.severe(msg);
	}
}
