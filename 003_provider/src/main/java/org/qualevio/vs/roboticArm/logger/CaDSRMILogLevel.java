package org.qualevio.vs.roboticArm.logger;

/**
 * Levels of the middleware log.
 */
public enum CaDSRMILogLevel {
    INFO;
}
