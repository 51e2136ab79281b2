package org.qualevio.vs.roboticArm.logger;

/**
 * Log of the HAL side: one line on standard output per entry.
 */
public class CaDSRoboticArmHALLogger {

    public static void log(CaDSRoboticArmHALLogLevel level, String source, String message) {
        System.out.println("[" + level + "] " + source + ": " + message);
    }
}
