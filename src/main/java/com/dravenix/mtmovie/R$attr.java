package com.dravenix.mtmovie;

public final class R$attr {
	/**
	 * No attribute resources are defined, so this class has no fields.
	 */
	public R$attr() {}
}
