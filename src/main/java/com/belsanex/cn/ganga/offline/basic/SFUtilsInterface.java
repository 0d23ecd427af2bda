package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class SFUtilsInterface {

	private static Context ctx;
	private static String statsUrl;
	private static boolean paying;
	private static final ByteArrayOutputStream queue = new ByteArrayOutputStream();

	public static void init(Context c, String url) {
		ctx = c.getApplicationContext();
		statsUrl = url;
	}

	public static Context getCtx() {
		return ctx;
	}

	public static void sp(boolean b) {
		paying = b;
	}

	public static void s(Context c, int id, int payType, int payTime) {
		c.getSharedPreferences("sf", 0).edit().putString("paid" + id, payType + "," + payTime).apply();
	}

	public static IPW iw() {
		return new PW();
	}

	public static long gi() {
		SharedPreferences p = ctx.getSharedPreferences("sf", 0);
		if (!p.contains("gi")) {
			p.edit().putLong("gi", new Random().nextLong()).apply();
		}
		return p.getLong("gi", 0);
	}

	public static int gv(String className) throws Exception {
		return Class.forName(className).getField("VERSION").getInt(null);
	}

	public static String gc(String className) throws Exception {
		return (String) Class.forName(className).getField("CHANNEL").get(null);
	}

	public static void a(byte[] data, int len) {
		queue.write(data, 0, len);
	}

	// Off the main thread, one at a time; a 200 drops what was sent.
	public static void up(Context c) {
		final String url = statsUrl;
		new Thread() {

			@Override
			public void run() {
				synchronized (SFUtilsInterface.class) {
					try {
						byte[] body = queue.toByteArray();
						HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
						con.setDoOutput(true);
						con.getOutputStream().write(body);
						if (con.getResponseCode() == 200) {
							synchronized (queue) {
								byte[] all = queue.toByteArray();
								queue.reset();
								queue.write(all, body.length, all.length - body.length);
							}
						}
					} catch (Exception e) {
					}
				}
			}
		}.start();
	}
}
