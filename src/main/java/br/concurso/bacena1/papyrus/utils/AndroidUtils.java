package br.concurso.bacena1.papyrus.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

public class AndroidUtils {

	public static boolean isAndroid_3() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	public static boolean isAndroid_3_Tablet(Context context) {
		int tamanho = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return isAndroid_3() && tamanho >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
