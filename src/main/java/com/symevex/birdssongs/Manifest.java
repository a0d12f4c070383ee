/*
 * Holds a package-scoped C2D_MESSAGE permission name as a constant.
 */
package com.symevex.birdssongs;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.symevex.birdssongs.permission.C2D_MESSAGE";
    }
}
