/*
 * Formats the time left on a countdown that ticks each second as mm:ss and stores the raw
 * milliseconds in AppConfig.payCountdown. The text goes to onTimeText until five minutes or less
 * remain, then to onWarningTick with a flash flag that flips on each tick. onTimeUp runs when the
 * countdown finishes.
 */
package com.dravenix.mtmovie.util;

import android.os.CountDownTimer;

public abstract class CountdownTimer extends CountDownTimer {
	
	private long warningMillis = 300000L;
	
	private String timeText;
	
	private boolean flashOn = true;
	
	public abstract void onTimeText(String text);
	
	public abstract void onWarningTick(String text, boolean flashOn);
	
	public CountdownTimer(long millisInFuture) {
		super(millisInFuture, 1000L);
	}
	
	@Override
	public void	onFinish() {
		onTimeUp();
	}
	
	public abstract void onTimeUp();

	@Override
	public void	onTick(long millis) {
		AppConfig.payCountdown = millis;
		long temp = millis / 60000L;
		if (temp < 10L)
			timeText = "0" + temp;
		else
			timeText = String.valueOf(temp);
		temp = millis / 1000L % 60L;
		if (temp < 10L)
			timeText += ":0" + temp;
		else
			timeText += ":" + temp;
		
		// Example: at 299000 ms the text is "04:59" and the warning path runs, passing flashOn
		// true on this tick and false on the next.
		if (warningMillis >= millis) {
			onWarningTick(timeText, flashOn);
			if (flashOn)
				flashOn = false;
			else
				flashOn = true;
		} else
			onTimeText(timeText);
	}
}
