/*
 * Starts an update download once the user confirms the prompt. It builds a horizontal progress
 * dialog and stores it on the fragment, and wires the dialog's cancel button to
 * CancelDownloadListener. It then launches DownloadRunnable on a new thread and shows the dialog.
 * The dialog is stored before the thread starts, so a result handler that cancels the fragment's
 * stored dialog always finds this one.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.SettingFragment;

final class DownloadClickListener implements DialogInterface.OnClickListener {
    final VersionCheckHandler handler;

    DownloadClickListener(VersionCheckHandler versionCheckHandler) {
        this.handler = versionCheckHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingFragment.setProgressDialog(handler.fragment, new ProgressDialog(handler.fragment.getActivity()));
        SettingFragment.getProgressDialog(handler.fragment).setTitle(handler.fragment.getString(R.string.setting_ondownload));
        SettingFragment.getProgressDialog(handler.fragment).setMessage(handler.fragment.getString(R.string.setting_wait));
        SettingFragment.getProgressDialog(handler.fragment).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The bar spans 0 to 100 and starts empty for each new download.
        SettingFragment.getProgressDialog(handler.fragment).setMax(100);
        SettingFragment.getProgressDialog(handler.fragment).setProgress(0);
        SettingFragment.getProgressDialog(handler.fragment).setButton(DialogInterface.BUTTON_NEGATIVE, handler.fragment.getString(R.string.setting_cancle), new CancelDownloadListener(this));
        // Outside touches are ignored, so a stray tap does not hide the dialog while the download
        // runs.
        SettingFragment.getProgressDialog(handler.fragment).setCanceledOnTouchOutside(false);
        SettingFragment.getProgressDialog(handler.fragment).onStart();
        // The byte argument only selects the package-visible constructor; DownloadRunnable ignores
        // its value.
        Thread thread = new Thread(new DownloadRunnable(handler.fragment, (byte) 0));
        thread.start();
        SettingFragment.getProgressDialog(handler.fragment).show();
    }

}
