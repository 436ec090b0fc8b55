/*
 * Runs the download off the UI thread. It posts the integer that performDownload returns to the
 * fragment's handler as the message's what code, and the handler reacts to it on its own thread.
 */
package unnamed;

import android.os.Message;

import com.tallevo.trafficevaluate.SettingFragment;

public final class DownloadRunnable implements Runnable {
    final SettingFragment fragment;

    private DownloadRunnable(SettingFragment systemFragment) {
        this.fragment = systemFragment;
    }

    DownloadRunnable(SettingFragment systemFragment, byte unused) {
        this(systemFragment);
    }

    @Override
    public final void run() {
        SettingFragment.getDownloadUrl(fragment);
        int code = SettingFragment.performDownload(fragment);
        Message msg = SettingFragment.getHandler(fragment).obtainMessage();
        msg.what = code;
        SettingFragment.getHandler(fragment).sendMessage(msg);
    }

}
