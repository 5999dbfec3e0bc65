/*
 * Saves a downloaded update package and hands it to the system installer. The bytes are written to
 * a fixed file name in the app's cache directory, and a shell chmod then makes the file
 * world-readable. Finally a view intent opens the file with the Android package MIME type. The
 * package name and the activity that starts the installer both come from the UpdateConfirmListener
 * that created this callback.
 */
package com.dravenix.mtmovie;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dravenix.mtmovie.util.DataCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

final class ApkDownloadCallback implements DataCallback {
    final UpdateConfirmListener clickListener;
    
    ApkDownloadCallback(UpdateConfirmListener listener) {
        clickListener = listener;
    }

    public final void onData(byte[] data) {
        System.out.println(data.length);
        String dir = "/data/data/" + clickListener.packageName + "/cache";
        File file = new File(dir, "showtime.apk");
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            os.write(data);
        } catch (FileNotFoundException fex) {
            fex.printStackTrace();
            // Returning here, or in the general catch below, skips the chmod and the install
            // intent, so a failed open or write never launches the installer.
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ioex) {
                    ioex.printStackTrace();
                }
            }
        }
        try {
            // Mode 644 lets other processes, such as the package installer, read a file that sits
            // inside the app's private data directory.
            String command = "chmod 644 " + file.getAbsolutePath();
            Runtime r=Runtime.getRuntime();
            // waitFor blocks until chmod exits, so the permissions are in place before the install
            // intent is sent.
            r.exec(command).waitFor();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
        Context context = clickListener.task.activity;
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
