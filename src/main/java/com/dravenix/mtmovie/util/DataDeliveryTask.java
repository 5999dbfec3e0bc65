/*
 * Runnable that hands one stored byte array to a DataCallback when run, so the delivery can be
 * scheduled as a task.
 */
package com.dravenix.mtmovie.util;

/**
 * 任务：数据递交
 * 
 *	
 */
final class DataDeliveryTask implements Runnable {

	final ImageExecutor executor;
	
	final DataCallback callback;
	
	final byte[] data;
	
	DataDeliveryTask(ImageExecutor executor, DataCallback callback, byte[] data) {
		this.executor = executor;
		this.callback = callback;
		this.data = data;
	}
	
	@Override
	public final void run() {
		callback.onData(data);
	}
}
