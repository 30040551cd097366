// Stand-in for the runtime-permission library the app uses under the renamed package
// `permission` (no registry here serves it): only what the app calls, written from its callers.
package permission;

import java.util.List;

/** Result of {@link PermissionRequest#request}. */
public interface PermissionCallback {

    /** Some or, when {@code all} is true, all of the requested permissions are held. */
    void onGranted(List<String> permissions, boolean all);

    /** These permissions are not held; {@code never} means the user will not be asked again. */
    void onDenied(List<String> permissions, boolean never);
}
