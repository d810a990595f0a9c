package permission;

import java.util.List;

/**
 * Permission callback that must handle every outcome: a refusal with "don't ask again" arrives as
 * onPermissionsRejected and a dismissed rationale dialog as onCancelled.
 */
public abstract class ExtendedPermissionCallbacks extends PermissionCallbacks {

    public abstract void onPermissionsRejected(int requestCode, List<String> perms);

    public abstract void onCancelled();

    @Override
    public void onPermissionsNeverAskAgain(int requestCode, List<String> perms) {
        onPermissionsRejected(requestCode, perms);
    }

    @Override
    public void onRequestCancelled() {
        onCancelled();
    }
}
