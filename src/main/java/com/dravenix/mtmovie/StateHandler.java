package com.dravenix.mtmovie;

import android.os.Handler;
import android.os.Message;

import com.dravenix.mtmovie.util.AppConfig;

final class StateHandler extends Handler {
    final AbstractMtimeHandleActivity activity;

    StateHandler(AbstractMtimeHandleActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        boolean state = AppConfig.stateFlag;
    }
}
