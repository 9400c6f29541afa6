/*
 * Holds a permission name as a compile-time string constant.
 */
package com.briretor;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.briretor.permission.C2D_MESSAGE";
    }
}
