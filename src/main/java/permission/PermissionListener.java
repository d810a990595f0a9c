/*
 * Adds a last callback that fires only on a full grant.
 */
package permission;

import java.util.List;

/**
 * Permission callback whose callers handle the permanent denial (onPermissionsNeverAskAgain), with
 * a final call once every requested permission is held (after onPermissionsGranted).
 */
public abstract class PermissionListener extends PermissionCallbacks {

    public abstract void onAllPermissionsReady();

    @Override
    public void onResult(int requestCode, List<String> granted, List<String> denied, boolean neverAskAgain) {
        super.onResult(requestCode, granted, denied, neverAskAgain);
        // Runs after super's dispatch, so onPermissionsGranted always precedes
        // onAllPermissionsReady, and a partial grant calls neither.
        if (denied.isEmpty()) {
            onAllPermissionsReady();
        }
    }
}
