/*
 * Thread that drains ImageCache2.loadQueue, running each Runnable until poll returns null. It then
 * calls resetLoading in finally, even when a task throws and ends the drain early.
 */
package com.dravenix.mtmovie.util;

final class TaskQueueThread extends Thread
{
    @Override
    public final void run() {
        try {
            while (true) {
                Runnable r = (Runnable) ImageCache2.loadQueue.poll();
                if (r == null) {
                    break;
                }
                r.run();
            }
        }
        finally {
        	ImageCache2.resetLoading();
        }
    }
}
