package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

// Stand-in for the operator's SMS billing SDK: sends no SMS and answers every charge unpaid.
public class EgamePay {

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		listener.payFailed(params, -1);
	}
}
