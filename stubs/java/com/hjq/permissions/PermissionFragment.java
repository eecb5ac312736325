// Stand-in for the permissions library's PermissionFragment (library not served by any registry): the framework fragment through which permissions are requested.
package com.hjq.permissions;

import android.app.Fragment;

public final class PermissionFragment extends Fragment {
}
