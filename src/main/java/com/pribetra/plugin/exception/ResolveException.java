package com.pribetra.plugin.exception;

/**
 * No device id could be resolved.
 */
public class ResolveException extends Exception {
    /**
     * Carries no message or cause. PluginLoader throws it when a source yields no id.
     */
    public ResolveException() {
    }
}
