/*
 * Handles the confirm button of the update dialog. It shows a toast, then downloads the package at
 * the version's URL through ImageExecutor. The bytes go to ApkDownloadCallback, which writes and
 * installs them. The which argument is ignored, so any button given this listener starts the
 * download.
 */
package com.dravenix.mtmovie;

import android.content.DialogInterface;
import android.widget.Toast;

import com.dravenix.mtmovie.model.VersionInfo;
import com.dravenix.mtmovie.util.ImageExecutor;

final class UpdateConfirmListener implements android.content.DialogInterface.OnClickListener {
    final UpdateCheckTask task;
    final VersionInfo versionInfo;
    final String packageName;
    
    UpdateConfirmListener(UpdateCheckTask updateTask, VersionInfo info, String pkgName) {
        task = updateTask;
        versionInfo = info;
        packageName = pkgName;
    }

    public final void onClick(DialogInterface dialog, int which) {
        Toast.makeText(task.activity, "开始下载更新，下载完毕后会自动提示安装", Toast.LENGTH_LONG).show();
        new ImageExecutor().loadImage(versionInfo.getUrl(), new ApkDownloadCallback(this));
    }
}
