/*
 * Holds one custom permission name as a compile-time constant.
 */
package com.brinovel.mybrain;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.brinovel.mybrain.permission.C2D_MESSAGE";
    }
}
