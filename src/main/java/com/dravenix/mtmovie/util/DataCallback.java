/*
 * Callback contract that receives a downloaded byte array through onData.
 */
package com.dravenix.mtmovie.util;

public interface DataCallback {

	void	onData(byte[] data);
}
