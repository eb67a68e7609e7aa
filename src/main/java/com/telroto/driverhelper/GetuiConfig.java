/*
 * Holds the service permission string in a nested constant-only holder class.
 */
package com.telroto.driverhelper;

public final  class GetuiConfig {
    public static final class PermissionHolder {
        public static final String servicePermission="getui.permission.GetuiService.com.telroto.driverhelper";
    }
}
