/*
 * Holds the package's C2D_MESSAGE permission name as a constant string.
 */
package com.alvavan.e_learning;

public final class Manifest {
    public final static class permission {
        public final static String C2D_MESSAGE = "com.alvavan.e_learning.permission.C2D_MESSAGE";
    }
}
