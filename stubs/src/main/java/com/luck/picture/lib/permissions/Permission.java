// Stand-in for the RxPermissions Permission bundled in LuckSiege PictureSelector 2.x
// (com.luck.picture.lib.permissions): whether one permission is granted.
package com.luck.picture.lib.permissions;

/**
 * Carries no name or rationale flag, unlike the real Permission.
 */
public class Permission {
    public final boolean granted;

    Permission(boolean granted) {
        this.granted = granted;
    }
}
