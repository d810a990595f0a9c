package permission;

import java.util.List;

/**
 * Permission callback with a separate permanent-denial case and a final call once every requested
 * permission is held (after onPermissionsGranted).
 */
public abstract class PermissionListener extends PermissionCallbacks {

    public abstract void onPermissionsPermanentlyDenied(int requestCode, List<String> perms);

    public abstract void onAllPermissionsReady();

    @Override
    public void onPermissionsNeverAskAgain(int requestCode, List<String> perms) {
        onPermissionsPermanentlyDenied(requestCode, perms);
    }

    @Override
    public void onResult(int requestCode, List<String> granted, List<String> denied, boolean neverAskAgain) {
        super.onResult(requestCode, granted, denied, neverAskAgain);
        if (denied.isEmpty()) {
            onAllPermissionsReady();
        }
    }
}
