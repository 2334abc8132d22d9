/*
 * Exposes a custom permission name and its permission-group name as compile-time string constants.
 */
package com.teltenix.wepower;

public final class Manifest {
    public static final class permission {
        /**
         * The value is the group name below plus one trailing segment.
         */
        public static final String bridge = "lvbu.wang.new.lvbuforeignmobile.andpermission.bridge";
    }
    public static final class permission_group {
        public static final String andpermission = "lvbu.wang.new.lvbuforeignmobile.andpermission";
    }
}
