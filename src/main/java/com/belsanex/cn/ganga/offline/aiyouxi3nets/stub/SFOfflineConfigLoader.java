package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import org.json.JSONArray;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

// aiyouxi.json's keys are the field names.
public class SFOfflineConfigLoader {

	private static final SFOfflineConfigLoader loader = new SFOfflineConfigLoader();
	private final SFAiyouxiAppPayInfo info = new SFAiyouxiAppPayInfo();

	public static SFOfflineConfigLoader instance() {
		return loader;
	}

	public SFAiyouxiAppPayInfo getSFAiyouxiConfig() throws Exception {
		if (info.payPoints.isEmpty()) {
			JSONArray points = new JSONArray(new Scanner(getClass().getResourceAsStream("aiyouxi.json"), "UTF-8").useDelimiter("\\A").next());
			for (int n = 0; n < points.length(); n++) {
				SFAiyouxiAppPayPoint p = new SFAiyouxiAppPayPoint();
				for (Field f : p.getClass().getFields()) {
					f.set(p, points.getJSONObject(n).get(f.getName()));
				}
				info.payPoints.add(p);
			}
		}
		return info;
	}

	public static class SFAiyouxiAppPayInfo {
		public List<SFAiyouxiAppPayPoint> payPoints = new ArrayList<>();
	}

	public static class SFAiyouxiAppPayPoint {
		public int id, count, price, iPayType, iPayTime;
		public String code, note;
	}
}
