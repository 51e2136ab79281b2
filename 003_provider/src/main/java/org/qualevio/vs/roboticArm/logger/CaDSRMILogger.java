package org.qualevio.vs.roboticArm.logger;

/**
 * Log of the middleware side: one line on standard output per entry.
 */
public class CaDSRMILogger {

    public static void log(CaDSRMILogLevel level, String source, String message) {
        System.out.println("[" + level + "] " + source + ": " + message);
    }
}
