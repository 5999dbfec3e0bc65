package com.dravenix.mtmovie;

/**
 * Asks the handler to show the director rows (code 2) once the cast list is in.
 */
final class DirectorsLoader implements Runnable {
	final ActorListActivity activity;

	DirectorsLoader(final ActorListActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.handler.sendEmptyMessage(2);
	}
}
