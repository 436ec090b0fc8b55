/*
 * Handles the cancel button of the download progress dialog. It reaches the fragment through the
 * download listener and that listener's handler, deletes the file at the fragment's download path
 * and closes the dialog if it is still shown.
 */
package unnamed;

import android.content.DialogInterface;

import com.tallevo.trafficevaluate.SettingFragment;

import java.io.File;

final class CancelDownloadListener implements DialogInterface.OnClickListener {
    final DownloadClickListener clickListener;

    CancelDownloadListener(DownloadClickListener downloadClickListener) {
        this.clickListener = downloadClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // File.delete just returns false when no file exists there yet, so cancelling before any
        // data is written does not fail.
        new File(SettingFragment.getDownloadPath(clickListener.handler.fragment)).delete();                               // 取消下载删除该文件
        if (SettingFragment.getProgressDialog(clickListener.handler.fragment).isShowing())
            SettingFragment.getProgressDialog(clickListener.handler.fragment).cancel();
    }

}
