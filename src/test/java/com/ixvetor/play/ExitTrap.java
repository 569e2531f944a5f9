package com.ixvetor.play;

import java.security.Permission;

/** Turns System.exit into a SecurityException and notes the status in a system property. */
public class ExitTrap extends SecurityManager {
    static final String STATUS = "trapped.exit.status";

    @Override
    public void checkExit(int status) {
        // Recorded before throwing, because the exception unwinds the code that called exit.
        System.setProperty(STATUS, String.valueOf(status));
        throw new SecurityException("exit " + status);
    }

    @Override
    public void checkPermission(Permission permission) {
    }

    /**
     * Empty overrides let everything except exit through.
     */
    @Override
    public void checkPermission(Permission permission, Object context) {
    }
}
