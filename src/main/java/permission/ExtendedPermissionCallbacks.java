package permission;

/**
 * Permission callback whose callers handle every outcome, a refusal with "don't ask again"
 * (onPermissionsNeverAskAgain) and a dismissed rationale dialog (onRequestCancelled) included.
 */
public abstract class ExtendedPermissionCallbacks extends PermissionCallbacks {
}
