/*
 * Starts the update check on click when the network is on. It loads the local version code, stores
 * a progress dialog on the fragment, starts the version query and shows the dialog. With no
 * network it only shows the short setting_checknet toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.tallevo.trafficevaluate.R;
import com.tallevo.trafficevaluate.SettingFragment;
import com.tallevo.trafficevaluate.utils.CNetworkUtil;

public final class UpdateClickListener implements View.OnClickListener{
    final SettingFragment fragment;

    public UpdateClickListener(SettingFragment systemFragment) {
        this.fragment = systemFragment;
    }

    @Override
    public final void onClick(View v) {
        // 执行检查更新任务
        if (CNetworkUtil.isNetworkEnabled(fragment.getActivity())) {
            // The local version code is loaded synchronously before the query starts, so it is in
            // place before any result can be handled.
            SettingFragment.loadVersionCode(fragment, fragment.getActivity());
            // The progress dialog is assigned before startVersionQuery, because every result the
            // handler receives cancels it.
            SettingFragment.setProgressDialog(fragment, new ProgressDialog(fragment.getActivity()));
            SettingFragment.getProgressDialog(fragment).setTitle(fragment.getString(R.string.setting_getupdate));
            SettingFragment.getProgressDialog(fragment).setMessage(fragment.getString(R.string.setting_wait));
            SettingFragment.getProgressDialog(fragment).setCanceledOnTouchOutside(false);
            SettingFragment.getProgressDialog(fragment).onStart();
            SettingFragment.startVersionQuery(fragment);
            SettingFragment.getProgressDialog(fragment).show();
        } else {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.setting_checknet), Toast.LENGTH_SHORT).show();
        }
    }

}
