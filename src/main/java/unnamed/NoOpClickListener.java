/*
 * Negative button action for the update prompt built in VersionCheckHandler. It does nothing, so
 * pressing it only closes the dialog, as AlertDialog buttons do.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    final VersionCheckHandler handler;

    NoOpClickListener(VersionCheckHandler versionCheckHandler) {
        this.handler = versionCheckHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }

}
