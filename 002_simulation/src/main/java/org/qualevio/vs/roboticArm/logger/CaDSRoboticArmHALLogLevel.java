package org.qualevio.vs.roboticArm.logger;

/**
 * Levels of the HAL log.
 */
public enum CaDSRoboticArmHALLogLevel {
    INFO;
}
