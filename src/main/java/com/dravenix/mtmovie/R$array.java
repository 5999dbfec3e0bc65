package com.dravenix.mtmovie;

/**
 * Array resource IDs. The resource build generates this class.
 */
public final class R$array {
	public static final int list = 2131296256;
	public R$array() {
	}

}
