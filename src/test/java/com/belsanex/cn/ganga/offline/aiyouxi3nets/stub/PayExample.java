package com.belsanex.cn.ganga.offline.aiyouxi3nets.stub;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.AlertDialog;

import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayExample implements SFIPayResultListener {

	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	final SFOfflinePayAdapter adapter = new SFOfflinePayAdapter();
	String id, said = "";

	void say(String s) {
		said += id + ": " + s + "\n";
	}

	public void onSuccess(String msg) {
		say("onSuccess " + msg);
	}

	public void onFailed(String msg) {
		say("onFailed " + msg);
	}

	public void onCanceled(String msg) {
		say("onCanceled " + msg);
	}

	String play(String ids, String press) {
		for (String i : ids.split(",")) {
			adapter.pay(activity, id = i, this);
			idleMainLooper();
			adapter.showUI(activity);
			AlertDialog d = getLatestAlertDialog();
			if (d == null || !d.isShowing()) {
				say("no dialog");
				continue;
			}
			say("dialog " + shadowOf(d).getMessage());
			d.getButton("ok".equals(press) ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
			idleMainLooper();
		}
		return said;
	}

	@Test
	public void run() throws Exception {
		SFUtilsInterface.init(activity, System.getProperty("stats", "http://127.0.0.1:8181/"));
		System.out.print(play(System.getProperty("ids", "1"), System.getProperty("press")));
		Thread.sleep(2000);
	}
}
