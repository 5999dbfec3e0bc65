package com.dravenix.mtmovie;

/**
 * Asks the handler to show the actor rows (code 1) once the cast list is in.
 */
final class ActorsLoader implements Runnable {
	final ActorListActivity activity;

	ActorsLoader(final ActorListActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.handler.sendEmptyMessage(1);
	}
}
