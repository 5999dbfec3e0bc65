/*
 * Keeps a static reference to the application and the per-app memory class, both set in onCreate,
 * and tunes the Dalvik heap through VMRuntime. getInstance returns null and getMemoryClass2
 * returns 0 until onCreate has run.
 */
package com.dravenix.mtmovie;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import dalvik.system.VMRuntime;

public class MtimeMovieApplication extends Application {
	
	private static MtimeMovieApplication instance;
	
	private int memoryClass = 0;
	
	public static MtimeMovieApplication getInstance() {
		return instance;
	}
	
	/**
	 * 得到应用程序可用的内存大小（MB）
	 */
	public final int getMemoryClass2() {
		return memoryClass;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		instance = this;
		
		memoryClass = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
		
		Log.i("MtimeMovieApplication", "appMemoryClass = " + memoryClass);
		
		VMRuntime.getRuntime().setTargetHeapUtilization(0.75F);
		
		// 8388608 bytes is 8 × 1024 × 1024, the 8 MB the comment names.
		VMRuntime.getRuntime().setMinimumHeapSize(8388608L);// 最小堆内存设为8M
	}
}
