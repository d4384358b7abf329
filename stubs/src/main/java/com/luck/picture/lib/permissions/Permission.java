// Stand-in for the RxPermissions Permission bundled in LuckSiege PictureSelector 2.x
// (com.luck.picture.lib.permissions): one permission and whether it is granted.
package com.luck.picture.lib.permissions;

public class Permission {
    public final String name;
    public final boolean granted;

    Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
