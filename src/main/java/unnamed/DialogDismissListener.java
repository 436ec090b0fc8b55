/*
 * Button listener that closes the AlertDialog given at construction, not the DialogInterface
 * passed to onClick, and does the same whichever button was pressed.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tallevo.trafficevaluate.ui.CAddCarQueryPunishActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    final CAddCarQueryPunishActivity activity;
    private final AlertDialog       dialog;

    public DialogDismissListener(CAddCarQueryPunishActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.dismiss();
    }
}
