/*
 * Handles the install dialog's confirm button. It makes the APK world-readable with chmod 644 so
 * the system installer can open it from the app's cache directory. It then launches that installer
 * on the file through a VIEW intent with the package-archive MIME type.
 */
package com.dravenix.mtmovie.util.alipay;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.IOException;

final class InstallClickListener implements DialogInterface.OnClickListener {
    final String file;
    final AlipayManager manager;

    InstallClickListener(AlipayManager manager, String file) {
        this.manager = manager;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AlipayManager manager = this.manager;
        chmod(this.file);
        
        // 安装
        Intent intent = new Intent("android.intent.action.VIEW");
        // Required when the manager's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + this.file), "application/vnd.android.package-archive");
        this.manager.context.startActivity(intent);
    }

    private static void chmod(String file) {
        try {
            String command = "chmod 644 " + file;
            Runtime.getRuntime().exec(command).waitFor();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the install intent is still sent.
            Thread.currentThread().interrupt();
        }
    }
}
