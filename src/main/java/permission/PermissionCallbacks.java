/*
 * Routes a finished permission request to exactly one of three outcomes. onResult picks the
 * outcome, and subclasses implement granted and denied. The never-ask-again and rationale hooks
 * are optional and default to a denial or to nothing.
 */
package permission;

import java.util.List;

/**
 * Result of a runtime permission request made through the base activity or fragment
 * (checkPermissions). onPermissionsGranted runs only when every requested permission was granted;
 * otherwise onPermissionsDenied gets the refused ones, or onPermissionsNeverAskAgain when at least
 * one of them was refused with "don't ask again".
 */
public abstract class PermissionCallbacks {

    public abstract void onPermissionsGranted(int requestCode, List<String> perms);

    public abstract void onPermissionsDenied(int requestCode, List<String> perms);

    /**
     * A refused permission can no longer be asked for; only the system settings can grant it.
     * Treated as a plain denial unless overridden.
     */
    public void onPermissionsNeverAskAgain(int requestCode, List<String> perms) {
        // A subclass that does not override this handles a permanent refusal in
        // onPermissionsDenied, with the same refused list.
        onPermissionsDenied(requestCode, perms);
    }

    /**
     * The rationale dialog is about to be shown, before the system request.
     */
    public void onRationaleShown() {
    }

    /**
     * The user closed the rationale dialog without going on to the system request.
     */
    public void onRequestCancelled() {
    }

    /**
     * Entry point used by the base classes once the system answers.
     */
    public void onResult(int requestCode, List<String> granted, List<String> denied, boolean neverAskAgain) {
        // The denied list alone decides the outcome and must not be null. For example, denied []
        // calls onPermissionsGranted(granted). Denied [CAMERA] with neverAskAgain true calls
        // onPermissionsNeverAskAgain([CAMERA]). With neverAskAgain false, the same list goes to
        // onPermissionsDenied.
        if (denied.isEmpty()) {
            onPermissionsGranted(requestCode, granted);
        } else if (neverAskAgain) {
            onPermissionsNeverAskAgain(requestCode, denied);
        } else {
            onPermissionsDenied(requestCode, denied);
        }
    }
}
