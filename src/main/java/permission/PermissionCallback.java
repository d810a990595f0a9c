package permission;

/**
 * Permission callback whose callers also react to the rationale, the cancelled rationale and the
 * "don't ask again" case (all optional hooks of PermissionCallbacks).
 */
public abstract class PermissionCallback extends PermissionCallbacks {
}
